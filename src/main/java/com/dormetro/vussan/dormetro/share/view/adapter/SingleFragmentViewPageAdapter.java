/*
 * Fills a pager with one page. getItem ignores i and returns the fragment given to the
 * constructor, and getCount fixes the count at 1, so only index 0 is requested.
 */
package com.dormetro.vussan.dormetro.share.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A pager adapter with exactly one page, the fragment it was given.
 */
public class SingleFragmentViewPageAdapter extends FragmentStatePagerAdapter {
    private Fragment fragment;

    public SingleFragmentViewPageAdapter(FragmentManager fm, Fragment fragment) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int i) {
        return fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
