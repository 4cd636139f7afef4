/*
 * Retrofit declarations for two POST calls: registering the device's FCM token at devices and
 * posting a beacon Hook at beacons/hook.
 */
package com.ixbetro.mblt.repo.hooks;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.FcmToken;
import com.ixbetro.mblt.model.Hook;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface HooksService {

    @POST("devices")
    @NonNull
    Observable<Void> pushToken(@Body FcmToken fcmToken);

    @POST("beacons/hook")
    @NonNull
    Observable<Void> throwHook(@Body Hook hook);

}
