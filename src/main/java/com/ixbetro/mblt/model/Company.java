/*
 * Holds a company record that Gson fills from JSON and Realm stores, with read-only getters for
 * name, logo and URL. The numeric id is kept but appears only in toString.
 */
package com.ixbetro.mblt.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Company extends RealmObject {

    /**
     * The name, not the numeric id, is the Realm primary key, so stored companies must have
     * distinct names.
     */
    @PrimaryKey
    @SerializedName("name")
    private String mName;

    @SerializedName("id")
    private long mId;

    @SerializedName("logo")
    private String mLogo;

    @SerializedName("url")
    private String mUrl;

    public String getName() {
        return mName;
    }

    public String getLogo() {
        return mLogo;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        return "Company{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mLogo='" + mLogo + '\'' +
                ", mUrl='" + mUrl + '\'' +
                '}';
    }
}
