// Stand-in for Realm's internal LinkView: compile-level only, for the generated SpeakerRealmProxy;
// the in-memory store does not use it.
package io.realm.internal;

public class LinkView {

    public void add(long rowIndex) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        throw new UnsupportedOperationException();
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        throw new UnsupportedOperationException();
    }

    public static void nativeClose(long nativeLinkViewPtr) {
        throw new UnsupportedOperationException();
    }
}
