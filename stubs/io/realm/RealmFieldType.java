// Stand-in for Realm's RealmFieldType: compile-level only, for the generated SpeakerRealmProxy; the
// in-memory store does not use it.
package io.realm;

public enum RealmFieldType {
    INTEGER, STRING, OBJECT, LIST
}
