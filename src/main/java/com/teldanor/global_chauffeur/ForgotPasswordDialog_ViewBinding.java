/*
 * Finds ForgotPasswordDialog's submit and cancel buttons and its two text fields in the given view
 * tree and assigns them to the dialog's fields. It also attaches click handlers that call
 * SaveBtnClick and CancelBtnClick. The button views are kept here so unbind can detach their
 * listeners later. unbind clears every field and listener and may run only once per binding.
 */
package com.teldanor.global_chauffeur;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ForgotPasswordDialog's fields and its submit and cancel handlers. The handlers are marked
 * optional, but both buttons are also bound fields, so their ids are still required.
 */
public class ForgotPasswordDialog_ViewBinding implements Unbinder {
  private ForgotPasswordDialog target;

  private View btnSubmitView;

  private View btnCancelView;

  @UiThread
  public ForgotPasswordDialog_ViewBinding(ForgotPasswordDialog target) {
    // A dialog's views live under its window's decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordDialog_ViewBinding(final ForgotPasswordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent from the tree.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnOk'");
    target.btnOk = Utils.castView(view, R.id.btn_submit, "field 'btnOk'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // first one, so a fast double tap calls SaveBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SaveBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CancelBtnClick();
      }
    });
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'edit_username'", EditText.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'edit_email'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.edit_username = null;
    target.edit_email = null;

    // Removing the listeners stops the button views from keeping the dialog reachable through the
    // handlers.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
