/*
 * Shows a dialog that asks for either an email or a username and posts a forgot-password request
 * tagged with the fixed company id from BuildConfig. Text watchers keep only one of the two fields
 * filled. Submit validates the input, shows the shared progress dialog and sends the request. The
 * callback dismisses that progress dialog, shows the server's message and closes on success.
 * Connectivity changes open or close the no-internet screen.
 */
package com.teldanor.global_chauffeur;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.Retrofit.BaseWrapperClass;
import com.Retrofit.BaseWrapperInterface;
import com.teldanor.Model.Request.LoginRequestGS;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.Utility.NoInternet;
import com.teldanor.Utility.UtilityCommon;

public class ForgotPasswordDialog extends Dialog implements ConnectivityReceiver.ConnectivityReceiverListener {
    @BindView(R.id.btn_submit)
    Button btnOk;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

    @BindView(R.id.txt_username)
    EditText edit_username;
    @BindView(R.id.txt_email)
    EditText edit_email;
    Activity activity;

    /**
     * The fields are bound only after setContentView, and the watchers are attached only after
     * binding, because before it the fields are still null. The activity is cast to the
     * connectivity listener interface, so an activity that does not implement it throws
     * ClassCastException here.
     */
    public ForgotPasswordDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        setContentView(R.layout.dialog_forgot_password);
        ButterKnife.bind(this);
        edit_email.addTextChangedListener(new ForgotPasswordDialog.GenericTextWatcher(edit_email));
        edit_username.addTextChangedListener(new ForgotPasswordDialog.GenericTextWatcher(edit_username));
        MyApplication.getInstance().setConnectivityListener((ConnectivityReceiver.ConnectivityReceiverListener) activity);
    }

    @OnClick(R.id.btn_submit)
    @Optional
    public void SaveBtnClick() {
        // A valid email is sent at once; otherwise any non-blank username is enough. For example,
        // email "abc" with username "joe" sends the request, while email "abc" with a blank
        // username only shows the toast.
        if (isValidEmail(edit_email.getText().toString().trim()) && edit_email.getText().toString().trim().length() > 0) {
            LoginJsonReq();
        } else {
            if (edit_username.getText().toString().trim().length() > 0) {
                LoginJsonReq();
            } else {
                Toast.makeText(activity, "Please enter valid email id, size should be less than 50 characters.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @OnClick(R.id.btn_cancel)
    @Optional
    public void CancelBtnClick() {
        dismiss();
    }

    private boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    // Typing into one field clears the other, so only email or username is sent.
    private class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The focus check stops a loop. Typing in the focused username field clears email,
            // which fires email's watcher. That watcher sees username focused and leaves it alone,
            // so the text being typed is kept.
            switch (view.getId()) {
                case R.id.txt_username:
                    if (!edit_email.hasFocus()) {
                        edit_email.getText().clear();
                    }
                    break;
                case R.id.txt_email:
                    if (!edit_username.hasFocus()) {
                        edit_username.getText().clear();
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    private void LoginJsonReq() {

        // If showing the progress dialog throws, the shared dialog is dismissed so no half-shown
        // spinner is left open.
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", activity, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        LoginRequestGS loginJson = new LoginRequestGS();
        loginJson.setCompany_id(BuildConfig.static_comopany_id);
        loginJson.setCurrent(UtilityCommon.send_current_date_time());
        // Email takes precedence, so the request carries only one of the two identifiers, never
        // both.
        if (edit_email.getText().toString().trim().length() > 0) {
            loginJson.setEmail(edit_email.getText().toString().trim());
        } else {
            if (edit_username.getText().toString().trim().length() > 0) {
                loginJson.setUsername(edit_username.getText().toString().trim());
            }
        }

        // The tag string passed here is the one onSuccess compares against; changing one requires
        // changing the other.
        new BaseWrapperClass(activity, baseWrapperInterface, "ForgotPasswordApiResponse").PostForgotEmailData(loginJson);
    }

    /**
     * Both callbacks dismiss the progress dialog first, so it closes on every reply, whether
     * success, error or network failure.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object response, String apiname) {

            try {
                UtilityCommon.DismissDialogCommon();

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (apiname.equalsIgnoreCase("ForgotPasswordApiResponse")) {

                LoginResponse loginResponse = (LoginResponse) response;

                if (loginResponse != null) {
                    try {
                        // Only "success" closes the dialog. "error" keeps it open so the user can
                        // correct the input, and any other status is ignored. A null status throws
                        // NullPointerException, which the catch below absorbs.
                        if (loginResponse.getStatus().equals("success")) {
                            String msg = loginResponse.getMessage();
                            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                            dismiss();


                        } else if (loginResponse.getStatus().equals("error")) {
                            String msg = loginResponse.getMessage();
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        } else if (loginResponse.getStatus().equals("session_expired")) {
                            UtilityCommon.session_expired(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            try {
                UtilityCommon.DismissDialogCommon();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        checkConnection();
    }

    private void checkConnection() {
        // When offline, the no-internet activity is started. When online, that activity is
        // finished through its static reference, and the empty catch absorbs the exception thrown
        // when the reference is unset.
        boolean isConnected = ConnectivityReceiver.isConnected();
        if (!isConnected) {
            activity.startActivity(new Intent(activity, NoInternet.class));
        } else {
            // The no-internet screen may not be open.
            try {
                NoInternet.act.finish();
            } catch (Exception e) {
            }
        }
    }
}
