/*
 * Shows a paged list of past reservations from the reservation API, optionally narrowed to one
 * picked date. Resume, pull to refresh, date pick and Clear all go through initializeAdapter,
 * which resets paging and the list before ReservationListShow builds and posts the request. The
 * reply comes back in baseWrapperInterface, which builds or extends the adapter and decides
 * whether more pages remain. Scrolling near the end raises pageIndexAll and calls loadMoreItems.
 * isLoading, isLastPageAll, pageIndexAll and search_date are shared by these paths and gate one
 * another. checkConnection opens the NoInternet screen when offline and closes it when back
 * online.
 */
package com.teldanor.ReservationListing;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Retrofit.BaseWrapperClass;
import com.Retrofit.BaseWrapperInterface;
import com.teldanor.Adapters.Common_List_Adapter;
import com.teldanor.Model.Request.GetReservationRequestGS;
import com.teldanor.Model.Response.OnGoingScreenGS.OnGoingResponseGS;
import com.teldanor.Model.Response.OnGoingScreenGS.OnGoingResponseGSRecord;
import com.teldanor.Utility.DatePickerFragment;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.NoInternet;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.BuildConfig;
import com.teldanor.global_chauffeur.ConnectivityReceiver;
import com.teldanor.global_chauffeur.MyApplication;
import com.rilixtech.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PastListActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, DatePickerDialog.OnDateSetListener {

    @BindView(com.limoalliance.mydriver.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.limoalliance.mydriver.R.id.progressReservation)
    ProgressBar progressBar;
    @BindView(com.limoalliance.mydriver.R.id.img_today)
    ImageView img_today;
    @BindView(com.limoalliance.mydriver.R.id.img_tomorrow)
    ImageView img_tomorrow;
    @BindView(com.limoalliance.mydriver.R.id.img_week)
    ImageView img_week;
    @BindView(com.limoalliance.mydriver.R.id.txt_search_date)
    TextView txtSearch;
    @BindView(com.limoalliance.mydriver.R.id.lb_clear)
    TextView txtClear;
    @BindView(com.limoalliance.mydriver.R.id.img_search)
    RelativeLayout reservation_search;
    @BindView(com.limoalliance.mydriver.R.id.btn_back)
    TextView txtBack;
    @BindView(com.limoalliance.mydriver.R.id.tableRow1)
    TableRow talbeRow;

    /**
     * When null, the next successful reply installs a new adapter over pastReservationList. When
     * set, records are appended through updateList instead.
     */
    private Common_List_Adapter past_list_adapter;
    /**
     * Backing list handed to every adapter built here. It must exist before onResume, whose
     * initializeAdapter call clears it.
     */
    private List<OnGoingResponseGSRecord> pastReservationList;
    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout swipeContainer;
    /**
     * Page number sent to the API. It starts at 1 on every fresh load, is raised by the scroll
     * listener before a page request, and is lowered again if that request fails.
     */
    private int pageIndexAll = 1;
    /**
     * True only while a scroll-triggered page request is pending. It stops further scroll paging
     * and makes ReservationListShow skip the blocking wait dialog.
     */
    private boolean isLoading;
    /**
     * Set true on every fresh load and after each successful response; true stops
     * scroll-triggered paging.
     */
    private boolean isLastPageAll;

    private GlobalPassengerPreference preferences = null;
    /**
     * Unpadded "year-month-day" text built by onDateSet; empty means no date filter. It survives
     * paging, refresh and resume until Clear empties it.
     */
    private String search_date = "";
    /**
     * Most recent request wrapper, kept so a fresh load can cancel a reply meant for the old list.
     */
    private BaseWrapperClass baseWrapperClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.limoalliance.mydriver.R.layout.activity_reservation_list);
        ButterKnife.bind(this);

        // This screen filters only by picked date, so the row holding the other options is hidden.
        talbeRow.setVisibility(View.GONE);
        txtBack.setText("Past  Reservations");
        swipeContainer = findViewById(com.limoalliance.mydriver.R.id.swipeContainer);
        reservation_search.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);

        // MULTIPLY tints the paging spinner's indeterminate drawable with the given color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#00AAFF"), PorterDuff.Mode.MULTIPLY);
        preferences = GlobalPassengerPreference.getInstance(this);
        // Runs before the list exists and may start the NoInternet screen on top of this one.
        checkConnection();
        pastReservationList = new ArrayList<>();

        /*pull to refresh reloads the past list*/
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; a fresh load shows the blocking wait dialog
                // instead.
                initializeAdapter("inactive");
                swipeContainer.setRefreshing(false);

            }
        });
    }

    /**
     * Every fresh load goes back to page 1, cancels a request still in flight for the old list and
     * empties the list, telling the old adapter so. Nulling the adapter must come before the
     * request, because onSuccess builds a new adapter when it is null and otherwise appends through
     * updateList. Scroll paging stays off until the first page's reply.
     */
    private void initializeAdapter(String rideStatus) {
        pageIndexAll = 1;
        if (baseWrapperClass != null)
            baseWrapperClass.cancel();
        isLoading = false;
        setCurrentTablastIndex(true);
        pastReservationList.clear();
        if (past_list_adapter != null)
            past_list_adapter.notifyDataSetChanged();
        past_list_adapter = null;
        ReservationListShow(rideStatus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener(this);
        // Every return to the screen reloads from page 1, keeping any picked date.
        initializeAdapter("inactive");
    }

    @OnClick(com.limoalliance.mydriver.R.id.img_search)
    public void SearchBtnClick() {
        showDatePickerDialog();
    }

    @OnClick(com.limoalliance.mydriver.R.id.lb_clear)
    public void ClearBtnClick() {
        // Resets the label and filter before reloading, so the reload is unfiltered.
        txtClear.setVisibility(View.INVISIBLE);
        txtSearch.setText(getResources().getString(com.limoalliance.mydriver.R.string.search_by_date));
        search_date = "";
        initializeAdapter("inactive");
    }

    @OnClick(com.limoalliance.mydriver.R.id.btn_back)
    public void BackBtn() {
        finish();
    }

    /*load the next page when the list is scrolled near its end*/
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener
            = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example of the trigger below: 5 visible rows starting at position 14 with 20 items
            // gives 14 + 5 = 19 >= 20 - 1, so the next page is asked for one row before the end.
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

            // Upward scrolls (negative dy) never page.
            if (dy >= 0) //check for scroll down
            {
                if (!isLoading) {
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 1 && !getCurrentTablastIndex()) {
                        // Raised before the request, so the request carries the new page number;
                        // onFailure undoes this.
                        pageIndexAll += 1;
                        loadMoreItems();
                    }
                }
            }
        }
    };

    private void loadMoreItems() {
        // Paging shows the small spinner rather than the wait dialog; onSuccess and onFailure hide
        // it again.
        if (progressBar != null && progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Must be set before ReservationListShow so that call skips the dialog, and so further
        // scroll events do not start a second page request.
        isLoading = true;
        ReservationListShow("inactive");
    }

    private void setCurrentTablastIndex(boolean isLastIndex) {
        this.isLastPageAll = isLastIndex;
    }

    private boolean getCurrentTablastIndex() {
        return isLastPageAll;
    }

    private void ReservationListShow(String status) {
        // The blocking dialog appears only for fresh loads, not for page requests.
        if (!isLoading) {
            try {
                UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
            } catch (Exception e) {
                e.printStackTrace();
                UtilityCommon.DismissDialogCommon();
            }
        }
        try {
            GetReservationRequestGS getReservationRequestGS = new GetReservationRequestGS();
            getReservationRequestGS.setUser_id(preferences.getID());
            getReservationRequestGS.setCompany_id(BuildConfig.static_comopany_id);
            getReservationRequestGS.setAccount_id(preferences.getAccountId());
            getReservationRequestGS.setSession(preferences.getSESSION());
            // Always "inactive"; the date filter is added while a picked date is set, so paging,
            // pull to refresh and resume keep it until Clear empties search_date.
            getReservationRequestGS.setStatus("inactive");
            getReservationRequestGS.setPage(pageIndexAll);
            getReservationRequestGS.setCurrent(UtilityCommon.send_current_date_time());
            // Passenger accounts send is_booker "no"; any other user type sends "yes" with the
            // booker ids.
            if (preferences.getUSER_TYPE().equalsIgnoreCase("pax")) {
                getReservationRequestGS.setIs_booker("no");
            } else {
                getReservationRequestGS.setIs_booker("yes");
                getReservationRequestGS.setBooker_id(preferences.getBookerID());
                getReservationRequestGS.setBooker_user_id(preferences.getBookerUserID());
            }

            if (!search_date.isEmpty()) {
                // Parsing and then reformatting pads the unpadded picked date, e.g. month 4 and
                // day 7 become "04" and "07". A ParseException is caught below, and then no
                // request is sent.
                String outputPattern = "yyyy-MM-dd";
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
                String searchDate = outputFormat.format(outputFormat.parse(search_date));

                //single date search
                getReservationRequestGS.setDate_type("single");
                getReservationRequestGS.setFrom(searchDate);
            }


            // A new wrapper is made for each request and replaces the stored one. The
            // "GetReservationApiResponse" tag is the name onSuccess checks before handling the
            // reply.
            baseWrapperClass = new BaseWrapperClass(this, baseWrapperInterface, "GetReservationApiResponse");
            baseWrapperClass.PostReservationReq(getReservationRequestGS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    public void showDatePickerDialog() {
        DatePickerFragment date = new DatePickerFragment();
        date.init(this, this, false, true);
        date.show(getSupportFragmentManager(), "date_picker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from 0, hence the +1. No zero padding is added here;
        // ReservationListShow pads it when building the request.
        search_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        String customDate;
        try {
            // If formatting fails, the label keeps its old text and no Clear link appears, but the
            // filtered reload below still runs.
            customDate = Utility.format_Day_As_you_Want(search_date, Utility.BaseDateFormat, Utility.UpcomingDateFormat);
            txtSearch.setText(customDate);
            txtClear.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initializeAdapter("search");
    }


    /**
     * Reservation list API response
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object baseResponseGS, String apiName) {
            try {
                // The dialog is dismissed for any reply, paged or not.
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Hides the paging spinner if it was shown.
            if (progressBar != null) {
                if (progressBar.getVisibility() == View.VISIBLE)
                    progressBar.setVisibility(View.GONE);
            }
            if (apiName.equalsIgnoreCase("GetReservationApiResponse")) {
                // Cleared before the status checks so that scroll paging can resume whatever the
                // reply holds.
                isLoading = false;
                OnGoingResponseGS getReservationResponseGS = (OnGoingResponseGS) baseResponseGS;
                Picasso.with(PastListActivity.this).setLoggingEnabled(true);

                if (getReservationResponseGS != null) {
                    String status = getReservationResponseGS.getStatus();
                    if (status.equals("success")) {
                        // no past reservations: show an empty list and an alert
                        if (getReservationResponseGS.getTotal_rows() == 0) {
                            pageIndexAll = 1;
                            pastReservationList.clear();
                            past_list_adapter = new Common_List_Adapter(PastListActivity.this, pastReservationList, UtilityCommon.ACTIVITY_PAST);
                            recyclerView.setAdapter(past_list_adapter);
                            past_list_adapter.notifyDataSetChanged();

                            UtilityCommon.showAlertDialog(PastListActivity.this,
                                    "Alert",
                                    "No Past job available.",
                                    true);
                            return;
                        } // end of if

                        if (getReservationResponseGS.getRecord() != null) {
                            if (getReservationResponseGS.getRecord().size() > 0) {
                                // A null adapter means this is the first page after
                                // initializeAdapter; otherwise the records are a later page and
                                // are appended.
                                if (past_list_adapter == null) {
                                    pastReservationList.addAll(getReservationResponseGS.getRecord());
                                    past_list_adapter = new Common_List_Adapter(PastListActivity.this, pastReservationList, UtilityCommon.ACTIVITY_PAST);
                                    recyclerView.setAdapter(past_list_adapter);
                                    past_list_adapter.notifyDataSetChanged();
                                } else {
                                    past_list_adapter.updateList(getReservationResponseGS.getRecord());
                                }
                            } else {


                                UtilityCommon.showAlertDialog(PastListActivity.this,
                                        getApplicationContext().getResources().getString(R.string.app_name),
                                        "No record found.",
                                        false);
                            }
                        } else {
                            UtilityCommon.showAlertDialog(PastListActivity.this,
                                    getApplicationContext().getResources().getString(R.string.app_name),
                                    "No record found.",
                                    false);
                        }

                        // setting last index
                        if (past_list_adapter != null) {
                            // Example: total_rows 45 with 20 rows shown leaves paging on; once 45
                            // rows are shown, paging stops.
                            if (getReservationResponseGS.getTotal_rows() > past_list_adapter.getItemCount()) {
                                setCurrentTablastIndex(false);
                            } else {
                                setCurrentTablastIndex(true);
                            }
                        } else {
                            setCurrentTablastIndex(true);
                        }
                    } else if (status.equals("session_expired")) {
                        // An expired session is handed to UtilityCommon and the list is left as it
                        // is.
                        UtilityCommon.session_expired(PastListActivity.this);
                    } else if (status.equals("error")) {
                        // Shows the server message, then rebuilds the adapter over the current
                        // list plus any returned records. isLastPageAll is left unchanged.
                        String msg = getReservationResponseGS.getMessage();
                        Toast.makeText(PastListActivity.this, msg, Toast.LENGTH_SHORT).show();
                        if (getReservationResponseGS.getRecord() != null)
                            pastReservationList.addAll(getReservationResponseGS.getRecord());
                        past_list_adapter = new Common_List_Adapter(PastListActivity.this, pastReservationList, UtilityCommon.ACTIVITY_PAST);
                        recyclerView.setAdapter(past_list_adapter);
                        past_list_adapter.notifyDataSetChanged();

                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable error) {
            try {
                // The dialog is dismissed on failure just as on success.
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed next page is asked for again on the next scroll.
            if (isLoading) {
                // Example: a scroll raised the page from 2 to 3; on failure it goes back to 2.
                pageIndexAll -= 1;
                isLoading = false;
            }
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }
    };


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Each connectivity change runs the same check as at start-up.
        checkConnection();
    }

    private void checkConnection() {
        if (ConnectivityReceiver.isConnected()) {

            try {
                // NoInternet.act is read as a static reference to the offline screen, which is
                // closed once the connection returns. Any exception while closing it is ignored.
                if (NoInternet.act != null) {
                    NoInternet.act.finish();
                }
            } catch (Exception e) {

            }
        } else {
            // Every offline check starts another NoInternet screen.
            Intent i = new Intent(PastListActivity.this, NoInternet.class);
            startActivity(i);
        }
    }
}
