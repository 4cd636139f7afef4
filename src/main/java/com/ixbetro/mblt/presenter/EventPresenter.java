/*
 * Shows a single event, its start-time and room title, and its favorite state, and lets the user
 * toggle that state. loadEventById updates the content and title for each emitted event, caches
 * it, and on completion shows the favorite flag from the cache. toggleFavorite flips the cached
 * flag and persists it through updateEvent. updateEvent chooses the repo call by the new flag and
 * refreshes the favorite indicator when it completes.
 */
package com.ixbetro.mblt.presenter;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Room;
import com.ixbetro.mblt.model.Section;
import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.repo.events.EventsRepo;
import com.ixbetro.mblt.utils.DateFormatter;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.view.ReportView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class EventPresenter {
    @NonNull
    private final ReportView mView;
    @NonNull
    private final ErrorHandler mEh;

    /**
     * Null until onEventLoaded runs; onEventUpdated, toggleFavorite and updateEvent dereference
     * it, so an event must be loaded first.
     */
    private Event mCachedEvent;

    @NonNull
    private final EventsRepo mEventsRepo;

    public EventPresenter(@NonNull ReportView view, @NonNull ErrorHandler errorHandler) {
        mView = view;
        mEh = errorHandler;
        mEventsRepo = RepoProvider.provideEvents();
    }

    public void loadEventById(long id) {
        // The doOnNext steps come after observeOn, so the view updates run on the main thread.
        // They run before EventLoadedConsumer caches the event. A load error shows the default
        // title first and then goes to the error handler together with a reload action for the
        // same id.
        mEventsRepo.fetchEvent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(UpdateReportContentAction.create(mView))
                .doOnNext(UpdateEventTitleAction.create(this))
                .doOnError(LoadEventByIdErrorAction.create(this))
                .subscribe(EventLoadedConsumer.create(this), mEh.handle(EventLoadByIdAction.create(this, id)), EventUpdateDoneAction.create(this));
    }

    final void updateTitle(Event event) {
        Section section = event.getSection();
        if (section != null) {
            Room room = section.getRoom();
            if (room != null) {
                // The start time is reformatted from the full timestamp pattern to hours and
                // minutes. The title changes only when both the section and its room exist;
                // otherwise the view keeps its current title.
                String formattedStart = DateFormatter.format(event.getStart(), DateFormatter.YYYY_MM_DDTHH_MM_SSZ, DateFormatter.HH_MM);
                mView.updateTitle(formattedStart, room.getName());
            }
        }
    }

    void runLoadEventByIdError(Throwable error) {
        mView.showDefaultTitle();
    }

    void onEventLoaded(Event event) {
        mCachedEvent = event;
    }

    void reloadEventById(long id) {
        loadEventById(id);
    }

    void onEventUpdated() {
        mView.showAsFavorite(mCachedEvent.isFavorite());
    }

    public void toggleFavorite() {
        // The flag is flipped locally before persisting, because updateEvent decides between
        // marking and unmarking by reading it.
        mCachedEvent.setFavorite(!mCachedEvent.isFavorite());
        updateEvent();
    }

    final void updateEvent() {
        // Uses the raw Observable type because both repo calls are used only for completion, not
        // for their values.
        Observable marker = mCachedEvent.isFavorite() ? mEventsRepo.markAsFavorite(mCachedEvent) : mEventsRepo.markAsNonFavorite(mCachedEvent);
        marker.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(EventUpdateDoneAction.create(this))
                .subscribe(Actions.empty(), mEh.handle(EventUpdateRetryAction.create(this)));
    }
}
