/*
 * Drives the additional-passenger editor activity under Robolectric. open builds the starting
 * passenger list and launches the screen with it in the intent. type fills the four form fields
 * and presses the add or update button. The list helpers force a layout of the RecyclerView so
 * that its rows exist as children to read or tap. The tests check per-field errors, adding,
 * editing and deleting rows, and that confirm only finishes with RESULT_OK and the list under
 * "AddPassData" when no typed or edited entry is left pending.
 */
package com.teldanor.RideLater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.limoalliance.mydriver.R;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsAdditionalPassanger;
import com.teldanor.Utility.UtilityCommon;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReservationPaymentScreenTest {

    /**
     * The activity under test, assigned by open, so every test calls open before any other helper.
     */
    private ReservationPaymentScreen screen;

    /** Opens the editor on passengers named first name / passenger id. */
    private void open(String... nameIds) {
        ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> list = new ArrayList<>();
        for (String nameId : nameIds) {
            GetReservationResponseGSRecordsAdditionalPassanger p = new GetReservationResponseGSRecordsAdditionalPassanger();
            // Each argument is split on its slash, so "Ann/42" gives first name Ann and passenger
            // id 42, and an argument without a slash makes index 1 throw. Last name, email and
            // mobile are the same fixed values for every passenger.
            p.setFirstName(nameId.split("/")[0]);
            p.setLastName("Lee");
            p.setEmail("a@b.io");
            p.setMobile("5550100");
            p.setPassengerId(nameId.split("/")[1]);
            list.add(p);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationPaymentScreen.class)
                .putParcelableArrayListExtra(UtilityCommon.EXTRA_ADD_PASS_DATA_TYPE, list);
        // setup runs the full launch sequence through resume and visible, so the screen has
        // already read the extra and bound its rows when open returns.
        screen = Robolectric.buildActivity(ReservationPaymentScreen.class, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, such as dialogs, toasts or
        // adapter updates, before the test asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    private void type(String first, String last, String email, String phone) {
        field(R.id.txt_f_name).setText(first);
        field(R.id.txt_l_name).setText(last);
        field(R.id.txt_email_add).setText(email);
        field(R.id.txt_phn_no).setText(phone);
        // The button is pressed last, so the screen validates exactly these four values; passing
        // four empty strings triggers every field's error at once.
        click(screen.lbBtnAdd);
    }

    private RecyclerView list() {
        RecyclerView list = screen.mRecyclerView;
        // A RecyclerView creates child rows only during layout, so the list is measured and laid
        // out at a fixed 1000 by 2000 size on each call before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private String row(int position, int id) {
        // position indexes laid-out children, and it matches the adapter position only while every
        // row fits inside the forced size, as it does for the few rows these tests create.
        return ((TextView) list().getChildAt(position).findViewById(id)).getText().toString();
    }

    private void clickRow(int position, int id) {
        click(list().getChildAt(position).findViewById(id));
    }

    private CharSequence confirmRefused() {
        // This is for a confirm that is refused: the screen must stay open, and the message of the
        // latest alert dialog is returned, which may be a Spanned carrying styling.
        click(screen.btnConfirm);
        assertFalse(screen.isFinishing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    private List<GetReservationResponseGSRecordsAdditionalPassanger> confirm() {
        click(screen.btnConfirm);
        // This is for a confirm that is accepted: it asserts RESULT_OK and returns the passengers
        // that the screen put into its result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getParcelableArrayListExtra("AddPassData");
    }

    @Test
    public void addChecksEachFieldThenAddsAndClears() {
        open("Ann/42");
        // With all four fields empty, each field gets its own error text and a red background. The
        // email background is compared through getConstantState rather than by identity.
        type("", "", "", "");
        assertEquals("Enter valid Name", field(R.id.txt_f_name).getError().toString());
        assertEquals("Enter valid Name", field(R.id.txt_l_name).getError().toString());
        assertEquals("Enter email id", field(R.id.txt_email_add).getError().toString());
        assertEquals("Enter phone number", field(R.id.txt_phn_no).getError().toString());
        assertSame(screen.rsrv_stop_locRed, field(R.id.txt_f_name).getBackground());
        assertSame(screen.rsrv_stop_locRed, field(R.id.txt_l_name).getBackground());
        assertSame(screen.rsrv_pu_loc_red.getConstantState(), field(R.id.txt_email_add).getBackground().getConstantState());
        assertSame(screen.rsrv_pu_loc_red, field(R.id.txt_phn_no).getBackground());

        // The email bob@x and the phone 55-01 are each refused with a toast, and the list still
        // holds only the one passenger from open.
        type("Bob", "Ray", "bob@x", "5550101");
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        type("Bob", "Ray", " bob@x.io ", "55-01");
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list().getChildCount());

        // Spaces around the email are trimmed and a leading plus is accepted in the phone number.
        // The new row joins first and last name with a space, and the form is emptied for the next
        // entry.
        type("Bob", "Ray", " bob@x.io ", "+5550101");
        assertEquals(2, list().getChildCount());
        assertEquals("Bob Ray", row(1, R.id.lb_pass_name));
        assertEquals("bob@x.io", row(1, R.id.lb_pass_email));
        assertEquals("+5550101", row(1, R.id.lb_pass_phone));
        for (int id : new int[] {R.id.txt_f_name, R.id.txt_l_name, R.id.txt_email_add, R.id.txt_phn_no})
            assertEquals("", field(id).getText().toString());
    }

    @Test
    public void editReplacesTheEntryAndDeleteEndsEditing() {
        open("Ann/42", "Ben/43", "Cy/44");
        // Tapping edit on row 1 loads Ben into the form and relabels the button Update Passenger.
        // Submitting then replaces that row in place and restores the Add Passenger label.
        clickRow(1, R.id.lb_pass_edit);
        assertEquals("Ben", field(R.id.txt_f_name).getText().toString());
        assertEquals("Update Passenger", screen.lbBtnAdd.getText().toString());
        type("Benny", "Ng", "ben@x.io", "5550102");
        assertEquals("Add Passenger", screen.lbBtnAdd.getText().toString());
        assertEquals("Benny Ng", row(1, R.id.lb_pass_name));

        // Starting an edit on Cy and then deleting Ann ends the edit: the button reverts and the
        // form is cleared. The next submit therefore adds Dee as a new entry instead of
        // overwriting Cy.
        clickRow(2, R.id.lb_pass_edit);
        clickRow(0, R.id.lb_pass_delete);
        assertEquals("Add Passenger", screen.lbBtnAdd.getText().toString());
        assertEquals("", field(R.id.txt_f_name).getText().toString());
        type("Dee", "Lo", "dee@x.io", "5550103");

        // Benny keeps the original passenger id 43, while a passenger added in the editor gets the
        // id "0".
        List<GetReservationResponseGSRecordsAdditionalPassanger> result = confirm();
        assertEquals(3, result.size());
        assertEquals("Benny", result.get(0).getFirstName());
        assertEquals("43", result.get(0).getPassengerId());
        assertEquals("Cy", result.get(1).getFirstName());
        assertEquals("Dee", result.get(2).getFirstName());
        assertEquals("0", result.get(2).getPassengerId());
    }

    @Test
    public void confirmReturnsTheListOnlyWhenNothingIsPending() {
        open();
        // With no passengers and an empty form, confirm is refused with the prompt to add details
        // first.
        assertEquals("Please Enter Passenger Details And Click On Add Passenger Button To Continue",
                confirmRefused().toString());
        type("Ann", "Lee", "a@b.io", "5550100");
        // After a successful add, typing into the first-name field again counts as an unsubmitted
        // entry. Confirm is then refused with a message in which only the words Add Passenger
        // button are set in bold by a StyleSpan.
        field(R.id.txt_f_name).setText("Bob");
        Spanned message = (Spanned) confirmRefused();
        assertEquals("Please click on Add Passenger button to proceed.", message.toString());
        StyleSpan[] bold = message.getSpans(0, message.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("Add Passenger button", message.subSequence(message.getSpanStart(bold[0]), message.getSpanEnd(bold[0])).toString());

        // While an edit is open, the message names the Update Passenger button instead. Pressing
        // that button with Ann's loaded values ends the edit, so the next confirm succeeds.
        clickRow(0, R.id.lb_pass_edit);
        assertEquals("Please click on Update Passenger button to proceed.", confirmRefused().toString());
        click(screen.lbBtnAdd);
        assertEquals("Ann", confirm().get(0).getFirstName());
    }
}
