/*
 * Drives the splash screen under Robolectric and checks where it sends the user next. Without a
 * stored token it opens HomeActivity, and with one it opens NavigationActivity. While an update is
 * offered through the ShadowAppUpdateManagerFactory store, it opens nothing. Each test first sets
 * the token or the store, then calls launchAndWait, which builds the activity, advances the main
 * looper and reads the next started intent.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.NavigationActivity;
import com.dormetro.vussan.dormetro.authentication.view.activity.HomeActivity;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.google.android.play.core.install.model.InstallErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.playstore.ShadowAppUpdateManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * The same application is passed to MSharePreference and fakeStore, so what a test sets there
     * reaches the splash launched later in that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns null when the splash started no activity within the idle window, and the update
     * tests rely on that.
     */
    private Intent launchAndWait() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Moves the main looper's clock 1300 ms ahead, so work the splash posts with a delay up to
        // that time has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withoutTokenOpensHomeAndWithTokenOpensNavigation() {
        // No token is set yet, so the first launch goes to HomeActivity; the second launch in this
        // test sees the token written just before it.
        assertEquals(HomeActivity.class.getName(), launchAndWait().getComponent().getClassName());

        MSharePreference.setToken(app, "a-token");
        assertEquals(NavigationActivity.class.getName(), launchAndWait().getComponent().getClassName());
    }

    @Test
    public void failedUpdateCheckMovesOn() {
        // An install error from the update check must not hold the app: the splash still moves on
        // to HomeActivity.
        ShadowAppUpdateManagerFactory.fakeStore(app).setInstallErrorCode(InstallErrorCode.ERROR_APP_NOT_OWNED);
        assertEquals(HomeActivity.class.getName(), launchAndWait().getComponent().getClassName());
    }

    @Test
    public void offeredUpdateStartsTheImmediateFlowAndStays() {
        ShadowAppUpdateManagerFactory.fakeStore(app).setUpdateAvailable(2);
        // Null means nothing was started within 1300 ms, because the splash stays for the
        // immediate update flow.
        assertNull(launchAndWait());
        assertTrue(ShadowAppUpdateManagerFactory.fakeStore(app).isImmediateFlowVisible());
    }

    @Test
    public void updateDialogNoThanksMovesOn() {
        // With immediate updates refused, the splash shows its own dialog, which holds the
        // no-thanks button tapped below.
        ShadowAppUpdateManagerFactory.fakeStore(app).allowImmediateUpdate(false);
        ShadowAppUpdateManagerFactory.fakeStore(app).setUpdateAvailable(2);
        assertNull(launchAndWait());

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_in_app_update_btn_no_thanks).performClick();
        // The tap only schedules the move on, so the looper is idled again before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
