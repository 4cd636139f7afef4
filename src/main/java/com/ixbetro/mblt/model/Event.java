/*
 * Holds one scheduled event that Gson fills from JSON and Realm stores under its id. Start and end
 * arrive as strings. The numeric start time, room and favourite flag have no @SerializedName and
 * get their values through setters. Colors, image, room and section may be null.
 */
package com.ixbetro.mblt.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class Event extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private long mId;

    @SerializedName("start")
    private String mStart;

    @SerializedName("end")
    private String mEnd;

    @SerializedName("fg_color")
    @Nullable
    private String mFgColor;

    @SerializedName("bg_color")
    @Nullable
    private String mBgColor;

    @SerializedName("name")
    private String mName;

    @Nullable
    private Room mRoom;

    /**
     * The field starts as an empty list, so hasContent can call isEmpty on a newly constructed
     * event without a null check.
     */
    @SerializedName("speakers")
    private RealmList<Speaker> mSpeakers = new RealmList<>();

    @SerializedName("description")
    private String mDescription;

    @SerializedName("is_special")
    private boolean mIsSpecial;

    @SerializedName("image")
    @Nullable
    private String mImage;

    @SerializedName("section")
    @Nullable
    private Section mSection;

    /**
     * This value is not read from JSON. It stays 0 until setStartMillis is called, and it sits
     * beside the string start value.
     */
    private long mStartMillis;

    /**
     * This is a local flag with no JSON mapping. It changes only through setFavorite.
     */
    private boolean mIsFavorite;

    @Nullable
    public String getBgColor() {
        return mBgColor;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getEnd() {
        return mEnd;
    }

    @Nullable
    public String getFgColor() {
        return mFgColor;
    }

    public long getId() {
        return mId;
    }

    @Nullable
    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    @Nullable
    public Room getRoom() {
        return mRoom;
    }

    @Nullable
    public Section getSection() {
        return mSection;
    }

    public List<Speaker> getSpeakers() {
        return mSpeakers;
    }

    public String getStart() {
        return mStart;
    }

    public long getStartMillis() {
        return mStartMillis;
    }

    /**
     * The result is true only when the name is non-empty and at least one speaker is present. For
     * example, name "Keynote" with zero speakers gives false, and an empty name with two speakers
     * also gives false.
     */
    public boolean hasContent() {
        return !TextUtils.isEmpty(mName) && !mSpeakers.isEmpty();
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }

    public boolean isSpecial() {
        return mIsSpecial;
    }

    public void setBgColor(@Nullable String bgColor) {
        mBgColor = bgColor;
    }

    public void setFavorite(boolean favorite) {
        mIsFavorite = favorite;
    }

    public void setFgColor(@Nullable String fgColor) {
        mFgColor = fgColor;
    }

    public void setImage(@Nullable String image) {
        mImage = image;
    }

    public void setRoom(@Nullable Room room) {
        mRoom = room;
    }

    public void setSection(@Nullable Section section) {
        mSection = section;
    }

    public void setStart(String start) {
        mStart = start;
    }

    public void setStartMillis(long startMillis) {
        mStartMillis = startMillis;
    }
}
