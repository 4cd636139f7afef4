/*
 * Holds a schedule section that Gson fills from JSON and Realm stores with its name as primary
 * key. It carries a description, start and end strings, an optional room and its events. Room
 * keeps a separate list of sections, and nothing here keeps the two sides in step.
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

public class Section extends RealmObject {

    /**
     * The name, not the id, is the primary key, so two sections that share a name collapse to one
     * stored object.
     */
    @PrimaryKey
    @SerializedName("name")
    private String mName;

    @SerializedName("id")
    private long mId;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("start")
    private String mStartTime;

    @SerializedName("end")
    private String mEndTime;

    @SerializedName("room")
    @Nullable
    private Room mRoom;

    /**
     * The events are read from the "events" JSON array. The field starts empty, and getEvents
     * turns a null value into an empty list.
     */
    @SerializedName("events")
    private RealmList<Event> mEvents = new RealmList<>();

    public String getDescription() {
        return mDescription;
    }

    public String getEndTime() {
        return mEndTime;
    }

    @NonNull
    public List<Event> getEvents() {
        return mEvents == null ? Collections.<Event>emptyList() : mEvents;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Nullable
    public Room getRoom() {
        return mRoom;
    }

    public String getStartTime() {
        return mStartTime;
    }
}
