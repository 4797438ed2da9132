/*
 * Lets the user build a list of additional passengers for a reservation and hand it back to the
 * calling screen. The starting list comes from an intent extra and is shown in a RecyclerView
 * through Passanger_List_Adapter, which holds the same list object. The four-field form either
 * appends a new passenger or replaces the row that EditStop loaded. The text of lbBtnAdd acts as
 * the mode flag: the update_passenger string means "replace at editPossion". Confirm returns the
 * list under "AddPassData" with RESULT_OK only when the list is non-empty and the form holds no
 * unsaved first name.
 */
package com.teldanor.RideLater;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.limoalliance.mydriver.R;
import com.teldanor.Adapters.Passanger_List_Adapter;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsAdditionalPassanger;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.util.ArrayList;

public class ReservationPaymentScreen extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate. The text watchers and validateDetails swap these as
     * field backgrounds: red when a field is empty, another shape when filled, and no_of_pas_feild
     * as the neutral look after a successful add.
     */
    @BindDrawable(R.drawable.manual_add_feild)
    Drawable no_of_pas_feild;

    @BindDrawable(R.drawable.resrv_green_round)
    Drawable btnAddGusGreen;

    @BindDrawable(R.drawable.rsrv_confirm)
    Drawable confirmBtnGrn;

    @BindDrawable(R.drawable.rsrv_stop_loc_red)
    Drawable rsrv_stop_locRed;

    @BindDrawable(R.drawable.resv_pick_up_date)
    Drawable resv_pick_upDate;

    @BindDrawable(R.drawable.rsrv_pu_loc_gre)
    Drawable rsrvPuDateGreen;

    @BindDrawable(R.drawable.rsrv_pu_loc_red)
    Drawable rsrv_pu_loc_red;

    @BindView(R.id.lb_back_btn)
    TextView lb_back_btn;

    @BindView(R.id.txt_f_name)
    EditText txtFirstName;

    @BindView(R.id.txt_l_name)
    EditText txtLastName;

    @BindView(R.id.txt_email_add)
    EditText txtEmailAdd;

    @BindView(R.id.txt_phn_no)
    EditText txtPhnNo;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;


    @BindView(R.id.lb_btn_add)
    TextView lbBtnAdd;

    @BindView(R.id.showFareToDriver)
    CheckBox chkIsShowToDriver;

    @BindView(R.id.mrecyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_guest)
    LinearLayout layoutGuest;

    @BindView(R.id.fakeView)
    TextView fakeView;


    /**
     * The same object is passed to the adapter, so every add, set or remove here must be followed
     * by notifyDataSetChanged for the list to redraw.
     */
    private ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> passengersList;
    private LinearLayoutManager linearLayoutManager;
    private Passanger_List_Adapter passanger_list_adapter;

    /**
     * Index of the row loaded by EditStop. It is read only while lbBtnAdd shows the update label,
     * so a stale value left after an update or delete is never used.
     */
    private int editPossion = 0;


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_payment_screen);
        // Must come after setContentView so the views exist. It fills the @BindView and
        // @BindDrawable fields and attaches the click and text listeners.
        ButterKnife.bind(this);

        lb_back_btn.setText("Add Additional Passenger");
        passengersList = new ArrayList<>();
        // Replaces the empty list created on the line above with the caller's parcelable extra.
        // When the extra is absent, this returns null.
        passengersList = this.getIntent().getParcelableArrayListExtra(UtilityCommon.EXTRA_ADD_PASS_DATA_TYPE);


        layoutGuest.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.VISIBLE);



        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets this activity and the same list reference that AddGuestPassDetail and
        // DeleteStop change.
        passanger_list_adapter = new Passanger_List_Adapter(this, passengersList);
        mRecyclerView.setAdapter(passanger_list_adapter);



    }

    @OnClick(R.id.lb_back_btn)
    public void BackBtn() {
        this.finish();
    }

    /**
     * Runs after every edit, including the setText("") calls that clear the form, so clearing a
     * field paints it red.
     */
    @OnTextChanged(value = R.id.txt_f_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterFnameInput(Editable s) {
        if (s.length() > 0) {
            txtFirstName.setBackground(resv_pick_upDate);
            txtFirstName.setError(null);
        } else {
            txtFirstName.setBackground(rsrv_stop_locRed);
        }
    }


    @OnTextChanged(value = R.id.txt_l_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterLnameInput(Editable s) {
        if (s.length() > 0) {
            txtLastName.setBackground(resv_pick_upDate);
            txtLastName.setError(null);
        } else {
            txtLastName.setBackground(rsrv_stop_locRed);
        }
    }


    /**
     * Uses resource ids where the other watchers use bound drawables. Either way the field goes
     * green when non-empty and red when empty.
     */
    @OnTextChanged(value = R.id.txt_email_add, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterEmailInput(Editable s) {
        if (s.length() > 0) {
            txtEmailAdd.setBackgroundResource(R.drawable.rsrv_pu_loc_gre);
            txtEmailAdd.setError(null);
        } else {
            txtEmailAdd.setBackgroundResource(R.drawable.rsrv_pu_loc_red);
        }
    }

    @OnTextChanged(value = R.id.txt_phn_no, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterMobileInput(Editable s) {
        if (s.length() > 0) {
            txtPhnNo.setBackground(rsrvPuDateGreen);
            txtPhnNo.setError(null);
        } else {
            txtPhnNo.setBackground(rsrv_pu_loc_red);
        }
    }


    @OnClick(R.id.btn_confirm)
    public void ButtonBook() {

        SetResultDataInObj();

    }

    private void SetResultDataInObj() {
        Utility.hideSoftKeyboard(this);


        // Finishes only when passengersAdded passes. Otherwise it has already shown an alert and
        // the screen stays open.
        if (passengersAdded(passengersList)) {
            Intent intent = new Intent();
            // The caller must read the result under this literal key, which differs from the
            // UtilityCommon constant used for the incoming extra.
            intent.putParcelableArrayListExtra("AddPassData", passengersList);
            setResult(RESULT_OK, intent);
            finish();
        }





    }

    /**
     * Returns false and shows an alert in two cases: the list is empty, or the first name field
     * still has text. Example: with 2 passengers listed and "Ann" typed in the add mode, the "Add
     * Passenger" alert appears and false is returned. A null list skips the first check.
     */
    private boolean passengersAdded(ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> data) {

        boolean isAvailable = true;
        Boolean isCancelable = true;


        if (data != null && data.size() <= 0) {
            UtilityCommon.showAlertDialog(this, null, "Please Enter Passenger Details And Click On Add Passenger Button To Continue", isCancelable);
            isAvailable = false;
        }

        // Unsaved details still in the form must be added or updated first
        if (isAvailable && txtFirstName.getText().toString().length() > 0) {
            // Reads add versus update mode from the button label, ignoring case here, while
            // AddGuestPassDetail compares the label exactly.
            if (!lbBtnAdd.getText().toString().equalsIgnoreCase(getResources().getString(R.string.update_passenger))) {
                UtilityCommon.showAlertDialog(this, getResources().getString(R.string.app_name), "Please click on <b>Add Passenger button</b> to proceed.", isCancelable);
            } else {
                UtilityCommon.showAlertDialog(this, getResources().getString(R.string.app_name), "Please click on <b>Update Passenger button</b> to proceed.", isCancelable);

            }
            isAvailable = false;
        }
        return isAvailable;
    }

    /**
     * Flow: require all four fields non-empty, then check email and phone formats, then build a
     * passenger and either replace the edited row or append. On success the form resets to add
     * mode.
     */
    @OnClick(R.id.lb_btn_add)
    public void AddGuestPassDetail() {

        Utility.hideSoftKeyboard(this);

        if (validateDetails()) {

            // String.matches must match the whole trimmed email. The phone check below tests the
            // untrimmed text, but the trimmed text is what gets stored.
            if(!txtEmailAdd.getText().toString().trim().matches(Utility.emailPattern))
            {
                Toast.makeText(getApplicationContext(),"Invalid email address",Toast.LENGTH_SHORT).show();

            }
            else if (!Utility.isValidMobile(txtPhnNo.getText().toString())) {
                Toast.makeText(getApplicationContext(),"Invalid Phone Number",Toast.LENGTH_SHORT).show();
            }
            else {
                GetReservationResponseGSRecordsAdditionalPassanger addMultipleStopGusPassanger = new GetReservationResponseGSRecordsAdditionalPassanger();
                addMultipleStopGusPassanger.setFirstName(txtFirstName.getText().toString());
                addMultipleStopGusPassanger.setLastName(txtLastName.getText().toString());
                addMultipleStopGusPassanger.setEmail(txtEmailAdd.getText().toString().trim());
                addMultipleStopGusPassanger.setMobile(txtPhnNo.getText().toString().trim());
                // New passengers get id "0". In update mode the id of the row being replaced is
                // copied over, so the entry keeps its id.
                addMultipleStopGusPassanger.setPassengerId("0");
                if (lbBtnAdd.getText().equals(getResources().getString(R.string.update_passenger))) {

                    addMultipleStopGusPassanger.setPassengerId(passengersList.get(editPossion).getPassengerId());

                    // Replaces the row in place. The index is still valid because DeleteStop
                    // leaves update mode whenever a row is removed.
                    passengersList.set(editPossion, addMultipleStopGusPassanger);
                } else {
                    passengersList.add(addMultipleStopGusPassanger);
                }

                // Setting the label back to add_passenger ends update mode.
                lbBtnAdd.setText(getResources().getString(R.string.add_passenger));
                passanger_list_adapter.notifyDataSetChanged();
                // Each setText("") fires the watchers, which paint the fields red. The
                // setBackground calls below must stay after them to restore the neutral look.
                txtFirstName.setText("");
                txtLastName.setText("");
                txtPhnNo.setText("");
                txtEmailAdd.setText("");
                txtLastName.setText("");
                txtFirstName.setBackground(no_of_pas_feild);
                txtLastName.setBackground(no_of_pas_feild);
                txtEmailAdd.setBackground(no_of_pas_feild);
                txtPhnNo.setBackground(no_of_pas_feild);
            }

            // Moves focus to the hidden view so no input field keeps focus, whether the passenger
            // was saved or a format toast was shown.
            fakeView.requestFocus();
        }
    }

    /**
     * Checks only for non-empty text. Every field is checked even after an earlier one fails, so
     * all empty fields get the red background and error at once.
     */
    private boolean validateDetails() {
        boolean isCorrect = true;

        if (txtFirstName.getText() != null) {
            if (txtFirstName.getText().toString().length() > 0) {
                isCorrect = true;
            } else {
                txtFirstName.setBackground(rsrv_stop_locRed);
                txtFirstName.setError("Enter valid Name");
                isCorrect = false;
            }

        } else {
            isCorrect = false;
        }


        if (txtLastName.getText() != null) {
            if (txtLastName.getText().toString().length() <= 0) {
                txtLastName.setBackground(rsrv_stop_locRed);
                txtLastName.setError("Enter valid Name");
                isCorrect = false;
            }

        } else {
            isCorrect = false;
        }


        if (txtEmailAdd.getText() != null) {
            if (txtEmailAdd.getText().toString().length() <= 0) {
                txtEmailAdd.setBackgroundResource(R.drawable.rsrv_pu_loc_red);
                txtEmailAdd.setError("Enter email id");
                isCorrect = false;
            }

        } else {
            isCorrect = false;
        }


        if (txtPhnNo.getText() != null) {
            if (txtPhnNo.getText().toString().length() <= 0) {
                txtPhnNo.setBackground(rsrv_pu_loc_red);
                txtPhnNo.setError("Enter phone number");
                isCorrect = false;
            }

        } else {
            isCorrect = false;
        }

        return isCorrect;
    }

    /**
     * Removes by index and then forces add mode, so a pending edit cannot hit a shifted index.
     * Example: while row 2 is being edited, deleting row 0 would make index 2 point at the former
     * row 3. The cleared fields are left red by the watchers.
     */
    public void DeleteStop(int position) {
        passengersList.remove(position);
        passanger_list_adapter.notifyDataSetChanged();

        lbBtnAdd.setText(getResources().getString(R.string.add_passenger));
        txtFirstName.setText("");
        txtLastName.setText("");
        txtPhnNo.setText("");
        txtEmailAdd.setText("");
        txtLastName.setText("");
    }

    /**
     * Loads the row into the form, remembers its index and switches the button to update mode.
     * Each setText fires the watchers, so filled values get the filled background and lose any
     * error.
     */
    public void EditStop(GetReservationResponseGSRecordsAdditionalPassanger passangerData, int position) {
        editPossion = position;
        lbBtnAdd.setEnabled(true);
        lbBtnAdd.setBackgroundResource(R.drawable.resrv_green_round);

        txtFirstName.setText(passangerData.getFirstName());
        txtLastName.setText(passangerData.getLastName());
        txtEmailAdd.setText(passangerData.getEmail());
        txtPhnNo.setText(passangerData.getMobile());

        lbBtnAdd.setText(getResources().getString(R.string.update_passenger));

    }
}
