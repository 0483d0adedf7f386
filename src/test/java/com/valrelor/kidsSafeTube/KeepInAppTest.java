/*
 * Drives the lock flow end to end on Robolectric. Setup installs a fake launcher app and runs the
 * LoadAppListService the splash asked for. It checks that only that package was stored and that
 * the service stopped itself, then lets the splash time run out and starts MainActivity. The tests
 * pause MainActivity with app_lock_state set, run the LockService it requested, and feed the
 * usage-stats shadow a foreground event to see whether MainActivity is brought back. Others cover
 * the periodic job and the screen on and off receiver. SpUtil is a singleton, so each test sets
 * app_lock_state itself.
 */
package com.valrelor.kidsSafeTube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import com.valrelor.kidsSafeTube.activities.MainActivity;
import com.valrelor.kidsSafeTube.services.LoadAppListService;
import com.valrelor.kidsSafeTube.services.LockService;
import com.valrelor.kidsSafeTube.services.ScheduleJobService;
import com.valrelor.kidsSafeTube.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KeepInAppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    /** Launches the app with a game installed; the splash's LoadAppListService lists it. */
    @Before
    public void launch() {
        // Registers this package as the only other app answering the launcher intent, so it is the
        // one entry LoadAppListService is expected to write.
        AppHost.installHandler(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "com.example.game");

        Activity splash = AppHost.launch();
        // Built from the intent the splash started; startCommand runs the service here, since
        // Robolectric does not run started services by itself.
        ServiceController<LoadAppListService> list = Robolectric.buildService(LoadAppListService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertEquals(Collections.singleton("com.example.game"), app.getSharedPreferences("app_list", Context.MODE_PRIVATE).getStringSet("apps", null));
        assertTrue(shadowOf(list.get()).isStoppedBySelf());
        // Advances the main looper by 4000 ms so the splash's delayed step runs and asks for
        // MainActivity.
        AppHost.idle(4000);
        main = AppHost.startController(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withTheLockOnAListedAppInFrontBringsMainBack() {
        pauseWithLock(true);
        addForegroundEvent("com.example.game");
        // One second of looper time lets LockService's first posted check run.
        AppHost.idle(1000);

        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Resuming MainActivity is expected to stop LockService again.
        main.resume();
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void anUnlistedAppInFrontStartsNothing() {
        pauseWithLock(true);
        addForegroundEvent("com.example.launcher");
        // Three seconds allow three checks, and none of them may start an activity for a package
        // that is not listed.
        AppHost.idle(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withTheLockOffPausingStartsNoLockService() {
        SpUtil.getInstance().putBoolean("app_lock_state", false);
        main.pause();
        // With the lock off, pausing must request no service at all.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void thePeriodicJobRestartsLockServiceOnlyWhileTheLockIsOn() {
        pauseWithLock(true);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Pausing with the lock on must also have scheduled the job, so the first pending job is
        // checked to be ScheduleJobService and periodic.
        assertEquals(ScheduleJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        assertTrue(jobs.getAllPendingJobs().get(0).isPeriodic());

        ScheduleJobService job = Robolectric.buildService(ScheduleJobService.class).create().get();
        // onStartJob is called directly with null params, which the job does not read.
        job.onStartJob(null);
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        SpUtil.getInstance().putBoolean("app_lock_state", false);
        job.onStartJob(null);
        // Once the flag is off, the same job starts nothing.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void screenOffStopsLockServiceAndScreenOnRestartsItOnlyWithTheLockOn() {
        SpUtil.getInstance().putBoolean("app_lock_state", true);
        broadcast(Intent.ACTION_SCREEN_OFF);
        // The screen receiver registered by KidsSafeTubeApp handles both actions. Screen off must
        // stop LockService, and screen on must start it again only while the flag is true.
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        broadcast(Intent.ACTION_SCREEN_ON);
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        SpUtil.getInstance().putBoolean("app_lock_state", false);
        broadcast(Intent.ACTION_SCREEN_ON);
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * Expects the pause to request LockService, then creates and starts it so that its Handler
     * loop is posted.
     */
    private void pauseWithLock(boolean on) {
        SpUtil.getInstance().putBoolean("app_lock_state", on);
        main.pause();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LockService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LockService.class, started).create().startCommand(0, 1);
    }

    /**
     * The event is stamped inside LockService's one-hour query window, so its next check sees this
     * package as the last one brought to the front.
     */
    private void addForegroundEvent(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // A second ago, in wall-clock time as the app reads it.
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // A short idle lets the receiver, which is dispatched through the main looper, run before
        // the assertions.
        AppHost.idle(10);
    }
}
