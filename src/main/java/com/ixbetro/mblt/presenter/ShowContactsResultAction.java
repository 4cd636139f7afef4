/*
 * Calls ContactsView.showResult on the view bound at creation each time this Action0 runs, and it
 * passes no data to the view.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.ContactsView;

import rx.functions.Action0;

final class ShowContactsResultAction implements Action0 {

    private final ContactsView view;

    private ShowContactsResultAction(ContactsView view) {
        this.view = view;
    }

    public static Action0 create(ContactsView view) {
        return new ShowContactsResultAction(view);
    }

    @Override
    public void call() {
        view.showResult();
    }

}
