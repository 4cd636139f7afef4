// Stand-in for Realm's RealmModel: the marker interface of model classes.
package io.realm;

public interface RealmModel {
}
