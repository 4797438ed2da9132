/*
 * Shows each additional passenger's name, email and mobile, with Edit and Delete labels on every
 * row. The adapter holds the screen's own list, so it draws whatever the screen has put there.
 * Edit passes the row's item and current position to EditStop, Delete passes only the position to
 * DeleteStop; changing the list and notifying the adapter is left to the screen.
 */
package com.teldanor.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.limoalliance.mydriver.R;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsAdditionalPassanger;
import com.teldanor.RideLater.ReservationPaymentScreen;

import java.util.ArrayList;

/**
 * Lists the additional passengers being edited on ReservationPaymentScreen; each row's Edit and
 * Delete call back into that screen.
 */
public class Passanger_List_Adapter extends RecyclerView.Adapter<Passanger_List_Adapter.ViewHolder> {

    private final ReservationPaymentScreen screen;
    /**
     * The screen's list itself, not a copy; the row count and contents follow it after each
     * notify.
     */
    private final ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> list;

    public Passanger_List_Adapter(ReservationPaymentScreen screen, ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> list) {
        this.screen = screen;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_passenger, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetReservationResponseGSRecordsAdditionalPassanger item = list.get(position);
        // First and last names joined by one space; Java string joining turns a missing part into
        // the text "null".
        holder.lbName.setText(item.getFirstName() + " " + item.getLastName());
        holder.lbEmail.setText(item.getEmail());
        holder.lbPhone.setText(item.getMobile());
        holder.lbEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, so after deleting
                // row 0 the former row 1 reports 0 and list.get(pos) fetches the right passenger.
                int pos = holder.getAdapterPosition();
                screen.EditStop(list.get(pos), pos);
            }
        });
        holder.lbDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Current position again, for the same reason as Edit: rows shift after earlier
                // deletions.
                screen.DeleteStop(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Labels are final and found once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView lbName, lbEmail, lbPhone, lbEdit, lbDelete;

        ViewHolder(View view) {
            super(view);
            lbName = view.findViewById(R.id.lb_pass_name);
            lbEmail = view.findViewById(R.id.lb_pass_email);
            lbPhone = view.findViewById(R.id.lb_pass_phone);
            lbEdit = view.findViewById(R.id.lb_pass_edit);
            lbDelete = view.findViewById(R.id.lb_pass_delete);
        }
    }
}
