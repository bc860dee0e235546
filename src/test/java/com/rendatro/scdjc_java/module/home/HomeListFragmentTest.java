/*
 * Hosts the home list fragment in a bare support activity, marks it visible, and checks that its
 * recycler fills with eleven rows whose second row carries the adviser section heading.
 */
package com.rendatro.scdjc_java.module.home;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class HomeListFragmentTest extends AppTestBase {

    @Test
    public void hostedAndVisibleItFillsItsList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeListFragment fragment = new HomeListFragment();
        // commitNow attaches the fragment synchronously, so getView is already non-null when the
        // recycler is looked up just below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler);
        // Both conditions are needed: the adapter may still be unset, and only once all 11 items
        // exist is position 1 sure to have a bound view holder for the heading check.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        assertEquals(host.getString(R.string.home_head_puber),
                text(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_head_title)));
    }
}
