/*
 * Test helper shared by the reservation list screens; one instance wraps a server rule plus the
 * activity under test. start seeds the preferences and launches the screen. Every server
 * round-trip goes through load, which queues one reply, runs an action, captures the
 * get_reservation request and waits until loading indicators are gone. The remaining methods read
 * list rows, labels and dialogs, or drive scrolling, pull-to-refresh and date picking. screen and
 * controller are set by start, so start must come before any other instance method.
 */
package com.teldanor.ReservationListing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.limoalliance.mydriver.R;
import com.teldanor.TestServer;
import com.teldanor.Utility.GlobalPassengerPreference;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Shared by the list tests. */
class ListScreens {

    private final TestServer server;
    /**
     * Package-visible so tests can call lifecycle methods and look up views directly.
     */
    Activity screen;
    ActivityController<? extends Activity> controller;

    ListScreens(TestServer server) {
        this.server = server;
    }

    /** A success reply with n rows numbered from first on, out of total. */
    static String page(int first, int n, int total) {
        StringBuilder rows = new StringBuilder();
        for (int i = first; i < first + n; i++)
            rows.append(i == first ? "" : ",").append("{\"reservation_no\":\"R").append(i)
                    .append("\",\"pickup_date\":\"2026-12-17 14:30:00\",\"pickup_address\":\"A\",\"dropoff_address\":\"B\",\"status\":\"Done\"}");
        return "{\"status\":\"success\",\"total_rows\":" + total + ",\"record\":[" + rows + "]}";
    }

    /**
     * Values are joined with single spaces, and optString gives "" for absent names, so adjacent
     * spaces in an expected string mark fields that were not sent.
     */
    static String fields(JSONObject body, String names) {
        StringBuilder values = new StringBuilder();
        for (String name : names.split(" "))
            values.append(" ").append(body.optString(name));
        return values.substring(1);
    }

    JSONObject start(Class<? extends Activity> type, String reply) throws Exception {
        GlobalPassengerPreference p = GlobalPassengerPreference.getInstance(RuntimeEnvironment.getApplication());
        p.setID("7");
        p.setAccountId("8");
        p.setSESSION("s1");
        p.setUSER_TYPE("pax");
        p.setBookerID("3");
        p.setBookerUserID("4");
        // screen and controller are assigned inside the action so that load's wait can already
        // read screen.
        return load(reply, () -> screen = (controller = Robolectric.buildActivity(type).setup()).get());
    }

    /** Returns the request that the action makes, once its reply is handled. */
    JSONObject load(String reply, Runnable action) throws Exception {
        server.reply(reply);
        action.run();
        // Idling first lets the request the action posts actually go out before it is collected.
        idle();
        JSONObject body = server.request("get_reservation");
        // Loading counts as finished only when no progress dialog is showing and the
        // progressReservation bar is GONE.
        TestServer.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return !(dialog instanceof ProgressDialog && dialog.isShowing())
                    && screen.findViewById(R.id.progressReservation).getVisibility() == View.GONE;
        });
        // Drains the UI work the reply queued, such as adapter updates, before callers assert.
        idle();
        return body;
    }

    /** True when no further request comes. */
    boolean quiet() throws InterruptedException {
        // Waits up to 300 ms; a request arriving within that time makes this false.
        return server.server.takeRequest(300, TimeUnit.MILLISECONDS) == null;
    }

    JSONObject tap(int id) throws Exception {
        // Any tap that triggers a load gets a one-row page in reply.
        return load(page(1, 1, 1), () -> click(id));
    }

    void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView list() {
        return screen.findViewById(R.id.recyclerView);
    }

    int rows() {
        return list().getAdapter().getItemCount();
    }

    void scrollTo(int position) {
        list().scrollToPosition(position);
        idle();
    }

    /** The date label, with " + Clear" while Clear shows. */
    String label() {
        boolean clear = screen.findViewById(R.id.lb_clear).getVisibility() == View.VISIBLE;
        return ((TextView) screen.findViewById(R.id.txt_search_date)).getText() + (clear ? " + Clear" : "");
    }

    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    String row(int index) {
        // Only visible columns are joined, so a screen that hides its status column yields four
        // parts instead of five.
        View row = list().getChildAt(index);
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{R.id.lb_reservation_no, R.id.lb_pickup_date, R.id.lb_pickup_address, R.id.lb_dropoff_address, R.id.lb_status})
            if (row.findViewById(id).getVisibility() == View.VISIBLE)
                texts.append("|").append(((TextView) row.findViewById(id)).getText());
        return texts.substring(1);
    }

    /** Pulls to refresh: the swipe view's own refresh listener, as a finished pull calls it. */
    void pull() {
        try {
            // SwipeRefreshLayout keeps its refresh listener in the private field mListener;
            // calling it directly runs the screen's refresh without simulating a gesture.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipeContainer))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks a date (month 0-based) in the date dialog. */
    void pick(int year, int month, int day) {
        click(R.id.img_search);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is 0-based, so pick(year, 2, 5) selects 5 March; the positive button delivers
        // the date to the screen.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
