/*
 * Reads every stored object of one Realm class and returns them as an Observable. It is meant to
 * be run lazily through Observable.defer. It opens the default Realm, queries all rows, and then
 * closes the Realm.
 */
package com.ixbetro.mblt.repo;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

import rx.Observable;
import rx.functions.Func0;

final class ReadAllFunc implements Func0 {

    private final Class type;

    private ReadAllFunc(Class type) {
        this.type = type;
    }

    public static Func0 forClass(Class type) {
        return new ReadAllFunc(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call() {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        RealmResults results = realm.where(type).findAll();
        realm.commitTransaction();

        // The results are copied into unmanaged objects before realm.close(). Managed results
        // would become unusable once the Realm closes, but the copies stay readable afterwards.
        List<RealmObject> copy = realm.copyFromRealm(results);
        realm.close();

        return Observable.from(copy);
    }
}
