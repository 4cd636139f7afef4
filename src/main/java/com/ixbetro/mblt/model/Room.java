/*
 * Holds a room that Gson fills from JSON and Realm stores under its id. Its list of sections is
 * not read from JSON and only grows through setSections.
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

public class Room extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("ordering")
    private int mOrdering;

    private RealmList<Section> mSections = new RealmList<>();

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getOrdering() {
        return mOrdering;
    }

    @NonNull
    public List<Section> getSections() {
        // A null list, for example after Gson sets the field from a JSON null, becomes an empty
        // list so callers never receive null.
        return mSections == null? Collections.<Section>emptyList() : mSections;
    }

    /**
     * This call appends rather than replaces. A room holding 2 sections given 3 more ends with 5.
     * A null or empty argument leaves the list unchanged.
     */
    public void setSections(@Nullable List<Section> sections) {
        if (sections == null || sections.isEmpty()) {
            return;
        }

        mSections.addAll(sections);
    }
}
