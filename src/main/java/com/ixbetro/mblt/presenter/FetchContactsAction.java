/*
 * Defers ContactsPresenter.fetchContacts behind an RxJava Action0, and each call() repeats the
 * fetch on the presenter captured by create.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class FetchContactsAction implements Action0 {

    private final ContactsPresenter presenter;

    private FetchContactsAction(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(ContactsPresenter presenter) {
        return new FetchContactsAction(presenter);
    }

    @Override
    public void call() {
        presenter.fetchContacts();
    }

}
