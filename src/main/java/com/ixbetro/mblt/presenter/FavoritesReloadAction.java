/*
 * Action0 bound to a FavoriteEventsPresenter; every call starts loadFavoriteEvents again, which is
 * the same call FavoritesReloadAfterRemoveAction makes.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class FavoritesReloadAction implements Action0 {
    private final FavoriteEventsPresenter presenter;

    private FavoritesReloadAction(FavoriteEventsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(FavoriteEventsPresenter presenter) {
        return new FavoritesReloadAction(presenter);
    }

    @Override
    public final void call() {
        this.presenter.loadFavoriteEvents();
    }
}
