/*
 * Shows a paged list of the user's active reservations from the current time on, optionally
 * narrowed to today, tomorrow, the seven days from today, or one picked date. Resume, swipe
 * refresh, every filter button and a picked date all go through initializeAdapter, which resets
 * paging and calls ReservationListShow to build a GetReservationRequestGS and post it through a
 * BaseWrapperClass. Results arrive in baseWrapperInterface, which appends records to the shared
 * upcomingReservList and builds or notifies the adapter. Scrolling to the end increments counter
 * and fetches the next page with isLoading set, so no blocking dialog is shown and a failure rolls
 * the page back. isLastPageAll, set from total_rows against the adapter's item count, stops
 * further paging.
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
import com.limoalliance.mydriver.R;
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
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UpcomingListActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, DatePickerDialog.OnDateSetListener {
    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife.
     */
    private SwipeRefreshLayout swipeContainer;
    private GlobalPassengerPreference preferences = null;
    /**
     * date_filter is "", "today", "tomorrow", "week" or "search", and ReservationListShow picks
     * the date range from it; search_date is read only when it is "search".
     */
    private String date_filter = "", search_date = "";
    /**
     * Null after each reset, so the next result builds a fresh adapter; between resets setAdapter
     * only notifies it.
     */
    Common_List_Adapter upcoming_list_adapter;
    /**
     * isLoading is true only while a next page, not page 1, is in flight; isLastPageAll becomes
     * true once the adapter holds total_rows items or more.
     */
    private boolean isLoading, isLastPageAll;
    /**
     * Page number sent in each request: reset to 1 by initializeAdapter, incremented by the scroll
     * listener, and decremented when a next-page request fails.
     */
    private int counter = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Cleared and appended in place, never replaced; this same list is passed to the adapter when
     * it is built, and later pages only notify the adapter.
     */
    private List<OnGoingResponseGSRecord> upcomingReservList;
    private String rows;
    /**
     * Wrapper for the latest request, kept so initializeAdapter can cancel it before starting
     * over.
     */
    private BaseWrapperClass baseClass;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressReservation)
    ProgressBar progressBar;

    @BindView(R.id.img_today)
    ImageView img_today;
    @BindView(R.id.img_tomorrow)
    ImageView img_tomorrow;
    @BindView(R.id.img_week)
    ImageView img_week;
    @BindView(R.id.btn_back)
    TextView txtBack;
    @BindView(R.id.txt_search_date)
    TextView txtSearch;
    @BindView(R.id.lb_clear)
    TextView txtClear;

    @BindView(R.id.img_search)
    RelativeLayout reservation_search;

    @BindView(R.id.tableRow1)
    TableRow tableRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_list);
        ButterKnife.bind(this);

        txtBack.setText("Upcoming  Reservations");
        swipeContainer = findViewById(R.id.swipeContainer);
        reservation_search.setVisibility(View.VISIBLE);
        tableRow.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This listener drives paging; see recyclerViewOnScrollListener.
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        preferences = GlobalPassengerPreference.getInstance(this);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#00AAFF"), PorterDuff.Mode.MULTIPLY);
        // Opens the NoInternet screen at once if the device is offline.
        checkConnection();
        // Created before onResume, whose initializeAdapter clears it and fetches page 1.
        upcomingReservList = new ArrayList<>();
        // Setup refresh listener
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; the wait dialog shown by ReservationListShow
                // marks the page-1 fetch instead.
                initializeAdapter();
                swipeContainer.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        MyApplication.getInstance().setConnectivityListener(this);
        // Reloads from page 1 on first start and on every return to the screen.
        initializeAdapter();
    }

    @OnClick(R.id.img_today)
    public void TodayBtnClick() {
        // Each filter button sets date_filter, drops any picked date from the label, hides Clear,
        // highlights only its own image and reloads from page 1.
        date_filter = "today";
        txtClear.setVisibility(View.INVISIBLE);
        txtSearch.setText(getResources().getString(R.string.search_by_date));
        img_today.setBackgroundResource(R.drawable.todayhover);
        img_tomorrow.setBackgroundResource(R.drawable.tomorrow);
        img_week.setBackgroundResource(R.drawable.week);

        initializeAdapter();
    }

    @OnClick(R.id.img_tomorrow)
    public void TomorrowBtnClick() {
        date_filter = "tomorrow";
        txtClear.setVisibility(View.INVISIBLE);
        txtSearch.setText(getResources().getString(R.string.search_by_date));
        img_today.setBackgroundResource(R.drawable.today);
        img_tomorrow.setBackgroundResource(R.drawable.tomorrowhover);
        img_week.setBackgroundResource(R.drawable.week);

        initializeAdapter();
    }

    @OnClick(R.id.img_week)
    public void WeekBtnClick() {

        date_filter = "week";
        txtClear.setVisibility(View.INVISIBLE);
        txtSearch.setText(getResources().getString(R.string.search_by_date));
        img_today.setBackgroundResource(R.drawable.today);
        img_tomorrow.setBackgroundResource(R.drawable.tomorrow);
        img_week.setBackgroundResource(R.drawable.weekhover);

        initializeAdapter();
    }

    @OnClick(R.id.img_search)
    public void SearchBtnClick() {
        showDatePickerDialog();
    }

    @OnClick(R.id.lb_clear)
    public void ClearBtnClick() {

        // With the filter cleared the request falls back to from = current date-time; the image
        // highlights are left as they were.
        date_filter = "";
        txtClear.setVisibility(View.INVISIBLE);
        txtSearch.setText(getResources().getString(R.string.search_by_date));

        initializeAdapter();
    }

    @OnClick(R.id.btn_back)
    public void BackBtn() {
        finish();
    }

    /**
     * Resets paging before the fetch. A request still in flight is for the old list and is
     * cancelled, and the old adapter is told that its list is now empty. Nulling the adapter makes
     * setAdapter build a new one for page 1 instead of only notifying the old one.
     */
    private void initializeAdapter() {
        counter = 1;
        if (baseClass != null)
            baseClass.cancel();
        isLoading = false;
        upcomingReservList.clear();
        if (upcoming_list_adapter != null)
            upcoming_list_adapter.notifyDataSetChanged();
        upcoming_list_adapter = null;
        ReservationListShow();
    }

    /**
     * The small progress bar replaces the blocking dialog for later pages. isLoading is set before
     * the request, so ReservationListShow skips the dialog and the scroll listener asks for
     * nothing more until the result or failure arrives.
     */
    private void loadMoreItems() {
        if (progressBar != null) {
            if (progressBar.getVisibility() == View.GONE)
                progressBar.setVisibility(View.VISIBLE);
        }
        isLoading = true;
        ReservationListShow();
    }

    private void setCurrentTablastIndex(boolean isLastPageAll) {
        this.isLastPageAll = isLastPageAll;
    }

    private boolean getCurrentTablastIndex() {
        return this.isLastPageAll;
    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

            if (dy >= 0) {
                if (!isLoading) {
                    if (!getCurrentTablastIndex()) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (!getCurrentTablastIndex()) {
                                ++counter;
                                loadMoreItems();
                            }
                        }
                    }
                }

            }
        }
    };

    private void ReservationListShow() {

        // The wait dialog is shown only for page-1 fetches; next pages use the progress bar.
        if (!isLoading) {
            try {
                UtilityCommon.showDialog("Please wait, Processing... ", UpcomingListActivity.this, true, true);
            } catch (Exception e) {
                e.printStackTrace();
                UtilityCommon.DismissDialogCommon();
            }
        }

        try {

            // Defaults, used as they stand when no filter is set: active status, the current page,
            // from = current date-time, an empty date_type and an empty to.
            GetReservationRequestGS request = new GetReservationRequestGS();
            request.setCompany_id(BuildConfig.static_comopany_id);
            request.setStatus("active");
            request.setPage(counter);
            request.setCurrent(UtilityCommon.send_current_date_time());
            request.setDate_type("");
            request.setFrom(UtilityCommon.send_current_date_time());
            request.setTo("");
            request.setSession(preferences.getSESSION());

            // Week spans today through today + 6, seven calendar days inclusive, sent as
            // yyyy-MM-dd dates.
            if (date_filter.equals("week")) {
                final Calendar cal = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String strFrom = formatter.format(cal.getTime());

                cal.add(Calendar.DAY_OF_YEAR, 6);
                String strTo = formatter.format(cal.getTime());

                request.setDate_type("week");
                request.setFrom(strFrom);
                request.setTo(strTo);
            } else if (date_filter.equals("today")) {
                // Today and tomorrow each send one date, with date_type "single".
                final Calendar cal = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String strFrom = formatter.format(cal.getTime());

                request.setDate_type("single");
                request.setFrom(strFrom);
            } else if (date_filter.equals("tomorrow")) {
                final Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, 1);
                Date tomorrow = cal.getTime();

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String strFrom = formatter.format(tomorrow);

                request.setDate_type("single");
                request.setFrom(strFrom);
            } else if (date_filter.equals("search")) {
                // Parsing and formatting again turns the picker's unpadded text into yyyy-MM-dd,
                // for example month "3" into "03". If the parse throws, the catch below is reached
                // and no request is posted.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date date = formatter.parse(search_date);
                String strFrom = formatter.format(date);

                request.setDate_type("single");
                request.setFrom(strFrom);
            }

            // Booker accounts send only booker IDs. Other accounts send user and account IDs, plus
            // is_booker "no" for the "pax" user type, or "yes" with booker IDs otherwise. The key
            // "GetReservationApiResponse" is what onSuccess matches on.
            if (!preferences.getBookerAccountType().isEmpty() && preferences.getBookerAccountType().equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_BOOKER)) {
                request.setBooker_id(preferences.getBookerID());
                request.setBooker_user_id(preferences.getBookerUserID());

                baseClass = new BaseWrapperClass(this, baseWrapperInterface, "GetReservationApiResponse");
                baseClass.PostReservationReq(request);
            } else {
                request.setUser_id(preferences.getID());
                request.setAccount_id(preferences.getAccountId());

                if (preferences.getUSER_TYPE().equalsIgnoreCase("pax")) {
                    request.setIs_booker("no");
                } else {
                    request.setIs_booker("yes");
                    request.setBooker_id(preferences.getBookerID());
                    request.setBooker_user_id(preferences.getBookerUserID());
                }
                baseClass = new BaseWrapperClass(this, baseWrapperInterface, "GetReservationApiResponse");
                baseClass.PostReservationReq(request);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the result of each request posted by ReservationListShow and clears whichever
     * indicator it showed, the dialog or the progress bar.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object data, String keyMethod) {
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (progressBar != null) {
                if (progressBar.getVisibility() == View.VISIBLE)
                    progressBar.setVisibility(View.GONE);
            }

            if (keyMethod.equalsIgnoreCase("GetReservationApiResponse")) {
                // Cleared first so the scroll listener may ask for the next page again.
                isLoading = false;
                OnGoingResponseGS response = (OnGoingResponseGS) data;
                Picasso.with(UpcomingListActivity.this).setLoggingEnabled(true);

                if (response != null) {
                    String status = response.getStatus();
                    if (status.equals("success")) {
                        // With no rows the list is emptied and shown empty, and the method returns
                        // before isLastPageAll is updated.
                        if (response.getTotal_rows() == 0) {
                            upcomingReservList.clear();
                            setAdapter(upcomingReservList);
                            UtilityCommon.showAlertDialog(UpcomingListActivity.this, "Alert", "No Upcoming job available.", true);
                            return;
                        }

                        if (response.getRecord() != null) {
                            if (response.getRecord().size() > 0) {
                                // The page is appended to the shared list, then setAdapter builds
                                // the adapter on page 1 or only notifies it afterwards.
                                upcomingReservList.addAll(response.getRecord());
                                setAdapter(upcomingReservList);
                            } else {
                                UtilityCommon.showAlertDialog(UpcomingListActivity.this, getApplicationContext().getResources().getString(com.rilixtech.R.string.app_name), "No record found.", false);
                            }
                        } else {
                            UtilityCommon.showAlertDialog(UpcomingListActivity.this, getApplicationContext().getResources().getString(com.rilixtech.R.string.app_name), "No record found.", false);
                        }


                        // Example: total_rows 25 with 20 items loaded keeps paging; once a later
                        // page brings the count to 25, paging stops. If no adapter exists yet,
                        // because page 1 had no records, paging stops too.
                        if (upcoming_list_adapter != null) {
                            if (response.getTotal_rows() > upcoming_list_adapter.getItemCount()) {
                                setCurrentTablastIndex(false);
                            } else {
                                setCurrentTablastIndex(true);
                            }
                        } else {
                            setCurrentTablastIndex(true);
                        }
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(UpcomingListActivity.this);
                    } else if (status.equals("error")) {
                        // The server's message is shown as a toast and the list is emptied;
                        // isLastPageAll is not changed here.
                        String errMessage = response.getMessage();
                        Toast.makeText(UpcomingListActivity.this, errMessage, Toast.LENGTH_SHORT).show();

                        upcomingReservList.clear();
                        setAdapter(upcomingReservList);
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable error) {
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A failed next page is asked for again on the next scroll.
            if (isLoading) {
                --counter;
                isLoading = false;
            }
            // Hidden whichever kind of fetch failed.
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }
    };

    /**
     * Only the first call after a reset uses list, to build the adapter; later calls ignore it and
     * just notify, so callers must pass upcomingReservList changed in place.
     */
    private void setAdapter(List<OnGoingResponseGSRecord> list) {
        if (upcoming_list_adapter != null) {
            upcoming_list_adapter.notifyDataSetChanged();
        } else {
            upcoming_list_adapter = new Common_List_Adapter(UpcomingListActivity.this, list, UtilityCommon.ACTIVITY_UPCOMING);
            recyclerView.setAdapter(upcoming_list_adapter);
        }
    }


    public void showDatePickerDialog() {
        DatePickerFragment date = new DatePickerFragment();
        date.init(this, this, true, false);
        date.show(getSupportFragmentManager(), "date_picker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, hence + 1; the parts are not zero-padded, so month 0
        // and day 7 give "-1-7" at the end, which ReservationListShow pads.
        search_date = year + "-" + (month + 1) + "-" + day;
        date_filter = "search";
        try {
            // If formatting the label fails, that is only logged; the filter is still "search" and
            // the list still reloads, because initializeAdapter is outside the try.
            String format_date = Utility.format_Day_As_you_Want(search_date, Utility.BaseDateFormat, Utility.UpcomingDateFormat);
            txtSearch.setText(format_date);
            txtClear.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initializeAdapter();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        checkConnection();
    }

    /**
     * Called from onCreate and on each connectivity change. Online, it finishes the NoInternet
     * screen through its static act field and ignores any exception from that; offline, it starts
     * that screen.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        if (isConnected) {
            try {
                NoInternet.act.finish();
            } catch (Exception ex) {

            }
        } else {
            startActivity(new Intent(UpcomingListActivity.this, NoInternet.class));
        }
    }


}
