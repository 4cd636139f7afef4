package com.ixbetro.mblt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetro.mblt.activity.MainActivity;
import com.ixbetro.mblt.apistub.ApiServer;
import com.ixbetro.mblt.repo.RepoProvider;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Properties;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, scripts/start.sh), not a test: starts the API stand-in with the sample
 * data, launches the app as the host does, prints the screen it opens and saves a PNG of it under
 * target/launcher/. The app's preferences are kept there between runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private static final File DIR = new File("target/launcher");
    private static final File PREFS = new File(DIR, "prefs.properties");
    private static final Queue<Runnable> IO = new ConcurrentLinkedQueue<>();
    /** Quiets the app's request body log; held here since loggers are held weakly. */
    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3.OkHttpClient");

    @Test
    public void launch() throws Exception {
        HTTP_LOG.setLevel(Level.WARNING);
        ApiServer server = ApiServer.start(0, new File("stubs/apistub-data/data.json"));
        try {
            // The Application has already run initialize; no repo is built yet, so this one counts.
            System.setProperty("mblt.api.url", server.baseUrl());
            RepoProvider.initialize();
            // Io work is queued and run once the main looper is idle, as on a device where requests
            // take time (run at once, observeOn would show the rooms before the posted loading state).
            RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(IO::add));
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
            restore(prefs);
            System.out.println("API stand-in at " + server.baseUrl());

            Activity splash = start(RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.ixbetro.mblt"));
            Activity screen = start(shadowOf(splash).getNextStartedActivity());
            show(screen);

            // First run: go through onboarding as a user would, until the main screen opens.
            while (!(screen instanceof MainActivity)) {
                screen.findViewById(R.id.btnNext).performClick();
                settle();
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    screen = start(next);
                    System.out.println("Onboarding done; next run opens " + screen.getClass().getSimpleName());
                }
            }
            save(prefs);
        } finally {
            RxJavaHooks.reset();
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        settle();
        return activity;
    }

    private static void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
            for (Runnable task = IO.poll(); task != null; task = IO.poll()) {
                task.run();
            }
        } while (!shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Waits, ten seconds at most, until Picasso has delivered every image the screen asked for. It
     * decodes on its own threads and delivers in timed batches on the main looper, so the clock is
     * moved on while waiting, and past the images' 200 ms fade-in at the end.
     */
    private static void awaitImages() throws Exception {
        Field field = Picasso.class.getDeclaredField("targetToAction");
        field.setAccessible(true);
        Map<?, ?> pending = (Map<?, ?>) field.get(Picasso.with(RuntimeEnvironment.getApplication()));
        for (long end = System.currentTimeMillis() + 10_000; !pending.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void show(Activity activity) throws Exception {
        awaitImages();
        String name = activity.getClass().getSimpleName().replace("Activity", "").toLowerCase();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        View decor = activity.getWindow().getDecorView();
        print(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            print(dialog.getWindow().getDecorView());
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(DIR, name + ".png");
        DIR.mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png);
    }

    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            StringBuilder titles = new StringBuilder("tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.append(" [").append(tabs.getTabAt(i).getText()).append("]");
            }
            System.out.println(titles);
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println(text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static void restore(SharedPreferences prefs) throws Exception {
        if (!PREFS.exists()) {
            return;
        }
        Properties stored = new Properties();
        try (FileReader in = new FileReader(PREFS)) {
            stored.load(in);
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : stored.stringPropertyNames()) {
            // PrefUtils keeps booleans only.
            editor.putBoolean(key, Boolean.parseBoolean(stored.getProperty(key)));
        }
        editor.commit();
    }

    private static void save(SharedPreferences prefs) throws Exception {
        Properties stored = new Properties();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            stored.setProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
        DIR.mkdirs();
        try (FileWriter out = new FileWriter(PREFS)) {
            stored.store(out, "The app's default SharedPreferences");
        }
    }
}
