package com.rendatro.scdjc_java.module;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.home.Toasts;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestBase {

    private static boolean shown(SearchActivity search, int id) {
        View view = search.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsAllAdvisersFiltersByNameAndOpensOne() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler);
        EditText field = search.findViewById(R.id.et_content);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        field.setText("李");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(search.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李静老师", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        assertEquals("102", shadowOf(search).getNextStartedActivity().getStringExtra("puber_id"));
        field.setText("无此人");
        waitFor(() -> shown(search, R.id.status_empty));
        field.setText("");
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.getVisibility() == View.VISIBLE);
        search.findViewById(R.id.tv_complete).performClick();
        shadowOf(search.getMainLooper()).idle();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheNoNetworkViewAndToasts() {
        server.stop();
        try {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            waitFor(() -> shown(search, R.id.status_no_network));
            assertNotNull(Toasts.latest());
        } finally {
            server.start();
        }
    }
}
