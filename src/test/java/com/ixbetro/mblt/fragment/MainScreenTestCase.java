/*
 * Base for main-screen tests. Before each test it routes the Rx io scheduler to the main looper,
 * resets the Android schedulers and sets the default time zone to UTC. After each test it pauses,
 * stops and destroys any activity it started, then restores the zone. Subclasses start or recreate
 * MainActivity through the held controller and advance time with idle.
 */
package com.ixbetro.mblt.fragment;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.TimeZone;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity, with Rx work and results passing through the main looper in a device's order. */
public abstract class MainScreenTestCase extends AppTestCase {
    private final TimeZone mZone = TimeZone.getDefault();
    /**
     * Null until start() runs. recreate() needs start() to have run first.
     */
    private ActivityController<MainActivity> mController;

    @Before
    public void mainThreadOnLooper() {
        // Every io-scheduled task is posted to the main looper, so background work runs only when
        // the test idles it, in order with UI messages.
        RxJavaHooks.setOnIOScheduler(scheduler -> AndroidSchedulers.from(getMainLooper()));
        // Clears plugin hooks and any main-thread scheduler kept from an earlier test before this
        // one uses them.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        // UTC makes formatted start times, such as 09:30, identical on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void closeMainScreen() {
        if (mController != null) {
            mController.pause().stop().destroy();
        }
        AndroidSchedulers.reset();
        TimeZone.setDefault(mZone);
    }

    MainActivity start() {
        // setup() runs create through resume, and 50 ms of looper time then lets posted loading
        // work finish.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        idle(50);
        return mController.get();
    }

    MainActivity recreate() {
        mController.recreate();
        idle(50);
        return mController.get();
    }

    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Presses the target, through its parent, for the given time. */
    static void touch(ViewGroup parent, View target, long holdMillis) {
        int[] p = new int[2];
        int[] t = new int[2];
        parent.getLocationInWindow(p);
        target.getLocationInWindow(t);
        // Touch coordinates for the parent are relative to the parent, so the target's window
        // offset minus the parent's is added to half the target's size. For example, a target at
        // window x 100 and 200 wide, inside a parent at x 40, gives x = 100 - 40 + 100 = 160.
        float x = t[0] - p[0] + target.getWidth() / 2f;
        float y = t[1] - p[1] + target.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Looper time passes between down and up. A hold of 1500 ms exceeds the default 500 ms
        // long-press timeout, while 20 or 50 ms counts as a tap.
        idle(holdMillis);
        parent.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A further second lets click handling and any work it posts run before the caller checks.
        idle(1000);
    }
}
