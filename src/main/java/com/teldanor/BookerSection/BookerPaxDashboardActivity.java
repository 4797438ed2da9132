/*
 * Shows a booker's dashboard for one passenger: tiles that open booking, reservation list, payment
 * and profile screens, and badges with the ongoing and upcoming job counts. On each resume it
 * starts location tracking through LocationHelper, registers a receiver for job broadcasts and
 * posts a user-settings request. The settings response is stored in GlobalPassengerPreference and
 * decides the badge counts and whether the ride-now tile is shown. Location fixes from
 * LocationHelper and from the platform LocationManager listener are written to the same two
 * preference fields as strings. onPause and onStop remove the receiver and location registrations
 * made in onResume and in the permission callback.
 */
package com.teldanor.BookerSection;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Retrofit.BaseWrapperClass;
import com.Retrofit.BaseWrapperInterface;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.limoalliance.mydriver.R;
import com.teldanor.Location.LocationHelper;
import com.teldanor.Location.LocationUpdateListener;
import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.ReservationListing.OnGoingListActivity;
import com.teldanor.ReservationListing.PastListActivity;
import com.teldanor.ReservationListing.UpcomingListActivity;
import com.teldanor.RideLater.ReservationScreen;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.NoInternet;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.BuildConfig;
import com.teldanor.global_chauffeur.ConnectivityReceiver;
import com.teldanor.global_chauffeur.ProfileActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Google API client callbacks implemented here have empty bodies; connectivity changes and
 * LocationHelper results are the callbacks that do work.
 */
public class BookerPaxDashboardActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationUpdateListener
{

    /**
     * The view binding looks this badge up as optional, so it can be null if the layout lacks the
     * id; it is made INVISIBLE, keeping its space, when the count is zero.
     */
    @BindView(R.id.lb_ongoing_count)
    TextView lbOnGoingCount;
    @BindView(R.id.lb_upcoming_count)
    TextView lbOnUpcomingCount;
    /**
     * The image on this tile is swapped in onSuccess according to the on-demand setting.
     */
    @BindView(R.id.img_book)
    ImageView imgRideLater;
    @BindView(R.id.img_ride_now)
    ImageView imgRideNow;


    /**
     * Holds the session and ids sent with the settings request, and receives the stored settings
     * and the current coordinates.
     */
    private GlobalPassengerPreference preference;
    private LocationHelper locationHelper;
    /**
     * Both request codes are handled by the same branch in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSION_ACCESS_COURSE_LOCATION = 1;
    private static final int MY_PERMISSION_ACCESS_FINE_LOCATION = 2;
    /**
     * Assigned in onCreate so that RideLaterBtnClick can query the GPS provider and
     * stopLocationUpdates can remove the listener.
     */
    private LocationManager mLocationManager;
    /**
     * A broadcast with action JOB_BROADCAST and extra INTENT_VALUE equal to "status_updated" makes
     * the receiver refresh the settings and counts.
     */
    public static String INTENT_VALUE = "intent_value", JOB_BROADCAST = "job_broadcast";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booker_home);
        // Binding has to follow setContentView so the ids resolve; it fills the @BindView fields
        // and wires the @OnClick methods.
        ButterKnife.bind(this);
        preference = GlobalPassengerPreference.getInstance(this);
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationHelper = new LocationHelper(this);
        // When offline, this opens the NoInternet screen on top of the dashboard.
        checkConnection();

    }

    @Override
    protected void onResume()
    {

        super.onResume();
        // The listener is set before startUpdates so the first fix reaches onLocationUpdated.
        locationHelper.setLocationUpdateListener(this);
        locationHelper.startUpdates();

        IntentFilter filter = new IntentFilter(JOB_BROADCAST);
        // Paired with unregisterReceiver in onPause; each resume registers again.
        registerReceiver(receiver, filter);
        // Runs on every resume, so the counts are fresh after returning from the list screens.
        GetDataSettingReq();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        switch (requestCode)
        {
            case MY_PERMISSION_ACCESS_COURSE_LOCATION:
            case MY_PERMISSION_ACCESS_FINE_LOCATION:
                // Only the first result is checked; an empty or denied result leaves location
                // updates unregistered.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    {

                        mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                        // GPS fixes arrive at most every LOCATION_REFRESH_TIME ms (1000) or after
                        // LOCATION_REFRESH_DISTANCE metres (5) of movement.
                        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener);
                    } else
                    {
                        // Fine and coarse permissions are requested as two separate requests with
                        // their own codes.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_ACCESS_FINE_LOCATION);
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSION_ACCESS_COURSE_LOCATION);

                    }
        }
    }

    @OnClick(R.id.img_ride_now)
    public void RideNowClick()
    {
        // Ride-now only shows a string-resource toast; it opens no screen.
        UtilityCommon.showToast(this, getResources().getString(R.string.comming_soon));
    }

    @OnClick(R.id.img_book)
    public void RideLaterBtnClick()
    {
        // With GPS off, the system location settings open under request code 1, and
        // onActivityResult continues to ReservationScreen.
        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
        } else
        {
            startActivity(new Intent(this, ReservationScreen.class));
        }
    }

    @OnClick(R.id.img_upcoming)
    public void UpComingBtnClick()
    {
        startActivity(new Intent(this, UpcomingListActivity.class));
    }

    @OnClick(R.id.img_past)
    public void PastJobsBtnClick()
    {
        startActivity(new Intent(this, PastListActivity.class));
    }

    @OnClick(R.id.img_payment)
    public void PaymentBtnClick()
    {
        startActivity(new Intent(this, BookerPaymentScreen.class));
    }

    @OnClick(R.id.img_profile)
    public void ProfileBtnClick()
    {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    @OnClick(R.id.img_ongoing)
    public void OnGoingBtnClick()
    {
        startActivity(new Intent(this, OnGoingListActivity.class));
    }

    @OnClick(R.id.btn_back)
    public void BackBtnClick()
    {
        Intent intent = new Intent(this, BookerPassengerListActivity.class);
        // The flags clear the task, so the passenger list becomes its only activity, and finish
        // ends this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed()
    {
        // The hardware back key navigates exactly as BackBtnClick does, with no confirmation.
        Intent intent = new Intent(this, BookerPassengerListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected)
    {
        // Every connectivity change re-runs the check, which either closes or opens the NoInternet
        // screen.
        checkConnection();
    }

    private void checkConnection()
    {
        if (ConnectivityReceiver.isConnected())
        {
            try
            {
                // NoInternet.act is a static reference to the open NoInternet screen; any
                // exception here is swallowed, so reconnecting never fails on it.
                NoInternet.act.finish();
            } catch (Exception e)
            {
            }
        } else
        {
            // Each offline check starts a new NoInternet activity.
            startActivity(new Intent(this, NoInternet.class));
        }
    }

    /**
     * Minimum time in milliseconds and distance in metres between GPS updates passed to
     * requestLocationUpdates.
     */
    private int LOCATION_REFRESH_TIME = 1000;
    private int LOCATION_REFRESH_DISTANCE = 5;
    /**
     * Registered only from onRequestPermissionsResult; each fix is stored as text, e.g. latitude
     * 12.5 becomes "12.5". The status callbacks only print.
     */
    private final LocationListener mLocationListener = new LocationListener()
    {
        @Override
        public void onLocationChanged(final Location location)
        {
            String latitude_str, longitude_str;
            latitude_str = String.valueOf(location.getLatitude());
            longitude_str = String.valueOf(location.getLongitude());
            preference.setCurrentLatitude(latitude_str);
            preference.setCurrentLongitude(longitude_str);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
            System.out.println("onStatusChanged");
        }

        @Override
        public void onProviderEnabled(String provider)
        {
            System.out.println("onProviderEnabled");
        }

        @Override
        public void onProviderDisabled(String provider)
        {
            System.out.println("onProviderDisabled");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from RideLaterBtnClick; ReservationScreen opens on RESULT_CANCELED
        // whether or not GPS was enabled, since only the codes are checked.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 1)
            startActivity(new Intent(this, ReservationScreen.class));
    }

    private void BackToBookerDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(BookerPaxDashboardActivity.this);
        // setCancelable(false) makes Yes or No the only way to close the dialog; Yes navigates
        // like BackBtnClick.
        builder.setMessage("Are you sure you want to go back to passenger list ?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            public void onClick(final DialogInterface dialog, final int id)
            {
                Intent intent = new Intent(BookerPaxDashboardActivity.this, BookerPassengerListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            public void onClick(final DialogInterface dialog, final int id)
            {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onPause()
    {
        // Matches the registration in onResume, so the receiver gets nothing while paused.
        unregisterReceiver(receiver);
        stopLocationUpdates();
        super.onPause();
    }

    private void stopLocationUpdates()
    {
        if (mLocationManager != null)
        {
            // removeUpcomingUpdates is skipped when either object is null; removing a listener
            // that was never registered is allowed by LocationManager.
            if (mLocationListener != null)
                mLocationManager.removeUpdates(mLocationListener);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle)
    {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult)
    {

    }

    @Override
    public void onConnectionSuspended(int i)
    {

    }

    @Override
    protected void onStop()
    {
        // Stops the helper updates started in onResume; the platform listener is removed again as
        // well.
        if (locationHelper != null)
            locationHelper.stopLocationUpdates();
        stopLocationUpdates();
        super.onStop();
    }



    /**
     * The request carries the BuildConfig company id, the session and ids from preference, and the
     * current date-time. The tag "UserSettingApiResponse" is passed to BaseWrapperClass and
     * matched in onSuccess to route the response.
     */
    private void GetDataSettingReq()
    {
        CommonRequestForAll commonRequestForAll = new CommonRequestForAll();
        commonRequestForAll.setCompany_id(BuildConfig.static_comopany_id);
        commonRequestForAll.setSession(preference.getSESSION());
        commonRequestForAll.setUser_id(preference.getID());
        commonRequestForAll.setAccount_id(preference.getAccountId());
        commonRequestForAll.setBooker_id(preference.getBookerID());
        commonRequestForAll.setBooker_user_id(preference.getBookerUserID());
        commonRequestForAll.setCurrent(UtilityCommon.send_current_date_time());

        //calling api
        new BaseWrapperClass(BookerPaxDashboardActivity.this, baseWrapperInterface, "UserSettingApiResponse").PostUserSettingData(commonRequestForAll);
    }
    /**
     * Receives the settings response; onSuccess branches on the status string and onFailure only
     * dismisses the common dialog.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface()
    {
        @Override
        public void onSuccess(Object responce, String TAG)
        {

            try
            {
                if (TAG.equalsIgnoreCase("UserSettingApiResponse"))
                {
                    JSONObject jsonObject = ((JSONObject) responce);
                    if (jsonObject != null)
                    {
                        // A missing "status" throws JSONException, caught at the end, so nothing
                        // on screen or in preference changes.
                        String status = jsonObject.getString("status");
                        // The same JSON is parsed by Gson into LoginResponse for the typed fields
                        // used below.
                        LoginResponse response = new Gson().fromJson(jsonObject.toString(), LoginResponse.class);

                        if (status.equals("success"))
                        {
                            try
                            {
                                // The raw response is kept whole, then single record fields are
                                // copied to their own keys; a failure here is logged and does not
                                // stop the badge update.
                                preference.setLoginData(jsonObject.toString()); //store login response into preference

                                preference.setCURRENCY(response.getRecord().getCurrency());
                                preference.setRADIUSUNIT(response.getRecord().getRadiusunit());
                                preference.setON_DEMAND_RADIUS(response.getRecord().getOn_demand_radius());
                                preference.setAPP_PERMIT_EDIT_BEFORE(response.getRecord().getProhibitResEdit_before());
                                preference.setAPP_PERMIT_EDIT_BEFORE_MSG(response.getRecord().getProhibitResEdit_before_msg());
                                preference.setDATE_FORMAT(response.getRecord().getDate_format());
                                preference.setTIME_FORMAT(response.getRecord().getTime_format());
                                preference.setALLOW_ONdEMAND_JOB(response.getRecord().getAllow_ondemandjob());
                            } catch (JsonSyntaxException e)
                            {
                                e.printStackTrace();
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }


                            try
                            {
                                // A count above zero is shown as text, e.g. 3 becomes "3"; zero or
                                // below hides the badge.
                                if (response.getRecord().getOngoingjobscount() > 0)
                                {
                                    lbOnGoingCount.setVisibility(View.VISIBLE);
                                    lbOnGoingCount.setText("" + response.getRecord().getOngoingjobscount());
                                } else
                                {
                                    lbOnGoingCount.setVisibility(View.INVISIBLE);
                                }

                                if (response.getRecord().getUpcomingjobscount() > 0)
                                {
                                    lbOnUpcomingCount.setVisibility(View.VISIBLE);
                                    lbOnUpcomingCount.setText("" + response.getRecord().getUpcomingjobscount());
                                } else
                                {
                                    lbOnUpcomingCount.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                            // Read back from preference, so if the copy above failed the last
                            // stored value is used; only "Y" in any case shows ride-now, anything
                            // else hides it and uses the large book image.
                            if (!preference.getALLOW_ONdEMAND_JOB().equalsIgnoreCase("Y"))
                            {
                                imgRideNow.setVisibility(View.GONE);
                                imgRideLater.setImageResource(R.drawable.book_later_big);
                            } else
                            {
                                imgRideNow.setVisibility(View.VISIBLE);
                                imgRideLater.setImageResource(R.drawable.img_ridelater);
                            }

                        } else if (status.equals("session_expired"))
                        {
                            // A "session_expired" status is handed to the shared session-expiry
                            // handler.
                            UtilityCommon.session_expired(BookerPaxDashboardActivity.this);
                        } else if (status.equals("error"))
                        {
                            // Statuses other than success, session_expired and error are ignored.
                            String msg = response.getMessage();
                            Toast.makeText(BookerPaxDashboardActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Throwable responce)
        {

            try
            {
                // A failed request leaves badges and tiles as they were.
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    };

    /**
     * Writes the same fields as mLocationListener, so whichever source reported last wins.
     */
    @Override
    public void onLocationUpdated(String latitude, String longitude)
    {
        preference.setCurrentLatitude(latitude);
        preference.setCurrentLongitude(longitude);
    }

    @Override
    public void onFailure()
    {
        // Shown when LocationHelper reports that no location was found.
        UtilityCommon.showToast(this, getResources().getString(R.string.alert_no_location_found));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, final Intent intent)
        {
            try
            {
                // A broadcast without the extra makes getStringExtra return null, so equals
                // throws; the catch logs it and no refresh happens.
                if (intent.getStringExtra(INTENT_VALUE).equals("status_updated"))
                {
                    GetDataSettingReq();
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };
}
