// Stand-in for Realm's RealmSchema: compile-level only, for the generated SpeakerRealmProxy; the
// in-memory store does not use it.
package io.realm;

import io.realm.internal.ColumnInfo;

class RealmSchema {

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }
}
