/*
 * Func1 bound to a SchedulePresenter; it casts each input to Room and returns that presenter's
 * wrapToSchedule result, so an instance method can act as a mapping step in a stream.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Room;

import rx.functions.Func1;

final class ScheduleRoomWrapper implements Func1 {
    private final SchedulePresenter presenter;

    private ScheduleRoomWrapper(SchedulePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(SchedulePresenter presenter) {
        return new ScheduleRoomWrapper(presenter);
    }

    @Override
    public final Object call(Object room) {
        return this.presenter.wrapToSchedule(((Room) room));
    }
}
