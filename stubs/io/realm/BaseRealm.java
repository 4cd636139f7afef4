// Stand-in for Realm's BaseRealm: the open/closed state that Realm's in-memory store checks, and
// compile-level members for the generated SpeakerRealmProxy (the in-memory store does not use them).
package io.realm;

import io.realm.internal.Table;

abstract class BaseRealm {

    final long threadId = Thread.currentThread().getId();
    RealmSchema schema;
    boolean closed;

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    public String getPath() {
        throw new UnsupportedOperationException();
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowIndex) {
        throw new UnsupportedOperationException();
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }

    <E extends RealmModel> E createObject(Class<E> clazz) {
        throw new UnsupportedOperationException();
    }

    <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        throw new UnsupportedOperationException();
    }
}
