/*
 * Exercises the reservation booking activity against a local TestServer. setUp launches the screen
 * and stores a logged-in passenger's id, account, session and user type in
 * GlobalPassengerPreference, and the save request carries these values. The helpers click views
 * and idle the main looper, answer the text dialogs opened by the address fields, pick items in
 * list dialogs, and fill the real date and time pickers plus the drop-off address. book queues a
 * canned reply, presses continue and returns the JSON body of the save_reservation request, so a
 * test can compare every field sent and then wait for the reply to be handled. The round trip to
 * the passenger editor is also driven, with each intent passed through a Parcel.
 */
package com.teldanor.RideLater;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.limoalliance.mydriver.R;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsAdditionalPassanger;
import com.teldanor.TestServer;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.UtilityCommon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReservationScreenTest {

    /**
     * This rule starts the mock server before each test and points the app at it. Its server field
     * is also read directly for request counts.
     */
    @Rule
    public TestServer server = new TestServer();

    private ReservationScreen screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(ReservationScreen.class).setup().get();
        // The second test checks that these values are sent as user_id, account_id and session,
        // and that user type pax yields is_booker no.
        GlobalPassengerPreference p = GlobalPassengerPreference.getInstance(screen);
        p.setID("7");
        p.setAccountId("3");
        p.setSESSION("s1");
        p.setUSER_TYPE("pax");
    }

    private void click(int id) {
        click(screen.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Answers the address dialog that a click on id opens. */
    private void address(int id, String address) {
        click(id);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(address);
        click(dialog.getButton(BUTTON_POSITIVE));
    }

    private void pick(int item) {
        // clickOnItem selects by index in the latest alert dialog's item list, so the tests'
        // indexes follow the screen's own option order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Picks 2040-05-06 14:30 in the real date and time dialogs, and the drop-off address. */
    private void fill() {
        click(R.id.txt_pickup_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 4 means May and the picked date is 2040-05-06.
        // Confirming the date opens the time dialog, which is why the newest dialog is then cast
        // to TimePickerDialog.
        date.updateDate(2040, 4, 6);
        click(date.getButton(BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        click(time.getButton(BUTTON_POSITIVE));
        address(R.id.txt_do_loc, "Airport");
    }

    private JSONObject book(String reply) throws Exception {
        // The reply is queued before the click so that the request has an answer waiting. request
        // waits up to five seconds for the call and checks its path.
        server.reply(reply);
        click(R.id.btn_confi);
        return server.request("save_reservation");
    }

    @Test
    public void fillingTheFormShowsEachChoice() {
        // Both counts start at 1, and minus leaves them at 1. Two pluses and one minus then give 2
        // passengers, and one plus gives 2 hours.
        click(R.id.img_btn_pass_minus);
        click(R.id.img_btn_hr_minus);
        assertEquals("1", text(R.id.txt_pass_count));
        assertEquals("1", text(R.id.txt_hr_count));
        click(R.id.img_btn_pass_plus);
        click(R.id.img_btn_pass_plus);
        click(R.id.img_btn_pass_minus);
        click(R.id.img_btn_hr_plus);
        assertEquals("2", text(R.id.txt_pass_count));
        assertEquals("2", text(R.id.txt_hr_count));

        // Selecting the second trip type swaps the text colours of the two toggle labels.
        click(R.id.lb_resrv_2);
        assertEquals(screen.txtWhiteColor, screen.lbReservation2.getCurrentTextColor());
        assertEquals(screen.txtBlueColor, screen.lbReservation1.getCurrentTextColor());

        fill();
        // The field shows the picked date and time, the day label shows its weekday, and the zone
        // label shows the device's default time zone id.
        assertEquals("2040-05-06 14:30", text(R.id.txt_pickup_date));
        assertEquals("Sunday", text(R.id.lb_day));
        assertEquals(TimeZone.getDefault().getID(), text(R.id.lb_time_zone));
        assertEquals("Airport", text(R.id.txt_do_loc));
        assertSame(screen.rsrvPuLocGreen, screen.lbDropLocRow.getBackground());

        // An address of only spaces does not turn the pickup row green; a real address does, and
        // is shown as entered.
        address(R.id.txt_pu_loc, "  ");
        assertNotSame(screen.rsrvPuLocGreen, screen.lbPUpLocRow.getBackground());
        address(R.id.txt_pu_loc, "1 Main St");
        assertEquals("1 Main St", text(R.id.txt_pu_loc));
        assertSame(screen.rsrvPuLocGreen, screen.lbPUpLocRow.getBackground());
        // Each stop answer is appended on a new line rather than replacing the one before it.
        address(R.id.txt_stops, "Stop A");
        address(R.id.txt_stops, "Stop B");
        assertEquals("Stop A\nStop B", text(R.id.txt_stops));

        // Seat index 1 shows Toddler seat and count index 2 shows 3. In the next test, index 0
        // sends Infant seat and count index 1 sends 2. The spinner's selection reaches its label
        // only after the looper runs.
        click(R.id.txt_child_seat_type);
        pick(1);
        click(R.id.txt_child_count);
        pick(2);
        ((Spinner) screen.findViewById(R.id.sp_pick_metting_ins)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Toddler seat", text(R.id.txt_child_seat_type));
        assertEquals("3", text(R.id.txt_child_count));
        assertEquals("Meet inside with sign", text(R.id.lb_pick_metting_ins));
    }

    @Test
    public void continuePostsTheReservationOnlyWhenComplete() throws Exception {
        fill();
        click(R.id.lb_resrv_2);
        click(R.id.img_btn_pass_plus);
        address(R.id.txt_stops, "Stop A");
        click(R.id.txt_child_seat_type);
        pick(0);
        click(R.id.txt_child_count);
        pick(1);
        ((EditText) screen.findViewById(R.id.txt_notes_to_driver)).setText("Gate 4");
        // Every field except the pickup address is filled, so continue shows an alert, turns the
        // pickup row red and sends no request.
        click(R.id.btn_confi);
        assertEquals("Please select pickup address.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertSame(screen.rsrvPuLocRed, screen.lbPUpLocRow.getBackground());
        assertEquals(0, server.server.getRequestCount());

        address(R.id.txt_pu_loc, "1 Main St");
        JSONObject body = book("{\"status\":\"error\",\"message\":\"No cars then\"}");
        // The body is compared key by key as strings. round_trip comes from the second trip type,
        // and seconds are appended to the picked time. One plus from the default gives passengers
        // 2, and hours keeps its default of 1. A pax user sends an empty additional_passengers
        // array and no booker_id.
        JSONObject want = new JSONObject("{user_id:'7',account_id:'3',session:'s1',is_booker:'no',"
                + "trip_type:'round_trip',pickup_date:'2040-05-06 14:30:00',pickup_address:'1 Main St',"
                + "dropoff_address:'Airport',stops:['Stop A'],passengers:'2',hours:'1',"
                + "child_seat_type:'Infant seat',child_count:'2',meeting_instruction:'None',"
                + "notes:'Gate 4',additional_passengers:[]}");
        for (Iterator<String> keys = want.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(key, want.get(key).toString(), body.get(key).toString());
        }
        assertFalse(body.has("booker_id"));
        // The reply is handled later on the main looper, so await keeps idling it until the error
        // message is toasted. The screen stays open after an error.
        TestServer.await(() -> "No cars then".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        // A success reply finishes the screen and toasts the server's message.
        book("{\"status\":\"success\",\"message\":\"Reservation saved\"}");
        TestServer.await(screen::isFinishing);
        assertEquals("Reservation saved", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the intent through a Parcel, as Android does between activities. */
    private static Intent parcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel is rewound before reading; without this, createFromParcel would start at the
        // end of the written data. Passing through a Parcel makes the passenger list go through a
        // real write and read.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void passengersFromTheEditorAreBookedWithTheBookerIds() throws Exception {
        // The add-info button opens the passenger editor with an empty list extra while no
        // passengers have been added.
        click(R.id.img_add_info);
        Intent open = parcel(shadowOf(screen).getNextStartedActivity());
        assertEquals(ReservationPaymentScreen.class.getName(), open.getComponent().getClassName());
        assertEquals(0, open.getParcelableArrayListExtra(UtilityCommon.EXTRA_ADD_PASS_DATA_TYPE).size());

        ReservationPaymentScreen editor = Robolectric.buildActivity(ReservationPaymentScreen.class, open).setup().get();
        editor.txtFirstName.setText("Bob");
        editor.txtLastName.setText("Ray");
        editor.txtEmailAdd.setText("bob@x.io");
        editor.txtPhnNo.setText("5550100");
        click(editor.lbBtnAdd);
        click(editor.btnConfirm);
        // The editor runs for real, and its result comes back after a Parcel round trip. The
        // cancelled result that follows leaves the list in place, because reopening the editor
        // still carries Bob.
        shadowOf(screen).receiveResult(open, shadowOf(editor).getResultCode(), parcel(shadowOf(editor).getResultIntent()));
        shadowOf(screen).receiveResult(open, Activity.RESULT_CANCELED, null);

        click(R.id.img_add_info);
        ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> current = shadowOf(screen)
                .getNextStartedActivity().getParcelableArrayListExtra(UtilityCommon.EXTRA_ADD_PASS_DATA_TYPE);
        assertEquals("Bob", current.get(0).getFirstName());
        // Switching the stored user to a booker before booking makes the request send is_booker
        // yes and both booker ids. Each added passenger is serialized with its five fields and
        // passengerId "0".
        GlobalPassengerPreference p = GlobalPassengerPreference.getInstance(screen);
        p.setUSER_TYPE("booker");
        p.setBookerID("9");
        p.setBookerUserID("11");
        fill();
        address(R.id.txt_pu_loc, "1 Main St");
        JSONObject body = book("{\"status\":\"error\",\"message\":\"x\"}");
        assertEquals("yes", body.getString("is_booker"));
        assertEquals("9", body.getString("booker_id"));
        assertEquals("11", body.getString("booker_user_id"));
        assertEquals("{\"firstName\":\"Bob\",\"lastName\":\"Ray\",\"email\":\"bob@x.io\",\"mobile\":\"5550100\",\"passengerId\":\"0\"}",
                body.getJSONArray("additional_passengers").getJSONObject(0).toString());
    }
}
