/*
 * Adapts ContactsPresenter.dispatchContacts to an RxJava Action1, so each emitted Location goes to
 * the presenter bound at creation.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Location;

import rx.functions.Action1;

final class DispatchContactsAction implements Action1<Location> {

    private final ContactsPresenter presenter;

    private DispatchContactsAction(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Instances come only from this factory, and one instance serves every emitted location.
     */
    public static Action1<Location> create(ContactsPresenter presenter) {
        return new DispatchContactsAction(presenter);
    }

    @Override
    public void call(Location location) {
        presenter.dispatchContacts(location);
    }

}
