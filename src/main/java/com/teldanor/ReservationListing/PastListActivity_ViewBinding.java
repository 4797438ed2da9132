/*
 * Connects PastListActivity's view fields to views found by id under a root view, and routes
 * clicks on clear, search and back to the activity's handlers. Every lookup is required, so a
 * missing id or a view of the wrong type throws at bind time with a message naming the field. The
 * three clickable views are kept so that unbind can detach their listeners after clearing the
 * activity's fields.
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

public class PastListActivity_ViewBinding implements Unbinder {
  private PastListActivity target;

  private View viewLbClear;

  private View viewImgSearch;

  private View viewBtnBack;

  public PastListActivity_ViewBinding(PastListActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public PastListActivity_ViewBinding(final PastListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressReservation, "field 'progressBar'", ProgressBar.class);
    target.img_today = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'img_today'", ImageView.class);
    target.img_tomorrow = Utils.findRequiredViewAsType(source, R.id.img_tomorrow, "field 'img_tomorrow'", ImageView.class);
    target.img_week = Utils.findRequiredViewAsType(source, R.id.img_week, "field 'img_week'", ImageView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search_date, "field 'txtSearch'", TextView.class);
    // One lookup serves both the field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.lb_clear, "field 'txtClear' and method 'ClearBtnClick'");
    target.txtClear = Utils.castView(view, R.id.lb_clear, "field 'txtClear'", TextView.class);
    // Kept only so unbind can remove this view's listener.
    viewLbClear = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // ClearBtnClick once.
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
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'txtBack' and method 'BackBtn'");
    target.txtBack = Utils.castView(view, R.id.btn_back, "field 'txtBack'", TextView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
    target.talbeRow = Utils.findRequiredViewAsType(source, R.id.tableRow1, "field 'talbeRow'", TableRow.class);
  }

  @Override
  public void unbind() {
    PastListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.img_today = null;
    target.img_tomorrow = null;
    target.img_week = null;
    target.txtSearch = null;
    target.txtClear = null;
    target.reservation_search = null;
    target.txtBack = null;
    target.talbeRow = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    viewLbClear.setOnClickListener(null);
    viewLbClear = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
