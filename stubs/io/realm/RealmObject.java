// Stand-in for Realm's RealmObject: the base class of the stored model classes.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The in-memory store deletes nothing, so every object stays valid. */
    public static boolean isValid(RealmModel object) {
        return true;
    }
}
