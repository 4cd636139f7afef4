/*
 * Checks under Robolectric the snackbar that ErrorHandler shows for a failed request: which text
 * each HTTP status or exception class gets, and how the refresh action behaves. show puts the
 * snackbar under a bare FrameLayout, hands the error to the action that handle returns, then runs
 * the main looper so the snackbar's views exist. message reads the text through show, and http
 * builds the Retrofit error for a status code.
 */
package com.ixbetro.mblt.utils;

import android.content.Context;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixbetro.mblt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.time.Duration;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Action0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    /**
     * Snackbar layouts read theme attributes, so the app theme is wrapped around the application
     * context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Returns the anchor rather than the snackbar, so callers look up the snackbar's text and
     * action views by id beneath it.
     */
    private View show(Throwable error, Action0 retry) {
        FrameLayout anchor = new FrameLayout(context);
        ErrorHandler.get(anchor).handle(retry).call(error);
        // Letting the main looper run for a second carries out the posted show, so the views can
        // be found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return anchor;
    }

    private String message(Throwable error) {
        return ((TextView) show(error, null).findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    private static HttpException http(int code) {
        // Response.error only accepts error codes (400 and up), which every code used here is.
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    @Test
    public void messagesFollowHttpCodeAndExceptionClass() {
        String httpError = context.getString(R.string.error_http);
        String connectionError = context.getString(R.string.error_connection);
        // Each of these codes gives the generic HTTP text, but 403 below gives the connection
        // text.
        for (int code : new int[]{400, 401, 404, 500, 502}) {
            assertEquals(httpError, message(http(code)));
        }
        assertEquals(connectionError, message(http(403)));
        assertEquals(connectionError, message(new SocketTimeoutException()));
        assertEquals(connectionError, message(new UnknownHostException()));
        // Exception classes without their own mapping show their simple class name, so
        // ConnectException falls here despite being a connection failure.
        assertEquals("ConnectException", message(new ConnectException()));
        assertEquals("IOException", message(new IOException()));
    }

    @Test
    public void refreshActionRetriesAndIsAbsentWithoutRetry() {
        // A one-element array lets the lambda count clicks, since a captured local must be
        // effectively final.
        int[] retries = {0};
        TextView refresh = show(http(500), () -> retries[0]++).findViewById(android.support.design.R.id.snackbar_action);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(context.getString(R.string.refresh), refresh.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.green_5FD6B1), refresh.getCurrentTextColor());
        refresh.performClick();
        assertEquals(1, retries[0]);

        // Without a retry action the action view stays in the layout but is GONE.
        View none = show(http(500), null).findViewById(android.support.design.R.id.snackbar_action);
        assertEquals(View.GONE, none.getVisibility());
        assertThrows(NullPointerException.class, () -> ErrorHandler.get(null));
    }
}
