/*
 * Holds a partner entry that Gson fills from JSON and Realm stores under its id. It carries a
 * name, image, URL, an ordering number and an optional kind.
 */
package com.ixbetro.mblt.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Partner extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private long mId;

    @SerializedName("name")
    private String mName;

    /**
     * The kind may be null when the JSON has no "partner_kind" object. Callers of getKind must
     * handle that case.
     */
    @Nullable
    @SerializedName("partner_kind")
    private PartnerKind mKind;

    @SerializedName("image")
    private String mImage;

    /**
     * This integer comes straight from the "ordering" key. Nothing in this class sorts by it.
     */
    @SerializedName("ordering")
    private int mOrdering;

    @SerializedName("url")
    private String mUrl;

    public long getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    @Nullable
    public PartnerKind getKind() {
        return mKind;
    }

    public String getName() {
        return mName;
    }

    public int getOrdering() {
        return mOrdering;
    }

    public String getUrl() {
        return mUrl;
    }
}
