/*
 * Action0 bound to a SchedulePresenter; every call runs loadSchedule, which is the same call
 * ScheduleReloadAction makes.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class ScheduleLoadAction implements Action0 {

    private final SchedulePresenter presenter;

    private ScheduleLoadAction(SchedulePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(SchedulePresenter presenter) {
        return new ScheduleLoadAction(presenter);
    }

    @Override
    public final void call() {
        this.presenter.loadSchedule();
    }
}
