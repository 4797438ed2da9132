package com.Retrofit;

/**
 * Result of a BaseWrapperClass call, delivered on the main thread. apiName is the name given to
 * the BaseWrapperClass constructor, so one listener can serve several calls.
 */
public interface BaseWrapperInterface {
    void onSuccess(Object object, String apiName);

    void onFailure(Throwable error);
}
