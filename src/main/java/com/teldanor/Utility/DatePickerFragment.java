/*
 * Dialog fragment that opens a date picker on the current day and passes the chosen date to the
 * listener. init must run before the dialog is built, since onCreateDialog reads the context,
 * listener and both flags it stores. Each flag clamps one end of the picker's range to the present
 * moment.
 */
package com.teldanor.Utility;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker opened on today, optionally without past or future dates.
 */
public class DatePickerFragment extends DialogFragment {

    private Context context;
    private DatePickerDialog.OnDateSetListener listener;
    private boolean noPastDates;
    private boolean noFutureDates;

    public void init(Context context, DatePickerDialog.OnDateSetListener listener, boolean noPastDates, boolean noFutureDates) {
        this.context = context;
        this.listener = listener;
        this.noPastDates = noPastDates;
        this.noFutureDates = noFutureDates;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, listener, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        long now = System.currentTimeMillis();
        // The minimum is one second before now so today itself stays selectable; with both flags
        // set, only today can be picked.
        if (noPastDates)
            dialog.getDatePicker().setMinDate(now - 1000);
        if (noFutureDates)
            dialog.getDatePicker().setMaxDate(now);
        return dialog;
    }
}
