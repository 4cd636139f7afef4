/*
 * Builds Rx error callbacks that show a Snackbar anchored to a given view. get checks the anchor
 * and wraps it. handle creates a SnackbarErrorAction, which reads the anchor, the two message
 * tables and fixSnackbarButton from this object to pick the text and style the retry button.
 */
package com.ixbetro.mblt.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.view.View;
import android.widget.TextView;

import com.ixbetro.mblt.R;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

public final class ErrorHandler {

    /**
     * HTTP status codes 400, 401, 404, 500 and 502 all map to the same generic HTTP message; any
     * other code falls back to the connection message in SnackbarErrorAction.
     */
    final static SparseArrayCompat<Integer> HTTP_ERRORS = new SparseArrayCompat<>();
    /**
     * Keyed by exact exception class, so a subclass of a listed exception is not matched.
     */
    final static Map<Class, Integer> EXCEPTIONS = new HashMap<>();

    static {
        HTTP_ERRORS.put(HttpURLConnection.HTTP_BAD_REQUEST, R.string.error_http);
        HTTP_ERRORS.put(HttpURLConnection.HTTP_UNAUTHORIZED, R.string.error_http);
        HTTP_ERRORS.put(HttpURLConnection.HTTP_NOT_FOUND, R.string.error_http);
        HTTP_ERRORS.put(HttpURLConnection.HTTP_INTERNAL_ERROR, R.string.error_http);
        HTTP_ERRORS.put(HttpURLConnection.HTTP_BAD_GATEWAY, R.string.error_http);

        EXCEPTIONS.put(SocketTimeoutException.class, R.string.error_connection);
        EXCEPTIONS.put(UnknownHostException.class, R.string.error_connection);
    }

    private ErrorHandler(@NonNull View anchor) {
        mAnchor = anchor;
    }

    View mAnchor;

    /**
     * Recolours the Snackbar's action text by finding its snackbar_action TextView.
     */
    final void fixSnackbarButton(@NonNull Snackbar snackbar) {
        View snackbarView = snackbar.getView();
        TextView btn = ((TextView) snackbarView.findViewById(R.id.snackbar_action));
        btn.setTextColor(ContextCompat.getColor(snackbarView.getContext(), R.color.green_5FD6B1));
    }

    public static ErrorHandler get(@Nullable View view) {
        if (view == null) {
            throw new NullPointerException("Anchor view for Snackbar can not be null");
        }
        return new ErrorHandler(view);
    }

    @NonNull
    public final Action1<Throwable> handle(@Nullable final Action0 action) {
        return new SnackbarErrorAction(this, action);
    }
}
