/*
 * Robolectric tests of UpcomingListActivity that go through ListScreens against a local server.
 * They check request fields for active jobs, paging and pull, and the booker variants that depend
 * on USER_TYPE and BookerAccountType. Date filters send their own ranges and highlight their
 * buttons, and a reply that arrives late for an older filter must be discarded. Further tests
 * cover empty and error replies, logout when the session expires, and the NoInternet screen
 * opening and closing as connectivity changes.
 */
package com.teldanor.ReservationListing;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static com.teldanor.ReservationListing.ListScreens.alert;
import static com.teldanor.ReservationListing.ListScreens.fields;
import static com.teldanor.ReservationListing.ListScreens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.limoalliance.mydriver.R;
import com.teldanor.TestServer;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.NoInternet;
import com.teldanor.global_chauffeur.LoginScreen;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpcomingListActivityTest {

    @Rule
    public TestServer server = new TestServer();

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The same preference file the screen reads, so writing keys here changes its next request.
     */
    private final SharedPreferences prefs = ctx.getSharedPreferences("GlobalPassengerPreference", 0);
    public ListScreens ui = new ListScreens(server);

    /**
     * Lists the background resource names of the Today, Tomorrow and Week buttons; a "hover"
     * suffix marks the selected filter.
     */
    private String images() {
        StringBuilder names = new StringBuilder();
        for (int id : new int[]{R.id.img_today, R.id.img_tomorrow, R.id.img_week})
            names.append(" ").append(ctx.getResources().getResourceEntryName(
                    shadowOf(ui.screen.findViewById(id).getBackground()).getCreatedFromResId()));
        return names.substring(1);
    }

    @Test
    public void firstPageShowsRowsThenPagesAtTheEndAndPullStartsAgain() throws Exception {
        JSONObject body = ui.start(UpcomingListActivity.class, page(1, 10, 12));
        // With no filter, date_type and to are empty, and from starts with today's date, as
        // checked next.
        assertEquals("610 s1 active 1 7 8 no   ", fields(body, "company_id session status page user_id account_id is_booker booker_id date_type to"));
        assertEquals(LocalDate.now().toString(), body.getString("from").substring(0, 10));
        // Upcoming rows have four parts; unlike the past list there is no status column.
        assertEquals("Reservation #R1|Dec 17, 2026 14:30|From: A|To: B", ui.row(0));
        assertTrue(ui.quiet());

        assertEquals(2, ui.load(page(11, 2, 12), () -> ui.scrollTo(9)).getInt("page"));
        assertEquals(12, ui.rows());
        ui.scrollTo(11);
        assertTrue(ui.quiet());

        prefs.edit().putString("USER_TYPE", "booker").apply();
        body = ui.load(page(1, 1, 1), ui::pull);
        assertEquals("1 7 8 yes 3 4", fields(body, "page user_id account_id is_booker booker_id booker_user_id"));
        assertEquals(1, ui.rows());
        // With BookerAccountType also set to booker, user_id and is_booker are sent empty and only
        // the booker ids remain.
        prefs.edit().putString("BookerAccountType", "booker").apply();
        body = ui.load(page(1, 1, 1), ui::pull);
        assertEquals("  3 4", fields(body, "user_id is_booker booker_id booker_user_id"));
    }

    @Test
    public void failedPageIsAskedForAgainAndANewFilterDropsTheOldRowsAndTheirLateReply() throws Exception {
        ui.start(UpcomingListActivity.class, page(1, 10, 12));
        ui.load("busy", () -> ui.scrollTo(9));
        ui.scrollTo(0);
        assertEquals(2, ui.load(page(11, 2, 12), () -> ui.scrollTo(9)).getInt("page"));

        ui.load(page(1, 10, 12), ui::pull);
        // Page 2's reply is held back by 300 ms so it is still in flight when the filter changes.
        server.server.enqueue(new MockResponse().setBody(page(11, 2, 12)).setHeadersDelay(300, TimeUnit.MILLISECONDS));
        ui.scrollTo(9);
        // Blocks until the page-2 request has reached the server.
        server.request("get_reservation");
        ui.load(page(1, 1, 1), () -> {
            ui.screen.findViewById(R.id.img_today).performClick();
            ui.list().scrollBy(0, -500);
        });
        // Sleeping past the delay lets the old page-2 reply arrive; the single row that remains
        // shows it was not appended.
        Thread.sleep(500);
        ListScreens.idle();
        assertEquals(1, ui.rows());
    }

    @Test
    public void dateFiltersSendTheirRangeAndClearGoesBackToNone() throws Exception {
        ui.start(UpcomingListActivity.class, page(1, 1, 1));
        LocalDate today = LocalDate.now();
        // Today and Tomorrow each send one day; Week sends today through today plus 6 days.
        assertEquals("single " + today + " ", fields(ui.tap(R.id.img_today), "date_type from to"));
        assertEquals("todayhover tomorrow week", images());
        assertEquals("single " + today.plusDays(1) + " ", fields(ui.tap(R.id.img_tomorrow), "date_type from to"));
        assertEquals("today tomorrowhover week", images());
        assertEquals("week " + today + " " + today.plusDays(6), fields(ui.tap(R.id.img_week), "date_type from to"));
        assertEquals("today tomorrow weekhover", images());

        int year = today.getYear() + 1;
        // A picked date overrides the buttons and is sent as a single day with no end date.
        JSONObject body = ui.load(page(1, 1, 1), () -> ui.pick(year, 2, 5));
        assertEquals("single " + year + "-03-05 ", fields(body, "date_type from to"));
        assertEquals("Mar 05, " + year + " + Clear", ui.label());

        body = ui.tap(R.id.lb_clear);
        // After Clear, date_type and to are empty, and from is back to today.
        assertEquals(" " + today, fields(body, "date_type to") + body.getString("from").substring(0, 10));
        assertEquals("Search by date", ui.label());
    }

    @Test
    public void noRowsAndErrorEmptyTheListAndExpiredSessionLogsOut() throws Exception {
        ui.start(UpcomingListActivity.class, page(1, 2, 2));
        assertEquals(2, ui.list().getChildCount());
        // A reply with total_rows 0 raises the alert and removes the rows shown before.
        ui.load("{\"status\":\"success\",\"total_rows\":0}", () -> ui.click(R.id.img_today));
        assertEquals("No Upcoming job available.", alert());
        assertEquals(0, ui.list().getChildCount());

        ui.load(page(1, 2, 2), () -> ui.click(R.id.img_week));
        // An error reply shows its message and leaves the list empty even though the previous load
        // had rows.
        ui.load("{\"status\":\"error\",\"message\":\"Server busy\"}", () -> ui.click(R.id.img_today));
        assertEquals("Server busy", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ui.list().getChildCount());

        ui.load("{\"status\":\"session_expired\"}", () -> ui.click(R.id.img_week));
        assertEquals("Session expired. Please login again.", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getString("SESSION", ""));
        Intent login = shadowOf(ui.screen).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), login.getComponent().getClassName());
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void droppedConnectionOpensNoInternetAndItsReturnClosesIt() throws Exception {
        ui.start(UpcomingListActivity.class, page(1, 1, 1));
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the connectivity broadcast makes the screen open NoInternet.
        shadowOf(cm).setActiveNetworkInfo(null);
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NoInternet.class.getName(), shadowOf(ui.screen).getNextStartedActivity().getComponent().getClassName());
        // Only one NoInternet screen is started for the drop.
        assertNull(shadowOf(ui.screen).getNextStartedActivity());

        // NoInternet is built separately, and restoring the network then makes it finish.
        NoInternet offline = Robolectric.buildActivity(NoInternet.class).setup().get();
        shadowOf(cm).setActiveNetworkInfo(online);
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isFinishing());
    }
}
