package com.ixbetro.mblt.utils;

import android.view.View;

import rx.functions.Action0;

/**
 * Adapts an Action0 to a click listener; the clicked view is ignored and the action goes through
 * SnackbarErrorAction.
 */
final class ActionClickListener implements View.OnClickListener {
    private final Action0 action;

    private ActionClickListener(Action0 action) {
        this.action = action;
    }

    public static View.OnClickListener create(Action0 action) {
        return new ActionClickListener(action);
    }

    @Override
    public final void onClick(View view) {
        SnackbarErrorAction.performRetry(action);
    }
}
