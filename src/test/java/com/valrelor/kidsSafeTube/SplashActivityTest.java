/*
 * Tests the splash screen's first-run seeding, its hand-off to MainActivity after four seconds,
 * and the usage-access check that can come first. Usage access is set through the AppOpsManager
 * shadow's mode for the usage-stats operation. The usage-access settings screen exists only when a
 * test installs a handler for its intent. Time passes by idling the looper.
 */
package com.valrelor.kidsSafeTube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Process;
import android.provider.Settings;

import com.valrelor.kidsSafeTube.activities.MainActivity;
import com.valrelor.kidsSafeTube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeTube.services.LoadAppListService;
import com.valrelor.kidsSafeTube.utils.DialogPermission;
import com.valrelor.kidsSafeTube.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunSeedsChannelsStartsAppListAndOpensMainAfterFourSeconds() {
        Activity splash = AppHost.launch();

        // The first launch starts LoadAppListService.
        assertEquals(LoadAppListService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        DatabaseHandler db = new DatabaseHandler(app);
        // The category table holds 15 rows, but getCategoryDetails returns 12 of them, and
        // category 15 still has videos.
        assertEquals(15, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "category"));
        assertEquals(12, db.getCategoryDetails().size());
        assertTrue(db.getVideoCount(15) > 0);

        AppHost.idle(3900);
        // At 3900 ms nothing has started yet. At 4000 ms main opens and the splash finishes.
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppHost.idle(100);
        assertTrue(AppHost.next(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchesDoNotSeedAgain() {
        AppHost.launch();
        AppHost.launch();
        // Two launches still leave 15 rows, so seeding happens only once.
        assertEquals(15, DatabaseUtils.queryNumEntries(new DatabaseHandler(app).getReadableDatabase(), "category"));
    }

    @Test
    public void withoutUsageAccessTheDialogOpensSettingsAndADenialCloses() {
        Activity splash = launchWithoutUsageAccess(true);
        DialogPermission dialog = (DialogPermission) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Allow starts the usage-access settings for a result.
        dialog.findViewById(R.id.allow).performClick();
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());

        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // A cancelled result while access is still refused shows a toast and finishes. The only
        // started intent is the settings one, because it was also started for result, and no
        // MainActivity follows.
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertEquals(settings, shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void usageAccessGrantedInSettingsOpensMain() {
        Activity splash = launchWithoutUsageAccess(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;

        // Access is granted before the result arrives, so main opens even though the result code
        // is RESULT_CANCELED.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(AppHost.next(splash) instanceof MainActivity);
    }

    @Test
    public void withoutAUsageAccessScreenMainOpensAnyway() {
        // With no handler for the settings action, no permission dialog appears and main opens
        // anyway.
        Activity splash = launchWithoutUsageAccess(false);
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogPermission);
        assertTrue(AppHost.next(splash) instanceof MainActivity);
    }

    @Test
    public void withIsLockOffMainOpensWithoutTheUsageAccessCheck() {
        // With is_lock false in SpUtil, the check is skipped even though access is refused.
        SpUtil.getInstance().putBoolean("is_lock", false);
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        Activity splash = AppHost.launch();
        AppHost.idle(4000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogPermission);
        assertTrue(AppHost.next(splash) instanceof MainActivity);
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingLater() {
        // The splash comes from the package's launch intent. It is left after 1 s and destroyed,
        // and by the 4 s mark it has started nothing.
        ActivityController<Activity> splash = AppHost.startController(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AppHost.idle(1000);
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        AppHost.idle(3000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /**
     * Refuses access before launching and idles 4000 ms so the splash has passed its delay.
     */
    private Activity launchWithoutUsageAccess(boolean settingsScreen) {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        if (settingsScreen) {
            AppHost.installHandler(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), "com.android.settings");
        }
        Activity splash = AppHost.launch();
        AppHost.idle(4000);
        return splash;
    }

    private void setUsageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }
}
