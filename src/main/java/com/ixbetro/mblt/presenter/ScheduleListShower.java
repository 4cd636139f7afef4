/*
 * Action1 holding a ScheduleView; it casts each received item to a raw List and passes it to
 * showSchedule, and an item that is not a List throws ClassCastException.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.ScheduleView;

import java.util.List;

import rx.functions.Action1;

final class ScheduleListShower implements Action1 {

    private final ScheduleView view;

    private ScheduleListShower(ScheduleView view) {
        this.view = view;
    }

    public static Action1 create(ScheduleView view) {
        return new ScheduleListShower(view);
    }

    @Override
    public final void call(Object schedule) {
        this.view.showSchedule(((List) schedule));
    }
}
