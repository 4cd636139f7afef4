/*
 * Holds a social network link that Gson fills from JSON and Realm stores under its id.
 */
package com.ixbetro.mblt.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SocialNetwork extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private long mId;

    /**
     * The "sid" key feeds the name, and below it the "url" key feeds the link.
     */
    @SerializedName("sid")
    private String mName;

    @SerializedName("url")
    private String mLink;

    public long getId() {
        return mId;
    }

    public String getLink() {
        return mLink;
    }

    public String getName() {
        return mName;
    }
}
