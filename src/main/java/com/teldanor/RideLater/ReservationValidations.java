/*
 * Decides whether a reservation can still be edited, using an edit cutoff in hours stored in
 * GlobalPassengerPreference. isEditableOnThisTime parses the pickup time, moves it back by the
 * cutoff and compares it with now through isBeforeCurrentDateTime. If the check fails, it shows an
 * alert on the stored context and returns false.
 */
package com.teldanor.RideLater;

import android.content.Context;

import com.limoalliance.mydriver.R;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.text.ParseException;
import java.util.Date;

public class ReservationValidations {

    private final GlobalPassengerPreference preference;
    private Context context;

    public ReservationValidations(Context context) {
        this.context = context;
        preference = GlobalPassengerPreference.getInstance(context);
    }

    /**
     * Returns true without parsing when the cutoff setting is null, empty or "0". Any other value
     * must be an integer string, or parseInt below throws NumberFormatException.
     */
    public boolean isEditableOnThisTime(String pickupDate) {

        if (preference.getAPP_PERMIT_EDIT_BEFORE() == null
                || preference.getAPP_PERMIT_EDIT_BEFORE().isEmpty()
                || preference.getAPP_PERMIT_EDIT_BEFORE().equalsIgnoreCase("0")) {
            return true;
        }

        Date pickUpDateTime = null;

        // Tries the format with seconds first, then the one without. If both fail, pickUpDateTime
        // stays null and both stack traces are printed.
        try {
            pickUpDateTime = Utility.BaseDateTimeSecFormat.parse(pickupDate);
        } catch (ParseException e) {
            try {
                pickUpDateTime = Utility.BaseDateTimeFormat.parse(pickupDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }

        int hours = Integer.parseInt(preference.getAPP_PERMIT_EDIT_BEFORE());

        // Moves the pickup time back to the cutoff. Example: hours = 2 and pickup 14:00 gives a
        // cutoff of 12:00, since 2 * 3,600,000 ms is subtracted. A pickup that neither format
        // reads stays null and is not editable.
        if (pickUpDateTime != null)
            pickUpDateTime.setTime(pickUpDateTime.getTime() - (hours * 60 * 60 * 1000));

        // The stored custom message takes priority. The built-in text is used only when no custom
        // message is set.
        String message;
        if (preference.getAPP_PERMIT_EDIT_BEFORE_MSG() == null
                || preference.getAPP_PERMIT_EDIT_BEFORE_MSG().isEmpty())
            message = "Reservations can only be modified before " + hours + " hours from pickup time.";
        else
            message = preference.getAPP_PERMIT_EDIT_BEFORE_MSG();

        // Editable only when the cutoff is strictly later than now. An unparsed pickup also leads
        // to the alert.
        if (pickUpDateTime != null && isBeforeCurrentDateTime(new Date(),
                pickUpDateTime)) {
            return true;
        } else {
            UtilityCommon.showAlertDialog(context, context.getResources().getString(R.string.alert),
                    message, false);
            return false;
        }
    }

    /**
     * True only when pickUpDateTime is strictly later than todaysDate; equal instants return
     * false.
     */
    public boolean isBeforeCurrentDateTime(Date todaysDate, Date pickUpDateTime) {
        return pickUpDateTime.getTime() > todaysDate.getTime();
    }

}
