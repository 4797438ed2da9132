/*
 * Wires ReservationPaymentScreen to its views and resources. The constructor looks up each
 * required view by id, casts it into the activity's package-private field, and attaches listeners
 * that forward to the activity's handlers. It then loads the bound drawables from the source
 * view's context. It keeps its own references to the listened-to views and watchers so that unbind
 * can detach exactly those listeners. unbind works once: a second call throws.
 */
package com.teldanor.RideLater;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.mydriver.R;

public class ReservationPaymentScreen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as its already-unbound check.
   */
  private ReservationPaymentScreen target;

  /**
   * These view references are kept apart from the activity's fields because unbind nulls those
   * fields first and still needs the views to remove listeners.
   */
  private View boundBackBtn;

  private TextWatcher fNameWatcher;

  private View boundFNameInput;

  private TextWatcher lNameWatcher;

  private View boundLNameInput;

  private TextWatcher emailWatcher;

  private View boundEmailInput;

  private TextWatcher phoneWatcher;

  private View boundPhoneInput;

  private View boundConfirmBtn;

  private View boundAddPassengerBtn;

  public ReservationPaymentScreen_ViewBinding(ReservationPaymentScreen target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReservationPaymentScreen_ViewBinding(final ReservationPaymentScreen target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.lb_back_btn, "field 'lb_back_btn' and method 'BackBtn'");
    target.lb_back_btn = Utils.castView(view, R.id.lb_back_btn, "field 'lb_back_btn'", TextView.class);
    boundBackBtn = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after another click, so one
    // rapid double tap calls BackBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_f_name, "field 'txtFirstName' and method 'afterFnameInput'");
    target.txtFirstName = Utils.castView(view, R.id.txt_f_name, "field 'txtFirstName'", EditText.class);
    boundFNameInput = view;
    // Only afterTextChanged forwards to the activity, matching the AFTER_TEXT_CHANGED callback
    // chosen there. The other two callbacks stay empty.
    fNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterFnameInput(p0);
      }
    };
    ((TextView) view).addTextChangedListener(fNameWatcher);
    view = Utils.findRequiredView(source, R.id.txt_l_name, "field 'txtLastName' and method 'afterLnameInput'");
    target.txtLastName = Utils.castView(view, R.id.txt_l_name, "field 'txtLastName'", EditText.class);
    boundLNameInput = view;
    lNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterLnameInput(p0);
      }
    };
    ((TextView) view).addTextChangedListener(lNameWatcher);
    view = Utils.findRequiredView(source, R.id.txt_email_add, "field 'txtEmailAdd' and method 'afterEmailInput'");
    target.txtEmailAdd = Utils.castView(view, R.id.txt_email_add, "field 'txtEmailAdd'", EditText.class);
    boundEmailInput = view;
    emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterEmailInput(p0);
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
    view = Utils.findRequiredView(source, R.id.txt_phn_no, "field 'txtPhnNo' and method 'afterMobileInput'");
    target.txtPhnNo = Utils.castView(view, R.id.txt_phn_no, "field 'txtPhnNo'", EditText.class);
    boundPhoneInput = view;
    phoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterMobileInput(p0);
      }
    };
    ((TextView) view).addTextChangedListener(phoneWatcher);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'ButtonBook'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    boundConfirmBtn = view;
    // The same debouncing keeps a quick double tap on confirm from calling ButtonBook twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButtonBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_btn_add, "field 'lbBtnAdd' and method 'AddGuestPassDetail'");
    target.lbBtnAdd = Utils.castView(view, R.id.lb_btn_add, "field 'lbBtnAdd'", TextView.class);
    boundAddPassengerBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddGuestPassDetail();
      }
    });
    // Views with no handler use one call that finds and casts together. No reference to them is
    // kept, because there is no listener to detach.
    target.chkIsShowToDriver = Utils.findRequiredViewAsType(source, R.id.showFareToDriver, "field 'chkIsShowToDriver'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layout_guest, "field 'layoutGuest'", LinearLayout.class);
    target.fakeView = Utils.findRequiredViewAsType(source, R.id.fakeView, "field 'fakeView'", TextView.class);
    Context context = source.getContext();
    // Drawables are fetched from the source view's context. This happens after every view lookup,
    // so a missing view fails before any resource is loaded.
    target.no_of_pas_feild = ContextCompat.getDrawable(context, R.drawable.manual_add_feild);
    target.btnAddGusGreen = ContextCompat.getDrawable(context, R.drawable.resrv_green_round);
    target.confirmBtnGrn = ContextCompat.getDrawable(context, R.drawable.rsrv_confirm);
    target.rsrv_stop_locRed = ContextCompat.getDrawable(context, R.drawable.rsrv_stop_loc_red);
    target.resv_pick_upDate = ContextCompat.getDrawable(context, R.drawable.resv_pick_up_date);
    target.rsrvPuDateGreen = ContextCompat.getDrawable(context, R.drawable.rsrv_pu_loc_gre);
    target.rsrv_pu_loc_red = ContextCompat.getDrawable(context, R.drawable.rsrv_pu_loc_red);
  }

  @Override
  public void unbind() {
    // Copies the field into a local first so the field can be nulled before the cleanup below.
    ReservationPaymentScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity holds no stale views. The drawable fields are left as
    // they are.
    target.lb_back_btn = null;
    target.txtFirstName = null;
    target.txtLastName = null;
    target.txtEmailAdd = null;
    target.txtPhnNo = null;
    target.btnConfirm = null;
    target.lbBtnAdd = null;
    target.chkIsShowToDriver = null;
    target.mRecyclerView = null;
    target.layoutGuest = null;
    target.fakeView = null;

    boundBackBtn.setOnClickListener(null);
    boundBackBtn = null;
    ((TextView) boundFNameInput).removeTextChangedListener(fNameWatcher);
    fNameWatcher = null;
    boundFNameInput = null;
    ((TextView) boundLNameInput).removeTextChangedListener(lNameWatcher);
    lNameWatcher = null;
    boundLNameInput = null;
    ((TextView) boundEmailInput).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    boundEmailInput = null;
    ((TextView) boundPhoneInput).removeTextChangedListener(phoneWatcher);
    phoneWatcher = null;
    boundPhoneInput = null;
    // Clearing the click listeners drops the anonymous listeners, which hold the activity through
    // the final target parameter.
    boundConfirmBtn.setOnClickListener(null);
    boundConfirmBtn = null;
    boundAddPassengerBtn.setOnClickListener(null);
    boundAddPassengerBtn = null;
  }
}
