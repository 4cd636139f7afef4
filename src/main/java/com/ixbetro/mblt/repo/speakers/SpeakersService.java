/*
 * Retrofit declarations for the speaker list, one speaker's details and one speaker's events. The
 * long id fills the {speaker_id} path segment, and each call emits one decoded response.
 */
package com.ixbetro.mblt.repo.speakers;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Speaker;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface SpeakersService {
    @NonNull
    @GET("speakers")
    Observable<List<Speaker>> fetchSpeakers();

    @NonNull
    @GET("speakers/{speaker_id}")
    Observable<Speaker> fetchSpeakerInfo(@Path("speaker_id") long id);

    @NonNull
    @GET("speakers/{speaker_id}/events")
    Observable<List<Event>> fetchEvents(@Path("speaker_id") long id);
}
