/*
 * Hosts a two-page pager that cannot be swiped. It routes a member picked on the list page to the
 * detail fragment, then moves the pager to that page.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutRenewsiya;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dormetro.vussan.dormetro.Interfaces.IFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.model.AboutUsModel;
import com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutRenewsiya.OurTeamInsideFragment;
import com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutRenewsiya.OurTeamOutsideFragment;
import com.dormetro.vussan.dormetro.share.view.adapter.NonSwappableViewPageAdapter;
import com.dormetro.vussan.dormetro.share.view.pager.NonSwappableViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Team list on page 0 and one member's detail on page 1. Both pages are created up front, so the
 * detail fragment's views exist when callInside arrives.
 */
public class OurTeamActivity extends AppCompatActivity implements IFragmentListener.onContactUsFragmentListener {

    private NonSwappableViewPager nonSwappableViewPager;
    /**
     * Kept as a field because callInside hands each member to this exact instance.
     */
    private OurTeamInsideFragment ourTeamInsideFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_team);
        nonSwappableViewPager = findViewById(R.id.activity_our_team_nsvp);
        ourTeamInsideFragment = new OurTeamInsideFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OurTeamOutsideFragment());
        fragments.add(ourTeamInsideFragment);
        // The list order sets the pages: index 0 is the outside list and index 1 the inside
        // detail.
        nonSwappableViewPager.setAdapter(new NonSwappableViewPageAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    public void callInside(AboutUsModel aboutUsModel) {
        // The content goes in before the page change, so the detail already shows the chosen
        // member when it comes into view.
        ourTeamInsideFragment.callInside(aboutUsModel);
        nonSwappableViewPager.setCurrentItem(1, true);
    }

    @Override
    public void onBackPressed() {
        // On page 1, back returns to the list; on page 0, the activity handles back as usual and
        // closes.
        if (nonSwappableViewPager.getCurrentItem() == 1) {
            nonSwappableViewPager.setCurrentItem(0, true);
            return;
        }
        super.onBackPressed();
    }
}
