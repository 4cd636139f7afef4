/*
 * Builds the Retrofit service the SDK uses to reach the cloud and turns its callbacks and errors
 * into the SDK's own types. The constructor combines three pieces: createGson converts JSON,
 * createRequestInterceptor sets headers on each request, and createErrorHandler reads error
 * bodies. Failures reach callers through wrapCallback, which turns every RetrofitError into a
 * CloudException. It prefers the CloudException the error handler has already built from the
 * server's message.
 */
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
import com.estimote.sdk.cache.EstimoteLog;
import com.estimote.sdk.link.LinkType;
import retrofit.ErrorHandler;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class CloudClient {
    /**
     * Volatile, so a thread that sees a non-null value also sees a fully constructed client.
     */
    private static volatile CloudClient instance;
    /**
     * Proxy built once in the constructor. It carries the shared Gson converter, request headers
     * and error handler.
     */
    private final CloudService service;

    public static CloudClient getInstance() {
        java.util.Objects.requireNonNull((Object) null, "You need to initialize SDK first. EstimoteSDK.initialize(applicationContext, appId, appToken)");
        if (instance == null) {
            synchronized (CloudClient.class) {
                if (instance == null) {
                    instance = new CloudClient(null, "https://cloud.example");
                }
            }
        }
        return instance;
    }

    /**
     * Both adapters share one Gson instance, user agent and preferences, so they send the same
     * headers and parse the same JSON. The context is used only to get those values from SdkInfo.
     */
    private CloudClient(Context context, String endpoint) {
        com.google.gson.Gson gson = createGson();
        String userAgent = com.estimote.sdk.internal.SdkInfo.userAgent(context);
        SharedPreferences prefs = com.estimote.sdk.internal.SdkInfo.preferences(context);
        // Messages from this service are passed to EstimoteLog.debug.
        this.service = new retrofit.RestAdapter.Builder().setLogLevel(retrofit.RestAdapter.LogLevel.FULL).setLog(new retrofit.RestAdapter.Log() {
            @Override
            public final void log(String msg) {
                EstimoteLog.debug(msg);
            }
        }).setConverter(new retrofit.converter.GsonConverter(gson)).setRequestInterceptor(createRequestInterceptor(userAgent, prefs)).setErrorHandler(createErrorHandler()).setEndpoint(endpoint).build().create(CloudService.class);
        // A second, unlogged service on a thread pool; the result is not kept.
        new retrofit.RestAdapter.Builder().setLogLevel(retrofit.RestAdapter.LogLevel.NONE).setExecutors(Executors.newFixedThreadPool(5), null).setConverter(new retrofit.converter.GsonConverter(gson)).setRequestInterceptor(createRequestInterceptor(userAgent, prefs)).setErrorHandler(createErrorHandler()).setEndpoint(endpoint).build().create(CloudService.class);
    }

    /**
     * Every request gets a JSON Accept header and the given User-Agent.
     */
    public static retrofit.RequestInterceptor createRequestInterceptor(final String userAgent, final SharedPreferences prefs) {
        return new retrofit.RequestInterceptor() {
            @Override
            public final void intercept(retrofit.RequestInterceptor.RequestFacade requestFacade) {
                requestFacade.addHeader("Accept", "application/json");
                requestFacade.addHeader("User-Agent", userAgent);
                // The preferences are read on each request, so a cookie saved later applies to
                // later calls. The "-" default is returned only if the key is absent when
                // getString runs.
                if (prefs.contains("auth_cookie")) {
                    requestFacade.addHeader("Cookie", prefs.getString("auth_cookie", "-"));
                } else if (!TextUtils.isEmpty(null)) {
                    requestFacade.addHeader("Authorization", "Basic " + okio.ByteString.encodeUtf8(null + ":" + null).base64());
                }
            }
        };
    }

    public static boolean hasCredentials() {
        return !TextUtils.isEmpty(null);
    }

    /**
     * Registers one adapter per SDK value type so models match the cloud's JSON forms. For
     * example, UUIDs become upper-case strings and BeaconType becomes its scheme name. A new Gson
     * is built on each call.
     */
    public static com.google.gson.Gson createGson() {
        return new com.google.gson.GsonBuilder().registerTypeAdapter(MacAddress.class, new MacAddressAdapter()).registerTypeAdapter(DeviceId.class, new DeviceIdAdapter()).registerTypeAdapter(BeaconFrameType.class, new BeaconFrameTypeAdapter()).registerTypeAdapter(Color.class, new ColorAdapter()).registerTypeAdapter(IntValue.class, new IntValueAdapter()).registerTypeAdapter(FlipMode.class, new FlipModeAdapter()).registerTypeAdapter(Category.class, new CategoryAdapter()).registerTypeAdapter(Date.class, new DateAdapter()).registerTypeAdapter(ProximityEventType.class, new ProximityEventTypeAdapter()).registerTypeAdapter(UUID.class, new UuidAdapter()).registerTypeAdapter(BeaconType.class, new BroadcastingSchemeAdapter()).registerTypeAdapter(LinkType.class, new LinkTypeAdapter()).create();
    }

    /**
     * Adapts an SDK CloudCallback to Retrofit's callback. On success it passes only the result,
     * not the HTTP response.
     */
    public static <T> retrofit.Callback<T> wrapCallback(final CloudCallback<T> callback) {
        return new retrofit.Callback<T>() {
            @Override
            public final void failure(retrofit.RetrofitError failure) {
                // A CloudException built by createErrorHandler arrives as the failure's cause and
                // is passed on unchanged. Any other failure, such as a network error or an error
                // body without a message, is wrapped in a new CloudException.
                if (failure.getCause() instanceof CloudException) {
                    callback.failure((CloudException) failure.getCause());
                } else {
                    callback.failure(new CloudException(failure));
                }
            }

            @Override
            public final void success(T result, retrofit.client.Response response) {
                callback.success(result);
            }
        };
    }

    // Turns a JSON error body with a "message" field into a CloudException.
    private ErrorHandler createErrorHandler() {
        return new ErrorHandler() {
            @Override
            public final Throwable handleError(retrofit.RetrofitError cause) {
                // Starts with the original error, so any exception below, or a body without a
                // "message" key, returns it unchanged.
                RuntimeException exception = cause;
                try {
                    // Reads the whole response body as UTF-8. A missing response or body throws,
                    // and the catch below swallows it.
                    String jsonError = okio.Okio.buffer(okio.Okio.source(cause.getResponse().getBody().in())).readUtf8();
                    Type typeOfMap = new com.google.gson.reflect.TypeToken<Map<String, String>>() {
                    }.getType();
                    // Parsing as a string map means that a body which is not a JSON object of
                    // strings also falls back to the original error. So does an empty body, which
                    // parses to null and then fails containsKey.
                    Map<String, String> jsonBody = new com.google.gson.Gson().fromJson(jsonError, typeOfMap);
                    int status = cause.getResponse() != null ? cause.getResponse().getStatus() : 0;
                    // Example: status 404 with body {"message":"Not found"} yields a
                    // CloudException built from 404 and "Not found".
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

    public final void sendTelemetry(List<com.estimote.sdk.cloud.model.telemetry.TelemetryRecord> events) {
        createGson().toJson(events);
        // Telemetry failures are only logged as warnings and successes are ignored, so no error
        // reaches the caller.
        wrapCallback(new CloudCallback<Object>() {
            @Override
            public final void failure(CloudException error) {
                EstimoteLog.warning("Unable to send telemetry data " + error.getMessage());
            }

            @Override
            public final void success(Object result) {
            }
        });
    }
}
