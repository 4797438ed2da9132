/*
 * Drives the login activity end to end against TestServer, seeding and reading the app's
 * GlobalPassengerPreference shared-preferences file directly. The helpers find fields from a
 * window's decor view, so the same code works on the activity and on dialogs. They type and click
 * with the main looper idled and read the class of the next started activity. The tests cover
 * passenger and booker logins and the session fields stored afterwards, blank-field alerts and
 * error replies, and fetching the device token. They also cover routing or logging out on start
 * from stored state, disabled GPS, the saved registration step, the forgot-password dialog,
 * offline handling and a refused connection.
 */
package com.teldanor.global_chauffeur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.teldanor.BookerSection.BookerPassengerListActivity;
import com.teldanor.BookerSection.BookerPaxDashboardActivity;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.TestServer;
import com.teldanor.Utility.NoInternet;
import com.teldanor.Utility.UtilityCommon;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    /**
     * This is the toast text for an invalid email in the forgot-password dialog.
     */
    private static final String NO_EMAIL = "Please enter valid email id, size should be less than 50 characters.";

    @Rule
    public TestServer server = new TestServer();

    private static SharedPreferences prefs() {
        // Opens the same preferences file that the app uses, in private mode 0, so tests can seed
        // it before a launch and inspect it afterwards.
        return RuntimeEnvironment.getApplication().getSharedPreferences("GlobalPassengerPreference", 0);
    }

    private static void put(String... pairs) {
        // The arguments alternate key and value. commit writes synchronously, so an activity
        // started next already sees the values.
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < pairs.length; i += 2)
            editor.putString(pairs[i], pairs[i + 1]);
        editor.commit();
    }

    private static String join(Function<String, String> value, String... keys) {
        // Each key is mapped through the given lookup and the results are joined with single
        // spaces, so an empty value still leaves its slot, as in "610 3 s 5  ".
        return Arrays.stream(keys).map(value).collect(Collectors.joining(" "));
    }

    private static String pref(String... keys) {
        return join(key -> prefs().getString(key, ""), keys);
    }

    private static LoginScreen start() {
        return Robolectric.buildActivity(LoginScreen.class).setup().get();
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** Focuses the field, as a tap does, and types the text. */
    private static void type(View root, int id, String text) {
        TextView field = root.findViewById(id);
        // Focus is requested before the text is set, as a tap would do, so any focus handling on
        // the screen runs first.
        field.requestFocus();
        field.setText(text);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    private static void submit(LoginScreen screen) {
        // The spaces are part of the typed input; the login request shows the values sent without
        // them.
        type(root(screen), R.id.txt_username, " pax ");
        type(root(screen), R.id.txt_password, " pw ");
        click(root(screen), R.id.btn_login);
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void passengerLogsInAndOpensHome() throws Exception {
        LoginScreen screen = start();
        assertEquals("v 2.0", ((TextView) screen.findViewById(R.id.app_version)).getText().toString());
        // A stored FireBaseToken is sent as device_token without a new one being fetched.
        put("FireBaseToken", "tok");
        server.reply("{\"status\":\"success\",\"record\":{\"id\":\"7\",\"account_id\":\"3\",\"user_type\":\"pax\",\"session\":\"s1\",\"currency\":\"EUR\"}}");
        submit(screen);
        JSONObject sent = server.request("login");
        // The current timestamp is removed from the body and checked to lie within a minute of
        // now, so the remaining fields can be compared exactly. timezone is the default zone's
        // long display name.
        long sentAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) sent.remove("current")).getTime();
        assertTrue(Math.abs(sentAt - System.currentTimeMillis()) < 60000);
        assertEquals("610 pax pw android 2.0 tok " + TimeZone.getDefault().getDisplayName(false, TimeZone.LONG),
                join(sent::optString, "company_id", "email", "password", "platform", "version", "device_token", "timezone"));
        TestServer.await(screen::isFinishing);
        // On success the progress dialog is closed, and the session fields and the raw reply under
        // LoginData are stored. RememberMe stays false and LogedIn becomes yes. HomeActivity
        // receives the parsed LoginResponse as a serializable extra.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Login successful.", ShadowToast.getTextOfLatestToast());
        assertEquals("7 3 s1 pax EUR false yes", pref("ID", "AccountId", "SESSION", "USER_TYPE", "CURRENCY", "RememberMe", "LogedIn"));
        assertEquals("s1", new JSONObject(pref("LoginData")).getJSONObject("record").getString("session"));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        LoginResponse profile = (LoginResponse) home.getSerializableExtra(UtilityCommon.EXTRA_PROFILE_DATA);
        assertEquals("7", profile.getRecord().getId());
    }

    @Test
    public void bookerLogsInAndOpensPassengerList() throws Exception {
        LoginScreen screen = start();
        put("FireBaseToken", "tok");
        // Ticking remember-me before submitting stores RememberMe true. A booker reply stores both
        // booker ids and the whole reply under BookerLoginData, and the passenger list opens
        // instead of home.
        screen.findViewById(R.id.chk_remeber_me).performClick();
        String reply = "{\"status\":\"success\",\"record\":{\"id\":\"8\",\"user_type\":\"booker\",\"session\":\"s2\",\"booker_id\":\"b9\",\"booker_user_id\":\"u4\"}}";
        server.reply(reply);
        submit(screen);
        TestServer.await(screen::isFinishing);
        assertEquals("Login successful.", ShadowToast.getTextOfLatestToast());
        assertEquals("8 s2 booker b9 u4 true", pref("ID", "SESSION", "USER_TYPE", "BookerID", "BookerUserID", "RememberMe"));
        assertEquals(new JSONObject(reply).toString(), pref("BookerLoginData"));
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookerPassengerListActivity.class.getName(), list.getComponent().getClassName());
        Activity booker = Robolectric.buildActivity(BookerPassengerListActivity.class, list).setup().get();
        ((ViewGroup) booker.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(BookerPaxDashboardActivity.class.getName(), next(booker));
    }

    @Test
    public void blankFieldsAlertAndFailedLoginsAreShown() throws Exception {
        LoginScreen screen = start();
        put("FireBaseToken", "tok");
        // A username of only spaces counts as empty. Each blank field raises its own alert, and no
        // request reaches the server.
        type(root(screen), R.id.txt_username, "  ");
        click(root(screen), R.id.btn_login);
        assertEquals("Please enter Username.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        type(root(screen), R.id.txt_username, "pax");
        click(root(screen), R.id.btn_login);
        assertEquals("Please enter password.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, server.server.getRequestCount());
        // An error reply toasts the server's message and leaves the screen open.
        server.reply("{\"status\":\"error\",\"message\":\"Wrong password\"}");
        submit(screen);
        TestServer.await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // A session_expired reply empties every stored preference, toasts a fixed message and
        // starts the login screen again. Both submits reached the server.
        server.reply("{\"status\":\"session_expired\"}");
        submit(screen);
        TestServer.await(() -> prefs().getAll().isEmpty());
        assertEquals("Session expired. Please login again.", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginScreen.class.getName(), next(screen));
        assertEquals(2, server.server.getRequestCount());
    }

    @Test
    public void missingDeviceTokenIsFetchedStoredAndSent() throws Exception {
        // With no stored token, the screen fetches one from Firebase, sends it as device_token and
        // stores it.
        submit(start());
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, server.request("login").getString("device_token"));
        assertEquals(token, pref("FireBaseToken"));

        put("FireBaseToken", "");
        // The token is emptied again, and the click starts a fetch. The activity is then paused
        // and stopped before the looper runs, yet the login is still sent with the fetched token.
        ActivityController<LoginScreen> stopped = Robolectric.buildActivity(LoginScreen.class).setup();
        type(root(stopped.get()), R.id.txt_username, "pax");
        type(root(stopped.get()), R.id.txt_password, "pw");
        root(stopped.get()).findViewById(R.id.btn_login).performClick();
        stopped.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(token, server.request("login").getString("device_token"));
    }

    @Test
    public void resumeRoutesRememberedUserOrLogsOutStaleOne() throws Exception {
        // With RememberMe true and a stored user type, the form is skipped: pax opens
        // HomeActivity, booker opens the passenger list, and the screen finishes.
        put("RememberMe", "true", "USER_TYPE", "pax");
        LoginScreen screen = start();
        assertTrue(screen.isFinishing());
        assertEquals(HomeActivity.class.getName(), next(screen));
        put("USER_TYPE", "booker");
        assertEquals(BookerPassengerListActivity.class.getName(), next(start()));
        // With RememberMe false but a stored session, starting the screen sends logout and then
        // clears all preferences. Without a stored BookerID, the two booker fields are sent empty.
        put("RememberMe", "false", "ID", "5", "AccountId", "3", "SESSION", "s", "BookerID", "b9");
        server.reply("{\"status\":\"success\"}");
        start();
        String[] fields = {"company_id", "account_id", "session", "user_id", "booker_id", "booker_user_id"};
        assertEquals("610 3 s 3 b9 5", join(server.request("logout")::optString, fields));
        TestServer.await(() -> prefs().getAll().isEmpty());
        put("ID", "5", "AccountId", "3", "SESSION", "s", "USER_TYPE", "pax");
        start();
        assertEquals("610 3 s 5  ", join(server.request("logout")::optString, fields));
    }

    @Test
    public void gpsOffOpensLocationSettingsInstead() {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider off, even a remembered user only gets the location settings
        // screen. Exactly one activity is started, the screen stays open, and the stale-session
        // case sends no logout.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        put("RememberMe", "true", "USER_TYPE", "pax");
        LoginScreen screen = start();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        put("RememberMe", "false", "ID", "5");
        start();
        assertEquals(0, server.server.getRequestCount());
    }

    @Test
    public void signUpOpensRegistrationAtSavedStep() {
        // Each saved RegisterStepOne value leads to a page: empty opens the first, step1 the
        // second and step2 the third. The login screen finishes each time.
        String[] steps = {"", "step1", "step2"};
        Class<?>[] pages = {Register1Activity.class, Register2Activity.class, Register3Activity.class};
        for (int i = 0; i < steps.length; i++) {
            put("RegisterStepOne", steps[i]);
            LoginScreen screen = start();
            click(root(screen), R.id.btn_register);
            assertEquals(pages[i].getName(), next(screen));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void forgotPasswordSendsEmailOrElseUsername() throws Exception {
        LoginScreen screen = start();
        click(root(screen), R.id.btn_forgot_password);
        Dialog cancelled = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog. Submitting with both fields empty toasts once. Typing into the
        // email field clears the username field, and the bad email gives the second toast, so
        // nothing is sent.
        click(cancelled.getWindow().getDecorView(), R.id.btn_cancel);
        assertFalse(cancelled.isShowing());
        click(root(screen), R.id.btn_forgot_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        click(form, R.id.btn_submit);
        type(form, R.id.txt_username, "bob");
        type(form, R.id.txt_email, "bad");
        assertEquals("", ((TextView) form.findViewById(R.id.txt_username)).getText().toString());
        click(form, R.id.btn_submit);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(NO_EMAIL, ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.server.getRequestCount());
        // A valid email is sent with an empty username, and an error reply keeps the dialog open.
        // Typing a username then clears the email, so the next request sends only the username,
        // and a success reply closes the dialog.
        type(form, R.id.txt_email, "a@b.co");
        server.reply("{\"status\":\"error\",\"message\":\"Unknown user\"}");
        click(form, R.id.btn_submit);
        assertEquals("610 a@b.co ", join(server.request("forgot_password")::optString, "company_id", "email", "username"));
        TestServer.await(() -> "Unknown user".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        type(form, R.id.txt_username, "bob");
        server.reply("{\"status\":\"success\",\"message\":\"Mail sent\"}");
        click(form, R.id.btn_submit);
        assertEquals(" bob", join(server.request("forgot_password")::optString, "email", "username"));
        TestServer.await(() -> !dialog.isShowing());
        assertEquals("Mail sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineLoginOpensNoInternetAndStillSends() throws Exception {
        put("FireBaseToken", "tok");
        // With no active network, submitting opens the NoInternet screen, yet the login request
        // still reaches the server.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        LoginScreen screen = start();
        submit(screen);
        server.request("login");
        assertEquals(NoInternet.class.getName(), next(screen));
        Activity offline = Robolectric.buildActivity(NoInternet.class).setup().get();
        // Once the network is restored, submitting again makes the open NoInternet screen finish.
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        submit(screen);
        assertTrue(offline.isFinishing());
    }

    @Test
    public void refusedConnectionClosesProgressDialog() throws Exception {
        put("FireBaseToken", "tok");
        LoginScreen screen = start();
        // After the server is shut down the connection fails, and the progress dialog opened by
        // submit must still be dismissed.
        server.server.shutdown();
        submit(screen);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        TestServer.await(() -> !progress.isShowing());
    }
}
