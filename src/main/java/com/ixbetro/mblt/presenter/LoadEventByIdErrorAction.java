/*
 * An RxJava Action1 over Throwable that forwards each error it receives to runLoadEventByIdError
 * on the EventPresenter bound at creation.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action1;

final class LoadEventByIdErrorAction implements Action1<Throwable> {

    private final EventPresenter presenter;

    private LoadEventByIdErrorAction(EventPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(EventPresenter presenter) {
        return new LoadEventByIdErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.runLoadEventByIdError(throwable);
    }

}
