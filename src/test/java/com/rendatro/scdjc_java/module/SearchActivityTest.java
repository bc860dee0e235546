/*
 * Checks the adviser search screen. All five advisers load with no filter, typing narrows the list
 * to names that match, and a match opens that adviser. No match shows the empty view, and clearing
 * the text brings all five back. Two more tests cover text typed before the response arrives,
 * which must still filter the list, and a failed load, which must show the no-network view and a
 * toast.
 */
package com.rendatro.scdjc_java.module;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestBase {

    @Test
    public void listsAllAdvisersFiltersByNameAndOpensOne() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler);
        EditText field = search.findViewById(R.id.et_content);
        // With an empty field the list holds every adviser, five in all.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        field.setText("李");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("李静老师", text(row.findViewById(R.id.tv_name)));
        // The only remaining row is the adviser with id "102", and that is what the click must
        // pass on.
        row.performClick();
        assertEquals("102", shadowOf(search).getNextStartedActivity().getStringExtra("puber_id"));
        field.setText("无此人");
        waitFor(() -> shown(search.getWindow().getDecorView(), R.id.status_empty));
        field.setText("");
        // Clearing the text must both restore the five rows and make the list visible again after
        // the empty view.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.getVisibility() == View.VISIBLE);
        click(search.findViewById(R.id.tv_complete));
        assertTrue(search.isFinishing());
    }

    @Test
    public void aNameTypedBeforeTheListArrivesStillFiltersIt() {
        SearchActivity search;
        RecyclerView list;
        synchronized (server) { // the server holds its answer, as a slow network would
            search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            list = search.findViewById(R.id.recycler);
            ((EditText) search.findViewById(R.id.et_content)).setText("李");
            // The text is typed and 400 ms of work runs while the response is held, so the filter
            // exists before any data arrives.
            runFor(400);
        }
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Once the list arrives it must already be filtered. A count of 5 here would mean the
        // typed text was ignored.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadShowsTheNoNetworkViewAndToasts() {
        // The server is shared by all tests, so it is restarted in `finally` even when an
        // assertion fails.
        server.stop();
        try {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            waitFor(() -> shown(search.getWindow().getDecorView(), R.id.status_no_network));
            assertNotNull(toast());
        } finally {
            server.start();
        }
    }
}
