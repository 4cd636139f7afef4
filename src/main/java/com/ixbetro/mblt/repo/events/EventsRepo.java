package com.ixbetro.mblt.repo.events;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.FcmToken;
import com.ixbetro.mblt.repo.RealmWrapper;
import com.ixbetro.mblt.utils.DateFormatter;
import com.google.firebase.iid.FirebaseInstanceId;

import io.realm.Realm;
import io.realm.RealmResults;

import rx.Observable;

public class EventsRepo {

    @NonNull
    private final EventsService mApi;

    public EventsRepo(@NonNull EventsService api) {
        mApi = api;
    }

    @NonNull
    public Observable<Event> fetchEvent(final long eventId) {
        // The server copy lacks the local favorite flag, so it is taken from the stored event with
        // the same id; an event not stored yet is passed on as the server sent it.
        return mApi.fetchEvent(eventId)
                .flatMap(event -> loadEvent(eventId)
                        .doOnNext(stored -> event.setFavorite(stored.isFavorite()))
                        .map(stored -> event)
                        .defaultIfEmpty(event))
                .map(event -> {
                    // Parsed into millis because loadFavoriteEvents sorts on mStartMillis.
                    event.setStartMillis(DateFormatter.parse(event.getStart(), DateFormatter.YYYY_MM_DDTHH_MM_SSZ));
                    return event;
                });
    }

    @NonNull
    public Observable<Event> fetchFavorites() {
        String token = FirebaseInstanceId.getInstance().getToken();
        return mApi.fetchFavorites(token).flatMap(Observable::from);
    }

    @NonNull
    public Observable<Event> loadEvent(final Long eventId) {
        // Deferred so the Realm is opened on the subscribing thread at subscribe time;
        // copyFromRealm detaches the result from it. Emits nothing if no stored event has this id.
        return Observable.defer(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                Event stored = realm.where(Event.class)
                        .equalTo("mId", eventId)
                        .findFirst();
                return stored == null ? Observable.<Event>empty() : Observable.just(realm.copyFromRealm(stored));
            } finally {
                realm.close();
            }
        });
    }

    @NonNull
    public Observable<Event> loadFavoriteEvents() {
        return Observable.defer(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                RealmResults<Event> favorites = realm.where(Event.class)
                        .equalTo("mIsFavorite", true)
                        .findAllSorted("mStartMillis");
                realm.commitTransaction();
                // Copy before the finally closes the Realm; managed results are invalid after
                // close.
                return Observable.from(realm.copyFromRealm(favorites));
            } catch (Exception e) {
                realm.cancelTransaction();
                return Observable.error(e);
            } finally {
                realm.close();
            }
        });
    }

    @NonNull
    public Observable<Void> markAsFavorite(@NonNull Event event) {
        event.setFavorite(true);
        // Mutates the caller's event, but saves only the flag, on the stored copy, so the stored
        // section and room keep their events; an event not stored yet is saved whole. The server
        // call starts only after the local save emits.
        return loadEvent(event.getId()).defaultIfEmpty(event).doOnNext(stored -> stored.setFavorite(true)).flatMap(RealmWrapper::save)
                .flatMap(saved -> mApi.addToFavorites(event.getId(), new FcmToken()));
    }

    @NonNull
    public Observable<Void> markAsNonFavorite(@NonNull Event event) {
        event.setFavorite(false);
        return loadEvent(event.getId()).defaultIfEmpty(event).doOnNext(stored -> stored.setFavorite(false)).flatMap(RealmWrapper::save)
                .flatMap(saved -> mApi.removeFromFavorites(event.getId(), new FcmToken()));
    }

}
