/*
 * Builds a four-tab screen of offline task categories. onCreateView inflates the holder layout,
 * creates the four tab fragments, and then registers them in an MTabLayoutAdapter bound to a
 * ViewPager that the TabLayout follows. initFragments must run before initViews, because initViews
 * passes the fragment fields to addFragment and would otherwise pass nulls.
 */
package com.dormetro.vussan.dormetro.offline.view.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.FOfflineTabHolderBinding;
import com.dormetro.vussan.dormetro.share.view.adapter.MTabLayoutAdapter;

/**
 * {@link Fragment} - Holder for offline task categories {@link FOfflineTabSessionFeedback},
 * {@link FOfflineTabPostSurvey}, {@link FOfflineTabPreSurvey} {@link FOfflineTabPreparation}
 *
 */
public class FOfflineTabHolder extends Fragment {

    /* {@link FOfflineTabHolderBinding} */
    private FOfflineTabHolderBinding binder;
    /* {@link MTabLayoutAdapter} */
    private MTabLayoutAdapter adapter;
    /**
     * Set by initFragments on each onCreateView and read only by initViews.
     */
    private FOfflineTabPostSurvey fOfflineTabPostSurvey;
    private FOfflineTabPreSurvey fOfflineTabPreSurvey;
    private FOfflineTabPreparation fOfflineTabPreparation;
    private FOfflineTabSessionFeedback fOfflineTabSessionFeedback;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.f_offline_tab_holder, container, false);
        initFragments();
        initViews();
        return binder.getRoot();
    }

    /*
     * Initialise views
     * */
    private void initViews() {
        // Uses the child fragment manager because the tab pages are nested inside this fragment
        // rather than the activity.
        adapter = new MTabLayoutAdapter(getChildFragmentManager());
        adapter.addFragment(fOfflineTabPostSurvey, "Post survey");
        adapter.addFragment(fOfflineTabPreSurvey, "Pre survey");
        adapter.addFragment(fOfflineTabPreparation, "Program preparation");
        adapter.addFragment(fOfflineTabSessionFeedback, "Session feedback");
        // Linking the TabLayout before the adapter is set is supported, because TabLayout listens
        // for adapter changes on the ViewPager and rebuilds its tabs once setAdapter runs.
        binder.fOfflineTabHolderTabl.setupWithViewPager(binder.fOfflineTabHolderVp);
        binder.fOfflineTabHolderVp.setAdapter(adapter);
    }

    /*
     * Creating fragment instances
     * */
    private void initFragments(){
        // Fresh instances are made each time the view is created, so a recreated view gets new tab
        // fragments rather than the earlier ones.
        fOfflineTabSessionFeedback = new FOfflineTabSessionFeedback();
        fOfflineTabPostSurvey = new FOfflineTabPostSurvey();
        fOfflineTabPreSurvey = new FOfflineTabPreSurvey();
        fOfflineTabPreparation = new FOfflineTabPreparation();
    }
}
