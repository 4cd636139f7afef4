package com.ixbetro.mblt;

import com.ixbetro.mblt.apistub.ApiServer;
import com.ixbetro.mblt.repo.RepoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import io.realm.Realm;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Base of the app's Robolectric tests: the API stand-in serving src/test/resources/apistub, the app
 * pointed at it, Rx work run at once on the test's thread, and an empty store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** One server per sandbox, since RepoProvider keeps the repos it builds first. */
    private static ApiServer sServer;

    protected static ApiServer server() {
        return sServer;
    }

    @Before
    public void setUpApp() throws Exception {
        if (sServer == null) {
            sServer = ApiServer.start(0, new File(AppTestCase.class.getResource("/apistub/data.json").toURI()));
        }
        System.setProperty("mblt.api.url", sServer.baseUrl());
        RepoProvider.initialize();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    @After
    public void tearDownRx() {
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
    }
}
