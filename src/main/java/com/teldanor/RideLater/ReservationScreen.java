/*
 * Keeps every form value in fields that ButterKnife-bound click handlers update while they also
 * refresh labels and row backgrounds. The pickup time is built in two steps, a date dialog whose
 * onDateSet opens a time dialog, and only onTimeSet writes pickupDateTime. Additional passengers
 * leave as a parcelled list to ReservationPaymentScreen and come back through onActivityResult,
 * replacing the held list. Continue checks the date and both addresses, copies the fields and
 * session ids into one SaveReservationRequestGS and posts it; baseWrapperInterface handles the
 * reply on the main thread.
 */
package com.teldanor.RideLater;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.Retrofit.BaseWrapperClass;
import com.Retrofit.BaseWrapperInterface;
import com.limoalliance.mydriver.R;
import com.teldanor.BookerSection.BookerPaymentScreen;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Request.SaveReservationRequestGS;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsAdditionalPassanger;
import com.teldanor.Utility.DatePickerFragment;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.BuildConfig;
import com.teldanor.global_chauffeur.ProfileActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Form for booking a ride for later: trip type, pickup date-time, counts, addresses, stops, child
 * seat, meeting instruction and additional passengers. Continue posts it as one reservation.
 */
public class ReservationScreen extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    @BindView(R.id.layout_reservation)
    LinearLayout layoutReservation;
    @BindView(R.id.txt_child_seat_type)
    TextView txt_child_seat_type;
    @BindView(R.id.txt_child_count)
    TextView txt_child_count;
    @BindView(R.id.layout_child_seat)
    LinearLayout layoutChildseat;
    @BindView(R.id.lb_resrv_1)
    TextView lbReservation1;
    @BindView(R.id.lb_resrv_2)
    TextView lbReservation2;
    @BindView(R.id.txt_pickup_date)
    TextView lbPUpDate;
    @BindView(R.id.txt_pass_count)
    TextView lbPassCount;
    @BindView(R.id.txt_hr_count)
    TextView lbHrCount;
    @BindView(R.id.txt_pu_loc)
    TextView lbPUpLoc;
    @BindView(R.id.txt_pu_loc_row)
    LinearLayout lbPUpLocRow;
    @BindView(R.id.layout_existing_card)
    RelativeLayout layoutMettingInst;
    @BindView(R.id.txt_manual_add)
    TextView lbPupManuAdd;
    @BindView(R.id.txt_do_loc)
    TextView lbDropLoc;
    @BindView(R.id.txt_do_loc_row)
    LinearLayout lbDropLocRow;
    @BindView(R.id.txt_manual_add_drop)
    TextView lbDropMnulAdd;
    @BindView(R.id.txt_stops)
    TextView lbAddStops;
    @BindView(R.id.txt_notes_to_driver)
    EditText txtNotesToDriver;
    @BindView(R.id.lb_time_zone)
    TextView lbTimeZone;
    @BindView(R.id.lb_day)
    TextView lbDay;
    @BindView(R.id.lb_cc_no)
    TextView lbccNo;
    @BindView(R.id.lb_cust_name)
    TextView lbCustName;
    @BindView(R.id.lb_cust_name_proPic)
    ImageView lbCustNameProfilePic;
    @BindView(R.id.lb_cust_name_row)
    RelativeLayout lbCustNameRow;
    @BindView(R.id.img_btn_rnd_On)
    ImageButton imgBtnOnTrip;
    @BindView(R.id.img_btn_rnd_Off)
    ImageButton imgBtnOffTrip;
    @BindView(R.id.img_fav_pick)
    ImageView imgIsFavPick;
    @BindView(R.id.img_fav_drop)
    ImageView imgIsFavDrop;
    @BindView(R.id.layout_pick_meetingins)
    LinearLayout layoutPickMetngIns;
    @BindView(R.id.lb_pick_airline_code)
    TextView lbPickAirCode;
    @BindView(R.id.lb_pick_flight_no)
    TextView lbPickFlightNo;
    @BindView(R.id.lb_pick_terminal)
    TextView lbPickTerminal;
    @BindView(R.id.lb_pick_metting_ins)
    TextView lbPickMtngIns;
    @BindView(R.id.sp_pick_metting_ins)
    Spinner spPickMtngInst;
    @BindView(R.id.layout_round_trip)
    LinearLayout layoutRoundTrip;
    @BindView(R.id.layout_drop_meetingins)
    LinearLayout layoutDropMetngIns;
    @BindView(R.id.lb_pick_verify)
    TextView lb_pick_verify;
    @BindView(R.id.lb_drop_verify)
    TextView lb_drop_verify;
    @BindView(R.id.lb_drop_airline_code)
    TextView lbDropAirCode;
    @BindView(R.id.lb_drop_flight_no)
    TextView lbDropFlightNo;
    @BindView(R.id.lb_drop_terminal)
    TextView lbDropTerminal;
    @BindView(R.id.btn_confi)
    Button btnConfirm;
    @BindView(R.id.scroll_bar)
    ScrollView scrollView;
    @BindView(R.id.outerLayout)
    LinearLayout outerLayout;

    /**
     * Entries become the child count dialog's items and the chosen one is sent as child_count.
     */
    @BindArray(R.array.ChildCountList)
    String[] ChildCountList;
    /**
     * Holds R.color.app_red: background of the selected tab and text color of the other.
     */
    @BindColor(R.color.app_red)
    int txtBlueColor;
    @BindColor(R.color.white)
    int txtWhiteColor;
    /**
     * Background of the unselected tab.
     */
    @BindDrawable(R.drawable.rectangle_grey_white_base)
    Drawable reservWhiteBtn;
    @BindDrawable(R.drawable.rsrv_stop_loc_red)
    Drawable rsrvAirPortRed;
    /**
     * Marks an address row missing when Continue finds it empty.
     */
    @BindDrawable(R.drawable.rsrv_pu_loc_red)
    Drawable rsrvPuLocRed;
    /**
     * Marks an address row filled once the dialog gives it text.
     */
    @BindDrawable(R.drawable.rsrv_pu_loc_gre)
    Drawable rsrvPuLocGreen;

    /**
     * Both the spinner's items and the label text, indexed by the same position, so the order must
     * stay shared.
     */
    private static final String[] MEETING_INSTRUCTIONS = {"None", "Meet at curb", "Meet inside with sign", "Meet at baggage claim"};
    /**
     * Dialog items; the clicked index picks the sent name.
     */
    private static final String[] CHILD_SEAT_TYPES = {"Infant seat", "Toddler seat", "Booster seat"};
    /** Which address the text dialog fills. */
    private static final int ADDRESS_PICKUP = 0, ADDRESS_DROP = 1, ADDRESS_STOP = 2;
    /**
     * Ties the passenger screen's result to onActivityResult.
     */
    private static final int REQUEST_ADD_PASSENGERS = 2;

    private GlobalPassengerPreference preference;
    /**
     * Changed only by the two tabs; "one_way" matches the tab OneWayClick selects in onCreate.
     */
    private String tripType = "one_way";
    /** Pickup date-time as "yyyy-MM-dd HH:mm:ss"; empty until a date and a time are picked. */
    private String pickupDateTime = "";
    /** Date picked in onDateSet, completed with the time in onTimeSet. */
    private final Calendar pickupCalendar = Calendar.getInstance();
    /**
     * Both start at 1 and the minus buttons stop at 1, so neither goes below 1; plus has no upper
     * limit.
     */
    private int passCount = 1, hrCount = 1;
    /**
     * Empty until chosen; Continue requires only the two addresses, and the child values go out as
     * they are.
     */
    private String pickupAddress = "", dropAddress = "", childSeatType = "", childCount = "";
    /**
     * Only grows; each OK in the stop dialog appends one, and the request gets this same list.
     */
    private final ArrayList<String> stops = new ArrayList<>();
    /**
     * Only change the star icons; the request carries neither.
     */
    private boolean isFavPick, isFavDrop;
    /**
     * Replaced with the list ReservationPaymentScreen returns, and sent as additional_passengers.
     */
    private ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> additionalPassengers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_screen);
        // Must follow setContentView, because ButterKnife finds the bound views in the content
        // just set.
        ButterKnife.bind(this);
        preference = GlobalPassengerPreference.getInstance(this);

        lbPassCount.setText(String.valueOf(passCount));
        lbHrCount.setText(String.valueOf(hrCount));
        // Applies the default tab look and hides the return-trip section, so the screen opens as
        // one way.
        OneWayClick();
        RoundTripOff();

        // Spinner items come from MEETING_INSTRUCTIONS, the array onItemPickUpMtngIns indexes.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, MEETING_INSTRUCTIONS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPickMtngInst.setAdapter(adapter);
    }

    @OnClick(R.id.btn_back)
    void BackBtn() {
        finish();
    }

    @OnClick(R.id.lb_resrv_1)
    void OneWayClick() {
        tripType = "one_way";
        selectTab(lbReservation1, lbReservation2);
    }

    @OnClick(R.id.lb_resrv_2)
    void RoundTripClick() {
        tripType = "round_trip";
        selectTab(lbReservation2, lbReservation1);
    }

    /**
     * Both tabs are restyled on every switch, so switching works in either direction, e.g. round
     * trip back to one way.
     */
    private void selectTab(TextView selected, TextView other) {
        selected.setBackgroundColor(txtBlueColor);
        selected.setTextColor(txtWhiteColor);
        other.setBackground(reservWhiteBtn);
        other.setTextColor(txtBlueColor);
    }

    /**
     * Only shows the return-trip section; tripType is set by the tabs alone.
     */
    @OnClick(R.id.img_btn_rnd_On)
    void RoundTripOn() {
        layoutRoundTrip.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.img_btn_rnd_Off)
    void RoundTripOff() {
        layoutRoundTrip.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_pickup_date)
    void PickUpDate() {
        // Only the date is asked here; onDateSet opens the time dialog, so pickupDateTime changes
        // only after both are picked.
        DatePickerFragment date = new DatePickerFragment();
        date.init(this, this, true, false);
        date.show(getSupportFragmentManager(), "date_picker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Sets only year, month (0-based, as the picker gives it) and day, keeping the earlier
        // hour and minute. The time dialog opens at the calendar's time, the current time on the
        // first pick; cancelling it leaves pickupDateTime as it was.
        pickupCalendar.set(year, month, day);
        new TimePickerDialog(this, this, pickupCalendar.get(Calendar.HOUR_OF_DAY), pickupCalendar.get(Calendar.MINUTE), false).show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Seconds are zeroed, so picking 17 Dec 2026 and 2:30 PM stores "2026-12-17 14:30:00"; the
        // milliseconds left on the calendar never reach the text.
        pickupCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        pickupCalendar.set(Calendar.MINUTE, minute);
        pickupCalendar.set(Calendar.SECOND, 0);
        Date date = pickupCalendar.getTime();
        pickupDateTime = Utility.BaseDateTimeSecFormat.format(date);
        lbPUpDate.setText(Utility.BaseDateTimeFormat.format(date));
        // English day name, e.g. "Thursday", and the device's default time zone id.
        lbDay.setText(new SimpleDateFormat("EEEE", Locale.US).format(date));
        lbTimeZone.setText(TimeZone.getDefault().getID());
    }

    @OnClick(R.id.img_btn_pass_plus)
    void BtnPlus() {
        // No upper limit on passengers.
        lbPassCount.setText(String.valueOf(++passCount));
    }

    @OnClick(R.id.img_btn_pass_minus)
    void BtnMiuns() {
        // At 1 a press does nothing.
        if (passCount > 1)
            lbPassCount.setText(String.valueOf(--passCount));
    }

    @OnClick(R.id.img_btn_hr_plus)
    void BtnPlushr() {
        lbHrCount.setText(String.valueOf(++hrCount));
    }

    @OnClick(R.id.img_btn_hr_minus)
    void BtnMiunsHr() {
        if (hrCount > 1)
            lbHrCount.setText(String.valueOf(--hrCount));
    }

    @OnClick(R.id.txt_pu_loc)
    void PickUpAddressCall() {
        askAddress("Pickup address", ADDRESS_PICKUP);
    }

    @OnClick(R.id.txt_do_loc)
    void DropOffAddressCall() {
        askAddress("Drop-off address", ADDRESS_DROP);
    }

    @OnClick(R.id.txt_stops)
    void AdditionalStops() {
        askAddress("Additional stop", ADDRESS_STOP);
    }

    /**
     * Asks for an address in a plain text dialog; OK with some text fills the pickup, the drop-off
     * or a new stop, as which says.
     */
    private void askAddress(String title, final int which) {
        // A new field per dialog, so each dialog opens empty.
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this).setTitle(title).setView(input).setNegativeButton("Cancel", null)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Trimmed text; blank or whitespace-only input is treated as Cancel and
                        // changes nothing.
                        String address = input.getText().toString().trim();
                        if (address.isEmpty())
                            return;
                        if (which == ADDRESS_PICKUP) {
                            pickupAddress = address;
                            lbPUpLoc.setText(address);
                            // Green replaces any red a failed Continue set on this row.
                            lbPUpLocRow.setBackground(rsrvPuLocGreen);
                        } else if (which == ADDRESS_DROP) {
                            dropAddress = address;
                            lbDropLoc.setText(address);
                            lbDropLocRow.setBackground(rsrvPuLocGreen);
                        } else {
                            // Each stop is appended and all are shown one per line, e.g. "A" then
                            // "B" gives "A\nB".
                            stops.add(address);
                            lbAddStops.setText(TextUtils.join("\n", stops));
                        }
                    }
                }).show();
    }

    @OnClick(R.id.img_fav_pick)
    void PickUpFavIconClick() {
        // Each tap flips the flag; the icon is full opacity when on and 0.3 when off.
        isFavPick = !isFavPick;
        imgIsFavPick.setSelected(isFavPick);
        imgIsFavPick.setAlpha(isFavPick ? 1f : 0.3f);
    }

    @OnClick(R.id.img_fav_drop)
    void DropOffFavIconClick() {
        isFavDrop = !isFavDrop;
        imgIsFavDrop.setSelected(isFavDrop);
        imgIsFavDrop.setAlpha(isFavDrop ? 1f : 0.3f);
    }

    @OnClick(R.id.txt_child_seat_type)
    void txt_child_seat_type() {
        new AlertDialog.Builder(this).setTitle("Child seat type").setItems(CHILD_SEAT_TYPES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the clicked row's index in CHILD_SEAT_TYPES.
                childSeatType = CHILD_SEAT_TYPES[which];
                txt_child_seat_type.setText(childSeatType);
            }
        }).show();
    }

    @OnClick(R.id.txt_child_count)
    void txt_child_countClick() {
        new AlertDialog.Builder(this).setTitle("Child count").setItems(ChildCountList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes ChildCountList the same way.
                childCount = ChildCountList[which];
                txt_child_count.setText(childCount);
            }
        }).show();
    }

    @OnClick(R.id.lb_pick_metting_ins)
    void PickUpMettingIns() {
        // The label opens the spinner's dropdown, so the label serves as the spinner's face.
        spPickMtngInst.performClick();
    }

    /** Also runs once on its own with position 0 when the spinner is first laid out. */
    @OnItemSelected(R.id.sp_pick_metting_ins)
    void onItemPickUpMtngIns(int position) {
        // position indexes the same array the spinner's adapter shows.
        lbPickMtngIns.setText(MEETING_INSTRUCTIONS[position]);
    }

    @OnClick({R.id.lb_cust_name, R.id.lb_cust_name_proPic, R.id.lb_cust_name_row})
    void PersonalDetail() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    @OnClick(R.id.lb_cc_no)
    void CardDetail() {
        startActivity(new Intent(this, BookerPaymentScreen.class));
    }

    @OnClick({R.id.img_add_info, R.id.layout_hourly})
    void AddCardInfo() {
        // Sends the current passenger list so the next screen starts from it;
        // REQUEST_ADD_PASSENGERS brings the answer back to onActivityResult.
        Intent intent = new Intent(this, ReservationPaymentScreen.class);
        intent.putParcelableArrayListExtra(UtilityCommon.EXTRA_ADD_PASS_DATA_TYPE, additionalPassengers);
        startActivityForResult(intent, REQUEST_ADD_PASSENGERS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data replaces the list; Back or cancel keeps the previous one.
        if (requestCode == REQUEST_ADD_PASSENGERS && resultCode == RESULT_OK && data != null)
            additionalPassengers = data.getParcelableArrayListExtra("AddPassData");
    }

    /**
     * Needs the pickup date-time and both addresses; otherwise marks the empty address rows red,
     * names what is missing and posts nothing.
     */
    @OnClick(R.id.btn_confi)
    void ContinueBtnClicked() {
        // Closes the keyboard first, so it does not hide the alert or the progress dialog.
        Utility.hideSoftKeyboard(this);

        // Collects every missing item so one alert names them all, e.g. no date and no drop-off
        // gives "Please select pickup date and time, drop-off address.".
        ArrayList<String> missing = new ArrayList<>();
        if (pickupDateTime.isEmpty())
            missing.add("pickup date and time");
        if (pickupAddress.isEmpty()) {
            lbPUpLocRow.setBackground(rsrvPuLocRed);
            missing.add("pickup address");
        }
        if (dropAddress.isEmpty()) {
            lbDropLocRow.setBackground(rsrvPuLocRed);
            missing.add("drop-off address");
        }
        if (!missing.isEmpty()) {
            UtilityCommon.showAlertDialog(this, getString(R.string.alert), "Please select " + TextUtils.join(", ", missing) + ".", false);
            return;
        }

        // Dismissed in both onSuccess and onFailure.
        UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);

        SaveReservationRequestGS request = new SaveReservationRequestGS();
        request.setCompany_id(BuildConfig.static_comopany_id);
        request.setCurrent(UtilityCommon.send_current_date_time());
        request.setSession(preference.getSESSION());
        // Same ids as the past list sends, so the new reservation shows in the lists.
        request.setUser_id(preference.getID());
        request.setAccount_id(preference.getAccountId());
        // Case-insensitive "pax" sends is_booker "no" and no booker ids; any other type sends
        // "yes" with both booker ids.
        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            request.setIs_booker("no");
        } else {
            request.setIs_booker("yes");
            request.setBooker_id(preference.getBookerID());
            request.setBooker_user_id(preference.getBookerUserID());
        }
        request.setTrip_type(tripType);
        request.setPickup_date(pickupDateTime);
        request.setPickup_address(pickupAddress);
        request.setDropoff_address(dropAddress);
        // Passes the screen's own stops list rather than a copy.
        request.setStops(stops);
        request.setPassengers(String.valueOf(passCount));
        request.setHours(String.valueOf(hrCount));
        request.setChild_seat_type(childSeatType);
        request.setChild_count(childCount);
        // The spinner's selected text, e.g. "None" unless another was picked.
        request.setMeeting_instruction(String.valueOf(spPickMtngInst.getSelectedItem()));
        request.setNotes(txtNotesToDriver.getText().toString());
        request.setAdditional_passengers(additionalPassengers);

        // A new wrapper per submit; its name returns as keyMethod, so the listener can tell this
        // reply from others.
        new BaseWrapperClass(this, baseWrapperInterface, "SaveReservationApiResponse").PostSaveReservation(request);
    }

    /**
     * Runs on the main thread through BaseWrapperClass's executor, so it may touch views and
     * finish the activity.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object data, String keyMethod) {
            // Dismissed first, on every path, before the status is read.
            UtilityCommon.DismissDialogCommon();

            if (keyMethod.equalsIgnoreCase("SaveReservationApiResponse")) {
                // PostSaveReservation replies with a CommonResponseForAll, so this cast matches
                // the call made.
                CommonResponseForAll response = (CommonResponseForAll) data;
                if (response != null) {
                    String status = response.getStatus();
                    // Success shows the message and closes the screen; a status other than the
                    // three checked shows nothing and keeps the form.
                    if (status.equals("success")) {
                        UtilityCommon.showToast(ReservationScreen.this, response.getMessage());
                        finish();
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(ReservationScreen.this);
                    } else if (status.equals("error")) {
                        UtilityCommon.showToast(ReservationScreen.this, response.getMessage());
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable error) {
            // A failed or non-2xx call only closes the progress dialog, leaving the form filled so
            // Continue can be pressed again.
            UtilityCommon.DismissDialogCommon();
        }
    };
}
