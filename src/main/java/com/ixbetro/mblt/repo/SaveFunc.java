/*
 * Stores one Realm object, inserting it or updating it by primary key, inside its own transaction.
 * It emits a single detached copy of the stored row. RealmWrapper.save defers it, so the write
 * happens on each subscription.
 */
package com.ixbetro.mblt.repo;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.internal.IOException;

import rx.Observable;
import rx.functions.Func0;

final class SaveFunc implements Func0 {

    private final RealmObject object;

    private SaveFunc(RealmObject object) {
        this.object = object;
    }

    public static Func0 forObject(RealmObject object) {
        return new SaveFunc(object);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call() {
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.beginTransaction();

            // The object written back is Realm's stored version, including any fields Realm
            // already held. It is copied out so it remains valid after close.
            RealmObject copy = realm.copyFromRealm(realm.copyToRealmOrUpdate(object));
            realm.commitTransaction();
            return Observable.just(copy);

        } catch (IOException e) {
            // Rolls back the partial write and reports the failure through onError instead of
            // throwing.
            realm.cancelTransaction();
            return Observable.error(e);

        } finally {
            // Runs after either return, so the Realm instance never stays open.
            realm.close();
        }
    }
}
