/*
 * Retrofit declaration for one GET call that returns the location at locations/first.
 */
package com.ixbetro.mblt.repo.contacts;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Location;

import retrofit2.http.GET;

import rx.Observable;

public interface LocationService {

    @GET("locations/first")
    @NonNull
    Observable<Location> fetchLocations();

}
