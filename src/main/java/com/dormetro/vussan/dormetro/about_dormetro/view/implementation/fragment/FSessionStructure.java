/*
 * Renders the session structure page: a shared header with title and icon, a header text, and a
 * bulleted list from MAboutDataProvider.Implementation.SessionStructure. onCreateView inflates the
 * binding, then initViewReferences creates the list adapter and calls renderStaticData to fill the
 * views. The adapter has to exist before renderStaticData, which attaches it to the RecyclerView.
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
import com.dormetro.vussan.dormetro.databinding.FSessionStructureBinding;
import com.dormetro.vussan.dormetro.share.view.adapter.MSingleBulletPointsAdapter;
import com.dormetro.vussan.dormetro.share.view.provider.MAboutDataProvider;

/**
 * Screen for the session structure section.
 */
public class FSessionStructure extends Fragment implements IFragment.IViewBinder {


    private FSessionStructureBinding binder;
    /**
     * Built from getSessionStructure1List in initViewReferences and used by renderStaticData.
     */
    private MSingleBulletPointsAdapter adapter;

    /**
     * The fragment manager needs this public no-argument constructor to recreate the fragment.
     */
    public FSessionStructure(){
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated unattached, because the fragment manager inserts the returned root into the
        // container. It is assigned before initViewReferences reads it.
        binder = DataBindingUtil.inflate(inflater, R.layout.f_session_structure, container, false);

        initViewReferences();
        return binder.getRoot();
    }


    private void renderStaticData(){

        int iconResourceId = MAboutDataProvider.Implementation.SessionStructure.getSessionStructureIcon();
        binder.fSessionStructureInclude.genericImplementationHeaderTv.setText(getString(R.string.implementation_session_structure));
        binder.fSessionStructureInclude.genericImplementationHeaderIv.setImageResource(iconResourceId);


        binder.fSessionStructureRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Here the list is wired up before its header text is set, and neither step depends on the
        // other.
        binder.fSessionStructureRv.setAdapter(adapter);
        binder.fSessionStructureTv.setText(MAboutDataProvider.Implementation.SessionStructure.getSessionStructureHeader());
    }


    @Override
    public void initViewReferences() {


      adapter = new MSingleBulletPointsAdapter(MAboutDataProvider.Implementation.SessionStructure.getSessionStructure1List()) ;

        renderStaticData();
    }
}
