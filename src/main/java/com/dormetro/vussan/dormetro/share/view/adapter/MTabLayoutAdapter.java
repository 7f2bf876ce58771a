/*
 * Pages fragments under tabs. addFragment appends a fragment and its title to two lists at the
 * same index, and the pager reads page i and title i from them.
 */
package com.dormetro.vussan.dormetro.share.view.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MTabLayoutAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public MTabLayoutAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        // Both lists grow together and nothing else changes them, so titles.get(position) always
        // matches fragments.get(position).
        fragments.add(fragment);
        titles.add(title);
    }
}
