/*
 * The list is kept as given, not copied, so getCount reads its size on every call. An index
 * outside the list throws from List.get.
 */
package com.dormetro.vussan.dormetro.share.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments, one page per fragment in list order.
 */
public class NonSwappableViewPageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public NonSwappableViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
