package com.estimote.sdk.cloud.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.estimote.sdk.DeviceId;
import com.estimote.sdk.MacAddress;
import com.estimote.sdk.cloud.CloudCallback;
import com.estimote.sdk.cloud.model.BeaconFrameType;
import com.estimote.sdk.cloud.model.Category;
import com.estimote.sdk.cloud.model.Color;
import com.estimote.sdk.cloud.model.FlipMode;
import com.estimote.sdk.cloud.model.IntValue;
import com.estimote.sdk.cloud.model.NearableInfo;
import com.estimote.sdk.cloud.model.proximity.ProximityEventType;
import com.estimote.sdk.connection.internal.beacon.type.BeaconType;
import com.estimote.sdk.exception.CloudException;
import com.estimote.sdk.internal.logging.SdkLog;
import com.estimote.sdk.link.LinkType;
import com.estimote.sdk.repackaged.e.a.d_2;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class CloudClient {
    private static CloudClient instance;
    private final CloudService service;

    /**
     * The instance is created on a call that finds it null; later calls return the stored one.
     */
    public static CloudClient getInstance() {
        android.support.customtabs.a_2.a((Object) null, (Object) "You need to initialize SDK first. EstimoteSDK.initialize(applicationContext, appId, appToken)");
        if (instance == null) {
            synchronized (CloudClient.class) {
                instance = new CloudClient(null, "https://cloud.example");
            }
        }
        return instance;
    }

    private CloudClient(Context context, String endpoint) {
        com.estimote.sdk.repackaged.b.a.a.a.e gson = createGson();
        String userAgent = android.support.customtabs.a_2.f(context);
        SharedPreferences prefs = android.support.customtabs.a_2.e(context);
        // Messages from this service are passed to SdkLog.debug.
        this.service = new com.estimote.sdk.repackaged.e.a.l.a_2().a(com.estimote.sdk.repackaged.e.a.l.c.FULL).a(new com.estimote.sdk.repackaged.e.a.l.b() {
            @Override
            public final void a(String msg) {
                SdkLog.debug(msg);
            }
        }).a(new com.estimote.sdk.repackaged.e.a.c.b(gson)).a(createRequestInterceptor(userAgent, prefs)).a(createErrorHandler()).a(endpoint).a().a(CloudService.class);
        // A second, unlogged service on a thread pool; the result is not kept.
        new com.estimote.sdk.repackaged.e.a.l.a_2().a(com.estimote.sdk.repackaged.e.a.l.c.NONE).a(Executors.newFixedThreadPool(5), null).a(new com.estimote.sdk.repackaged.e.a.c.b(gson)).a(createRequestInterceptor(userAgent, prefs)).a(createErrorHandler()).a(endpoint).a().a(CloudService.class);
    }

    /**
     * Every request asks for JSON and carries the given User-Agent. A stored "auth_cookie"
     * preference, when present, is sent as the Cookie header.
     */
    public static com.estimote.sdk.repackaged.e.a.i createRequestInterceptor(final String userAgent, final SharedPreferences prefs) {
        return new com.estimote.sdk.repackaged.e.a.i() {
            @Override
            public final void a(com.estimote.sdk.repackaged.e.a.i.a_2 requestFacade) {
                requestFacade.a("Accept", "application/json");
                requestFacade.a("User-Agent", userAgent);
                if (prefs.contains("auth_cookie")) {
                    // contains() was checked just above, so the "-" fallback is not normally
                    // returned.
                    requestFacade.a("Cookie", prefs.getString("auth_cookie", "-"));
                } else if (!TextUtils.isEmpty(null)) {
                    requestFacade.a("Authorization", "Basic " + com.estimote.sdk.repackaged.d.a.f.a(null + ":" + null).b());
                }
            }
        };
    }

    public static boolean hasCredentials() {
        return !TextUtils.isEmpty(null);
    }

    /**
     * Every JSON conversion made through this builder uses these adapters, e.g. UUIDs go out
     * upper-case and BeaconType as its name.
     */
    public static com.estimote.sdk.repackaged.b.a.a.a.e createGson() {
        return new com.estimote.sdk.repackaged.b.a.a.a.f().a(MacAddress.class, new MacAddressAdapter()).a(DeviceId.class, new DeviceIdAdapter()).a(BeaconFrameType.class, new BeaconFrameTypeAdapter()).a(Color.class, new ColorAdapter()).a(IntValue.class, new IntValueAdapter()).a(FlipMode.class, new FlipModeAdapter()).a(Category.class, new CategoryAdapter()).a(Date.class, new DateAdapter()).a(ProximityEventType.class, new ModelEnumAdapter()).a(UUID.class, new UuidAdapter()).a(BeaconType.class, new BroadcastingSchemeAdapter()).a(LinkType.class, new RawIdAdapter()).b();
    }

    /**
     * A CloudException cause, such as one built by the error handler, reaches the callback
     * unchanged. Any other failure is wrapped in a new CloudException. On success the response
     * object is dropped.
     */
    public static <T> com.estimote.sdk.repackaged.e.a.a_2<T> wrapCallback(final CloudCallback<T> callback) {
        return new com.estimote.sdk.repackaged.e.a.a_2<T>() {
            @Override
            public final void a(com.estimote.sdk.repackaged.e.a.n failure) {
                if (failure.getCause() instanceof CloudException) {
                    callback.failure((CloudException) failure.getCause());
                } else {
                    callback.failure(new CloudException(failure));
                }
            }

            @Override
            public final void a(T result, com.estimote.sdk.repackaged.e.a.b.e response) {
                callback.success(result);
            }
        };
    }

    // Turns a JSON error body with a "message" field into a CloudException.
    private d_2 createErrorHandler() {
        return new d_2() {
            @Override
            public final Throwable a(com.estimote.sdk.repackaged.e.a.n cause) {
                // Starts as the original failure and is replaced only when the body parses and has
                // a "message" key; any read or parse error is swallowed below, leaving the
                // original.
                RuntimeException exception = cause;
                try {
                    String jsonError = com.estimote.sdk.repackaged.d.a.k.a(com.estimote.sdk.repackaged.d.a.k.a(cause.b().e().a_())).m();
                    Type typeOfMap = new com.estimote.sdk.repackaged.b.a.a.a.c.a_2<Map<String, String>>() {
                    }.b();
                    // The body must be a JSON object of strings; anything else throws and keeps
                    // the original failure.
                    Map<String, String> jsonBody = (Map) new com.estimote.sdk.repackaged.b.a.a.a.e().a(jsonError, typeOfMap);
                    int status = cause.b() != null ? cause.b().b() : 0;
                    if (jsonBody.containsKey("message")) {
                        exception = new CloudException(status, jsonBody.get("message"));
                    }
                } catch (Exception e) {
                }
                return exception;
            }
        };
    }

    public final void updateNearable(DeviceId deviceId, NearableInfo update, CloudCallback<NearableInfo> callback) {
        deviceId.asString();
        wrapCallback(callback);
    }

    public final void fetchNearable(String id, CloudCallback<NearableInfo> callback) {
        wrapCallback(callback);
    }

    /**
     * Telemetry failures are only logged as warnings, and success is ignored.
     */
    public final void sendTelemetry(List<com.estimote.sdk.repackaged.a.a_2> events) {
        createGson().a(events);
        wrapCallback(new CloudCallback<Object>() {
            @Override
            public final void failure(CloudException error) {
                SdkLog.warning("Unable to send telemetry data " + error.getMessage());
            }

            @Override
            public final void success(Object result) {
            }
        });
    }
}
