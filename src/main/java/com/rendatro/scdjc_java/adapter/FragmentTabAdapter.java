/*
 * Supplies a tab pager with fragments and titles held in two parallel lists, where position i maps
 * to titles.get(i) and fragments.get(i).
 */
package com.rendatro.scdjc_java.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Description : 自定义 FragmentTab适配器
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * The lists are kept by reference, so changes made to them later by the caller show up here.
     * fragments needs at least as many entries as titles.
     */
    public FragmentTabAdapter(List<String> titles, List<Fragment> fragments, FragmentManager fm)
    {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from titles alone, so if fragments is shorter, getItem throws
        // IndexOutOfBoundsException for the extra positions.
        return titles.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面，保留已创建的 Fragment
    }
}
