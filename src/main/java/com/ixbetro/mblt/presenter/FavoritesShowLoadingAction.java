/*
 * Action0 holding a FavoriteEventsView; each call runs showLoadingIndicator on it, making it the
 * counterpart of FavoritesHideLoadingAction.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.FavoriteEventsView;

import rx.functions.Action0;

final class FavoritesShowLoadingAction implements Action0 {
    private final FavoriteEventsView view;

    private FavoritesShowLoadingAction(FavoriteEventsView view) {
        this.view = view;
    }

    public static Action0 create(FavoriteEventsView view) {
        return new FavoritesShowLoadingAction(view);
    }

    @Override
    public final void call() {
        this.view.showLoadingIndicator();
    }
}
