package com.dormetro.vussan.dormetro.offline.view.ui.activity;

import androidx.databinding.DataBindingUtil;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.AOfflineBinding;
import com.dormetro.vussan.dormetro.offline.view.ui.fragment.FOfflineTabHolder;

/**
 * The offline tasks screen: the tasks saved without a connection, one tab per kind
 * ({@link FOfflineTabHolder}). Upload, delete and sync all work as in {@link OfflineActivity}.
 */
public class A_Offline extends OfflineActivity {

    @Override
    public void initViewReferences() {
        AOfflineBinding binder = DataBindingUtil.setContentView(this, R.layout.a_offline);
        // Hands the toolbar and sync views to OfflineActivity, which drives upload, delete and
        // sync.
        initViewReferences(binder.aOfflineToolbar, binder.aOfflineToolbarSyncIv, binder.aOfflineToolbarSyncTv);
        // Adds the tab holder only when the container is empty, so a recreated activity keeps the
        // restored fragment instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.a_offline_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.a_offline_container, new FOfflineTabHolder()).commit();
        }
    }
}
