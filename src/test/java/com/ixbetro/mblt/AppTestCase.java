package com.ixbetro.mblt;

import android.os.Looper;
import android.support.design.widget.NavigationView;

import com.ixbetro.mblt.activity.MainActivity;
import com.ixbetro.mblt.apistub.ApiServer;
import com.ixbetro.mblt.repo.RepoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import io.realm.Realm;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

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

    /** Starts the API stand-in again on its port after server().stop(), with its first state. */
    protected static void restartServer() throws Exception {
        startServer(sServer.port());
    }

    private static void startServer(int port) throws Exception {
        sServer = ApiServer.start(port, new File(AppTestCase.class.getResource("/apistub/data.json").toURI()));
    }

    /** MainActivity started as the app starts it, with the given drawer item picked. */
    protected static MainActivity openDrawerItem(int itemId) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A client like the app's, for a loopback port that nothing listens on. */
    protected static Retrofit unreachableServer() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }

    @Before
    public void setUpApp() throws Exception {
        if (sServer == null) {
            startServer(0);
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
