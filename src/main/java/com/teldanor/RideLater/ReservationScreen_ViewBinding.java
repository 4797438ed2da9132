/*
 * Binds the reservation screen's views and resources to fields of ReservationScreen, and connects
 * click and spinner listeners to its handler methods using Butter Knife. The constructor looks up
 * each required view by id inside the source view, casts it, and stores it on the target. It also
 * keeps a private reference to every view that got a listener. Resources (a string array, two
 * colors and four drawables) are loaded last, from the source's context. unbind may run once: it
 * nulls the target's view fields, detaches every listener and drops the private references.
 */
package com.teldanor.RideLater;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.mydriver.R;

/**
 * Unbinder created for one ReservationScreen. It holds that screen until unbind clears it.
 */
public class ReservationScreen_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to reject a second call.
   */
  private ReservationScreen target;

  /**
   * These private view fields exist only so that unbind can remove the listeners set in the
   * constructor. Views bound without a listener are not kept here.
   */
  private View viewTxtChildSeatType;

  private View viewTxtChildCount;

  private View viewLbResrv1;

  private View viewLbResrv2;

  private View viewTxtPickupDate;

  private View viewTxtPuLoc;

  private View viewTxtDoLoc;

  private View viewTxtStops;

  private View viewLbCcNo;

  private View viewLbCustName;

  private View viewLbCustNameProPic;

  private View viewLbCustNameRow;

  private View viewImgBtnRndOn;

  private View viewImgBtnRndOff;

  private View viewImgFavPick;

  private View viewImgFavDrop;

  private View viewLbPickMettingIns;

  private View viewSpPickMettingIns;

  private View viewBtnConfi;

  private View viewBtnBack;

  private View viewImgBtnPassPlus;

  private View viewImgBtnPassMinus;

  private View viewImgBtnHrPlus;

  private View viewImgBtnHrMinus;

  private View viewImgAddInfo;

  /**
   * The hourly layout is kept because it carries a click listener that forwards to AddCardInfo,
   * just like the add-info image.
   */
  private View viewLayoutHourly;

  /**
   * Uses the activity window's decor view as the lookup root, so any id in the activity's content
   * hierarchy can be found.
   */
  public ReservationScreen_ViewBinding(ReservationScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing from source, and the description
   * string names the field and method. If a lookup fails midway, the fields assigned before it
   * stay set on the target. All views are bound before any resource is read.
   */
  public ReservationScreen_ViewBinding(final ReservationScreen target, View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // only need a field and no listener.
    target.layoutReservation = Utils.findRequiredViewAsType(source, R.id.layout_reservation, "field 'layoutReservation'", LinearLayout.class);
    // The lookup and the cast are separate steps here because the uncast View is also needed, both
    // for the stored reference and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.txt_child_seat_type, "field 'txt_child_seat_type' and method 'txt_child_seat_type'");
    target.txt_child_seat_type = Utils.castView(view, R.id.txt_child_seat_type, "field 'txt_child_seat_type'", TextView.class);
    viewTxtChildSeatType = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before doClick runs. As a
    // result, a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_child_seat_type();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_child_count, "field 'txt_child_count' and method 'txt_child_countClick'");
    target.txt_child_count = Utils.castView(view, R.id.txt_child_count, "field 'txt_child_count'", TextView.class);
    viewTxtChildCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_child_countClick();
      }
    });
    target.layoutChildseat = Utils.findRequiredViewAsType(source, R.id.layout_child_seat, "field 'layoutChildseat'", LinearLayout.class);
    // The one-way and round-trip labels each forward to their own handler on the target. The
    // tab-like switching between them happens there.
    view = Utils.findRequiredView(source, R.id.lb_resrv_1, "field 'lbReservation1' and method 'OneWayClick'");
    target.lbReservation1 = Utils.castView(view, R.id.lb_resrv_1, "field 'lbReservation1'", TextView.class);
    viewLbResrv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OneWayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_resrv_2, "field 'lbReservation2' and method 'RoundTripClick'");
    target.lbReservation2 = Utils.castView(view, R.id.lb_resrv_2, "field 'lbReservation2'", TextView.class);
    viewLbResrv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RoundTripClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pickup_date, "field 'lbPUpDate' and method 'PickUpDate'");
    target.lbPUpDate = Utils.castView(view, R.id.txt_pickup_date, "field 'lbPUpDate'", TextView.class);
    viewTxtPickupDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickUpDate();
      }
    });
    // The passenger and hour counters are bound as plain fields. Their plus and minus buttons are
    // bound further down by id only, without fields.
    target.lbPassCount = Utils.findRequiredViewAsType(source, R.id.txt_pass_count, "field 'lbPassCount'", TextView.class);
    target.lbHrCount = Utils.findRequiredViewAsType(source, R.id.txt_hr_count, "field 'lbHrCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_pu_loc, "field 'lbPUpLoc' and method 'PickUpAddressCall'");
    target.lbPUpLoc = Utils.castView(view, R.id.txt_pu_loc, "field 'lbPUpLoc'", TextView.class);
    viewTxtPuLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickUpAddressCall();
      }
    });
    target.lbPUpLocRow = Utils.findRequiredViewAsType(source, R.id.txt_pu_loc_row, "field 'lbPUpLocRow'", LinearLayout.class);
    // The field layoutMettingInst is filled from the id layout_existing_card, not from a
    // meeting-instruction id. Renaming either side means matching this line.
    target.layoutMettingInst = Utils.findRequiredViewAsType(source, R.id.layout_existing_card, "field 'layoutMettingInst'", RelativeLayout.class);
    target.lbPupManuAdd = Utils.findRequiredViewAsType(source, R.id.txt_manual_add, "field 'lbPupManuAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_do_loc, "field 'lbDropLoc' and method 'DropOffAddressCall'");
    target.lbDropLoc = Utils.castView(view, R.id.txt_do_loc, "field 'lbDropLoc'", TextView.class);
    viewTxtDoLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DropOffAddressCall();
      }
    });
    target.lbDropLocRow = Utils.findRequiredViewAsType(source, R.id.txt_do_loc_row, "field 'lbDropLocRow'", LinearLayout.class);
    target.lbDropMnulAdd = Utils.findRequiredViewAsType(source, R.id.txt_manual_add_drop, "field 'lbDropMnulAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_stops, "field 'lbAddStops' and method 'AdditionalStops'");
    target.lbAddStops = Utils.castView(view, R.id.txt_stops, "field 'lbAddStops'", TextView.class);
    viewTxtStops = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AdditionalStops();
      }
    });
    target.txtNotesToDriver = Utils.findRequiredViewAsType(source, R.id.txt_notes_to_driver, "field 'txtNotesToDriver'", EditText.class);
    target.lbTimeZone = Utils.findRequiredViewAsType(source, R.id.lb_time_zone, "field 'lbTimeZone'", TextView.class);
    target.lbDay = Utils.findRequiredViewAsType(source, R.id.lb_day, "field 'lbDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_cc_no, "field 'lbccNo' and method 'CardDetail'");
    target.lbccNo = Utils.castView(view, R.id.lb_cc_no, "field 'lbccNo'", TextView.class);
    viewLbCcNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CardDetail();
      }
    });
    // The name label, the profile picture and the whole name row each get their own listener, and
    // all three call PersonalDetail. Each keeps a separate reference, so all three are detached in
    // unbind.
    view = Utils.findRequiredView(source, R.id.lb_cust_name, "field 'lbCustName' and method 'PersonalDetail'");
    target.lbCustName = Utils.castView(view, R.id.lb_cust_name, "field 'lbCustName'", TextView.class);
    viewLbCustName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PersonalDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_cust_name_proPic, "field 'lbCustNameProfilePic' and method 'PersonalDetail'");
    target.lbCustNameProfilePic = Utils.castView(view, R.id.lb_cust_name_proPic, "field 'lbCustNameProfilePic'", ImageView.class);
    viewLbCustNameProPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PersonalDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_cust_name_row, "field 'lbCustNameRow' and method 'PersonalDetail'");
    target.lbCustNameRow = Utils.castView(view, R.id.lb_cust_name_row, "field 'lbCustNameRow'", RelativeLayout.class);
    viewLbCustNameRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PersonalDetail();
      }
    });
    // The round-trip on and off image buttons are separate views with separate handlers,
    // RoundTripOn and RoundTripOff.
    view = Utils.findRequiredView(source, R.id.img_btn_rnd_On, "field 'imgBtnOnTrip' and method 'RoundTripOn'");
    target.imgBtnOnTrip = Utils.castView(view, R.id.img_btn_rnd_On, "field 'imgBtnOnTrip'", ImageButton.class);
    viewImgBtnRndOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RoundTripOn();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_rnd_Off, "field 'imgBtnOffTrip' and method 'RoundTripOff'");
    target.imgBtnOffTrip = Utils.castView(view, R.id.img_btn_rnd_Off, "field 'imgBtnOffTrip'", ImageButton.class);
    viewImgBtnRndOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RoundTripOff();
      }
    });
    // The pickup and drop-off favourite icons are bound both as ImageView fields and as click
    // sources for their own handlers.
    view = Utils.findRequiredView(source, R.id.img_fav_pick, "field 'imgIsFavPick' and method 'PickUpFavIconClick'");
    target.imgIsFavPick = Utils.castView(view, R.id.img_fav_pick, "field 'imgIsFavPick'", ImageView.class);
    viewImgFavPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickUpFavIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fav_drop, "field 'imgIsFavDrop' and method 'DropOffFavIconClick'");
    target.imgIsFavDrop = Utils.castView(view, R.id.img_fav_drop, "field 'imgIsFavDrop'", ImageView.class);
    viewImgFavDrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DropOffFavIconClick();
      }
    });
    target.layoutPickMetngIns = Utils.findRequiredViewAsType(source, R.id.layout_pick_meetingins, "field 'layoutPickMetngIns'", LinearLayout.class);
    target.lbPickAirCode = Utils.findRequiredViewAsType(source, R.id.lb_pick_airline_code, "field 'lbPickAirCode'", TextView.class);
    target.lbPickFlightNo = Utils.findRequiredViewAsType(source, R.id.lb_pick_flight_no, "field 'lbPickFlightNo'", TextView.class);
    target.lbPickTerminal = Utils.findRequiredViewAsType(source, R.id.lb_pick_terminal, "field 'lbPickTerminal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_pick_metting_ins, "field 'lbPickMtngIns' and method 'PickUpMettingIns'");
    target.lbPickMtngIns = Utils.castView(view, R.id.lb_pick_metting_ins, "field 'lbPickMtngIns'", TextView.class);
    viewLbPickMettingIns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickUpMettingIns();
      }
    });
    // The spinner uses an item-selected listener instead of a click listener. Only the selected
    // position (p2) is passed to onItemPickUpMtngIns; the view and the row id are ignored.
    view = Utils.findRequiredView(source, R.id.sp_pick_metting_ins, "field 'spPickMtngInst' and method 'onItemPickUpMtngIns'");
    target.spPickMtngInst = Utils.castView(view, R.id.sp_pick_metting_ins, "field 'spPickMtngInst'", Spinner.class);
    viewSpPickMettingIns = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemPickUpMtngIns(p2);
      }

      // Left empty, so when the spinner loses its selection the target is not notified.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.layoutRoundTrip = Utils.findRequiredViewAsType(source, R.id.layout_round_trip, "field 'layoutRoundTrip'", LinearLayout.class);
    target.layoutDropMetngIns = Utils.findRequiredViewAsType(source, R.id.layout_drop_meetingins, "field 'layoutDropMetngIns'", LinearLayout.class);
    target.lb_pick_verify = Utils.findRequiredViewAsType(source, R.id.lb_pick_verify, "field 'lb_pick_verify'", TextView.class);
    target.lb_drop_verify = Utils.findRequiredViewAsType(source, R.id.lb_drop_verify, "field 'lb_drop_verify'", TextView.class);
    target.lbDropAirCode = Utils.findRequiredViewAsType(source, R.id.lb_drop_airline_code, "field 'lbDropAirCode'", TextView.class);
    target.lbDropFlightNo = Utils.findRequiredViewAsType(source, R.id.lb_drop_flight_no, "field 'lbDropFlightNo'", TextView.class);
    target.lbDropTerminal = Utils.findRequiredViewAsType(source, R.id.lb_drop_terminal, "field 'lbDropTerminal'", TextView.class);
    // The confirm button is bound both as the Button field btnConfirm and as the trigger for
    // ContinueBtnClicked.
    view = Utils.findRequiredView(source, R.id.btn_confi, "field 'btnConfirm' and method 'ContinueBtnClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confi, "field 'btnConfirm'", Button.class);
    viewBtnConfi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ContinueBtnClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_bar, "field 'scrollView'", ScrollView.class);
    target.outerLayout = Utils.findRequiredViewAsType(source, R.id.outerLayout, "field 'outerLayout'", LinearLayout.class);
    // The back button gets no field on the target, only a listener. Its description string
    // therefore mentions just the method.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'BackBtn'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
    // The passenger plus and minus buttons, and the hour plus and minus buttons below, are bound
    // only for their clicks. They act on counters that the target handles through lbPassCount and
    // lbHrCount.
    view = Utils.findRequiredView(source, R.id.img_btn_pass_plus, "method 'BtnPlus'");
    viewImgBtnPassPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_pass_minus, "method 'BtnMiuns'");
    viewImgBtnPassMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnMiuns();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_hr_plus, "method 'BtnPlushr'");
    viewImgBtnHrPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnPlushr();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_hr_minus, "method 'BtnMiunsHr'");
    viewImgBtnHrMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnMiunsHr();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_info, "method 'AddCardInfo'");
    viewImgAddInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddCardInfo();
      }
    });
    // The hourly layout also forwards to AddCardInfo. Tapping either this layout or img_add_info
    // therefore runs the same handler.
    view = Utils.findRequiredView(source, R.id.layout_hourly, "method 'AddCardInfo'");
    viewLayoutHourly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddCardInfo();
      }
    });

    // Resources come from the source view's context. With the one-argument constructor, that is
    // the decor view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ChildCountList is read from a string-array resource, so its length and contents follow that
    // resource.
    target.ChildCountList = res.getStringArray(R.array.ChildCountList);
    // txtBlueColor receives the app_red color; the field name and the resource name differ.
    target.txtBlueColor = ContextCompat.getColor(context, R.color.app_red);
    target.txtWhiteColor = ContextCompat.getColor(context, R.color.white);
    // The four drawables are each loaded once here and stored on the target for later use.
    target.reservWhiteBtn = ContextCompat.getDrawable(context, R.drawable.rectangle_grey_white_base);
    target.rsrvAirPortRed = ContextCompat.getDrawable(context, R.drawable.rsrv_stop_loc_red);
    target.rsrvPuLocRed = ContextCompat.getDrawable(context, R.drawable.rsrv_pu_loc_red);
    target.rsrvPuLocGreen = ContextCompat.getDrawable(context, R.drawable.rsrv_pu_loc_gre);
  }

  /**
   * Must be called at most once. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so the guard above works
    // even if a later line fails.
    ReservationScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled. ChildCountList, the two color ints and the drawables stay set
    // on the target.
    target.layoutReservation = null;
    target.txt_child_seat_type = null;
    target.txt_child_count = null;
    target.layoutChildseat = null;
    target.lbReservation1 = null;
    target.lbReservation2 = null;
    target.lbPUpDate = null;
    target.lbPassCount = null;
    target.lbHrCount = null;
    target.lbPUpLoc = null;
    target.lbPUpLocRow = null;
    target.layoutMettingInst = null;
    target.lbPupManuAdd = null;
    target.lbDropLoc = null;
    target.lbDropLocRow = null;
    target.lbDropMnulAdd = null;
    target.lbAddStops = null;
    target.txtNotesToDriver = null;
    target.lbTimeZone = null;
    target.lbDay = null;
    target.lbccNo = null;
    target.lbCustName = null;
    target.lbCustNameProfilePic = null;
    target.lbCustNameRow = null;
    target.imgBtnOnTrip = null;
    target.imgBtnOffTrip = null;
    target.imgIsFavPick = null;
    target.imgIsFavDrop = null;
    target.layoutPickMetngIns = null;
    target.lbPickAirCode = null;
    target.lbPickFlightNo = null;
    target.lbPickTerminal = null;
    target.lbPickMtngIns = null;
    target.spPickMtngInst = null;
    target.layoutRoundTrip = null;
    target.layoutDropMetngIns = null;
    target.lb_pick_verify = null;
    target.lb_drop_verify = null;
    target.lbDropAirCode = null;
    target.lbDropFlightNo = null;
    target.lbDropTerminal = null;
    target.btnConfirm = null;
    target.scrollView = null;
    target.outerLayout = null;

    // Each listener is removed before the reference is dropped, so a view that outlives this
    // binding no longer calls into the target. The spinner is the one view that has its
    // item-selected listener cleared instead of a click listener.
    viewTxtChildSeatType.setOnClickListener(null);
    viewTxtChildSeatType = null;
    viewTxtChildCount.setOnClickListener(null);
    viewTxtChildCount = null;
    viewLbResrv1.setOnClickListener(null);
    viewLbResrv1 = null;
    viewLbResrv2.setOnClickListener(null);
    viewLbResrv2 = null;
    viewTxtPickupDate.setOnClickListener(null);
    viewTxtPickupDate = null;
    viewTxtPuLoc.setOnClickListener(null);
    viewTxtPuLoc = null;
    viewTxtDoLoc.setOnClickListener(null);
    viewTxtDoLoc = null;
    viewTxtStops.setOnClickListener(null);
    viewTxtStops = null;
    viewLbCcNo.setOnClickListener(null);
    viewLbCcNo = null;
    viewLbCustName.setOnClickListener(null);
    viewLbCustName = null;
    viewLbCustNameProPic.setOnClickListener(null);
    viewLbCustNameProPic = null;
    viewLbCustNameRow.setOnClickListener(null);
    viewLbCustNameRow = null;
    viewImgBtnRndOn.setOnClickListener(null);
    viewImgBtnRndOn = null;
    viewImgBtnRndOff.setOnClickListener(null);
    viewImgBtnRndOff = null;
    viewImgFavPick.setOnClickListener(null);
    viewImgFavPick = null;
    viewImgFavDrop.setOnClickListener(null);
    viewImgFavDrop = null;
    viewLbPickMettingIns.setOnClickListener(null);
    viewLbPickMettingIns = null;
    ((AdapterView<?>) viewSpPickMettingIns).setOnItemSelectedListener(null);
    viewSpPickMettingIns = null;
    viewBtnConfi.setOnClickListener(null);
    viewBtnConfi = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewImgBtnPassPlus.setOnClickListener(null);
    viewImgBtnPassPlus = null;
    viewImgBtnPassMinus.setOnClickListener(null);
    viewImgBtnPassMinus = null;
    viewImgBtnHrPlus.setOnClickListener(null);
    viewImgBtnHrPlus = null;
    viewImgBtnHrMinus.setOnClickListener(null);
    viewImgBtnHrMinus = null;
    viewImgAddInfo.setOnClickListener(null);
    viewImgAddInfo = null;
    viewLayoutHourly.setOnClickListener(null);
    viewLayoutHourly = null;
  }
}
