/*
 * Pages a RealData list two entries at a time, each page being a one-row horizontal RecyclerView
 * backed by a RealTimeHorAdapter. With more than one page the pager becomes endless. getCount
 * stores the real page count in pageCount, and instantiateItem uses it to map a large position
 * back to a real page, so getCount must have run before any page is built. Tapping a card opens
 * PuberActivity with that card's uid and name.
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

import com.rendatro.scdjc_java.bean.RealData;
import com.rendatro.scdjc_java.module.PuberActivity;

import java.util.ArrayList;
import java.util.List;

public class RealTimePagerAdapter extends PagerAdapter {
    private List<RealData> items;
    /**
     * This is the real number of pages. It is set as a side effect of getCount and read by
     * instantiateItem.
     */
    private int pageCount;

    public RealTimePagerAdapter(List<RealData> list) {
        items = list;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // This is ceiling division by two: 5 items give 5/2 = 2, plus one for the remainder, so 3
        // pages.
        int count = items.size() / 2;
        if(items.size() % 2 != 0) count++;

        // Positions up to Integer.MAX_VALUE are folded back with position % pageCount. With 3
        // pages, position 7 shows page 1.
        pageCount = count;
        // 多于一页时无限循环
        return pageCount > 1 ? Integer.MAX_VALUE : pageCount;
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
        GridLayoutManager layoutManager = new GridLayoutManager(container.getContext(), 1,
                LinearLayoutManager.HORIZONTAL, false);
        List<RealData> entries = new ArrayList<>();
        // With 5 items, position 4 maps to page 1, which holds indices 2 and 3. Page 2 holds only
        // index 4, because the loop stops at items.size().
        for(int i = ((position % pageCount) * 2); i < (position % pageCount + 1) * 2 && i < items.size(); i++){
            entries.add(items.get(i));
        }
        RealTimeHorAdapter realTimeHorAdapter = new RealTimeHorAdapter(entries);


        pageView.setLayoutManager(layoutManager);
        pageView.setAdapter(realTimeHorAdapter);
        // pos indexes this page's entries list, so the uid and name come from the tapped card.
        realTimeHorAdapter.setOnItemClickListener((View v, int pos) -> {
            Intent intent = new Intent(container.getContext(), PuberActivity.class);
            intent.putExtra("puber_id", entries.get(pos).uid);
            intent.putExtra("puber_name", entries.get(pos).name);
            container.getContext().startActivity(intent);
        });

        // The same view is added and returned, since isViewFromObject compares by identity.
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
