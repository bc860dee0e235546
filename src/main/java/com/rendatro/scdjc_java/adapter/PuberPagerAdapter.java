/*
 * Splits a PuberData list into pages of four entries each. Every page is a one-row horizontal
 * RecyclerView backed by a PuberHorAdapter, and tapping an entry opens PuberActivity with that
 * entry's id and user name. getCount and instantiateItem both use the page size of four, so
 * changing it in one place means changing it in the other.
 */
package com.rendatro.scdjc_java.adapter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rendatro.scdjc_java.bean.PuberData;
import com.rendatro.scdjc_java.module.PuberActivity;

import java.util.ArrayList;
import java.util.List;

public class PuberPagerAdapter extends PagerAdapter {
    private List<PuberData> items;

    public PuberPagerAdapter(List<PuberData> list) {
        items = list;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager discard and rebuild every page on
        // notifyDataSetChanged, so new contents of items reach pages that were already created.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // This is ceiling division. With 9 items, 9/4 gives 2 full pages and the remainder 1 adds
        // a third. An empty list gives 0 pages.
        int count = items.size() / 4;
        if(items.size() % 4 != 0) count++;
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView pageView = new RecyclerView(container.getContext());
        pageView.setNestedScrollingEnabled(false);
        pageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // A single span with HORIZONTAL orientation lays the page's entries out in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(container.getContext(), 1,
                LinearLayoutManager.HORIZONTAL, false);
        List<PuberData> entries = new ArrayList<>();
        // The page covers indices position*4 through position*4+3, clipped to the list end. With 9
        // items, page 2 holds only index 8.
        for(int i = position * 4; i < (position + 1) * 4 && i < items.size(); i++){
            entries.add(items.get(i));
        }
        PuberHorAdapter puberHorAdapter = new PuberHorAdapter(entries);

        pageView.setLayoutManager(layoutManager);
        pageView.setAdapter(puberHorAdapter);
        // pos is an index into this page's entries, not into items, which is why it is looked up
        // in entries.
        puberHorAdapter.setItemClickListener((View v, int pos) -> {
            Intent intent = new Intent(container.getContext(), PuberActivity.class);
            intent.putExtra("puber_id", entries.get(pos).id);
            intent.putExtra("puber_name", entries.get(pos).tUser.uName);
            container.getContext().startActivity(intent);
        });

        // The view is added here and the same object is returned, because isViewFromObject matches
        // page views by identity.
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
