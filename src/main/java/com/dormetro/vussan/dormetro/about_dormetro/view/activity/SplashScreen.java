/*
 * Checks whether the app must be updated before leaving the splash screen. At API 21 and above it
 * asks the Play in-app update service; when an update is available it starts the immediate update
 * flow if allowed, otherwise it shows a custom update dialog. Older devices compare the installed
 * version code with a "version" value from Firebase Remote Config. The paths that let the user
 * continue all end in transitScreen, which after 1200 ms opens HomeActivity when no saved token
 * exists and NavigationActivity otherwise. onResume relaunches an immediate update that is already
 * in progress.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.NavigationActivity;
import com.dormetro.vussan.dormetro.authentication.view.activity.HomeActivity;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

public class SplashScreen extends AppCompatActivity {

    private AppUpdateManager appUpdateManager;
    /**
     * Request code that ties onActivityResult and onResume back to the immediate update flow
     * started here.
     */
    private int REQUEST_CODE_IMMEDIATE_UPDATE = 1001;
    /**
     * Kept so that a later showAppUpdateDialog call can close the dialog already on screen.
     */
    private AlertDialog alertDialog;

    /**
     * Created lazily in transitScreen and holds the single pending navigation.
     */
    private Handler handler;
    /**
     * Opens HomeActivity when loginNeeded finds no usable token, otherwise NavigationActivity;
     * both use CLEAR_TOP and the same slide animation.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(loginNeeded()) {
                Intent intent = new Intent(SplashScreen.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left_without_animation, R.anim.slide_right_with_animation);
            } else {
                Intent intent= new Intent(SplashScreen.this,NavigationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left_without_animation, R.anim.slide_right_with_animation);
            }
        }
    };

    private void transitScreen() {
        if (handler == null) {
            handler = new Handler();
        }

        // Removing pending callbacks first means repeated calls leave a single navigation, which
        // runs 1200 ms after the last call.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before either check, since the API 21+ path and onResume both read it.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        setContentView(R.layout.activity_splash_screen);

        // Devices at API 21 or above use the Play in-app update check; older ones compare version
        // codes through Firebase Remote Config instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkUpdateAndProceedFromLollipop();
        } else {
            checkUpdateAndProceedBelowLollipop();
        }
    }


    /**
     * Login is needed when the stored token is the literal string "null" or blank after trimming;
     * for example "  " trims to "" and gives true, while any other text gives false.
     */
    private boolean loginNeeded() {
     String token = MSharePreference.getToken(getApplicationContext());

        if(token.equals("null")) {
            return true;
        } else if(token.trim().equals("")) {
            return true;
        }
        return false;
    }

    private void checkUpdateAndProceedFromLollipop() {
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Only UPDATE_AVAILABLE blocks navigation. Every other availability state goes
                // straight to the next screen, and so does a failed info task (listener below).
                if(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                    // When IMMEDIATE is allowed the full-screen Play flow starts; otherwise the
                    // custom dialog lets the user open the store or carry on.
                    boolean isUpdateTypeAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);

                    if(isUpdateTypeAllowed) {
                        requestImmediateUpdate(appUpdateInfo);
                    } else {
                        showAppUpdateDialog();
                    }
                } else {
                    transitScreen();
                }
            }
        });
        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                transitScreen();
            }
        });
    }

    private void requestImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            // The result returns to onActivityResult with this request code; if the flow cannot be
            // launched, the app moves on to the next screen.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SplashScreen.this, REQUEST_CODE_IMMEDIATE_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            transitScreen();
        }
    }

    private void checkUpdateAndProceedBelowLollipop() {
        try {

            // Version code of the installed package, used both as the remote default and as the
            // number compared with the remote value.
            final int currentVersionCode = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().build();
            firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings);

            HashMap<String, Object> firebaseDefaults = new HashMap<>();
            // The default "version" equals the installed code, so with no remote value set the
            // comparison below is equal and the app proceeds.
            firebaseDefaults.put("version", currentVersionCode);
            firebaseRemoteConfig.setDefaultsAsync(firebaseDefaults);

            firebaseRemoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if(task.isSuccessful()) {
                        firebaseRemoteConfig.activate();
                        Log.i("mytag", "current version " + currentVersionCode);
                        Log.i("mytag", "remote version " + firebaseRemoteConfig.getString("version"));

                        // Example: installed 12 with remote "13" shows the update dialog; remote
                        // "12" or "11" goes on to the next screen.
                        if(currentVersionCode < Integer.parseInt(firebaseRemoteConfig.getString("version"))) {
                            showAppUpdateDialog();
                        } else {
                            transitScreen();
                        }

                    } else {
                        // A failed fetch is not treated as needing an update; the app proceeds.
                        transitScreen();
                    }
                }
            });

        } catch (Exception e) {
            // Any failure thrown while setting up, such as the package lookup, also falls through
            // to normal navigation.
            e.printStackTrace();
            transitScreen();
        }
    }

    private void showAppUpdateDialog() {
        // Closing a dialog that is already showing keeps at most one update dialog on screen.
        if(alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppUpdateDialogStyle);
        // Not cancelable, so back or an outside tap cannot close it; only "no thanks" leads on to
        // the next screen.
        builder.setCancelable(false);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_in_app_update, null);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();

        TextView noThanks = view.findViewById(R.id.dialog_in_app_update_btn_no_thanks);
        TextView update = view.findViewById(R.id.dialog_in_app_update_btn_update);

        noThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                transitScreen();
            }
        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // Tries the Play Store app's market: link first and falls back to the web
                    // store page when no activity can handle that link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * RESULT_OK / RESULT_CANCELED - continue to the next screen.
         * RESULT_IN_APP_UPDATE_FAILED - the update flow failed.
         */
        if(requestCode == REQUEST_CODE_IMMEDIATE_UPDATE) {
            // A failed update shows a toast and does not navigate; any result code not listed here
            // is ignored.
            switch (resultCode) {
                case RESULT_OK:
                case RESULT_CANCELED:
                    transitScreen();
                    break;

                case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                    Toast.makeText(getApplicationContext(), "Something went wrong, please reopen the app", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Only an immediate update already started and still running is resumed,
                // relaunching the flow with the same request code so its result reaches
                // onActivityResult; other states are left to the check made in onCreate.
                if(appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SplashScreen.this, REQUEST_CODE_IMMEDIATE_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
