/*
 * A Func0 that, when called, returns ContactsPresenter.runLoadImage for the URL fixed at creation.
 * The call is static and needs no presenter instance.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Func0;

final class LoadImageAction implements Func0 {

    private final String imageUrl;

    private LoadImageAction(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public static Func0 create(String imageUrl) {
        return new LoadImageAction(imageUrl);
    }

    @Override
    public Object call() {
        return ContactsPresenter.runLoadImage(imageUrl);
    }

}
