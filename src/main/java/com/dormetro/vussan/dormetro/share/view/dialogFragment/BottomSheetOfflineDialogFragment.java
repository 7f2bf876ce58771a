/*
 * Shows the offline-mode sheet from a data-bound layout and reports a button tap to the host.
 * onCreateView inflates the binding and wires the button through initViews. The listener is read
 * at tap time, so setOnOfflineClickListener can be called before or after the sheet is shown.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.BottomSheetOfflineModeBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetOfflineDialogFragment extends BottomSheetDialogFragment {
    private BottomSheetOfflineModeBinding binder;
    private IBottomSheetListener.IBottomSheetOfflineClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_offline_mode, container, false);
        initViews();
        return binder.getRoot();
    }

    private void initViews() {
        binder.bottomSheetOfflineModeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap neither notifies anyone nor closes the sheet. With a
                // listener, the host is notified before the dismiss.
                if (listener != null) {
                    listener.onOfflineClicked();
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                }
            }
        });
    }

    public void setOnOfflineClickListener(IBottomSheetListener.IBottomSheetOfflineClickListener listener) {
        this.listener = listener;
    }
}
