/*
 * Retrofit declarations for event endpoints. They fetch a single event by id or within a room,
 * list a room's events, mark and unmark favourites with an FcmToken body, and list favourites for
 * a device token.
 */
package com.ixbetro.mblt.repo.events;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.FcmToken;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface EventsService {

    @GET("rooms/{room_id}/events/{event_id}")
    @NonNull
    Observable<Event> fetchEventById(@Path("room_id") long roomId,
                                     @Path("event_id") long eventId);

    @GET("rooms/{room_id}/events")
    @NonNull
    Observable<List<Event>> fetchEvents(@Path("room_id") long roomId);

    @GET("events/{event_id}")
    @NonNull
    Observable<Event> fetchEvent(@Path("event_id") long eventId);

    /**
     * Both favourite calls post the token as the JSON body and declare a Void result, so callers
     * learn only success or error.
     */
    @POST("events/{event_id}/favourite")
    @NonNull
    Observable<Void> addToFavorites(@Path("event_id") long eventId, @Body FcmToken token);

    @POST("events/{event_id}/unfavourite")
    @NonNull
    Observable<Void> removeFromFavorites(@Path("event_id") long eventId, @Body FcmToken token);

    /**
     * The os=android query is fixed in the relative URL, and Retrofit appends the token parameter
     * after it.
     */
    @GET("events/favourite?os=android")
    @NonNull
    Observable<List<Event>> fetchFavorites(@Query("token") String token);

}
