// Stand-in for Realm's internal ImplicitTransaction: compile-level only, for the generated
// SpeakerRealmProxy; the in-memory store does not use it.
package io.realm.internal;

public class ImplicitTransaction {

    public boolean hasTable(String name) {
        throw new UnsupportedOperationException();
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException();
    }

    public String getPath() {
        throw new UnsupportedOperationException();
    }
}
