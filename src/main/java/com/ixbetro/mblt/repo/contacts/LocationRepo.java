/*
 * Requests the location from mApi and passes each emitted location through RealmWrapper.save.
 * failSafe reads stored Location records through RealmWrapper.readAll instead.
 */
package com.ixbetro.mblt.repo.contacts;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Location;
import com.ixbetro.mblt.repo.RealmWrapper;

import rx.Observable;

public class LocationRepo {

    @NonNull
    private final LocationService mApi;

    public LocationRepo(@NonNull LocationService api) {
        mApi = api;
    }

    @NonNull
    public Observable<Location> fetchLocations() {
        return mApi.fetchLocations()
                .flatMap(location -> RealmWrapper.save(location));
    }

    /**
     * Uses only RealmWrapper.readAll and never calls mApi.
     */
    @NonNull
    public Observable<Location> failSafe() {
        return RealmWrapper.readAll(Location.class);
    }

}
