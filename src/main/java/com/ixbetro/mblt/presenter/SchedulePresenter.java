/*
 * Builds the schedule screen. It loads every room and wraps each one into a Schedule holding the
 * events of its first section, then shows them as one list, with a loading indicator while this
 * runs. toggleFavorite persists the favorite flag an event already carries and reloads the whole
 * schedule once that completes.
 */
package com.ixbetro.mblt.presenter;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Room;
import com.ixbetro.mblt.model.Schedule;
import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.repo.events.EventsRepo;
import com.ixbetro.mblt.repo.schedule.ScheduleRepo;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.view.ScheduleView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class SchedulePresenter {
    @NonNull
    private final ScheduleView mView;
    @NonNull
    private final ErrorHandler mEh;
    @NonNull
    private final ScheduleRepo mScheduleRepo = RepoProvider.provideSchedule();
    @NonNull
    private final EventsRepo mEventsRepo = RepoProvider.provideEvents();

    public SchedulePresenter(@NonNull ScheduleView scheduleView, @NonNull ErrorHandler errorHandler) {
        mView = scheduleView;
        mEh = errorHandler;
    }

    public void loadSchedule() {
        // The map step comes after onErrorResumeNext, so an error thrown while wrapping a room is
        // not replaced by the failSafe data. It goes to the subscribe error callback instead.
        mScheduleRepo.fetchRooms()
                .doOnSubscribe(ScheduleShowLoadingAction.create(mView))
                .doOnTerminate(ScheduleHideLoadingAction.create(mView))
                .doOnError(mEh.handle(ScheduleLoadAction.create(this)))
                .onErrorResumeNext(mScheduleRepo.failSafe())
                .map(ScheduleRoomWrapper.create(this))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ScheduleListShower.create(mView), mEh.handle(null));
    }

    public void toggleFavorite(Event event) {
        // The flag is written as it already is, so the caller must have flipped it before calling
        // this.
        Observable marker = event.isFavorite() ? mEventsRepo.markAsFavorite(event) : mEventsRepo.markAsNonFavorite(event);
        marker.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(ScheduleReloadAction.create(this))
                .subscribe(Actions.empty(), mEh.handle(null));
    }

    @NonNull
    final Schedule wrapToSchedule(@NonNull Room room) {
        Schedule schedule = new Schedule();
        schedule.setRoom(room);
        // Only the first section's events are used, and a room with no sections makes get(0)
        // throw, which fails the entire load.
        schedule.setEvents(room.getSections().get(0).getEvents());
        return schedule;
    }
}
