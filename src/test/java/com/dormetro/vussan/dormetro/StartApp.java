package com.dormetro.vussan.dormetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.dormetro.vussan.dormetro.about_dormetro.view.activity.SplashScreen;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.NavigationActivity;
import com.dormetro.vussan.dormetro.authentication.view.activity.HomeActivity;
import com.dormetro.vussan.dormetro.authentication.view.activity.Login_activity;
import com.google.android.material.navigation.NavigationView;

import androidx.work.testing.WorkManagerTestInitHelper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.server.StandInServer;

/**
 * The start command (README): launches SplashScreen under Robolectric with the stand-in server on
 * loopback, follows the app from screen to screen, prints each one and saves it as a PNG under
 * target/screens/. With -Dstart.signin=email:password it signs in on the way, as a user would,
 * and with -Dstart.drawer=<entry title> (e.g. Programs) it then opens that drawer entry.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host's part on a device (WorkManager's startup provider), for the offline uploads
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        StandInServer server = StandInServer.start();
        // Set before the first activity is built, so code reading dormetro.server sees this
        // address from the start.
        System.setProperty("dormetro.server", server.url());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class);
            // At most five screens; the loop also ends when a screen starts no next activity.
            for (int screen = 1; intent != null && screen <= 5; screen++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName());
                save(activity, screen);
                // Sign-in and drawer act after the screenshot, so each PNG shows the screen as it
                // first opened.
                signInOn(activity);
                openDrawerEntry(activity);
                intent = null;
                // Up to 100 rounds, each advancing the main looper 50 ms and sleeping 20 ms of
                // real time: 5 s of looper time and 2 s of real wait. The sleep gives replies on
                // other threads time to post back.
                for (int i = 0; i < 100 && intent == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    Thread.sleep(20);
                }
            }
        } finally {
            // Stopped even when a screen throws.
            server.stop();
        }
    }

    private static void signInOn(Activity activity) {
        String signIn = System.getProperty("start.signin");
        if (signIn == null) {
            return;
        }
        // HomeActivity only gets its sign-in button tapped. On Login_activity the value is split
        // at the first colon, email before it and password after it, so the value must hold a
        // colon; the password itself may contain more.
        if (activity instanceof HomeActivity) {
            activity.findViewById(R.id.activity_home_btn_signin).performClick();
        } else if (activity instanceof Login_activity) {
            ((EditText) activity.findViewById(R.id.activity_login_et_email)).setText(signIn.substring(0, signIn.indexOf(':')));
            ((EditText) activity.findViewById(R.id.activity_login_et_password)).setText(signIn.substring(signIn.indexOf(':') + 1));
            activity.findViewById(R.id.activity_login_btn_signin).performClick();
        }
    }

    /** With -Dstart.drawer=<entry title> (e.g. Programs), taps that entry on the main screen. */
    private static void openDrawerEntry(Activity activity) {
        String entry = System.getProperty("start.drawer");
        if (entry != null && activity instanceof NavigationActivity) {
            Menu menu = ((NavigationView) activity.findViewById(R.id.activity_navigation_nav_view)).getMenu();
            // Titles must match exactly; every matching entry is triggered, not only the first.
            for (int i = 0; i < menu.size(); i++)
                if (entry.contentEquals(menu.getItem(i).getTitle())) menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
        }
    }

    private static void save(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Drawn at the decor view's laid-out size; the NATIVE graphics mode above is what gives
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named by step number and class, e.g. 1-SplashScreen.png, so a later run overwrites the
        // file for the same step.
        File file = new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
