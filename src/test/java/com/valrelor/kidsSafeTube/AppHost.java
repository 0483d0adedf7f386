package com.valrelor.kidsSafeTube;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part that Robolectric leaves out: starts the manifest's launcher activity,
 * installs Picasso's provider as Android does from the manifest, and starts each activity that the
 * app asks for.
 */
public final class AppHost {

    private AppHost() {
    }

    public static Activity launch() {
        // Installed before any activity starts, as the manifest provider would be, so Picasso has
        // its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity explicitly, which
        // startController needs.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Launches the app and lets the 4 s splash run out; returns the activity that comes next. */
    public static <T extends Activity> T launchPastSplash() {
        Activity splash = launch();
        // 4000 ms covers the splash. A shorter wait leaves the splash up, and next() fails.
        idle(4000);
        return next(splash);
    }

    public static <T extends Activity> T start(Intent intent) {
        return AppHost.<T>startController(intent).get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> startController(Intent intent) {
        try {
            // The intent must name an explicit component; an implicit one has no class to build.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() drives the activity through create, start, resume and visible.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the given one asked for last. */
    public static <T extends Activity> T next(Activity from) {
        // Each call consumes one intent, so a second call returns the following one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(intent);
    }

    /** Installs an activity of another app that answers the intent. */
    public static void installHandler(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        // An invented activity name; only the package is checked by the app.
        info.activityInfo.name = packageName + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background work (Picasso, AsyncTask) finish while the clock moves on. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds: 400 × 250 ms = 100 s of looper time and about 8 s of real sleep. The
        // sleep gives background threads real time to run.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle(250);
            Thread.sleep(20);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
