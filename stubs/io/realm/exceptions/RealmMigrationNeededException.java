// Stand-in for Realm's RealmMigrationNeededException: compile-level only, for the generated
// SpeakerRealmProxy; the in-memory store does not use it.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String detailMessage) {
        super(detailMessage);
    }
}
