// Stand-in for Realm's internal ColumnInfo: compile-level only, for the generated SpeakerRealmProxy;
// the in-memory store does not use it.
package io.realm.internal;

import java.util.Map;

public abstract class ColumnInfo {

    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        throw new UnsupportedOperationException();
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        throw new UnsupportedOperationException();
    }
}
