// Stand-in for Realm's generated EventRealmProxy: compile-level only, for the generated
// SpeakerRealmProxy; the in-memory store does not use it.
package io.realm;

import android.util.JsonReader;

import com.ixbetro.mblt.model.Event;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Map;

import org.json.JSONObject;

/**
 * Every method here throws UnsupportedOperationException, whereas Realm's generated proxy creates,
 * copies and inserts Event objects.
 */
final class EventRealmProxy {

    private EventRealmProxy() {
    }

    static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException();
    }

    static Event createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException();
    }

    static Event createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    static Event copyOrUpdate(Realm realm, Event object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }

    static long insert(Realm realm, Event object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    static long insertOrUpdate(Realm realm, Event object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    static Event createDetachedCopy(Event realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException();
    }
}
