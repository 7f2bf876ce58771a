/*
 * Exercises sign-up, sign-in, forgot password and change password end to end. Each test drives the
 * activities under Robolectric while a StandInServer answers their network calls and records
 * accounts. The server is started once for the class and published through the dormetro.server
 * system property. Replies come back on other threads, so tests wait through waitFor, which idles
 * the main looper and sleeps in turn until a condition holds. Results are read from toasts,
 * snackbars, field errors, MSharePreference and the server's stored accounts; waitFor, signIn and
 * snackbarShows are public static so other test classes reuse them.
 */
package com.dormetro.vussan.dormetro.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.ActivityChangePassword;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.NavigationActivity;
import com.dormetro.vussan.dormetro.authentication.view.activity.Login_activity;
import com.dormetro.vussan.dormetro.authentication.view.activity.SignUpActivity;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** Sign-up, sign-in, forgot and change password, through the app's screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationJobsTest {

    /**
     * Static because one server serves the whole class, so accounts made in one test persist into
     * the next. That is why each sign-up test uses its own email.
     */
    private static StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        // Published before any test builds an activity, so the app can find the server's address
        // under this key.
        System.setProperty("dormetro.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls at most 400 times. Each round idles 25 ms of looper time, checks, then sleeps 25 ms of
     * real time, giving about 400 × 25 ms = 10 s of wall time. Idling before the check lets
     * main-thread callbacks posted by background replies run first.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        // Running out of rounds fails the test instead of letting it hang.
        fail("condition not met in 10 s");
    }

    /**
     * Sets the text directly on the EditText, with no key events.
     */
    static void type(FragmentActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a picker, waits for its sheet and taps the sheet's first row. */
    private static void pick(FragmentActivity activity, int pickerId, String tag, int listId) throws InterruptedException {
        // The sheet may appear only after a network reply, so its fragment tag is polled instead
        // of read at once.
        activity.findViewById(pickerId).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // Flushes pending main-thread work so the dialog and its list are in place before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        RecyclerView list = dialog.findViewById(listId);
        // The Robolectric view tree is not laid out by itself. Measuring and laying out the list
        // at 480 × 800 makes the RecyclerView create its row views; without this, getChildAt(0)
        // would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        // Lets the selection reach the form before the next picker is opened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every call enters the same name, phone, password and first rows, so accounts made here
     * differ only by email.
     */
    private SignUpActivity fillSignUp(String email) throws InterruptedException {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(activity, R.id.activity_sign_up_et_name, "Ana Cruz");
        type(activity, R.id.activity_sign_up_et_email, email);
        type(activity, R.id.activity_sign_up_et_phone, "09170000000");
        type(activity, R.id.activity_sign_up_et_password, "secret1");
        // Pickers are taken in the form's order: venue, province, municipality, barangay,
        // designation, leader.
        pick(activity, R.id.activity_sign_up_tv_venue, "venue", R.id.bottomsheet_signup_venue_rv);
        pick(activity, R.id.activity_sign_up_tv_province, "province", R.id.bottom_sheet_generic_recyclerview);
        pick(activity, R.id.activity_sign_up_tv_municipality, "municipality", R.id.bottom_sheet_generic_recyclerview);
        // The barangay picker's sheet is tagged health, not barangay.
        pick(activity, R.id.activity_sign_up_tv_barangay, "health", R.id.bottom_sheet_generic_recyclerview);
        pick(activity, R.id.activity_sign_up_tv_designation, "designation", R.id.bottom_sheet_generic_recyclerview);
        pick(activity, R.id.activity_sign_up_tv_leader, "leader", R.id.bottom_sheet_generic_recyclerview);
        return activity;
    }

    @Test
    public void signUpStoresTheAccountAndTheSameEmailIsAnsweredExist() throws Exception {
        SignUpActivity activity = fillSignUp("ana@example.org");
        // The province label shows Metro Manila, the first province row, confirming the pick
        // reached the form.
        assertEquals("Metro Manila", ((TextView) activity.findViewById(R.id.activity_sign_up_tv_province)).getText().toString());
        activity.findViewById(R.id.activity_sign_up_btn_signup).performClick();
        waitFor(() -> server.account("ana@example.org") != null);
        Map<String, Object> account = server.account("ana@example.org");
        assertEquals("Ana Cruz", account.get("name"));
        // The first row of both the province and leader lists maps to id 1. Values are read
        // through Number so the comparison does not depend on the map's boxed type.
        assertEquals(1, ((Number) account.get("province_id")).intValue());
        assertEquals(1, ((Number) account.get("leader_id")).intValue());
        // A successful sign-up then opens the login screen.
        waitFor(() -> Login_activity.class.getName().equals(nextActivity()));

        // Signing up again with the same email must bring the signup_exist toast.
        fillSignUp("ana@example.org").findViewById(R.id.activity_sign_up_btn_signup).performClick();
        waitFor(() -> app.getString(R.string.signup_exist).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Takes the next recorded started activity off the queue; null when none is queued, which
     * keeps waitFor polling.
     */
    private String nextActivity() {
        android.content.Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Returns right after the tap, so callers wait for a token or a toast themselves.
     */
    public static Login_activity signIn(String email, String password) {
        Login_activity activity = Robolectric.buildActivity(Login_activity.class).setup().get();
        type(activity, R.id.activity_login_et_email, email);
        type(activity, R.id.activity_login_et_password, password);
        activity.findViewById(R.id.activity_login_btn_signin).performClick();
        return activity;
    }

    @Test
    public void signInShowsTheUserAndRefusesAWrongPassword() throws Exception {
        fillSignUp("ben@example.org").findViewById(R.id.activity_sign_up_btn_signup).performClick();
        waitFor(() -> server.account("ben@example.org") != null);

        // The wrong password comes first; it must show the bad-credentials toast and store no
        // token.
        signIn("ben@example.org", "wrong");
        waitFor(() -> CONSTANTS.MSG.ERROR.BAD_CREDENTIALS.equals(ShadowToast.getTextOfLatestToast()));

        signIn("ben@example.org", "secret1");
        // These tests treat the string null as "no token", so any other value means sign-in stored
        // one.
        waitFor(() -> !"null".equals(MSharePreference.getToken(app)));
        // An account made through sign-up signs in with actor type
        // CONSTANTS.VALUE.ACTOR_TYPE_FACILIATOR.
        assertEquals(CONSTANTS.VALUE.ACTOR_TYPE_FACILIATOR, MSharePreference.getActorType(app));
        assertEquals(NavigationActivity.class.getName(), nextActivity());

        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        TextView name = navigation.findViewById(R.id.nav_header_navigation_name_tv);
        // The drawer header shows Ana Cruz because fillSignUp enters that name for every account,
        // this one included.
        waitFor(() -> "Ana Cruz".equals(name.getText().toString()));
    }

    @Test
    public void signInWithoutConnectionShowsNoInternet() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        signIn("ben@example.org", "secret1");
        waitFor(() -> CONSTANTS.MSG.ERROR.NO_INTERNET.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signUpPickersWithoutConnectionShowTheRepositoryMessage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.findViewById(R.id.activity_sign_up_tv_province).performClick();
        // The two pickers report the missing connection differently, so both are checked. The
        // province picker shows the text Network failure, and the barangay picker shows
        // CONSTANTS.MSG.ERROR.NO_INTERNET.
        waitFor(() -> "Network failure".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.activity_sign_up_tv_barangay).performClick();
        waitFor(() -> CONSTANTS.MSG.ERROR.NO_INTERNET.equals(ShadowToast.getTextOfLatestToast()));
        // Neither picker opened a sheet, so no fragment was added.
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }

    /**
     * Returns false while no snackbar is on screen, so it can be polled before one appears.
     */
    public static boolean snackbarShows(FragmentActivity activity, String text) {
        TextView shown = activity.findViewById(R.id.snackbar_text);
        return shown != null && text.equals(shown.getText().toString());
    }

    @Test
    public void changePasswordKeepsOnlyTheNewPasswordValid() throws Exception {
        String email = "maria.santos@healthyme.example";
        // This account is not made here; the server must already hold it with password
        // leader-pass.
        signIn(email, "leader-pass");
        waitFor(() -> !"null".equals(MSharePreference.getToken(app)));

        ActivityChangePassword activity = Robolectric.buildActivity(ActivityChangePassword.class).setup().get();
        type(activity, R.id.activity_change_password_acet_old_pass, "leader-pass");
        type(activity, R.id.activity_change_password_acet_new_pass, "fresh-pass");
        type(activity, R.id.activity_change_password_acet_confirm_pass, "other-pass");
        activity.findViewById(R.id.activity_change_password_btn_change).performClick();
        // A confirmation that differs from the new password is answered with this snackbar before
        // the corrected try.
        waitFor(() -> snackbarShows(activity, "New password didn't matched confirmed password"));

        type(activity, R.id.activity_change_password_acet_confirm_pass, "fresh-pass");
        activity.findViewById(R.id.activity_change_password_btn_change).performClick();
        // The password stored on the server is checked first, then the success snackbar.
        waitFor(() -> "fresh-pass".equals(server.account(email).get("password")));
        waitFor(() -> snackbarShows(activity, "Successfully changed your password"));

        // The old password must now be refused.
        signIn(email, "leader-pass");
        waitFor(() -> CONSTANTS.MSG.ERROR.BAD_CREDENTIALS.equals(ShadowToast.getTextOfLatestToast()));
        // Resets the token so the following wait proves this sign-in stored a new one. Without
        // this, the token from the first sign-in would pass the check at once.
        MSharePreference.setToken(app, "null");
        signIn(email, "fresh-pass");
        waitFor(() -> !"null".equals(MSharePreference.getToken(app)));
    }

    @Test
    public void changePasswordWithoutTheOldPasswordSaysSoOnThatField() {
        ActivityChangePassword activity = Robolectric.buildActivity(ActivityChangePassword.class).setup().get();
        type(activity, R.id.activity_change_password_acet_new_pass, "fresh-pass");
        type(activity, R.id.activity_change_password_acet_confirm_pass, "fresh-pass");
        activity.findViewById(R.id.activity_change_password_btn_change).performClick();
        TextInputLayout oldPassword = activity.findViewById(R.id.activity_change_password_til_old_pass);
        // String.valueOf turns a null error into the text null, so a missing message fails the
        // comparison instead of throwing.
        assertEquals("Input valid old password", String.valueOf(oldPassword.getError()));
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        Login_activity activity = Robolectric.buildActivity(Login_activity.class).setup().get();
        activity.findViewById(R.id.activity_login_tv_forgot_password).performClick();
        // Idling lets the fragment transaction commit before the sheet is looked up by its
        // forgot_password tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("forgot_password");
        assertNotNull(sheet);
        ((EditText) sheet.getDialog().findViewById(R.id.activity_forgot_password_et_email)).setText("nobody@example.org");
        sheet.getDialog().findViewById(R.id.activity_forgot_password_btn_send).performClick();
        // The server's message for an unknown address is shown word for word in the toast.
        waitFor(() -> "We can't find a user with that e-mail address.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
