/*
 * Builds request bodies for HooksService. pushToken wraps a given FCM token in an FcmToken, while
 * throwHook pairs a beacon id with the device's current Firebase token in a Hook.
 */
package com.ixbetro.mblt.repo.hooks;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixbetro.mblt.model.FcmToken;
import com.ixbetro.mblt.model.Hook;
import com.google.firebase.iid.FirebaseInstanceId;

import rx.Observable;

public class HooksRepo {

    @NonNull
    private final HooksService mApi;

    public HooksRepo(@NonNull HooksService api) {
        mApi = api;
    }

    @NonNull
    public Observable<Void> pushToken(@NonNull String fcmToken) {
        FcmToken token = new FcmToken();
        token.setToken(fcmToken);
        return mApi.pushToken(token);
    }

    @NonNull
    public Observable<Void> throwHook(@NonNull String beaconId) {
        String token = FirebaseInstanceId.getInstance().getToken();
        // If either the Firebase token or the beacon id is null or empty, the Observable completes
        // without emitting and no request is made.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(beaconId)) {
            return Observable.empty();
        }

        Hook hook = new Hook();
        hook.setBeaconId(beaconId);
        hook.setToken(token);
        return mApi.throwHook(hook);
    }

}
