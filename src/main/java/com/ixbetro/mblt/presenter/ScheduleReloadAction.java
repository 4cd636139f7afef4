/*
 * Action0 bound to a SchedulePresenter whose call runs loadSchedule; it behaves exactly like
 * ScheduleLoadAction, and only the class differs.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class ScheduleReloadAction implements Action0 {

    private final SchedulePresenter presenter;

    private ScheduleReloadAction(SchedulePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(SchedulePresenter presenter) {
        return new ScheduleReloadAction(presenter);
    }

    @Override
    public final void call() {
        this.presenter.loadSchedule();
    }
}
