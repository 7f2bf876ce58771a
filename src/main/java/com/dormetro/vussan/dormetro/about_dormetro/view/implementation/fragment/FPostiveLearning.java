/*
 * Renders the positive learning page: a shared header with title and icon, a header text, and a
 * bulleted list taken from MAboutDataProvider.Implementation.PositiveLearning. onCreateView
 * inflates the binding, then initViewReferences builds the list adapter and calls
 * renderStaticData, which fills the views and attaches that adapter. The adapter must be built
 * before renderStaticData runs, or the RecyclerView would receive a null adapter.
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
import com.dormetro.vussan.dormetro.databinding.FPostiveLearningBinding;
import com.dormetro.vussan.dormetro.share.view.adapter.MSingleBulletPointsAdapter;
import com.dormetro.vussan.dormetro.share.view.provider.MAboutDataProvider;

public class FPostiveLearning extends Fragment implements IFragment.IViewBinder {


    private FPostiveLearningBinding binder;
    /**
     * Built in initViewReferences from getPositiveLearning1List and attached in renderStaticData.
     */
    private MSingleBulletPointsAdapter adapter;

    /**
     * The fragment manager needs a public no-argument constructor to recreate the fragment, for
     * example after a configuration change.
     */
    public FPostiveLearning(){
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. binder must be set here, before initViewReferences uses it.
        binder = DataBindingUtil.inflate(inflater, R.layout.f_postive_learning, container, false);

        initViewReferences();
        return binder.getRoot();
    }


    private void renderStaticData(){

        int iconResourceId = MAboutDataProvider.Implementation.PositiveLearning.getPositiveLearningIcon();
        binder.fPositiveLearningInclude.genericImplementationHeaderTv.setText(getString(R.string.implementation_positive_learning));
        binder.fPositiveLearningInclude.genericImplementationHeaderIv.setImageResource(iconResourceId);


        binder.fPositiveLearningTv.setText(MAboutDataProvider.Implementation.PositiveLearning.getPositiveLearningHeader());

        binder.fPositiveLearningRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // adapter is already non-null here, because initViewReferences assigns it before calling
        // this method.
        binder.fPositiveLearningRv.setAdapter(adapter);
    }


    @Override
    public void initViewReferences() {


      adapter = new MSingleBulletPointsAdapter(MAboutDataProvider.Implementation.PositiveLearning.getPositiveLearning1List()) ;

        renderStaticData();
    }
}
