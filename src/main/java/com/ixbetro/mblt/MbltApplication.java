package com.ixbetro.mblt;

import android.app.Application;

import com.ixbetro.mblt.repo.RepoProvider;

/**
 * Prepares the API client before any screen asks RepoProvider for a repo.
 */
public class MbltApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RepoProvider.initialize();
    }
}
