/*
 * Handles an Rx error by logging it and showing an indefinite Snackbar on the ErrorHandler's
 * anchor view. The retry button, recoloured, appears only when a retry action was given.
 */
package com.ixbetro.mblt.utils;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;

import com.ixbetro.mblt.R;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action0;
import rx.functions.Action1;

final class SnackbarErrorAction implements Action1 {

    private ErrorHandler errorHandler;
    private Action0 retryAction;

    SnackbarErrorAction(ErrorHandler errorHandler, Action0 retryAction) {
        this.errorHandler = errorHandler;
        this.retryAction = retryAction;
    }

    static void performRetry(@Nullable Action0 action) {
        action.call();
    }

    @Override
    public final void call(Object throwable) {
        Throwable error = (Throwable) throwable;
        Logger.e(this, error);

        Resources resources = errorHandler.mAnchor.getResources();
        String msg;
        // An HttpException uses its status code: 404 finds the generic HTTP message, while an
        // unlisted code such as 503 falls back to the connection message.
        if (error instanceof HttpException) {
            HttpException httpError = (HttpException) error;
            Integer messageId = errorHandler.HTTP_ERRORS.get(httpError.code());
            int id = messageId != null ? messageId : R.string.error_connection;
            msg = resources.getString(id);
        } else {
            // Other errors match by exact class: SocketTimeoutException gives the connection
            // message, while an unlisted one such as IOException shows its simple class name.
            Integer messageId = errorHandler.EXCEPTIONS.get(error.getClass());
            msg = messageId != null ? resources.getString(messageId)
                    : error.getClass().getSimpleName();
        }

        Snackbar snackbar = Snackbar.make(errorHandler.mAnchor, msg, Snackbar.LENGTH_INDEFINITE);

        if (retryAction != null) {
            errorHandler.fixSnackbarButton(snackbar);
            snackbar.setAction(R.string.refresh, ActionClickListener.create(retryAction));
        }

        snackbar.show();
    }
}
