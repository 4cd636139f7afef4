/*
 * Builds the OkHttpClient used for API calls. Each client first logs full request and response
 * bodies, then adds an Accept-Language header chosen from the device locale. The class also holds
 * a static table that maps API request paths to JSON asset files. It keeps an AssetManager, set
 * through initForMocks, alongside that table. getPreferLanguage narrows the locale to one of the
 * language codes declared here, and LanguageHeaderInterceptor calls it on each request.
 */
package com.ixbetro.mblt.repo;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpProvider {
    private static final String TAG = OkHttpProvider.class.getName();


    public static final String EN = "en";
    public static final String RU = "ru";
    public static final String UK = "uk";

    /**
     * One shared logger serves every client that provideClient builds. BODY level prints headers
     * and full bodies, so each response body is logged in full.
     */
    public static final HttpLoggingInterceptor LOGGING_INTERCEPTOR = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    // Asset paths of mock responses, keyed by request path
    private static final Map<String, String> RESPONSES = new HashMap<>(3);
    static {
        // Keys are request paths with a leading slash. Values are asset-relative paths without
        // one, formed by appending ".json" to the key.
        RESPONSES.put("/api/rooms", "api/rooms.json");
        RESPONSES.put("/api/speakers", "api/speakers.json");
        RESPONSES.put("/api/partners", "api/partners.json");
        // Room 1 is the only room with event entries: its list plus single events 1 to 22.
        RESPONSES.put("/api/rooms/1/events", "api/rooms/1/events.json");
        RESPONSES.put("/api/rooms/1/events/1", "api/rooms/1/events/1.json");
        RESPONSES.put("/api/rooms/1/events/2", "api/rooms/1/events/2.json");
        RESPONSES.put("/api/rooms/1/events/3", "api/rooms/1/events/3.json");
        RESPONSES.put("/api/rooms/1/events/4", "api/rooms/1/events/4.json");
        RESPONSES.put("/api/rooms/1/events/5", "api/rooms/1/events/5.json");
        RESPONSES.put("/api/rooms/1/events/6", "api/rooms/1/events/6.json");
        RESPONSES.put("/api/rooms/1/events/7", "api/rooms/1/events/7.json");
        RESPONSES.put("/api/rooms/1/events/8", "api/rooms/1/events/8.json");
        RESPONSES.put("/api/rooms/1/events/9", "api/rooms/1/events/9.json");
        RESPONSES.put("/api/rooms/1/events/10", "api/rooms/1/events/10.json");
        RESPONSES.put("/api/rooms/1/events/11", "api/rooms/1/events/11.json");
        RESPONSES.put("/api/rooms/1/events/12", "api/rooms/1/events/12.json");
        RESPONSES.put("/api/rooms/1/events/13", "api/rooms/1/events/13.json");
        RESPONSES.put("/api/rooms/1/events/14", "api/rooms/1/events/14.json");
        RESPONSES.put("/api/rooms/1/events/15", "api/rooms/1/events/15.json");
        RESPONSES.put("/api/rooms/1/events/16", "api/rooms/1/events/16.json");
        RESPONSES.put("/api/rooms/1/events/17", "api/rooms/1/events/17.json");
        RESPONSES.put("/api/rooms/1/events/18", "api/rooms/1/events/18.json");
        RESPONSES.put("/api/rooms/1/events/19", "api/rooms/1/events/19.json");
        RESPONSES.put("/api/rooms/1/events/20", "api/rooms/1/events/20.json");
        RESPONSES.put("/api/rooms/1/events/21", "api/rooms/1/events/21.json");
        RESPONSES.put("/api/rooms/1/events/22", "api/rooms/1/events/22.json");
        // Speaker detail entries skip some ids. For example, 14, 21, 23 and 27 to 31 are absent,
        // which gives 24 entries.
        RESPONSES.put("/api/speakers/1", "api/speakers/1.json");
        RESPONSES.put("/api/speakers/2", "api/speakers/2.json");
        RESPONSES.put("/api/speakers/3", "api/speakers/3.json");
        RESPONSES.put("/api/speakers/4", "api/speakers/4.json");
        RESPONSES.put("/api/speakers/5", "api/speakers/5.json");
        RESPONSES.put("/api/speakers/6", "api/speakers/6.json");
        RESPONSES.put("/api/speakers/7", "api/speakers/7.json");
        RESPONSES.put("/api/speakers/8", "api/speakers/8.json");
        RESPONSES.put("/api/speakers/9", "api/speakers/9.json");
        RESPONSES.put("/api/speakers/10", "api/speakers/10.json");
        RESPONSES.put("/api/speakers/11", "api/speakers/11.json");
        RESPONSES.put("/api/speakers/12", "api/speakers/12.json");
        RESPONSES.put("/api/speakers/13", "api/speakers/13.json");
        RESPONSES.put("/api/speakers/15", "api/speakers/15.json");
        RESPONSES.put("/api/speakers/16", "api/speakers/16.json");
        RESPONSES.put("/api/speakers/17", "api/speakers/17.json");
        RESPONSES.put("/api/speakers/18", "api/speakers/18.json");
        RESPONSES.put("/api/speakers/19", "api/speakers/19.json");
        RESPONSES.put("/api/speakers/20", "api/speakers/20.json");
        RESPONSES.put("/api/speakers/22", "api/speakers/22.json");
        RESPONSES.put("/api/speakers/24", "api/speakers/24.json");
        RESPONSES.put("/api/speakers/25", "api/speakers/25.json");
        RESPONSES.put("/api/speakers/26", "api/speakers/26.json");
        RESPONSES.put("/api/speakers/32", "api/speakers/32.json");
        // The speaker event lists cover ids 1 to 20 plus 22, 24, 25, 26 and 32. So
        // /api/speakers/14/events has an entry even though /api/speakers/14 does not.
        RESPONSES.put("/api/speakers/1/events", "api/speakers/1/events.json");
        RESPONSES.put("/api/speakers/2/events", "api/speakers/2/events.json");
        RESPONSES.put("/api/speakers/3/events", "api/speakers/3/events.json");
        RESPONSES.put("/api/speakers/4/events", "api/speakers/4/events.json");
        RESPONSES.put("/api/speakers/5/events", "api/speakers/5/events.json");
        RESPONSES.put("/api/speakers/6/events", "api/speakers/6/events.json");
        RESPONSES.put("/api/speakers/7/events", "api/speakers/7/events.json");
        RESPONSES.put("/api/speakers/8/events", "api/speakers/8/events.json");
        RESPONSES.put("/api/speakers/9/events", "api/speakers/9/events.json");
        RESPONSES.put("/api/speakers/10/events", "api/speakers/10/events.json");
        RESPONSES.put("/api/speakers/11/events", "api/speakers/11/events.json");
        RESPONSES.put("/api/speakers/12/events", "api/speakers/12/events.json");
        RESPONSES.put("/api/speakers/13/events", "api/speakers/13/events.json");
        RESPONSES.put("/api/speakers/14/events", "api/speakers/14/events.json");
        RESPONSES.put("/api/speakers/15/events", "api/speakers/15/events.json");
        RESPONSES.put("/api/speakers/16/events", "api/speakers/16/events.json");
        RESPONSES.put("/api/speakers/17/events", "api/speakers/17/events.json");
        RESPONSES.put("/api/speakers/18/events", "api/speakers/18/events.json");
        RESPONSES.put("/api/speakers/19/events", "api/speakers/19/events.json");
        RESPONSES.put("/api/speakers/20/events", "api/speakers/20/events.json");
        RESPONSES.put("/api/speakers/22/events", "api/speakers/22/events.json");
        RESPONSES.put("/api/speakers/24/events", "api/speakers/24/events.json");
        RESPONSES.put("/api/speakers/25/events", "api/speakers/25/events.json");
        RESPONSES.put("/api/speakers/26/events", "api/speakers/26/events.json");
        RESPONSES.put("/api/speakers/32/events", "api/speakers/32/events.json");
    }

    /**
     * The JSON media type is parsed once from a constant string and shared.
     */
    private static final MediaType APP_JSON = MediaType.parse("application/json");

    /**
     * Stays null until initForMocks is called.
     */
    @Nullable
    private static AssetManager sAssetManager;

    /**
     * Returns "ru" when the locale language is "ru" or "uk", and "en" for anything else. For
     * example, a "uk" device sends "ru", and a "de" device sends "en". TextUtils.equals also
     * tolerates a null language, which falls through to "en".
     */
    @NonNull
    static String getPreferLanguage() {
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.equals(language, RU) && !TextUtils.equals(language, UK)) {
            return EN;
        }
        return RU;
    }

    /**
     * Stores the manager in a static field, so it lives for the whole process, and a later call
     * replaces it.
     */
    public static void initForMocks(@NonNull AssetManager assetManager) {
        sAssetManager = assetManager;
    }

    /**
     * Builds a new client on every call. Application interceptors run in the order they were
     * added, so the logger sees the request before Accept-Language is added, and that header is
     * missing from the logged request.
     */
    public static OkHttpClient provideClient() {
        return new OkHttpClient.Builder().addInterceptor(LOGGING_INTERCEPTOR)
                .addInterceptor(LanguageHeaderInterceptor.getInstance())
                .build();
    }
}
