package com.teldanor.Utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats, input checks and keyboard handling shared by the screens.
 */
public class Utility {

    public static final SimpleDateFormat BaseDateTimeSecFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat BaseDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public static final SimpleDateFormat BaseDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat UpcomingDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);

    public static final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}";

    /** Hides the keyboard if a view of the activity has focus. */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Re-formats a date string from one pattern to another. */
    public static String format_Day_As_you_Want(String date, SimpleDateFormat from, SimpleDateFormat to) throws ParseException {
        return to.format(from.parse(date));
    }

    /** 7 to 15 digits, with an optional leading +. */
    public static boolean isValidMobile(String phone) {
        return phone.matches("\\+?[0-9]{7,15}");
    }
}
