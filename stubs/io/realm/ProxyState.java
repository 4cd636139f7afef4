// Stand-in for Realm's ProxyState: compile-level only, for the generated SpeakerRealmProxy; the
// in-memory store does not use it.
package io.realm;

import io.realm.internal.Row;

public final class ProxyState {

    private BaseRealm realm;
    private Row row;

    public ProxyState(Class<? extends RealmModel> clazz, RealmModel model) {
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }
}
