/*
 * Shows a modal spinner with a message and dismisses it by itself after a timeout. The message
 * comes from the arguments set by getInstance, the window behind is dimmed, and the user cannot
 * cancel the fragment. When the dialog shows, the listener receives onShow and a delayed runnable
 * is posted on a main-thread Handler. When the runnable runs, or when cancelNow is called earlier,
 * the pending runnable is removed and the dialog dismissed, which the listener receives as
 * onDismiss.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.dormetro.vussan.dormetro.Interfaces.IDialogFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.SpinnerDialogViewBinding;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;

public class MProgressDialogFragment extends AppCompatDialogFragment {

    private SpinnerDialogViewBinding binder;
    /**
     * Created at the end of onCreateDialog; until then postExecuteHandler and cancelNow do
     * nothing.
     */
    private Handler spinnerHandler;
    private IDialogFragmentListener.IMProgressDialogFragment listener;

    // dismisses the spinner if it is still showing after the timeout
    private Runnable spinnerRunnable = new Runnable() {
        @Override
        public void run() {
            postCancelHandler();
        }
    };

    public MProgressDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static MProgressDialogFragment getInstance(String displayMessage){
        MProgressDialogFragment fragment = new MProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("display_message",displayMessage);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(),R.style.SpinnerThemeDialog);
        binder  = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.spinner_dialog_view,null,false);
        dialog.setContentView(binder.getRoot());

        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        // 0.80 dims the content behind to 80 percent; FLAG_DIM_BEHIND is what makes the amount
        // take effect.
        windowParams.dimAmount = 0.80f;
        dialog.getWindow().setAttributes(windowParams);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Please wait is used only when there are no arguments; arguments without the key give
        // null, which leaves the text empty.
        String displayMessage = (getArguments() != null)?getArguments().getString("display_message"):"Please wait";

        binder.fragmentMprogressDialogFragmentInfoTv.setText(displayMessage);
        // Back presses and outside touches leave it open, so only the timeout, cancelNow or a
        // direct dismiss close it.
        setCancelable(false);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                if (listener != null)
                    listener.onShow(dialogInterface);

                // The timeout counts from when the dialog is visible, not from creation.
                postExecuteHandler();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null)
                    listener.onDismiss(dialog);
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // The main looper runs the runnable on the UI thread, where the dialog may be dismissed.
        spinnerHandler = new Handler(Looper.getMainLooper());
        return  dialog;
    }

    public void postExecuteHandler() {
        // Each call posts another copy; removeCallbacks in postCancelHandler clears every pending
        // copy of the runnable at once.
        if (spinnerHandler != null)
            spinnerHandler.postDelayed(spinnerRunnable, CONSTANTS.Schedule._60seconds);
    }

    private void postCancelHandler(){
        if (spinnerHandler != null && getDialog() != null){
            spinnerHandler.removeCallbacks(spinnerRunnable);
            getDialog().dismiss();
        }
    }

    public void cancelNow() {
        if (this.getDialog() != null && spinnerHandler != null) {
            postCancelHandler();
        }
    }

    public void setOnProgressDialogFragment(IDialogFragmentListener.IMProgressDialogFragment listener){
        this.listener = listener;
    }
}
