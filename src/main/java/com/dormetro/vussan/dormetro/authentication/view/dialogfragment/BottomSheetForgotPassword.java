/*
 * Bottom sheet that collects an email address and asks the server for a password reset. The send
 * button trims the typed text and passes it to sendForgotPassword, which wraps it in a request,
 * hands it to the activity-scoped AuthenticationViewModel and observes the LiveData it returns.
 * Each response is shown as a toast, and the sheet closes only when the status equals the success
 * constant. onCreateDialog makes the sheet open fully expanded.
 */
package com.dormetro.vussan.dormetro.authentication.view.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.authentication.viewmodel.AuthenticationViewModel;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetForgotPassword extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_forgot_password, container, false);
        // Declared final so the click listener can read the field's text at the moment of the
        // click rather than when the view is built.
        final EditText email = v.findViewById(R.id.activity_forgot_password_et_email);
        v.findViewById(R.id.activity_forgot_password_btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming removes surrounding spaces only; an empty or blank entry is passed on
                // as an empty string.
                sendForgotPassword(email.getText().toString().trim());
            }
        });

        return v;
    }

    private void sendForgotPassword(String email) {
        // ForgotPasswordRequest is an inner class, so it can only be created through an enclosing
        // MRequest instance.
        MRequest.ForgotPasswordRequest forgotPasswordRequest = new MRequest().new ForgotPasswordRequest();
        forgotPasswordRequest.setEmail(email);
        // Taken before the request so the observer's toast uses the application context and does
        // not call getActivity() later, when it may return null.
        final Context context = getActivity().getApplicationContext();
        // Scoping by getActivity() returns the view model held by the host activity, not one owned
        // by this sheet; each send click starts a new call and registers another observer tied to
        // this fragment's lifecycle.
        ViewModelProviders.of(getActivity()).get(AuthenticationViewModel.class).sendForgotPassword(forgotPasswordRequest)
                .observe(this, new Observer<MResponse.ForgotPasswordResponse>() {
                    @Override
                    public void onChanged(MResponse.ForgotPasswordResponse response) {
                        // The server message is preferred; when it is null the raw status string
                        // is shown instead, so a response with a status and no message toasts the
                        // status itself.
                        String message = response.getMessage() != null ? response.getMessage() : response.getStatus();
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        // Calling equals on the constant keeps a null status from throwing; any
                        // status other than success leaves the sheet open for another attempt.
                        if (CONSTANTS.STATUS.VAL.SUCCESS.equals(response.getStatus())) {
                            dismiss();
                        }
                    }
                });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;

                // design_bottom_sheet is the Material library's id for the sheet container inside
                // a BottomSheetDialog.
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

                // Done in the show listener, once the content is in place. Hideable lets a
                // downward drag dismiss the sheet, and STATE_EXPANDED opens it at full height
                // instead of its peek height.
                BottomSheetBehavior.from(bottomSheet).setHideable(true);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }

        });

        return dialog;

    }

}
