/*
 * Runs the login screen. On each resume it first sends the user to the location settings if GPS is
 * off. Otherwise a remembered user skips login and goes to a screen chosen by the stored user
 * type. A stored ID without remember-me instead triggers a logout request. The login button checks
 * both fields and posts a login request, fetching a Firebase token first when none is stored. One
 * shared callback, baseWrapperInterface, handles both replies, told apart by the apiName tag given
 * to BaseWrapperClass. A successful login stores the raw JSON in preferences and opens the
 * passenger or booker screen.
 */
package com.teldanor.global_chauffeur;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.Retrofit.BaseWrapperClass;
import com.Retrofit.BaseWrapperInterface;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.teldanor.BookerSection.BookerPassengerListActivity;
import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Request.LoginRequestGS;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.NoInternet;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the connectivity listener in onResume, but its callback body is empty, so the
 * connection is checked only when Login is tapped, through checkConnection.
 */
public class LoginScreen extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    @BindView(R.id.txt_username)
    TextInputEditText txtUserName;
    @BindView(R.id.txt_password)
    TextInputEditText txtPassword;
    @BindView(R.id.btn_register)
    TextView lbSignUp;
    @BindView(R.id.chk_remeber_me)
    CheckBox chkRemeberMe;
    @BindView(R.id.app_version)
    TextView txt_version;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Mirrors the checkbox. It is written to preferences as the string "true" or "false" only when
     * a login reply arrives, not when the box is toggled.
     */
    private Boolean rememberMe = false;
    GlobalPassengerPreference preference;
    /**
     * Set in onResume from the package version name and sent with the login request; it stays null
     * if the package lookup throws.
     */
    String version;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        preference = GlobalPassengerPreference.getInstance(this);
        Utility.hideSoftKeyboard(this);
        preference.setIsFromSplash("true");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set again on every resume so the application holds this activity as its listener, even
        // after another screen replaced it.
        MyApplication.getInstance().setConnectivityListener(this);

        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // While GPS is off, the auto-login and logout checks are skipped; returning from the
        // settings screen runs onResume again and repeats this test.
        if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
        }else {
            // Auto-login needs both the remember-me flag and a non-empty stored user type; "pax"
            // opens HomeActivity and any other type opens the booker passenger list.
            if (preference.getRememberMe() && !preference.getUSER_TYPE().isEmpty()) {
                Intent i;
                if(preference.getUSER_TYPE().equals("pax"))
                    i = new Intent(this, HomeActivity.class);
                else
                    i = new Intent(this, BookerPassengerListActivity.class);

                startActivity(i);
                // Finishing removes the login screen from the back stack, so pressing back on the
                // next screen does not return here.
                finish();
            } else {
                // A stored ID without remember-me means the earlier session was not kept, so a
                // logout is posted for that session.
                if (!preference.getID().isEmpty()) {
                    GetLogoutApiReq();
                }
            }
        }

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            // A versionName of "2.3" shows as "v 2.3".
            txt_version.setText("v " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnCheckedChanged(R.id.chk_remeber_me)
    void OnRemeberMeSelected(CompoundButton button, boolean checked) {
        rememberMe = checked;
    }

    @OnClick(R.id.btn_register)
    public void SignUpBtnClick() {
        // Registration resumes where it stopped: "step1" opens the second screen, "step2" the
        // third, and any other stored value the first.
        if(preference.getRegisterStepOne().equals("step1")){
            Intent intent = new Intent(this, Register2Activity.class);
            startActivity(intent);
            finish();
        }else if(preference.getRegisterStepOne().equals("step2")){
            Intent intent = new Intent(this, Register3Activity.class);
            startActivity(intent);
            finish();
        }else{
            Intent intent = new Intent(this, Register1Activity.class);
            startActivity(intent);
            finish();

        }
    }

    @OnClick(R.id.btn_forgot_password)
    public void ForgotPasswordBtnClick() {
        new ForgotPasswordDialog(this,this).show();
    }

    @OnClick(R.id.btn_login)
    public void LoginBtnClick() {
        // Both fields are trimmed before the empty check, and LoginJsonReq sends the same trimmed
        // values.
        if(txtUserName.getText().toString().trim().isEmpty()) {
            UtilityCommon.showAlertDialog(this, "Error", "Please enter Username.", false);
        }else{
            if(txtPassword.getText().toString().trim().isEmpty()) {
                UtilityCommon.showAlertDialog(this, "Error", "Please enter password.", false);
            }else{
                // checkConnection only opens the NoInternet screen when offline; LoginJsonReq runs
                // in both cases.
                checkConnection();
                LoginJsonReq();
            }
        }

    }

    /**
     * Shared by the login and logout calls. Login replies arrive as a JSONObject and logout
     * replies as a CommonResponseForAll, so each branch casts to its own type.
     */
    private BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object object, String apiName) {
            LoginResponse loginResponse;
            try {
                if (apiName.equalsIgnoreCase("LoginApiResponse")) {
                    JSONObject obj = (JSONObject) object;
                    if (obj != null) {

                        // getString throws JSONException if "status" is missing; the catch at the
                        // end of onSuccess only logs it.
                        String STATUS = obj.getString("status");
                        Gson gson = new Gson();
                        // The same JSON is also parsed into LoginResponse for the user type,
                        // booker ID and error message.
                        loginResponse = gson.fromJson(obj.toString(), LoginResponse.class);
                        if (STATUS.equals("success")) {
                            try {
                                preference.setLogedIn("yes");
                                preference.setLoginData(obj.toString());
                                // onResume reads this flag back to decide on auto-login.
                                preference.setRememberMe(String.valueOf(rememberMe));
                                new UtilityCommon().updateLoginUserPreferences(LoginScreen.this, preference.getLoginData());


                                // The server's user type picks the route: "pax" opens HomeActivity
                                // with the parsed response as an extra. Any other value is treated
                                // as a booker, whose booker ID and login JSON are stored
                                // separately first.
                                if (loginResponse.getRecord().getUser_type().equals("pax")) {
                                    try {
                                        UtilityCommon.DismissDialogCommon();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Toast.makeText(LoginScreen.this, "Login successful.", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);

                                    intent.putExtra(UtilityCommon.EXTRA_PROFILE_DATA, loginResponse);
                                    startActivity(intent);
                                    finish();

                                } else {
                                    try {
                                        UtilityCommon.DismissDialogCommon();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    preference.setBookerID(loginResponse.getRecord().getBooker_id());
                                    preference.setBookerLoginData(obj.toString());
                                    Toast.makeText(LoginScreen.this, "Login successful.", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(getApplicationContext(), BookerPassengerListActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (STATUS.equals("session_expired")) {
                            try {
                                UtilityCommon.DismissDialogCommon();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The remember-me choice is still saved before
                            // UtilityCommon.session_expired takes over.
                            preference.setRememberMe(String.valueOf(rememberMe));
                            UtilityCommon.session_expired(LoginScreen.this);
                        } else if (STATUS.equals("error")) {
                            try {
                                UtilityCommon.DismissDialogCommon();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            preference.setRememberMe(String.valueOf(rememberMe));
                            // The server's own message is shown as a toast, and the user stays on
                            // this screen to retry.
                            String message = loginResponse.getMessage();
                            Toast.makeText(LoginScreen.this, message, Toast.LENGTH_SHORT).show();
                        }

                    }
                } else if (apiName.equalsIgnoreCase("LogoutApiResponse")) {
                    try {
                        UtilityCommon.DismissDialogCommon();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Logout replies are typed objects rather than raw JSON.
                    CommonResponseForAll commonResponseForAll = (CommonResponseForAll) object;
                    if (commonResponseForAll != null) {
                        String status = commonResponseForAll.getStatus();
                        if (status.equals("success")) {
                            preference.ClearApp();
                        } else if (status.equals("session_expired")) {
                            UtilityCommon.session_expired(LoginScreen.this);
                        } else if (status.equals("error")) {
                            String message = commonResponseForAll.getMessage();
                            Toast.makeText(LoginScreen.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Throwable error) {
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds the logout request from stored session data. A pax user sends its own ID as user_id.
     * A booker sends the account ID as user_id, plus its booker ID and its own ID as
     * booker_user_id.
     */
    private void GetLogoutApiReq() {
        // If showing the dialog throws, the error is logged and any dialog is dismissed, so the
        // request is still sent.
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", LoginScreen.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        CommonRequestForAll commonRequestForAll = new CommonRequestForAll();
        commonRequestForAll.setCompany_id(BuildConfig.static_comopany_id);
        commonRequestForAll.setAccount_id(preference.getAccountId());
        commonRequestForAll.setSession(preference.getSESSION());
        commonRequestForAll.setCurrent(UtilityCommon.send_current_date_time());
        if(preference.getUSER_TYPE().equalsIgnoreCase("pax")){
            commonRequestForAll.setUser_id(preference.getID());

        }else{
            commonRequestForAll.setUser_id(preference.getAccountId());
            commonRequestForAll.setBooker_id(preference.getBookerID());
            commonRequestForAll.setBooker_user_id(preference.getID());
        }

        BaseWrapperClass baseWrapper = new BaseWrapperClass(LoginScreen.this,
                baseWrapperInterface, "LogoutApiResponse");
        baseWrapper.PostUserLogoutData(commonRequestForAll);

    }

    private void LoginJsonReq() {
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", LoginScreen.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        LoginRequestGS loginRequest = new LoginRequestGS();
        loginRequest.setCompany_id(BuildConfig.static_comopany_id);
        loginRequest.setEmail(txtUserName.getText().toString().trim());
        loginRequest.setPassword(txtPassword.getText().toString().trim());
        loginRequest.setPlatform("android");
        loginRequest.setVersion(version);
        // The long standard-time display name of the device zone is sent, not its ID. Because the
        // daylight flag is false, summer time is not reflected.
        TimeZone tz = Calendar.getInstance().getTimeZone();

        loginRequest.setTimezone(tz.getDisplayName(false, TimeZone.LONG));
        loginRequest.setCurrent(UtilityCommon.send_current_date_time());
        // With no stored token, the request is posted only after Firebase returns one, and the
        // token is kept for later logins; otherwise the stored token is used at once.
        if (preference.getFireBaseToken().length() <= 0) {
            try {
                // The listeners are not bound to this activity, so the login is still sent when the
                // activity stops first; a failed fetch is handled as a failed login.
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                baseWrapperInterface.onFailure(e);
                            }
                        })
                        .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                            @Override
                            public void onSuccess(InstanceIdResult instanceIdResult) {
                                String mToken = instanceIdResult.getToken();
                                preference.setFireBaseToken(mToken);
                                // The token is read back from preferences, so the request carries
                                // the value just saved.
                                loginRequest.setDevice_token(preference.getFireBaseToken());
                                BaseWrapperClass baseWrapper = new BaseWrapperClass(LoginScreen.this,
                                        baseWrapperInterface, "LoginApiResponse");
                                baseWrapper.PostLoginData(loginRequest);
                            }
                        });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            loginRequest.setDevice_token(preference.getFireBaseToken());
            BaseWrapperClass baseWrapper = new BaseWrapperClass(LoginScreen.this,
                    baseWrapperInterface, "LoginApiResponse");
            baseWrapper.PostLoginData(loginRequest);
        }

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    private void checkConnection() {
        // When online, any open NoInternet screen is closed through its static act reference, and
        // exceptions from that call are ignored. When offline, NoInternet is opened on top of this
        // screen.
        boolean isConnected = ConnectivityReceiver.isConnected();
        if (isConnected) {
            try {
                NoInternet.act.finish();
            } catch (Exception e) {

            }
        } else {

            Intent mark_intent = new Intent(LoginScreen.this, NoInternet.class);
            startActivity(mark_intent);
        }
    }
}
