/*
 * Each call() of this RxJava Action0 shows the loading indicator of the ContactsView given to
 * create. HideContactsLoadingAction hides it again.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.ContactsView;

import rx.functions.Action0;

final class ShowContactsLoadingAction implements Action0 {

    private final ContactsView view;

    private ShowContactsLoadingAction(ContactsView view) {
        this.view = view;
    }

    public static Action0 create(ContactsView view) {
        return new ShowContactsLoadingAction(view);
    }

    @Override
    public void call() {
        view.showLoadingIndicator();
    }

}
