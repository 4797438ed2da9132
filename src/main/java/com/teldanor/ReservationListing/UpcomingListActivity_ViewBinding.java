/*
 * Binds the activity's views and click handlers by resource ID and later releases them. The
 * constructor finds each required view, casts it into the activity's field and, for six of them,
 * attaches a DebouncingOnClickListener that calls the matching click method. Those six views are
 * kept so unbind can detach their listeners, and unbind may run only once.
 */
package com.teldanor.ReservationListing;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.mydriver.R;

public class UpcomingListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private UpcomingListActivity target;

  /**
   * These six fields exist only so unbind can remove the click listeners that the constructor set.
   */
  private View viewImgToday;

  private View viewImgTomorrow;

  private View viewImgWeek;

  private View viewBtnBack;

  private View viewLbClear;

  private View viewImgSearch;

  public UpcomingListActivity_ViewBinding(UpcomingListActivity target) {
    // Uses the window's decor view as the root, so setContentView must run first, as it does
    // before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public UpcomingListActivity_ViewBinding(final UpcomingListActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID throws; the quoted text names the field, and any bound method, for the error
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressReservation, "field 'progressBar'", ProgressBar.class);
    // Views with a click method are found once, cast into the field, kept for unbind, and given a
    // listener that calls the activity method.
    view = Utils.findRequiredView(source, R.id.img_today, "field 'img_today' and method 'TodayBtnClick'");
    target.img_today = Utils.castView(view, R.id.img_today, "field 'img_today'", ImageView.class);
    viewImgToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TodayBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tomorrow, "field 'img_tomorrow' and method 'TomorrowBtnClick'");
    target.img_tomorrow = Utils.castView(view, R.id.img_tomorrow, "field 'img_tomorrow'", ImageView.class);
    viewImgTomorrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TomorrowBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_week, "field 'img_week' and method 'WeekBtnClick'");
    target.img_week = Utils.castView(view, R.id.img_week, "field 'img_week'", ImageView.class);
    viewImgWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WeekBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'txtBack' and method 'BackBtn'");
    target.txtBack = Utils.castView(view, R.id.btn_back, "field 'txtBack'", TextView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search_date, "field 'txtSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_clear, "field 'txtClear' and method 'ClearBtnClick'");
    target.txtClear = Utils.castView(view, R.id.lb_clear, "field 'txtClear'", TextView.class);
    viewLbClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClearBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'reservation_search' and method 'SearchBtnClick'");
    target.reservation_search = Utils.castView(view, R.id.img_search, "field 'reservation_search'", RelativeLayout.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SearchBtnClick();
      }
    });
    target.tableRow = Utils.findRequiredViewAsType(source, R.id.tableRow1, "field 'tableRow'", TableRow.class);
  }

  @Override
  public void unbind() {
    UpcomingListActivity target = this.target;
    // A second unbind throws instead of clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.recyclerView = null;
    target.progressBar = null;
    target.img_today = null;
    target.img_tomorrow = null;
    target.img_week = null;
    target.txtBack = null;
    target.txtSearch = null;
    target.txtClear = null;
    target.reservation_search = null;
    target.tableRow = null;

    // Each listener is detached before its view reference is dropped.
    viewImgToday.setOnClickListener(null);
    viewImgToday = null;
    viewImgTomorrow.setOnClickListener(null);
    viewImgTomorrow = null;
    viewImgWeek.setOnClickListener(null);
    viewImgWeek = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewLbClear.setOnClickListener(null);
    viewLbClear = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
