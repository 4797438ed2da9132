/*
 * Wires LoginScreen's views and events in one pass and undoes the wiring in unbind. The
 * two-argument constructor finds each required view under a root view and stores it in the
 * target's fields. It attaches three debounced click listeners and one check-change listener, each
 * of which calls a LoginScreen method. It keeps its own reference to every view that has a
 * listener, so unbind can detach those listeners after the target's fields are cleared. unbind may
 * run once; the null target then serves as the marker that bindings are gone.
 */
package com.teldanor.global_chauffeur;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds LoginScreen's fields, its click handlers and the remember-me checkbox listener.
 */
public class LoginScreen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private LoginScreen target;

  /**
   * Held only so unbind can remove the listener; the target's own field is cleared separately.
   */
  private View btnRegisterView;

  private View chkRemeberMeView;

  private View btnLoginView;

  /**
   * The forgot-password view has no field on LoginScreen, so this reference is the only way to
   * detach its listener.
   */
  private View btnForgotPasswordView;

  @UiThread
  public LoginScreen_ViewBinding(LoginScreen target) {
    // Views are looked up in the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginScreen_ViewBinding(final LoginScreen target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent or the view has another type, so a
    // layout change shows up here at bind time.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUserName'", TextInputEditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txtPassword'", TextInputEditText.class);
    // Fetched as a plain View first because the same view gets both a typed field and a listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'lbSignUp' and method 'SignUpBtnClick'");
    target.lbSignUp = Utils.castView(view, R.id.btn_register, "field 'lbSignUp'", TextView.class);
    btnRegisterView = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so
    // SignUpBtnClick is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SignUpBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chk_remeber_me, "field 'chkRemeberMe' and method 'OnRemeberMeSelected'");
    target.chkRemeberMe = Utils.castView(view, R.id.chk_remeber_me, "field 'chkRemeberMe'", CheckBox.class);
    chkRemeberMeView = view;
    // Check changes are not debounced; each one reaches the handler with the new state.
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnRemeberMeSelected(p0, p1);
      }
    });
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'txt_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'LoginBtnClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginBtnClick();
      }
    });
    // Only a handler is bound here; no field is assigned, so LoginScreen never holds this view.
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "method 'ForgotPasswordBtnClick'");
    btnForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ForgotPasswordBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginScreen target = this.target;
    // Fails fast rather than nulling fields on a target that may already be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUserName = null;
    target.txtPassword = null;
    target.lbSignUp = null;
    target.chkRemeberMe = null;
    target.txt_version = null;
    target.btnLogin = null;

    // Listeners are removed before the references go, so the views can no longer call into the
    // released target.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    ((CompoundButton) chkRemeberMeView).setOnCheckedChangeListener(null);
    chkRemeberMeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnForgotPasswordView.setOnClickListener(null);
    btnForgotPasswordView = null;
  }
}
