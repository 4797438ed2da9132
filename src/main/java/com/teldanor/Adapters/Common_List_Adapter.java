/*
 * Binds reservation records to item_reservation rows: the reservation number, the pickup date
 * reformatted for display, both addresses and, in the past list only, the status. The adapter
 * keeps the caller's own list object rather than a copy, so updateList and any outside change to
 * that list alter the same rows. After such a change, a notify call redraws them.
 */
package com.teldanor.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.limoalliance.mydriver.R;
import com.teldanor.Model.Response.OnGoingScreenGS.OnGoingResponseGSRecord;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Reservation rows for the upcoming and past lists. The adapter shows the caller's list itself, so
 * rows the caller adds to that list appear after a notify.
 */
public class Common_List_Adapter extends RecyclerView.Adapter<Common_List_Adapter.ViewHolder> {

    /**
     * Time part of the shown pickup date, 24-hour with US digits, e.g. 14:30. It is static, so
     * every adapter and row shares one formatter.
     */
    private static final SimpleDateFormat TimeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    private Context context;
    /**
     * Same object the constructor received; getItemCount and onBindViewHolder read it live, and
     * updateList grows it for the caller too.
     */
    private List<OnGoingResponseGSRecord> list;
    /**
     * UtilityCommon.ACTIVITY_UPCOMING or ACTIVITY_PAST; past rows also show their status.
     */
    private String type;

    public Common_List_Adapter(Context context, List<OnGoingResponseGSRecord> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    /**
     * Appends one more page to the shown list.
     */
    public void updateList(List<OnGoingResponseGSRecord> page) {
        // Appends to the shared list, so the caller's list grows as well; an empty page adds
        // nothing but still redraws. notifyDataSetChanged rebinds every visible row, not only the
        // new range.
        list.addAll(page);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself; the parent is given only so
        // the layout's sizes resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_reservation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is always within 0 to getItemCount() - 1, so get() stays in range while the
        // list is unchanged during binding.
        OnGoingResponseGSRecord record = list.get(position);
        holder.lbReservationNo.setText("Reservation #" + record.getReservation_no());
        // "yyyy-MM-dd HH:mm:ss" is shown as e.g. "Dec 17, 2026 14:30"; an unparsable value is
        // shown as it came.
        String pickupDate = record.getPickup_date();
        try {
            // For "2026-12-17 14:30:00" the date part comes from UpcomingDateFormat and " 14:30"
            // from TimeFormat; a ParseException leaves pickupDate as received.
            Date date = Utility.BaseDateTimeSecFormat.parse(pickupDate);
            pickupDate = Utility.UpcomingDateFormat.format(date) + " " + TimeFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.lbPickupDate.setText(pickupDate);
        holder.lbPickupAddress.setText("From: " + record.getPickup_address());
        holder.lbDropoffAddress.setText("To: " + record.getDropoff_address());
        // The constant comes first in equals, so a null type reads as upcoming and hides the
        // status.
        if (UtilityCommon.ACTIVITY_PAST.equals(type)) {
            holder.lbStatus.setVisibility(View.VISIBLE);
            holder.lbStatus.setText("Status: " + record.getStatus());
        } else {
            // Visibility is set in both branches so a row never depends on the layout's default or
            // on what a reused holder showed before.
            holder.lbStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five labels once per inflated row, so binding only sets text and visibility.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView lbReservationNo;
        TextView lbPickupDate;
        TextView lbPickupAddress;
        TextView lbDropoffAddress;
        TextView lbStatus;

        ViewHolder(View itemView) {
            super(itemView);
            lbReservationNo = itemView.findViewById(R.id.lb_reservation_no);
            lbPickupDate = itemView.findViewById(R.id.lb_pickup_date);
            lbPickupAddress = itemView.findViewById(R.id.lb_pickup_address);
            lbDropoffAddress = itemView.findViewById(R.id.lb_dropoff_address);
            lbStatus = itemView.findViewById(R.id.lb_status);
        }
    }
}
