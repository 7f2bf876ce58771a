/*
 * Changes the user's password. A click on the change button runs isValidChangePassword, which
 * flags every bad field in one pass. Only when that passes is a progress dialog shown, and that
 * dialog's onShow callback calls sendChangePassword, so the request never starts before the dialog
 * exists. The request goes through ScheduleViewModel, and the observed response picks a success,
 * info or failure snackbar by its status string before dismissing the dialog. The binding and
 * dialog fields are shared by all of these steps.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.Interfaces.IActivity;
import com.dormetro.vussan.dormetro.Interfaces.IDialogFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.ActivityChangePasswordBinding;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.Logger.MLog;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MProgressDialogFragment;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.snackbar.Snackbar;

public class ActivityChangePassword extends AppCompatActivity
        implements IActivity.IViewBinder, View.OnClickListener
 {

    /**
     * Binding for activity_change_password; created in onCreate and read by validation, sending
     * and onClick, so nothing may use it before setContentView has run.
     */
    private ActivityChangePasswordBinding binder;
    private ScheduleViewModel scheduleViewModel;
    /**
     * Progress dialog for the current request; replaced on each valid click and dismissed by the
     * response observer, which relies on it being set before sendChangePassword runs.
     */
    private MProgressDialogFragment dialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        // Must follow the binding assignment, because initViewReferences attaches the click
        // listener to a view held by the binding.
        initViewReferences();
    }

    @Override
    public void initViewReferences() {
        // Scoped to this activity, so the same ScheduleViewModel instance is kept across
        // configuration changes of this screen.
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
        binder.activityChangePasswordBtnChange.setOnClickListener(this);
    }

    @Override
    public void navigateScreen(Intent intent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the home/up item is handled, as a back press; any other item returns false so it is
        // not consumed here.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Accepts any non-null, non-empty text without trimming, so "   " passes while "" fails.
     */
    private boolean isValidPassword(String password) {
        if( password != null && !password.isEmpty()) {
            return true;
        }
        return false;
    }


    /**
     * Runs every check instead of stopping at the first, so all failures are flagged in one pass.
     */
    private boolean isValidChangePassword() {
        // Starts true and is only ever set to false, so one failed check makes the whole result
        // false even when later checks pass.
        boolean result = true;
        String oldPassword = binder.activityChangePasswordAcetOldPass.getEditableText().toString();
        String newPassword = binder.activityChangePasswordAcetNewPass.getEditableText().toString();
        String confirmPassword = binder.activityChangePasswordAcetConfirmPass.getEditableText().toString();

        if(!isValidPassword(oldPassword)) {
            binder.activityChangePasswordTilOldPass.setError("Input valid old password");
            result = false;
        } else {
            // Clearing the error removes a message left from an earlier failed attempt once the
            // field has been filled.
            binder.activityChangePasswordTilOldPass.setError(null);
        }

        if(!isValidPassword(newPassword)) {
            binder.activityChangePasswordTilNewPass.setError("Input valid new password");
            result = false;
        } else {
            binder.activityChangePasswordTilNewPass.setError(null);
        }

        if(!isValidPassword(confirmPassword)) {
            binder.activityChangePasswordTilConfirmPass.setError("Input valid confirm password");
            result = false;
        } else {
            binder.activityChangePasswordTilConfirmPass.setError(null);
        }

        // A mismatch is reported as a failure snackbar rather than a field error; for example new
        // "abc1" and confirm "abc2" give false, while two empty fields are equal here but were
        // already flagged by the emptiness checks above.
        if(!newPassword.equals(confirmPassword)) {
            showFailure("New password didn't matched confirmed password");
            result = false;
        }

        // Runs on every call, pass or fail, so the keyboard is closed before the snackbar or
        // progress dialog appears.
        hideSoftKeyboard();
        return result;
    }


    /**
     * Long snackbar on the content root whose GOT IT action dismisses it; showInfo and showFailure
     * are the same except for the action colour (buttonColor and redcolor).
     */
    private void showSuccess(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    private void showInfo(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.buttonColor));
        snackbar.show();
    }

    private void showFailure(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
        snackbar.show();
    }

    private void hideSoftKeyboard() {
        // With nothing focused there is no window token to pass, so the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void sendChangePassword() {
        // ChangePasswordRequest is an inner class, so an enclosing MRequest instance is needed to
        // create it.
        MRequest.ChangePasswordRequest changePasswordRequest = new MRequest().new ChangePasswordRequest();
        changePasswordRequest.setPassword(binder.activityChangePasswordAcetOldPass.getEditableText().toString());
        // The new password is read from the confirm field; this is the same text as the new field
        // because onClick sends only after isValidChangePassword has rejected any mismatch.
        changePasswordRequest.setNew_password(binder.activityChangePasswordAcetConfirmPass.getEditableText().toString());

        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started and stop once it is destroyed.
        scheduleViewModel.sendChangePassword(changePasswordRequest).observe(this, new Observer<MResponse.ChangePasswordResponse>() {
            @Override
            public void onChanged(MResponse.ChangePasswordResponse changePasswordResponse) {
                if(changePasswordResponse != null) {
                    // The status is logged for every non-null response, before and apart from the
                    // switch below.
                    MLog.offlineNotification(changePasswordResponse.getStatus());
                }

                if(changePasswordResponse != null && changePasswordResponse.getStatus() != null) {
                    // The string switch is exact and case-sensitive; any other status, or a null
                    // response, shows no snackbar but still reaches the dismiss below.
                    switch (changePasswordResponse.getStatus()) {
                        case "success":
                            showSuccess("Successfully changed your password");
                            break;

                        case "NO_INTERNET":
                            showInfo("No internet connection, please check your internet");
                            break;

                        case "error":
                            MLog.offlineNotification(changePasswordResponse.getMessage());
                            showFailure(changePasswordResponse.getMessage());
                            break;

                        case "UNKNOWN_SERVER_RESPONSE":
                            MLog.offlineNotification("Please try again couldn't complete your task");
                            showFailure(changePasswordResponse.getMessage());
                            break;
                    }
                }

                // dialogFragment is non-null here because sendChangePassword runs only from the
                // onShow callback of the dialog assigned just before it was shown.
                dialogFragment.dismiss();
            }
        });

    }

     @Override
    public void onClick(View view) {
        // Only the change button has this listener, attached in initViewReferences.
        switch (view.getId()) {
            case R.id.activity_change_password_btn_change: {
                if(isValidChangePassword()) {
                    // An earlier progress dialog is dismissed first so repeated valid clicks do
                    // not leave several dialogs on screen.
                    if(dialogFragment != null) {
                        dialogFragment.dismiss();
                    }

                    dialogFragment = new MProgressDialogFragment();
                    dialogFragment.setOnProgressDialogFragment(new IDialogFragmentListener.IMProgressDialogFragment() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            // The request starts only once the dialog is showing, so the
                            // observer's dismiss targets a dialog that has already been shown.
                            sendChangePassword();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {

                        }
                    });

                    dialogFragment.show(getSupportFragmentManager(), "MProgressDialogFragment");
                }
                break;
            }
        }
    }
}
