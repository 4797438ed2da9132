/*
 * Robolectric tests of BookerPaxDashboardActivity that run against a local HTTP server rule. Each
 * test seeds preferences, builds the activity through its full start-up, then drives clicks,
 * broadcasts, permission results and simulated GPS fixes. It checks the outgoing user_setting
 * request, the values written back to the shared preference file and the dashboard widgets.
 * refresh wraps every server round-trip: it queues a reply, runs a trigger, captures the request
 * and waits until the reply has had a visible effect. Helpers such as click, open and fix drain
 * the main looper before each assertion, so work the activity posts has finished first.
 */
package com.teldanor.BookerSection;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.limoalliance.mydriver.R;
import com.teldanor.TestServer;
import com.teldanor.ReservationListing.OnGoingListActivity;
import com.teldanor.ReservationListing.PastListActivity;
import com.teldanor.ReservationListing.UpcomingListActivity;
import com.teldanor.RideLater.ReservationScreen;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.global_chauffeur.LoginScreen;
import com.teldanor.global_chauffeur.ProfileActivity;

import java.util.function.UnaryOperator;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookerPaxDashboardActivityTest {

    /**
     * The rule serves replies queued with reply and hands back the requests it received, parsed as
     * JSON.
     */
    @Rule
    public TestServer server = new TestServer();

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * This opens the same preference file that GlobalPassengerPreference writes, so assertions can
     * read the raw keys it stores, such as SESSION and LoginData.
     */
    private final SharedPreferences prefs = ctx.getSharedPreferences("GlobalPassengerPreference", 0);
    /**
     * Shadowed in the tests to turn the GPS provider off and to feed in location fixes.
     */
    private final LocationManager gps = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
    private ActivityController<BookerPaxDashboardActivity> controller;
    private BookerPaxDashboardActivity screen;

    private void start() {
        // setup runs create, start and resume, so the first settings request and the location
        // check have already happened when this returns.
        controller = Robolectric.buildActivity(BookerPaxDashboardActivity.class).setup();
        screen = controller.get();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Runs work posted to the main thread so click handlers and started activities are visible
        // to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String open(int id) {
        click(id);
        return next();
    }

    private String next() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // started screens in order and give null once none are left.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Badges, ride-now and the ride-later image, e.g. "2 hidden gone book_later_big". */
    private String dashboard() {
        // The drawable remembers the resource it was loaded from; its entry name, such as
        // book_later_big, identifies which image is shown.
        int res = shadowOf(screen.imgRideLater.getDrawable()).getCreatedFromResId();
        return shown(R.id.lb_ongoing_count) + " " + shown(R.id.lb_upcoming_count) + " " + shown(R.id.img_ride_now) + " "
                + ctx.getResources().getResourceEntryName(res);
    }

    private String shown(int id) {
        View view = screen.findViewById(id);
        // Separates View.INVISIBLE ("hidden") from View.GONE ("gone"); a visible TextView reports
        // its text and any other visible view reports "shown".
        if (view.getVisibility() != View.VISIBLE)
            return view.getVisibility() == View.GONE ? "gone" : "hidden";
        return view instanceof TextView ? ((TextView) view).getText().toString() : "shown";
    }

    /** Returns the request that the trigger makes, once its reply is handled. */
    private JSONObject refresh(String reply, Runnable trigger) throws Exception {
        // Else a start's "No location found" toast would end the wait before a slow reply is handled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Baselines taken before the trigger; a change in either one later shows that the reply
        // was handled.
        int toasts = ShadowToast.shownToastCount();
        String data = prefs.getString("LoginData", "");
        server.reply(reply);
        trigger.run();
        // Taken straight after the trigger, so the body is the request this trigger caused.
        JSONObject body = server.request("user_setting");
        // An error reply shows a toast without touching LoginData, while a success reply stores
        // its record in LoginData; waiting on either covers both paths.
        TestServer.await(() -> ShadowToast.shownToastCount() > toasts || !prefs.getString("LoginData", "").equals(data));
        return body;
    }

    private void broadcast(String value) {
        // The activity listens for job_broadcast; the test below shows that only the value
        // status_updated causes a settings refresh.
        ctx.sendBroadcast(new Intent("job_broadcast").putExtra("intent_value", value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String settings(int ongoing, int upcoming, String onDemand) {
        // For example, settings(2, 0, "N") gives ongoingjobscount 2, upcomingjobscount 0 and
        // allow_ondemandjob "N", plus fixed currency, unit, edit-limit and format fields.
        return "{\"status\":\"success\",\"record\":{\"currency\":\"USD\",\"radiusunit\":\"km\",\"prohibitResEdit_before\":\"24\","
                + "\"prohibitResEdit_before_msg\":\"Too late\",\"date_format\":\"d/m/Y\",\"time_format\":\"H:i\",\"ongoingjobscount\":"
                + ongoing + ",\"upcomingjobscount\":" + upcoming + ",\"allow_ondemandjob\":\"" + onDemand + "\"}}";
    }

    @Test
    public void resumeAndStatusBroadcastRefreshSettingsBadgesAndRideNow() throws Exception {
        GlobalPassengerPreference p = GlobalPassengerPreference.getInstance(ctx);
        p.setID("7");
        p.setAccountId("8");
        p.setSESSION("s1");
        p.setBookerID("3");
        p.setBookerUserID("4");
        // Starting the activity is the first trigger that sends user_setting.
        JSONObject body = refresh(settings(2, 0, "N"), this::start);
        // company_id 610 does not come from any seeded preference; the other five values match
        // what was just set.
        assertEquals("610,s1,7,8,3,4", join(body::optString, "company_id session user_id account_id booker_id booker_user_id"));
        assertEquals("USD,km,24,Too late,d/m/Y,H:i,N",
                stored("CURRENCY RADIUSUNIT APP_PERMIT_EDIT_BEFORE APP_PERMIT_EDIT_BEFORE_MSG DATE_FORMAT TIME_FORMAT ALLOW_ONdEMAND_JOB"));
        assertTrue(p.getLoginData().contains("Too late"));
        // With 2 ongoing, 0 upcoming and on-demand "N", the ongoing badge reads 2, the upcoming
        // badge is invisible, ride-now is gone and the large ride-later image is used.
        assertEquals("2 hidden gone book_later_big", dashboard());

        broadcast("other");
        // A lowercase "y" is enough to show ride-now and switch to the smaller ride-later image; a
        // zero ongoing count hides that badge.
        refresh(settings(0, 3, "y"), () -> broadcast("status_updated"));
        // Only two requests in total means the "other" broadcast sent none.
        assertEquals(2, server.server.getRequestCount());
        assertEquals("hidden 3 shown img_ridelater", dashboard());
    }

    @Test
    public void settingsErrorShowsItsMessageAndExpiredSessionLogsOut() throws Exception {
        GlobalPassengerPreference.getInstance(ctx).setSESSION("s1");
        refresh("{\"status\":\"error\",\"message\":\"Account locked\"}", this::start);
        assertEquals("Account locked", ShadowToast.getTextOfLatestToast());
        // After an error reply both badges stay invisible while ride-now and the small image show.
        assertEquals("hidden hidden shown img_ridelater", dashboard());

        refresh("{\"status\":\"session_expired\"}", () -> broadcast("status_updated"));
        assertEquals("Session expired. Please login again.", ShadowToast.getTextOfLatestToast());
        // An expired session wipes the stored session before the activity opens the login screen.
        assertEquals("", prefs.getString("SESSION", ""));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), login.getComponent().getClassName());
        // The flags are compared exactly: a new task that clears the old one, so back cannot
        // return to the dashboard.
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void buttonsOpenTheirScreensAndBackReturnsToThePassengerList() {
        // Granting location first keeps start from requesting permission and showing its toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        assertEquals(ReservationScreen.class.getName(), open(R.id.img_book));
        // With GPS off, Book opens the location settings screen instead of booking.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(R.id.img_book);
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // An OK result from settings opens nothing, while a cancelled result goes on to
        // ReservationScreen, as the two next asserts show.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(ReservationScreen.class.getName(), next());

        // ids and screens are paired by index; each click must open the class at the same
        // position.
        int[] ids = {R.id.img_upcoming, R.id.img_past, R.id.img_payment, R.id.img_profile, R.id.img_ongoing};
        Class<?>[] screens = {UpcomingListActivity.class, PastListActivity.class, BookerPaymentScreen.class, ProfileActivity.class,
                OnGoingListActivity.class};
        for (int i = 0; i < ids.length; i++)
            assertEquals(screens[i].getName(), open(ids[i]));
        // Ride-now opens no screen here; it only shows a toast.
        click(R.id.img_ride_now);
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());

        click(R.id.btn_back);
        assertBackToPassengerList();
        // The back button finished the first instance, so a fresh one is built to test the system
        // back key.
        start();
        screen.onBackPressed();
        assertBackToPassengerList();
    }

    private void assertBackToPassengerList() {
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookerPassengerListActivity.class.getName(), back.getComponent().getClassName());
        // Only these two flags are masked out and checked, since the back intent may carry others.
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, back.getFlags() & (FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(screen.isFinishing());
    }

    /** Simulates a fix; returns the stored location. */
    private String fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(gps).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty preference gives "", so "," means that neither coordinate was stored.
        return stored("CurrentLatitude CurrentLongitude");
    }

    /**
     * For example, keys "a b" with values x and y build ",x,y", and substring(1) drops the leading
     * comma to give "x,y".
     */
    private static String join(UnaryOperator<String> value, String keys) {
        StringBuilder values = new StringBuilder();
        for (String key : keys.split(" "))
            values.append(",").append(value.apply(key));
        return values.substring(1);
    }

    private String stored(String keys) {
        return join(key -> prefs.getString(key, ""), keys);
    }

    @Test
    public void locationFixesAreStoredAndNoPermissionShowsNoLocation() {
        // Without location permission, start shows the toast and asks for fine location with
        // request code 2.
        start();
        assertEquals("No location found", ShadowToast.getTextOfLatestToast());
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(2, asked.requestCode);
        assertArrayEquals(fine, asked.requestedPermissions);
        // Denied results are -1; passing one in and then resuming must not ask again, which
        // assertSame checks against the earlier request object.
        screen.onRequestPermissionsResult(2, fine, new int[]{-1});
        controller.pause().resume();
        assertSame(asked, shadowOf(screen).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(fine);
        // Even after the permission is granted, a denied callback starts no updates, so the fix is
        // not stored.
        screen.onRequestPermissionsResult(2, fine, new int[]{-1});
        assertEquals(",", fix(1.5, 2.5));
        // A granted result (0) starts location updates, so the same fix is now stored as 1.5 and
        // 2.5.
        screen.onRequestPermissionsResult(2, fine, new int[]{0});
        assertEquals("1.5,2.5", fix(1.5, 2.5));

        // Updates continue after a pause and resume, and the new fix overwrites the stored one.
        controller.pause().resume();
        assertEquals("40.25,-3.75", fix(40.25, -3.75));
    }
}
