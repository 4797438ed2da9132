/*
 * Static helpers the screens use for alerts, one shared progress dialog, toasts, session expiry
 * and timestamps, plus constant intent-extra keys. The progress dialog lives in a static field:
 * showDialog dismisses the previous one before showing a new one, and DismissDialogCommon closes
 * whichever is showing. session_expired and updateLoginUserPreferences work on the same
 * GlobalPassengerPreference file from opposite ends: the first wipes all stored values and
 * restarts at LoginScreen, and the second parses a login JSON reply with Gson and copies its
 * record's fields into the preferences.
 */
package com.teldanor.Utility;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import com.google.gson.Gson;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.Model.Response.LoginResponseRecord;
import com.teldanor.global_chauffeur.LoginScreen;

import java.util.Date;

/**
 * Dialogs, toasts, session handling and intent-extra keys shared by the screens.
 */
public class UtilityCommon {

    public static final String EXTRA_PROFILE_DATA = "profile_data";
    public static final String EXTRA_ADD_PASS_DATA_TYPE = "add_pass_data";
    public static final String ACTIVITY_PAST = "past";
    public static final String ACTIVITY_UPCOMING = "upcoming";
    public static final String ACTIVITY_FROM_BOOKER = "booker";

    /** The one progress dialog shown by showDialog. */
    private static ProgressDialog progressDialog;

    /** Alert with an OK button; the message may hold HTML such as <b>. A null title is left out. */
    public static void showAlertDialog(Context context, String title, String message, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null)
            builder.setTitle(title);
        // The message passes through Html.fromHtml, so tags become styling and plain newlines
        // collapse to spaces; use <br> for line breaks.
        builder.setMessage(Html.fromHtml(message))
                .setCancelable(cancelable)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /** Shows the progress dialog, dismissing any earlier one first. */
    public static void showDialog(String message, Context context, boolean indeterminate, boolean cancelable) {
        DismissDialogCommon();
        // Only this one reference is kept, so an earlier dialog that was already hidden is simply
        // replaced.
        progressDialog = ProgressDialog.show(context, null, message, indeterminate, cancelable);
    }

    public static void DismissDialogCommon() {
        // The isShowing check makes repeated calls harmless; the field is not nulled, so it still
        // refers to the last dialog.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Clears the stored session and returns to the login screen as a fresh task. */
    public static void session_expired(Context context) {
        showToast(context, "Session expired. Please login again.");
        // Clearing happens before the login screen starts, so that screen reads empty values, for
        // example getRememberMe as false.
        GlobalPassengerPreference.getInstance(context).ClearApp();
        Intent intent = new Intent(context, LoginScreen.class);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes every
        // existing activity, so Back cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String send_current_date_time() {
        // Formats in the device's default time zone with the 24-hour HH field, so 2:05:09 PM
        // becomes 14:05:09 after the yyyy-MM-dd date.
        return Utility.BaseDateTimeSecFormat.format(new Date());
    }

    /** Stores the user, session and settings fields of a login reply. */
    public void updateLoginUserPreferences(Context context, String loginJson) {
        // Gson maps the reply onto LoginResponse and the user fields come from its record.
        // fromJson returns null for null or empty input, which then fails at getRecord.
        LoginResponseRecord user = new Gson().fromJson(loginJson, LoginResponse.class).getRecord();
        GlobalPassengerPreference preference = GlobalPassengerPreference.getInstance(context);
        // Only the keys below are written; others such as LoginData and RememberMe keep their
        // previous values.
        preference.setID(user.getId());
        preference.setAccountId(user.getAccount_id());
        preference.setSESSION(user.getSession());
        preference.setUSER_TYPE(user.getUser_type());
        preference.setBookerUserID(user.getBooker_user_id());
        preference.setCURRENCY(user.getCurrency());
        preference.setRADIUSUNIT(user.getRadiusunit());
        preference.setON_DEMAND_RADIUS(user.getOn_demand_radius());
        preference.setAPP_PERMIT_EDIT_BEFORE(user.getProhibitResEdit_before());
        preference.setAPP_PERMIT_EDIT_BEFORE_MSG(user.getProhibitResEdit_before_msg());
        preference.setDATE_FORMAT(user.getDate_format());
        preference.setTIME_FORMAT(user.getTime_format());
        preference.setALLOW_ONdEMAND_JOB(user.getAllow_ondemandjob());
    }
}
