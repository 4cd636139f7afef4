/*
 * Caches values that a Loader fetches asynchronously, evicting entries that are too old or have
 * sat unread too long, and merges concurrent requests for the same missing key into a single load.
 * A hit answers from entries at once. A miss either starts a load and records a Waiters list in
 * pendingLoads, or joins the list already there. When the load completes, the loader's callback
 * stores the value, notifies every queued callback, and then removes the list. Eviction runs
 * lazily inside get, at most once per sweep interval.
 */
package com.estimote.sdk.cache;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ExpiringCache<K, V> {

    /**
     * Loaded values by key: only loaderCallback.onLoaded adds to it and only the sweep removes
     * from it.
     */
    private ConcurrentHashMap<K, Entry<K, V>> entries = new ConcurrentHashMap<>();
    /**
     * Holds one Waiters per key whose load is in flight, and its presence stops a later miss from
     * starting a second load for that key.
     */
    private ConcurrentHashMap<K, Waiters<V>> pendingLoads = new ConcurrentHashMap<>();

    /**
     * Null until the first get, which therefore always sweeps.
     */
    private Long lastSweep;
    private long sweepIntervalMillis = TimeUnit.SECONDS.toMillis(30);
    /**
     * An entry is evicted once it is older than maxAgeMillis since storedAt, or has gone unread
     * longer than idleTimeoutMillis since its last hit; idle time counts only after the first hit.
     */
    private long maxAgeMillis = TimeUnit.MINUTES.toMillis(10);
    private long idleTimeoutMillis = TimeUnit.MINUTES.toMillis(3);

    private Loader loader;

    public ExpiringCache(Loader<K, V> loader) {
        this.loader = loader;
    }

    /**
     * Answers through the callback instead of a return value. On a hit the callback runs on the
     * caller's thread before get returns; on a miss it runs whenever the loader completes.
     */
    public final void get(final K key, final Callback<V> callback) {
        // Looked up before the sweep, so an entry that this call's sweep evicts is still served
        // this one time.
        Entry<K, V> entry = entries.get(key);
        final long now = System.currentTimeMillis();

        // sweep
        if (lastSweep == null || now - lastSweep > sweepIntervalMillis) {
            Long lastAccessAge = null;
            Long age;
            Set<K> expiredKeys = new HashSet<>();
            long nowMillis = System.currentTimeMillis();
            for (Entry<K, V> cached : entries.values()) {
                if (cached.lastAccess != null) {
                    lastAccessAge = nowMillis - cached.lastAccess;
                } else {
                    lastAccessAge = null;
                }
                age = nowMillis - cached.storedAt;
                // Example with the defaults: an entry stored at 0 and last hit at 1 minute is
                // evicted by a sweep after 4 minutes, being idle over 3; an entry never hit
                // survives until a sweep after 10 minutes.
                if ((lastAccessAge != null && lastAccessAge > idleTimeoutMillis) || age > maxAgeMillis) {
                    expiredKeys.add(cached.key);
                }
            }
            // resolves to AbstractMap.keySet()
            ((AbstractMap<K, Entry<K, V>>) entries).keySet().removeAll(expiredKeys);
            // Uses the time taken before the sweep, so the next sweep is due 30 seconds after this
            // call began.
            lastSweep = now;
        }

        if (entry != null) {
            // The value is handed over before lastAccess moves; updating lastAccess is the only
            // change a hit makes.
            callback.onLoaded(entry.value);
            entry.lastAccess = System.currentTimeMillis();
        } else {
            Waiters<V> waiters = pendingLoads.get(key);
            final Waiters<V> newWaiters;
            if (waiters == null) {
                // The list is synchronized, but appends and the completion loop are also
                // serialized by the Waiters lock.
                newWaiters = new Waiters<>(Collections.synchronizedList(new ArrayList<Callback<V>>()));
                newWaiters.callbacks.add(callback);
                Callback<V> loaderCallback = new Callback<V>() {
                    @Override
                    public void onLoaded(V value) {
                        Entry<K, V> entry = new Entry<>();
                        entry.key = key;
                        entry.value = value;
                        entry.storedAt = System.currentTimeMillis();
                        // Stored before the waiters are notified, so a get that arrives during
                        // notification hits it. A get that was blocked on the lock and then finds
                        // the list gone retries and also hits it.
                        entries.put(key, entry);
                        newWaiters.lock.writeLock().lock();
                        try {
                            for (Callback<V> waiter : newWaiters.callbacks) {
                                waiter.onLoaded(value);
                            }
                            pendingLoads.remove(key);
                        } finally {
                            newWaiters.lock.writeLock().unlock();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // A failure stores nothing, so once the list is removed the next get for
                        // the key starts a fresh load.
                        newWaiters.lock.writeLock().lock();
                        try {
                            for (Callback<V> waiter : newWaiters.callbacks) {
                                waiter.onFailure();
                            }
                            pendingLoads.remove(key);
                        } finally {
                            newWaiters.lock.writeLock().unlock();
                        }
                    }
                };
                // Must precede load: a loader that answers synchronously removes the key inside
                // load, and registering afterwards would leave a stale entry that stalls that key.
                // A caller that registered a load for the key meanwhile is joined instead.
                if (pendingLoads.putIfAbsent(key, newWaiters) == null) {
                    loader.load(key, loaderCallback);
                } else {
                    get(key, callback);
                }
            } else {
                // Held while adding so the append cannot interleave with the completion loop
                // iterating the same list. A load that finished since the lookup has removed its
                // list, and the key is asked for again.
                boolean pending;
                waiters.lock.writeLock().lock();
                try {
                    pending = pendingLoads.get(key) == waiters;
                    if (pending) {
                        waiters.callbacks.add(callback);
                    }
                } finally {
                    waiters.lock.writeLock().unlock();
                }
                if (!pending) {
                    get(key, callback);
                }
            }
        }
    }

    /**
     * One cached value with its store time; lastAccess stays null until the first hit.
     */
    static final class Entry<K, V> {

        K key;
        V value;
        long storedAt;
        Long lastAccess;

    }

    /**
     * Callbacks waiting on one in-flight load, together with the lock that guards appending to the
     * list and draining it.
     */
    static final class Waiters<V> {

        public final ReadWriteLock lock;
        public final List<Callback<V>> callbacks;

        public Waiters(List<Callback<V>> callbacks)
        {
            this.callbacks = callbacks;
            this.lock = new ReentrantReadWriteLock();
        }

        /**
         * Equality follows the contents of the callback list, while get checks whether a list is
         * still pending with ==, so this method does not affect that check.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Waiters<?> waiters = (Waiters<?>) o;

            return callbacks != null ? callbacks.equals(waiters.callbacks) : waiters.callbacks == null;

        }

        @Override
        public final int hashCode() {
            return callbacks != null ? callbacks.hashCode() : 0;
        }

    }

    /**
     * Each load should end with exactly one call of onLoaded or onFailure on the given callback,
     * which may happen synchronously inside load. Until then the key stays pending and later gets
     * for it queue up.
     */
    public interface Loader<K, V> {

        void load(K key, Callback<V> callback);

    }

    public interface Callback<V> {

        void onLoaded(V value);

        void onFailure();

    }

}
