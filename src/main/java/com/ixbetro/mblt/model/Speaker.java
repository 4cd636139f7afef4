/*
 * Realm-stored speaker record that Gson fills from JSON, matching each field to the key in its
 * SerializedName. The getters only return the fields. The social links may be null, and the events
 * list is never returned as null.
 */
package com.ixbetro.mblt.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Collections;
import java.util.List;

public class Speaker extends RealmObject {
    /**
     * Realm primary key, so each speaker id can appear only once in the store.
     */
    @PrimaryKey
    @SerializedName("id")
    private long mId;
    @SerializedName("photo")
    private String mPhoto;
    @SerializedName("company")
    private Company mCompany;
    @SerializedName("facebook")
    @Nullable
    private String mFacebook;
    @SerializedName("position")
    private String mPosition;
    @SerializedName("linkedin")
    @Nullable
    private String mLinkedIn;
    @SerializedName("bio")
    private String mBio;
    @SerializedName("website")
    @Nullable
    private String mWebsite;
    /**
     * Starts as an empty list. getEvents still checks for null because deserialization can set
     * this field to null.
     */
    @SerializedName("events")
    private RealmList<Event> mEvents = new RealmList<>();
    @SerializedName("github")
    @Nullable
    private String mGithub;
    @SerializedName("name")
    private String mName;
    @SerializedName("twitter")
    @Nullable
    private String mTwitter;
    @SerializedName("vk")
    @Nullable
    private String mVkontakte;

    public String getBio() {
        return mBio;
    }

    public Company getCompany() {
        return mCompany;
    }

    @NonNull
    public List<Event> getEvents() {
        // When the field is null this returns Collections.emptyList(), which is immutable, so
        // callers must not try to add to the returned list.
        return mEvents == null ? Collections.<Event>emptyList() : mEvents;
    }

    @Nullable
    public String getFacebook() {
        return mFacebook;
    }

    @Nullable
    public String getGithub() {
        return mGithub;
    }

    public long getId() {
        return mId;
    }

    @Nullable
    public String getLinkedIn() {
        return mLinkedIn;
    }

    public String getName() {
        return mName;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public String getPosition() {
        return mPosition;
    }

    @Nullable
    public String getTwitter() {
        return mTwitter;
    }

    @Nullable
    public String getVkontakte() {
        return mVkontakte;
    }

    @Nullable
    public String getWebsite() {
        return mWebsite;
    }
}
