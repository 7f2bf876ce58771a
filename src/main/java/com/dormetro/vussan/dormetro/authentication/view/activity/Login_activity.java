/*
 * Collects the email and password, sends them through AuthenticationViewModel and switches on the
 * returned status string. Success stores session values in MSharePreference and starts
 * NavigationActivity in a cleared task; the other statuses map to fixed error messages. The
 * forgot-password link opens a bottom sheet instead.
 */
package com.dormetro.vussan.dormetro.authentication.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.Interfaces.IActivity;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.NavigationActivity;
import com.dormetro.vussan.dormetro.authentication.view.dialogfragment.BottomSheetForgotPassword;
import com.dormetro.vussan.dormetro.authentication.viewmodel.AuthenticationViewModel;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;

/**
 * Sign-in screen. On "success" it stores the token, the actor type and the logged-in flag and
 * opens the main screen; every other status is shown as its message.
 */
public class Login_activity extends AppCompatActivity implements IActivity.IViewBinder, View.OnClickListener {

    private EditText activity_login_et_email;
    private EditText activity_login_et_password;
    private AuthenticationViewModel authenticationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViewReferences();
    }

    @Override
    public void initViewReferences() {
        // ViewModelProviders keeps one AuthenticationViewModel for this activity, and each sign-in
        // tap reuses it.
        authenticationViewModel = ViewModelProviders.of(this).get(AuthenticationViewModel.class);
        activity_login_et_email = findViewById(R.id.activity_login_et_email);
        activity_login_et_password = findViewById(R.id.activity_login_et_password);
        findViewById(R.id.activity_login_btn_signin).setOnClickListener(this);
        findViewById(R.id.activity_login_tv_forgot_password).setOnClickListener(this);
    }

    @Override
    public void navigateScreen(Intent intent) {
        // Clearing the task removes this screen, so back from the main screen cannot return to
        // sign-in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_without_animation, R.anim.slide_right_with_animation);
    }

    @Override
    public void onClick(View v) {
        // Only the sign-in button and the forgot-password link are given this listener.
        switch (v.getId()) {
            case R.id.activity_login_btn_signin:
                makeLogin();
                break;
            case R.id.activity_login_tv_forgot_password:
                // The tag names the sheet in the fragment manager.
                new BottomSheetForgotPassword().show(getSupportFragmentManager(), "forgot_password");
                break;
        }
    }

    private void makeLogin() {
        MRequest.LoginRequest loginRequest = new MRequest().new LoginRequest();
        // The email is trimmed, but the password is sent exactly as typed, spaces included.
        loginRequest.setEmail(activity_login_et_email.getText().toString().trim());
        loginRequest.setPassword(activity_login_et_password.getText().toString());

        // The observer is bound to this activity's lifecycle, so a result is not delivered after
        // the activity is destroyed.
        authenticationViewModel.makeLogin(loginRequest).observe(this, new Observer<MResponse.LoginResponse>() {
            @Override
            public void onChanged(MResponse.LoginResponse loginResponse) {
                // A switch on a String throws NullPointerException when getStatus returns null, so
                // the status must always be set.
                switch (loginResponse.getStatus()) {
                    case CONSTANTS.STATUS.VAL.SUCCESS:
                        // The token is saved before the main screen opens, so it is already stored
                        // when that screen starts.
                        MSharePreference.setToken(getApplicationContext(), loginResponse.getToken());
                        // the server names the actor type with CONSTANTS.VALUE.ACTOR_TYPE_LEADER / _FACILIATOR
                        MSharePreference.setActorType(getApplicationContext(), loginResponse.getActor_type());
                        // The logged-in flag is stored as the string yes, not as a boolean.
                        MSharePreference.setLoggedIn(getApplicationContext(), "yes");
                        navigateScreen(new Intent(Login_activity.this, NavigationActivity.class));
                        break;
                    // Both statuses show the same bad-credentials message.
                    case CONSTANTS.STATUS.VAL.UNAUTHORIZED:
                    case CONSTANTS.STATUS.VAL.BAD_CREDENTIALS:
                        showMessage(CONSTANTS.MSG.ERROR.BAD_CREDENTIALS);
                        break;
                    case CONSTANTS.STATUS.VAL.NO_INTERNET:
                        showMessage(CONSTANTS.MSG.ERROR.NO_INTERNET);
                        break;
                    // Any status without its own case shows the generic server-response message.
                    default:
                        showMessage(CONSTANTS.MSG.ERROR.UNKNOWN_SERVER_RESPONSE);
                        break;
                }
            }
        });
    }

    private void showMessage(String message) {
        // The application context is used, so the toast holds no reference to this activity.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
