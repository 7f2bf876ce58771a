/*
 * Renders the program timeline page: a shared header with title and icon, then three sections,
 * each with a header text and a bulleted list from
 * MAboutDataProvider.Implementation.ProgramTimeline. The second section also has a content text
 * between its header and its list. onCreateView inflates the binding, and initViewReferences
 * builds all three adapters before calling renderStaticData. That call attaches each adapter to
 * the RecyclerView of its section, each with its own LinearLayoutManager.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.implementation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormetro.vussan.dormetro.Interfaces.IFragment;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.FProgramTimelineBinding;
import com.dormetro.vussan.dormetro.share.view.adapter.MSingleBulletPointsAdapter;
import com.dormetro.vussan.dormetro.share.view.provider.MAboutDataProvider;

public class FProgramTimeline extends Fragment implements IFragment.IViewBinder {


    private FProgramTimelineBinding binder;
    /**
     * One adapter per section: adapter1 feeds fProgramTimeline1Rv, adapter2 feeds
     * fProgramTimeline2Rv and adapter3 feeds fProgramTimeline3Rv, all built before rendering.
     */
    private MSingleBulletPointsAdapter  adapter1, adapter2, adapter3;


    /**
     * The public no-argument constructor is needed so the fragment manager can recreate the
     * fragment.
     */
    public FProgramTimeline(){
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the root to the container.
        // binder must be assigned before initViewReferences touches it.
        binder = DataBindingUtil.inflate(inflater, R.layout.f_program_timeline, container, false);

        initViewReferences();
        return binder.getRoot();
    }


    private void renderStaticData(){

        final int iconResourceId = MAboutDataProvider.Implementation.ProgramTimeline.getProgramTimelineIcon();
        binder.fProgramTimelineInclude.genericImplementationHeaderTv.setText(getString(R.string.implementation_program_timeline));


        binder.fProgramTimelineInclude.genericImplementationHeaderIv.setImageResource(iconResourceId);


        binder.fProgramTimeline1Tv.setText(MAboutDataProvider.Implementation.ProgramTimeline.getProgramTimeLine1Header());
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager cannot be
        // shared between RecyclerViews.
        binder.fProgramTimeline1Rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binder.fProgramTimeline1Rv.setAdapter(adapter1);


        binder.fProgramTimeline2Tv.setText(MAboutDataProvider.Implementation.ProgramTimeline.getProgramTimeLine2Header());
        // Only the second section has this extra content text, shown between its header and its
        // list.
        binder.fProgramTimeline21Tv.setText(MAboutDataProvider.Implementation.ProgramTimeline.getProgramTimeLine2_1Content());
        binder.fProgramTimeline2Rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binder.fProgramTimeline2Rv.setAdapter(adapter2);


        binder.fProgramTimeline3Tv.setText(MAboutDataProvider.Implementation.ProgramTimeline.getProgramTimeLine3Header());
        binder.fProgramTimeline3Rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binder.fProgramTimeline3Rv.setAdapter(adapter3);
    }


    @Override
    public void initViewReferences() {


      adapter1 = new MSingleBulletPointsAdapter(MAboutDataProvider.Implementation.ProgramTimeline.getProgramTimeline1List()) ;
      adapter2 = new MSingleBulletPointsAdapter(MAboutDataProvider.Implementation.ProgramTimeline.getProgramTimeline2List()) ;
      // All three adapters must exist before renderStaticData runs; a missing one would leave its
      // section's list without an adapter.
      adapter3 = new MSingleBulletPointsAdapter(MAboutDataProvider.Implementation.ProgramTimeline.getProgramTimeline3List()) ;


        renderStaticData();
    }
}
