/*
 * A confirm bar built as a DialogFragment. onCreateView wires both buttons to onClick, and onStart
 * pins the dialog window to the bottom at full width. onClick closes the bar before passing the
 * choice to the listener that was set beforehand.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;

/**
 * A snackbar-like confirm bar at the bottom of the screen: UNDO or CONFIRM is handed to the
 * listener, then the bar closes.
 */
public class MSnackbar extends DialogFragment implements View.OnClickListener {

    /**
     * May stay null; in that case a tap only closes the bar.
     */
    private IBottomSheetListener.SnackbarListener snackbarListener;

    public void setSnackbarListener(IBottomSheetListener.SnackbarListener snackbarListener) {
        this.snackbarListener = snackbarListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.m_snackbar, container, false);
        view.findViewById(R.id.m_snackbar_undo).setOnClickListener(this);
        view.findViewById(R.id.m_snackbar_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Both are checked because getDialog and getWindow may return null.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Closing comes first, so the bar goes away even with no listener. Any id other than
        // confirm counts as undo, and here that can only be the undo button.
        dismiss();
        if (snackbarListener == null) return;
        if (v.getId() == R.id.m_snackbar_confirm) {
            snackbarListener.onConfirmPressed();
        } else {
            snackbarListener.onUndoPressed();
        }
    }
}
