/*
 * Holds a venue location that Gson fills from JSON and Realm stores, with getters for name,
 * coordinates, blueprint and address.
 */
package com.ixbetro.mblt.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Location extends RealmObject {

    @PrimaryKey
    private long mId;

    @SerializedName("name")
    private String mName;

    /**
     * Longitude and latitude are kept as strings, so callers must parse them before doing any
     * numeric use.
     */
    @SerializedName("longitude")
    private String mLon;

    @SerializedName("latitude")
    private String mLat;

    @SerializedName("blueprint")
    private String mBlueprint;

    @SerializedName("address")
    private String mAddress;

    public String getAddress() {
        return mAddress;
    }

    public String getBlueprint() {
        return mBlueprint;
    }

    public String getLat() {
        return mLat;
    }

    public String getLon() {
        return mLon;
    }

    public String getName() {
        return mName;
    }
}
