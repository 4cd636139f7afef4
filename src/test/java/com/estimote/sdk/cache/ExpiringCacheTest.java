/*
 * Tests ExpiringCache with a loader that counts loads per key. The loader either answers at once
 * with the key plus its load count or parks the callback for the test to complete. The test itself
 * is the callback and collects each value, or "failed", in order.
 */
package com.estimote.sdk.cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

// Instrumented so the cache's System.currentTimeMillis() follows Robolectric's clock
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.estimote.sdk.cache.ExpiringCache")
public class ExpiringCacheTest implements ExpiringCache.Callback<String> {

    private final Map<String, Integer> loads = new HashMap<>();
    private final List<ExpiringCache.Callback<String>> pending = new ArrayList<>();
    private boolean answerAtOnce = true;

    /**
     * A value such as "read2" therefore means the second load of "read".
     */
    private final ExpiringCache<String, String> cache = new ExpiringCache<>((key, callback) -> {
        loads.merge(key, 1, Integer::sum);
        if (answerAtOnce) {
            callback.onLoaded(key + loads.get(key));
        } else {
            pending.add(callback);
        }
    });

    private final List<String> results = new ArrayList<>();

    @Override
    public void onLoaded(String value) {
        results.add(value);
    }

    @Override
    public void onFailure() {
        results.add("failed");
    }

    private String get(String key) {
        cache.get(key, this);
        // The last result belongs to this call only when loads answer synchronously or the key is
        // cached.
        return results.get(results.size() - 1);
    }

    @Test
    public void job19OneLoadOrFailureIsSharedByEveryCallerOfAMissingKey() {
        answerAtOnce = false;
        cache.get("k", this);
        cache.get("k", this);
        cache.get("bad", this);
        cache.get("bad", this);
        assertEquals(1, (int) loads.get("k"));
        assertEquals(1, (int) loads.get("bad"));
        assertEquals(0, results.size());

        // Callbacks were parked in call order, so index 0 is the load of "k" and index 1 is the
        // load of "bad".
        pending.get(0).onLoaded("v");
        pending.get(1).onFailure();
        assertEquals(List.of("v", "v", "failed", "failed"), results);
        assertEquals("v", get("k"));
        // A failure is not cached: this get starts a second load of "bad".
        cache.get("bad", this);
        assertEquals(1, (int) loads.get("k"));
        assertEquals(2, (int) loads.get("bad"));
    }

    @Test
    public void entriesExpireByIdlenessOnceReadAndByAgeAlways() {
        get("read");
        get("unread");
        // The clock is at 60 s, and the read below resets the idle time of "read".
        advance(60);
        get("read");
        // 3 min idle since its last read: dropped; the unread one is kept, though 4 min old
        advance(181);
        get("other");
        assertEquals("read2", get("read"));
        assertEquals("unread1", get("unread"));

        // Read every 2 min, yet dropped past 10 min of age
        advance(120);
        get("unread");
        advance(120);
        get("unread");
        advance(120);
        get("other");
        // At 601 s "unread" is over 600 s old, though it was last read only 120 s ago, so it is
        // loaded again.
        assertEquals("unread2", get("unread"));
        assertEquals(2, (int) loads.get("unread"));
    }

    private static void advance(int seconds) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
    }
}
