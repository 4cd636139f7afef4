/*
 * Retrofit declarations for the rooms, one room's sections, one room's events, and the favorites
 * for a device token. A room id fills the {room_id} path segment.
 */
package com.ixbetro.mblt.repo.schedule;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Room;
import com.ixbetro.mblt.model.Section;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ScheduleService {
    @NonNull
    @GET("rooms")
    Observable<List<Room>> fetchRooms();

    @NonNull
    @GET("rooms/{room_id}/sections")
    Observable<List<Section>> fetchSection(@Path("room_id") long roomId);

    @NonNull
    @GET("rooms/{room_id}/events")
    Observable<List<Event>> fetchEvents(@Path("room_id") long roomId);

    @NonNull
    @GET("events/favourite?os=android")
    Observable<List<Event>> fetchFavoriteEvents(@Query("token") String token);
}
