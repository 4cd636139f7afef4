// Stand-in for Realm's RealmList: a plain list of model objects, which the in-memory store of Realm
// follows when it stores or copies the object holding it.
package io.realm;

import io.realm.internal.LinkView;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {

    public RealmList() {
    }

    /** Compile-level only, for the generated SpeakerRealmProxy. */
    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        throw new UnsupportedOperationException();
    }
}
