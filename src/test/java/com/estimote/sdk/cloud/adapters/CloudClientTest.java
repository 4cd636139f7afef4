/*
 * Tests the static pieces of CloudClient without initialising the SDK. These are the Gson from
 * createGson against many model types, the request interceptor's headers, the error handler that
 * turns a cloud JSON message into a CloudException, and wrapCallback, which hands results and
 * failures to a CloudCallback. Private parts are reached by reflection, and headers are captured
 * through a dynamic proxy of Retrofit's request facade. The default time zone is shifted for the
 * whole class and restored afterwards.
 */
package com.estimote.sdk.cloud.adapters;

import android.content.Context;
import android.content.SharedPreferences;

import com.estimote.sdk.DeviceId;
import com.estimote.sdk.MacAddress;
import com.estimote.sdk.cloud.CloudCallback;
import com.estimote.sdk.cloud.model.BeaconFrameType;
import com.estimote.sdk.cloud.model.Category;
import com.estimote.sdk.cloud.model.Color;
import com.estimote.sdk.cloud.model.FlipMode;
import com.estimote.sdk.cloud.model.IntValue;
import com.estimote.sdk.cloud.model.proximity.ProximityEventType;
import com.estimote.sdk.connection.internal.beacon.type.BeaconType;
import com.estimote.sdk.exception.CloudException;
import com.estimote.sdk.internal.SdkInfo;
import com.estimote.sdk.link.LinkType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CloudClientTest {
    /**
     * Saved before the static block below changes it, so that restoreZone can put it back.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    // Off UTC, as on most devices, before DateAdapter's format is made
    static {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
    }

    @AfterClass
    public static void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    /**
     * Built per test instance, after the class's zone change, so date formatting runs under
     * GMT+03:00.
     */
    private final Gson gson = CloudClient.createGson();
    /**
     * Holds whatever the callback got last: a result string or a CloudException.
     */
    private final Object[] received = new Object[1];
    private final CloudCallback<String> callback = new CloudCallback<String>() {
        @Override
        public void success(String result) {
            received[0] = result;
        }

        @Override
        public void failure(CloudException error) {
            received[0] = error;
        }
    };

    private <T> T read(String text, Class<T> type) {
        // Wraps the text in quotes so that Gson parses it as a JSON string.
        return gson.fromJson("\"" + text + "\"", type);
    }

    /**
     * Checks both directions: the value writes as the quoted text, and the text reads back to an
     * equal value.
     */
    private void check(Object value, String text) {
        assertEquals("\"" + text + "\"", gson.toJson(value));
        assertEquals(value, read(text, value.getClass()));
    }

    @Test
    public void job21CreateGsonWritesAndReadsThroughTheAdapters() {
        MacAddress mac = MacAddress.fromString("aa:bb:cc:dd:ee:0f");
        check(mac, mac.asString());
        check(DeviceId.fromString("0a1b2c"), "0a1b2c");
        check(BeaconFrameType.EDDYSTONE_UID, "eddystone_uid");
        check(Color.LEMON_TART, "lemon");
        check(FlipMode.OFF, "off");
        // A written label need not match the constant name: FLIP_TO_SLEEP is written as "flip to
        // stop".
        check(FlipMode.FLIP_TO_SLEEP, "flip to stop");
        check(Category.BIKE, "bike");
        // The date is read and then written back; the output stays in UTC with milliseconds
        // despite the GMT+03:00 default zone.
        check(read("2016-07-01T10:20:30.456Z", Date.class), "2016-07-01T10:20:30.456Z");
        // The Z suffix is honoured: the instant equals the UTC reading, not a GMT+03:00 one.
        assertEquals(1467368430456L, read("2016-07-01T10:20:30.456Z", Date.class).getTime());
        check(ProximityEventType.NEAR, "near");
        // UUIDs are written in upper case.
        check(UUID.fromString("b9407f30-f5f8-466e-aff9-25556b57fe6d"), "B9407F30-F5F8-466E-AFF9-25556B57FE6D");
        check(BeaconType.IBEACON, "IBEACON");
        check(LinkType.ANDROID_PACKAGE, "android_package");
        // IntValue is written as a bare JSON number, not a string.
        assertEquals("7", gson.toJson(IntValue.fromValue(7)));
        assertEquals(-4, gson.fromJson("-4", IntValue.class).value);

        // Reading is lenient in several adapters: "ibeacon" gives ESTIMOTE_DEFAULT, capitalised
        // "Mint" still gives a colour, and an unknown category gives UNKNOWN.
        assertEquals(BeaconFrameType.ESTIMOTE_DEFAULT, read("ibeacon", BeaconFrameType.class));
        assertEquals(Color.MINT_COCKTAIL, read("Mint", Color.class));
        assertEquals(Category.UNKNOWN, read("Dog", Category.class));
        // Capitalised words still match "flip to stop".
        assertEquals(FlipMode.FLIP_TO_SLEEP, read("Flip To Stop", FlipMode.class));
        // A date without milliseconds is refused, so the date format is strict.
        assertThrows(JsonParseException.class, () -> read("2016-07-01T10:20:30Z", Date.class));
        // The connection BeaconType has no fallback, so unknown text throws instead.
        assertThrows(JsonParseException.class, () -> read("eddystone_url", BeaconType.class));

        com.estimote.sdk.cloud.model.telemetry.BeaconType eid = com.estimote.sdk.cloud.model.telemetry.BeaconType.EDDYSTONE_EID;
        // A separate Gson registers TelemetryBeaconTypeAdapter for the telemetry BeaconType alone,
        // under the constant's runtime class.
        Gson text = new GsonBuilder().registerTypeAdapter(eid.getClass(), new TelemetryBeaconTypeAdapter()).create();
        assertEquals("\"eddystone_eid\"", text.toJson(eid));
        assertEquals(eid, text.fromJson("\"eddystone_eid\"", eid.getClass()));
    }

    @Test
    public void job22RequestsCarryHeadersAndCloudErrorsReachTheCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = SdkInfo.preferences(context);
        // With no auth cookie stored, only Accept and User-Agent are added, as the size check
        // confirms.
        Map<String, String> headers = intercept(CloudClient.createRequestInterceptor(SdkInfo.userAgent(context), prefs));
        assertEquals("application/json", headers.get("Accept"));
        assertEquals(SdkInfo.userAgent(context), headers.get("User-Agent"));
        assertEquals(2, headers.size());
        // commit stores the cookie before a new interceptor is built from the same preferences.
        prefs.edit().putString("auth_cookie", "sid=42").commit();
        // The stored auth_cookie value goes out unchanged as the Cookie header.
        assertEquals("sid=42", intercept(CloudClient.createRequestInterceptor("agent", prefs)).get("Cookie"));

        // Retrofit hands a failure to the error handler, then what that returns to the callback
        Throwable handled = errorHandler().handleError(httpError("{\"message\":\"Beacon not found\"}"));
        // The handled throwable is wrapped as the cause of an unexpected error, matching that
        // hand-off.
        CloudClient.wrapCallback(callback).failure(RetrofitError.unexpectedError("http://cloud/x", handled));
        // The status comes from the 404 response and the message from the body's "message" field.
        assertEquals(404, ((CloudException) received[0]).statusCode);
        assertEquals("Beacon not found", ((CloudException) received[0]).getMessage());

        // getInstance refuses to run before initialisation instead of returning null.
        NullPointerException refused = assertThrows(NullPointerException.class, CloudClient::getInstance);
        assertTrue(refused.getMessage().startsWith("You need to initialize SDK first"));
    }

    @Test
    public void failuresWithoutACloudMessageAreWrappedAndResultsPassed() throws Exception {
        ErrorHandler handler = errorHandler();
        RetrofitError noMessage = httpError("{\"error\":\"oops\"}");
        // When the body has no "message" field, or is not JSON at all, the handler returns the
        // same error object.
        assertSame(noMessage, handler.handleError(noMessage));
        RetrofitError notJson = httpError("<html>Not found</html>");
        assertSame(notJson, handler.handleError(notJson));

        RetrofitError network = RetrofitError.networkError("http://cloud/x", new IOException("offline"));
        CloudClient.wrapCallback(callback).failure(network);
        // Errors that are not CloudExceptions are wrapped, keeping the original as the cause.
        assertSame(network, ((CloudException) received[0]).getCause());
        // success passes the result straight through, and a null Response is accepted.
        CloudClient.wrapCallback(callback).success("done", null);
        assertEquals("done", received[0]);
    }

    private static Map<String, String> intercept(RequestInterceptor interceptor) {
        Map<String, String> headers = new HashMap<>();
        // A dynamic proxy implements RequestFacade, recording addHeader calls and returning null
        // for every method.
        interceptor.intercept((RequestInterceptor.RequestFacade) Proxy.newProxyInstance(CloudClientTest.class.getClassLoader(),
                new Class<?>[]{RequestInterceptor.RequestFacade.class}, (proxy, method, args) -> {
                    if (method.getName().equals("addHeader")) {
                        headers.put((String) args[0], (String) args[1]);
                    }
                    return null;
                }));
        return headers;
    }

    private static RetrofitError httpError(String body) {
        // A 404 with a JSON-typed body, the shape the error handler parses.
        Response response = new Response("http://cloud/x", 404, "Not Found", Collections.emptyList(),
                new TypedByteArray("application/json", body.getBytes()));
        // No converter or success type is passed.
        return RetrofitError.httpError("http://cloud/x", response, null, null);
    }

    // The client makes its error handler privately, and nothing in this code initialises the SDK
    private static ErrorHandler errorHandler() throws Exception {
        // CloudClient is built through its private (Context, String) constructor.
        Constructor<CloudClient> constructor = CloudClient.class.getDeclaredConstructor(Context.class, String.class);
        constructor.setAccessible(true);
        CloudClient client = constructor.newInstance(RuntimeEnvironment.getApplication(), "https://cloud.example");
        Method method = CloudClient.class.getDeclaredMethod("createErrorHandler");
        method.setAccessible(true);
        return (ErrorHandler) method.invoke(client);
    }
}
