/*
 * Lists the user's favorite events, each paired with its room, and removes events from favorites.
 * loadFavoriteEvents takes the stored favorites and resolves each one's room through findRoom.
 * findRoom fetches all rooms, flattens them into events and keeps only those whose id matches. The
 * results are collected into one list and shown, with the content hidden and a loading indicator
 * shown while this runs. removeFromFavorite saves the cleared flag, then has the repo unmark the
 * event, and reloads the list when that completes.
 */
package com.ixbetro.mblt.presenter;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Room;
import com.ixbetro.mblt.repo.RealmWrapper;
import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.repo.events.EventsRepo;
import com.ixbetro.mblt.repo.schedule.ScheduleRepo;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.view.FavoriteEventsView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class FavoriteEventsPresenter {
    @NonNull
    private final FavoriteEventsView mView;
    @NonNull
    private final ErrorHandler mEh;

    @NonNull
    private final EventsRepo mEventsRepo = RepoProvider.provideEvents();

    public FavoriteEventsPresenter(@NonNull FavoriteEventsView view, @NonNull ErrorHandler errorHandler) {
        mView = view;
        mEh = errorHandler;
    }

    public void loadFavoriteEvents() {
        mEventsRepo.loadFavoriteEvents()
                .flatMap(FavoriteRoomLookup.create(this))
                .toList()
                .doOnSubscribe(FavoritesHideContentAction.create(mView))
                .doOnSubscribe(FavoritesShowLoadingAction.create(mView))
                .doOnTerminate(FavoritesHideLoadingAction.create(mView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FavoritesShowEventsAction.create(mView), mEh.handle(FavoritesReloadAction.create(this)));
    }

    public void removeFromFavorite(@NonNull Event event) {
        // The flag is cleared on the caller's object before saving, so the saved copy already
        // records it as not a favorite.
        event.setFavorite(false);
        RealmWrapper.save(event).flatMap(FavoriteRemoveFunc.create(this, event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Actions.empty(), mEh.handle(null), FavoritesReloadAfterRemoveAction.create(this));
    }

    @NonNull
    final Observable<Event> findRoom(@NonNull Event event) {
        ScheduleRepo scheduleRepo = RepoProvider.provideSchedule();
        // Every favorite event triggers its own fetch of all rooms. An event listed in more than
        // one section passes the filter once for each section.
        return scheduleRepo.fetchRooms()
                .flatMap(FavoriteRoomFinder.get())
                .filter(FavoriteRoomMatcher.create(event));
    }

    static void applyRoom(Room room, Event event) {
        event.setRoom(room);
    }

    /**
     * The second argument is unused. Only the event given to removeFromFavorite is unmarked.
     */
    Observable markAsNonFavorite(@NonNull Event event, Event ignore) {
        return mEventsRepo.markAsNonFavorite(event);
    }

    static Observable expandRoom(Room room) {
        return Observable.from(room.getSections())
                .map(SectionEventsExtractor.get())
                .flatMap(ListToObservableFunc.get())
                .doOnNext(FavoriteRoomEventAdder.create(room));
    }

    /**
     * Events are matched by id rather than by reference.
     */
    static Boolean matchEvent(@NonNull Event e1, Event e2) {
        return e1.getId() == e2.getId();
    }
}
