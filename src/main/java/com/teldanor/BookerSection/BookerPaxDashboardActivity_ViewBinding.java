/*
 * Connects BookerPaxDashboardActivity's annotated fields and click methods to views in its layout,
 * and undoes that connection. The constructor looks up each view by id, assigns the four view
 * fields, and gives each clickable view a DebouncingOnClickListener that forwards to the matching
 * activity method. The clickable views are also kept in fields of this class so unbind can detach
 * their listeners. unbind works once per binding; a second call throws.
 */
package com.teldanor.BookerSection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.mydriver.R;

public class BookerPaxDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private BookerPaxDashboardActivity target;

  private View imgBookView;

  private View imgRideNowView;

  private View imgUpcomingView;

  private View imgPastView;

  private View imgPaymentView;

  private View imgProfileView;

  private View imgOngoingView;

  private View btnBackView;

  @UiThread
  public BookerPaxDashboardActivity_ViewBinding(BookerPaxDashboardActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookerPaxDashboardActivity_ViewBinding(final BookerPaxDashboardActivity target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups return null instead of throwing when the id is absent, so the badge fields
    // can be null.
    target.lbOnGoingCount = Utils.findOptionalViewAsType(source, R.id.lb_ongoing_count, "field 'lbOnGoingCount'", TextView.class);
    target.lbOnUpcomingCount = Utils.findOptionalViewAsType(source, R.id.lb_upcoming_count, "field 'lbOnUpcomingCount'", TextView.class);
    // Required lookups throw when the id is missing, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.img_book, "method 'RideLaterBtnClick'");
    // The same view is cast into the activity field and also given the click listener.
    target.imgRideLater = Utils.castView(view, R.id.img_book, "field 'imgRideLater'", ImageView.class);
    imgBookView = view;
    // ButterKnife's debouncing listener filters closely repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RideLaterBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ride_now, "method 'RideNowClick'");
    target.imgRideNow = Utils.castView(view, R.id.img_ride_now, "field 'imgRideNow'", ImageView.class);
    imgRideNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RideNowClick();
      }
    });
    // Views without an activity field are kept here only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.img_upcoming, "method 'UpComingBtnClick'");
    imgUpcomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UpComingBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_past, "method 'PastJobsBtnClick'");
    imgPastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PastJobsBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_payment, "method 'PaymentBtnClick'");
    imgPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PaymentBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile, "method 'ProfileBtnClick'");
    imgProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ProfileBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ongoing, "method 'OnGoingBtnClick'");
    imgOngoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnGoingBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'BackBtnClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookerPaxDashboardActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbOnGoingCount = null;
    target.lbOnUpcomingCount = null;
    target.imgRideLater = null;
    target.imgRideNow = null;

    // Removing each listener drops the views' references to the activity through the anonymous
    // listeners.
    imgBookView.setOnClickListener(null);
    imgBookView = null;
    imgRideNowView.setOnClickListener(null);
    imgRideNowView = null;
    imgUpcomingView.setOnClickListener(null);
    imgUpcomingView = null;
    imgPastView.setOnClickListener(null);
    imgPastView = null;
    imgPaymentView.setOnClickListener(null);
    imgPaymentView = null;
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    imgOngoingView.setOnClickListener(null);
    imgOngoingView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
