/*
 * Tests the parent settings screen, AppLockerActivity, and the PIN that guards it: opening it from
 * MainActivity's lock icon, setting, checking and changing the PIN, switching the lock off,
 * changing the language, and the rate action. Tests set up state by writing straight into the
 * "lock_info" preferences, which the assertions later read back. Some tests also set
 * "app_lock_state" through SpUtil. The keypad dialogs are driven by type(), which clicks the
 * button whose id name is "btn_" followed by each character.
 */
package com.valrelor.kidsSafeTube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.valrelor.kidsSafeTube.activities.AppLockerActivity;
import com.valrelor.kidsSafeTube.activities.MainActivity;
import com.valrelor.kidsSafeTube.services.LockService;
import com.valrelor.kidsSafeTube.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParentSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the activities write, so the test can see the stored PIN and lock
     * flag.
     */
    private final SharedPreferences lockInfo = app.getSharedPreferences("lock_info", Context.MODE_PRIVATE);

    @Test
    public void theLockIconOpensTheSettingsWhileUnlocked() {
        MainActivity main = AppHost.launchPastSplash();
        main.findViewById(R.id.imageView).performClick();
        // With no PIN stored, the icon opens settings at once, with no keypad.
        assertTrue(AppHost.next(main) instanceof AppLockerActivity);
    }

    @Test
    public void aPinNeedsFourCharactersAndSettingItTurnsTheLockOn() {
        AppLockerActivity locker = openSettings();
        EditText pin = locker.findViewById(R.id.pin);
        // With no PIN stored, the set-PIN layout is the one shown.
        assertEquals(View.VISIBLE, locker.findViewById(R.id.set_pin_layout).getVisibility());

        locker.findViewById(R.id.set_pin).performClick();
        // An empty field gets the required message. "123" is rejected with the pin_must_be_digit
        // message, and nothing is stored.
        assertEquals(locker.getString(R.string.field_required), pin.getError().toString());
        pin.setText("123");
        locker.findViewById(R.id.set_pin).performClick();
        assertEquals(locker.getString(R.string.pin_must_be_digit), pin.getError().toString());
        assertEquals("", lockInfo.getString("pin", ""));

        pin.setText("1234");
        locker.findViewById(R.id.set_pin).performClick();
        // Four characters are stored. The lock flag is set in both lock_info and SpUtil, and the
        // app-lock layout appears.
        assertEquals("1234", lockInfo.getString("pin", ""));
        assertTrue(lockInfo.getBoolean("lock", false));
        assertTrue(SpUtil.getInstance().getBoolean("app_lock_state", false));
        assertEquals(View.VISIBLE, locker.findViewById(R.id.app_lock_layout).getVisibility());
    }

    @Test
    public void whileLockedMainHidesItsAddButtonsAndAsksForThePin() {
        // Seeded before launch so MainActivity starts in the locked state.
        lockInfo.edit().putString("pin", "1234").putBoolean("lock", true).apply();
        MainActivity main = AppHost.launchPastSplash();
        assertEquals(View.GONE, main.findViewById(R.id.add_category).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.add_video).getVisibility());
        // The icon is checked by the resource id its drawable was created from.
        assertEquals(R.drawable.locked, shadowOf(((ImageView) main.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.imageView).performClick();
        Dialog keypad = ShadowDialog.getLatestDialog();
        // A wrong PIN sets an error on confirm_pin and starts no activity.
        type(keypad, "1235");
        keypad.findViewById(R.id.btn_ok).performClick();
        assertEquals("pin doesn't match", ((EditText) keypad.findViewById(R.id.confirm_pin)).getError().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        // btn_back removes the last digit, so typing "4" makes "1234", which closes the keypad and
        // opens settings.
        keypad.findViewById(R.id.btn_back).performClick();
        type(keypad, "4");
        keypad.findViewById(R.id.btn_ok).performClick();
        assertFalse(keypad.isShowing());
        assertTrue(AppHost.next(main) instanceof AppLockerActivity);
    }

    @Test
    public void switchingTheLockOffStoresItAndStopsLockService() {
        lockInfo.edit().putString("pin", "1234").putBoolean("lock", true).apply();
        SpUtil.getInstance().putBoolean("app_lock_state", true);
        // MainActivity is set up, then paused and stopped, so that resuming it later shows whether
        // it follows the lock change.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        AppLockerActivity locker = Robolectric.buildActivity(AppLockerActivity.class).setup().get();
        Switch lock = locker.findViewById(R.id.add_lock_switch);
        // The switch starts from the stored lock flag.
        assertTrue(lock.isChecked());

        lock.setChecked(false);
        // Unchecking writes false to both flags and stops LockService, seen through the
        // application shadow.
        assertFalse(lockInfo.getBoolean("lock", true));
        assertFalse(SpUtil.getInstance().getBoolean("app_lock_state", true));
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // After resuming, main shows its add button again because the lock is off.
        main.restart().start().resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.add_category).getVisibility());
    }

    @Test
    public void changingThePinNeedsFourCharactersAndTheSameTwice() {
        lockInfo.edit().putString("pin", "1234").putBoolean("lock", true).apply();
        AppLockerActivity locker = Robolectric.buildActivity(AppLockerActivity.class).setup().get();
        locker.findViewById(R.id.change_password_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // "56" is too short and gets an error. The entered digits stay, so typing "78" makes
        // "5678" and moves on to the confirm step.
        type(dialog, "56");
        dialog.findViewById(R.id.new_pin_check).performClick();
        assertEquals(locker.getString(R.string.pin_must_be_digit), ((EditText) dialog.findViewById(R.id.new_pin)).getError().toString());
        type(dialog, "78");
        dialog.findViewById(R.id.new_pin_check).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.confirm_layout).getVisibility());

        // A confirmation of "5679" does not match, and the stored PIN stays "1234".
        type(dialog, "5679");
        dialog.findViewById(R.id.confirm_pin_check).performClick();
        assertEquals("new pin and confirm pin must be same", ((EditText) dialog.findViewById(R.id.confirm_pin)).getError().toString());
        assertEquals("1234", lockInfo.getString("pin", ""));

        // Back removes the "9", and "8" makes the confirmation "5678", which saves it, shows the
        // toast and closes the dialog.
        dialog.findViewById(R.id.btn_back).performClick();
        type(dialog, "8");
        dialog.findViewById(R.id.confirm_pin_check).performClick();
        assertEquals("5678", lockInfo.getString("pin", ""));
        assertEquals("Pin changed successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void banglaRestartsTheScreensInBanglaWithItsChannels() {
        // The splash is run for 4000 ms so that the MainActivity it starts can be held in a
        // controller, paused here and resumed later.
        Activity splash = AppHost.launch();
        AppHost.idle(4000);
        ActivityController<MainActivity> mainController = AppHost.startController(shadowOf(splash).getNextStartedActivity());
        MainActivity main = mainController.get();
        main.findViewById(R.id.imageView).performClick();
        AppLockerActivity locker = AppHost.next(main);
        mainController.pause().stop();

        locker.findViewById(R.id.languageSwitchLL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bangla).performClick();
        // Choosing Bangla stores "bn" under "language" in the "time" preferences, finishes this
        // screen and starts a new one.
        assertEquals("bn", app.getSharedPreferences("time", Context.MODE_PRIVATE).getString("language", ""));
        assertTrue(locker.isFinishing());
        AppLockerActivity restarted = AppHost.next(locker);
        // The new screen shows its texts in Bangla.
        assertEquals("স্ক্রিন টাইম", ((TextView) restarted.findViewById(R.id.timer_title)).getText().toString());
        assertEquals("বাংলা", ((TextView) restarted.findViewById(R.id.language_switch)).getText().toString());

        mainController.restart().start().resume();
        AppHost.idle(100);
        // After resuming, main shows the 3 Bangla channels and its credit line in Bangla.
        assertEquals(3, main.categoryRecycleView.getAdapter().getItemCount());
        assertEquals("ইউটিউবের সৌজন্যে", main.poweredByTV.getText().toString());
    }

    @Test
    public void rateOpensTheStoreListingOrTheWebPageWithoutAStore() {
        // With this on, a started intent that no installed activity handles fails, so the intent
        // chosen depends on which handlers are installed.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()));
        // Only a web handler exists here, so the web page is opened. Once a store handler is
        // installed, the store intent is used instead.
        AppHost.installHandler(web, "com.example.browser");
        AppLockerActivity locker = Robolectric.buildActivity(AppLockerActivity.class).setup().get();

        assertEquals(web.getData(), rate(locker).getData());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        AppHost.installHandler(store, "com.example.store");
        assertEquals(store.getData(), rate(locker).getData());
    }

    /**
     * Opens the rate dialog, presses rate, expects the dialog to be gone and returns the intent
     * the locker started.
     */
    private static Intent rate(Activity locker) {
        locker.findViewById(R.id.rate_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(locker).getNextStartedActivity();
    }

    private AppLockerActivity openSettings() {
        MainActivity main = AppHost.launchPastSplash();
        main.findViewById(R.id.imageView).performClick();
        return AppHost.next(main);
    }

    /**
     * Each character must have a matching button: "12" clicks btn_1 and then btn_2.
     */
    private static void type(Dialog keypad, String digits) {
        for (char digit : digits.toCharArray()) {
            int id = keypad.getContext().getResources().getIdentifier("btn_" + digit, "id", keypad.getContext().getPackageName());
            keypad.findViewById(id).performClick();
        }
    }
}
