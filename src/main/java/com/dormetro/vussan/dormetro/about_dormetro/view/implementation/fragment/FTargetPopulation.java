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
import com.dormetro.vussan.dormetro.databinding.FTargetPopulationBinding;
import com.dormetro.vussan.dormetro.share.view.adapter.MSingleBulletPointsAdapter;
import com.dormetro.vussan.dormetro.share.view.provider.MAboutDataProvider;

/**
 * Renders the target population page: a shared header with title and icon, one content text, and a
 * bulleted list from MAboutDataProvider.Implementation.TargetPopulation. onCreateView inflates the
 * binding, then initViewReferences builds the adapter and calls renderStaticData, which fills the
 * texts and attaches the adapter. Building the adapter first keeps the RecyclerView from getting a
 * null adapter.
 */
public class FTargetPopulation extends Fragment implements IFragment.IViewBinder {


    private FTargetPopulationBinding binder;
    /**
     * Created from getTargetPopulationContent1List in initViewReferences, then attached in
     * renderStaticData.
     */
    private MSingleBulletPointsAdapter adapter;

    /**
     * A public no-argument constructor lets the fragment manager recreate this fragment after it
     * is destroyed.
     */
    public FTargetPopulation(){
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the root to the container
        // itself. binder must be set before initViewReferences uses it.
        binder = DataBindingUtil.inflate(inflater, R.layout.f_target_population, container, false);

        initViewReferences();
        return binder.getRoot();
    }


    private void renderStaticData(){

        int iconResourceId = MAboutDataProvider.Implementation.TargetPopulation.getTargetPopulationIcon();
        binder.fTargetPopulationInclude.genericImplementationHeaderTv.setText(getString(R.string.implementation_target_population));
        binder.fTargetPopulationInclude.genericImplementationHeaderIv.setImageResource(iconResourceId);


        binder.fTargetPopulationTv.setText(MAboutDataProvider.Implementation.TargetPopulation.getTargetPopulationContent1());

        binder.fTargetPopulationRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // adapter was assigned by initViewReferences immediately before this method ran.
        binder.fTargetPopulationRv.setAdapter(adapter);
    }


    @Override
    public void initViewReferences() {


      adapter = new MSingleBulletPointsAdapter(MAboutDataProvider.Implementation.TargetPopulation.getTargetPopulationContent1List()) ;

        renderStaticData();
    }
}
