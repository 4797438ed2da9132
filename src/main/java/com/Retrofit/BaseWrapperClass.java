package com.Retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Request.GetReservationRequestGS;
import com.teldanor.Model.Request.LoginRequestGS;
import com.teldanor.Model.Request.SaveReservationRequestGS;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.Model.Response.OnGoingScreenGS.OnGoingResponseGS;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Posts one JSON request to the web service and reports the reply to a BaseWrapperInterface on
 * the main thread. The base URL is the "HostName" system property if set, else
 * BuildConfig.HostName; it must end with "/" when it has a path.
 */
public class BaseWrapperClass {

    interface WebService {
        @POST("login")
        Call<ResponseBody> login(@Body LoginRequestGS body);

        @POST("logout")
        Call<CommonResponseForAll> logout(@Body CommonRequestForAll body);

        @POST("forgot_password")
        Call<LoginResponse> forgotPassword(@Body LoginRequestGS body);

        @POST("user_setting")
        Call<ResponseBody> userSetting(@Body CommonRequestForAll body);

        @POST("get_reservation")
        Call<OnGoingResponseGS> getReservation(@Body GetReservationRequestGS body);

        @POST("save_reservation")
        Call<CommonResponseForAll> saveReservation(@Body SaveReservationRequestGS body);
    }

    private static final OkHttpClient client = new OkHttpClient();

    private final BaseWrapperInterface listener;
    private final String apiName;
    private final WebService service;
    private Call<?> call;

    public BaseWrapperClass(Context context, BaseWrapperInterface listener, String apiName) {
        this.listener = listener;
        this.apiName = apiName;
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty("HostName", com.teldanor.global_chauffeur.BuildConfig.HostName))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build()
                .create(WebService.class);
    }

    /** Replies with a JSONObject of the reply body. */
    public void PostLoginData(LoginRequestGS request) {
        send(service.login(request));
    }

    /** Replies with a CommonResponseForAll. */
    public void PostUserLogoutData(CommonRequestForAll request) {
        send(service.logout(request));
    }

    /** Replies with a LoginResponse. */
    public void PostForgotEmailData(LoginRequestGS request) {
        send(service.forgotPassword(request));
    }

    /** Replies with a JSONObject of the reply body. */
    public void PostUserSettingData(CommonRequestForAll request) {
        send(service.userSetting(request));
    }

    /** Replies with an OnGoingResponseGS. */
    public void PostReservationReq(GetReservationRequestGS request) {
        send(service.getReservation(request));
    }

    /** Replies with a CommonResponseForAll. */
    public void PostSaveReservation(SaveReservationRequestGS request) {
        send(service.saveReservation(request));
    }

    /** Cancels the request in flight; neither its reply nor its failure is reported. */
    public void cancel() {
        if (call != null)
            call.cancel();
    }

    /**
     * Enqueues the call; a 2xx reply goes to onSuccess (a raw body as a JSONObject), anything
     * else, including an unreadable body, to onFailure.
     */
    private <T> void send(Call<T> call) {
        this.call = call;
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (!response.isSuccessful()) {
                    listener.onFailure(new HttpException(response));
                    return;
                }
                Object body = response.body();
                if (body instanceof ResponseBody) {
                    try {
                        body = new JSONObject(((ResponseBody) body).string());
                    } catch (JSONException | IOException e) {
                        listener.onFailure(e);
                        return;
                    }
                }
                listener.onSuccess(body, apiName);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (!call.isCanceled())
                    listener.onFailure(t);
            }
        });
    }
}
