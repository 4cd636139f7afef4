/*
 * Combines the speakers API with the local Realm copy. Fetch methods download speakers or events,
 * and speakers are piped through a saver. Load methods read Realm lazily through deferred
 * suppliers and filter the results in memory. The static helpers are called by those suppliers and
 * filters; each opens the default Realm, copies results out and closes it before emitting.
 */
package com.ixbetro.mblt.repo.speakers;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Speaker;
import com.ixbetro.mblt.repo.RealmWrapper;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

import rx.Observable;

public class SpeakersRepo {
    @NonNull
    private final SpeakersService mApi;

    public SpeakersRepo(@NonNull SpeakersService api) {
        mApi = api;
    }

    @NonNull
    public Observable<Speaker> fetchSpeakers() {
        return mApi.fetchSpeakers().flatMap(SpeakerListSaver.getInstance());
    }

    @NonNull
    public Observable<Speaker> fetchInfoById(long id) {
        return mApi.fetchSpeakerInfo(id).flatMap(SpeakerSaver.getInstance());
    }

    @NonNull
    public Observable<Speaker> failSafe() {
        return RealmWrapper.readAll(Speaker.class);
    }

    @NonNull
    public Observable<Event> fetchEventsForSpeaker(long id) {
        // Events downloaded for a speaker are only flattened, not saved.
        return mApi.fetchEvents(id).flatMap(EventListFlattener.getInstance());
    }

    @NonNull
    public Observable<Event> loadEventsForSpeaker(Speaker speaker) {
        // Every stored event is copied and scanned, then filtered by speaker id. Example: event A
        // has speakers 1 and 2 and event B has speaker 3, so speaker 2 gets only A.
        return Observable.defer(RealmEventsSupplier.getInstance())
                .flatMap(RealmEventListFlattener.getInstance())
                .filter(SpeakerEventFilter.create(speaker));
    }

    @NonNull
    public Observable<Speaker> loadSpeakerById(long speakerId) {
        return Observable.defer(SpeakerByIdSupplier.create(speakerId));
    }

    static Boolean isSpeakerInEvent(Speaker speaker, Event event) {
        // Returns at the first matching id; an event with an empty speaker list gives false.
        for (Speaker eventSpeaker : event.getSpeakers()) {
            if (eventSpeaker.getId() == speaker.getId()) {
                return true;
            }
        }

        return false;
    }

    static Observable<Speaker> loadSpeakerFromRealm(long id) {
        Realm realm = Realm.getDefaultInstance();

        // Matches on the field named mId. No match gives an empty list, and every match found is
        // emitted.
        RealmResults<Speaker> realmSpeakers = realm
                .where(Speaker.class)
                .equalTo("mId", id)
                .findAll();
        // copyFromRealm returns unmanaged copies, so the emitted speakers no longer depend on this
        // Realm instance, which is closed before they are emitted.
        List<Speaker> speakers = realm.copyFromRealm(realmSpeakers);
        realm.close();
        return Observable.just(speakers)
                .flatMap(RealmSpeakerListFlattener.getInstance());
    }

    static Observable<List<Event>> loadAllEvents() {
        Realm realm = Realm.getDefaultInstance();
        List<Event> events = realm.copyFromRealm(realm.where(Event.class).findAll());
        realm.close();
        return Observable.just(events);
    }
}
