/*
 * Action0 holding a FavoriteEventsView; each call runs hideContent on that view, so hiding the
 * content can be attached wherever a no-argument callback is expected.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.FavoriteEventsView;

import rx.functions.Action0;

final class FavoritesHideContentAction implements Action0 {
    private final FavoriteEventsView view;

    private FavoritesHideContentAction(FavoriteEventsView view) {
        this.view = view;
    }

    public static Action0 create(FavoriteEventsView view) {
        return new FavoritesHideContentAction(view);
    }

    @Override
    public final void call() {
        this.view.hideContent();
    }
}
