/*
 * Hosts the Schedule, Completed and Pending session tabs in a ViewPager linked to a TabLayout. It
 * lets a caller stop the pull-to-refresh spinner of whichever tab is currently on screen.
 */
package com.dormetro.vussan.dormetro.program_sessions.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.share.view.adapter.MTabLayoutAdapter;
import com.google.android.material.tabs.TabLayout;

public class ProgramSessionFragment extends Fragment {

    private ViewPager viewPager;
    private MTabLayoutAdapter mTabLayoutAdapter;
    private TabLayout tabLayout;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_session_container_fragment, container, false);

        viewPager = view.findViewById(R.id.program_session_container_fragment_viewp);
        // The tab fragments live inside this fragment's view, so they are its children.
        mTabLayoutAdapter = new MTabLayoutAdapter(getChildFragmentManager());
        mTabLayoutAdapter.addFragment(new ProgramScheduledFragment(), "Schedule");
        mTabLayoutAdapter.addFragment(new ProgramCompletedFragment(), "Completed");
        mTabLayoutAdapter.addFragment(new ProgramPendingFragment(), "Pending");

        tabLayout = view.findViewById(R.id.program_session_container_fragment_tabl);

        viewPager.setAdapter(mTabLayoutAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages and titles, and keeps tab
        // selection in step with swipes.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    /**
     * Stops the refresh indicator of the tab on screen, the one a pull starts.
     */
    public void stopSwipeToRefresh() {
        // The spinner is found by the schedule layout's refresh id inside the current page's view.
        // This needs that page's view to exist and to contain a view with that id.
        swipeRefreshLayout = mTabLayoutAdapter.getItem(viewPager.getCurrentItem()).getView().findViewById(R.id.program_schedule_fragment_refresh);
        swipeRefreshLayout.setRefreshing(false);
    }

}
