/*
 * Checks ReservationValidations.isEditableOnThisTime, which decides from a pickup time string and
 * the APP_PERMIT_EDIT_BEFORE hours setting whether a reservation may still be changed, and shows
 * an alert when it may not. Pickup times are built relative to now in the app's date formats, both
 * with and without seconds.
 */
package com.teldanor.RideLater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReservationValidationsTest {

    /** A pickup the given minutes from now. */
    private static String in(int minutes, SimpleDateFormat format) {
        // minutes is multiplied by a long, so the product cannot overflow an int; 125 minutes
        // gives 7,500,000 ms ahead.
        return format.format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void editableOnlyBeforeTheCutoff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalPassengerPreference preference = GlobalPassengerPreference.getInstance(activity);
        ReservationValidations validations = new ReservationValidations(activity);
        String soon = in(60, Utility.BaseDateTimeSecFormat);

        // With no cutoff stored, and with a cutoff of 0, a pickup one hour away is editable.
        assertTrue(validations.isEditableOnThisTime(soon));
        preference.setAPP_PERMIT_EDIT_BEFORE("0");
        assertTrue(validations.isEditableOnThisTime(soon));

        preference.setAPP_PERMIT_EDIT_BEFORE("2");
        // With a 2-hour cutoff, a pickup 125 minutes ahead passes in both formats and shows no
        // dialog. A pickup 115 minutes ahead fails, and the default message states the hours.
        assertTrue(validations.isEditableOnThisTime(in(125, Utility.BaseDateTimeSecFormat)));
        assertTrue(validations.isEditableOnThisTime(in(125, Utility.BaseDateTimeFormat)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        assertFalse(validations.isEditableOnThisTime(in(115, Utility.BaseDateTimeFormat)));
        assertEquals("Reservations can only be modified before 2 hours from pickup time.", alert());
        // A stored custom message replaces the default text, while an empty one falls back to it.
        // The last call passes a differently formatted string and is refused with the default
        // message.
        preference.setAPP_PERMIT_EDIT_BEFORE_MSG("Too late to change this ride.");
        assertFalse(validations.isEditableOnThisTime(soon));
        assertEquals("Too late to change this ride.", alert());
        preference.setAPP_PERMIT_EDIT_BEFORE_MSG("");
        assertFalse(validations.isEditableOnThisTime("Dec 17, 2026 14:30"));
        assertEquals("Reservations can only be modified before 2 hours from pickup time.", alert());
    }
}
