/*
 * Renders the preparing session page: a shared header with title and icon, a header text, and a
 * bulleted list from MAboutDataProvider.Implementation.PreparatationSession. onCreateView inflates
 * the binding, then initViewReferences creates the adapter and calls renderStaticData, which fills
 * the views and attaches it. This order matters: if renderStaticData ran first, setAdapter would
 * receive null and the list would stay blank.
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
import com.dormetro.vussan.dormetro.databinding.FPreparationSessionBinding;
import com.dormetro.vussan.dormetro.share.view.adapter.MSingleBulletPointsAdapter;
import com.dormetro.vussan.dormetro.share.view.provider.MAboutDataProvider;

public class FPreparingSession extends Fragment implements IFragment.IViewBinder {


    private FPreparationSessionBinding binder;
    /**
     * Created from getPreparatationSession1List in initViewReferences and attached to
     * fPreparationSessionRv in renderStaticData.
     */
    private MSingleBulletPointsAdapter adapter;

    /**
     * A public no-argument constructor lets the fragment manager re-instantiate this fragment when
     * it recreates it.
     */
    public FPreparingSession(){
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager places the returned root into
        // the container. The binding must exist before initViewReferences runs.
        binder = DataBindingUtil.inflate(inflater, R.layout.f_preparation_session, container, false);

        initViewReferences();
        return binder.getRoot();
    }


    private void renderStaticData(){

        int iconResourceId = MAboutDataProvider.Implementation.PreparatationSession.getPreparatationSessionIcon();
        binder.fPreparationSessionInclude.genericImplementationHeaderTv.setText(getString(R.string.implementation_preparing_session));
        binder.fPreparationSessionInclude.genericImplementationHeaderIv.setImageResource(iconResourceId);



        binder.fPreparationSessionTv.setText(MAboutDataProvider.Implementation.PreparatationSession.getPreparatationSessionHeader());

        binder.fPreparationSessionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Relies on initViewReferences having assigned adapter just before this method was called.
        binder.fPreparationSessionRv.setAdapter(adapter);
    }


    @Override
    public void initViewReferences() {


      adapter = new MSingleBulletPointsAdapter(MAboutDataProvider.Implementation.PreparatationSession.getPreparatationSession1List()) ;

        renderStaticData();
    }
}
