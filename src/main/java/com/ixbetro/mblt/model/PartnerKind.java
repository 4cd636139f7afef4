/*
 * Holds a partner category that Gson fills from JSON and Realm stores under its id. It has a name
 * and an ordering number, and Partner refers to it as its kind.
 */
package com.ixbetro.mblt.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PartnerKind extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("ordering")
    private int mOrdering;

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getOrdering() {
        return mOrdering;
    }
}
