/*
 * Checks six features: the brightness dialog, the brightness caps applied as the battery drains,
 * the auto-close dialog that switches Wi-Fi and Bluetooth off at a chosen level, the sound button,
 * the Back key and the background service. Dialogs are opened from the options menu of the shared
 * controller's activity. Auto-close dialogs are closed with cancel(), as Back would close them,
 * and the tests then read what that path saved. Screen brightness is read and written through
 * Settings.System on a 0 to 255 scale, and later battery readings are fed with send() after
 * start().
 */
package com.QualeTor.battery;

import static com.QualeTor.battery.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13 to 16: brightness, auto close, the sound button, Back and the background. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    /**
     * Plug type used to simulate charging from a wall socket.
     */
    private static final int AC = BatteryManager.BATTERY_PLUGGED_AC;

    private static int brightness() throws Settings.SettingNotFoundException {
        return Settings.System.getInt(context().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
    }

    private static void setBrightness(int level) {
        Settings.System.putInt(context().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, level);
    }

    /**
     * The tests pair menu item 1 with the brightness dialog and item 3 with the auto-close dialog.
     */
    private static Dialog openMenuDialog(int item) {
        shadowOf(controller.get()).clickMenuItem(item);
        idle(1);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * cancel() takes the same route as Back on the dialog, which is where the auto-close choices
     * get saved.
     */
    private static void closeByBack(Dialog dialog) {
        dialog.cancel();
        idle(1);
    }

    /**
     * Icons are looked up by menu position: index 1 is brightness and index 2 is auto close,
     * matching the titles checked in MenuTest.
     */
    private static int menuIcon(int index) {
        return shadowOf(shadowOf(controller.get()).getOptionsMenu().getItem(index).getIcon()).getCreatedFromResId();
    }

    private static WifiManager wifi() {
        return (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * From a brightness of 200 the dialog shows 78%, since 200 of 255 is 78.4%. Moving the bar to
     * 128 writes the system setting, sets the window to 128 / 255 and shows 50%.
     */
    @Test
    public void brightnessDialogSetsTheScreenAndAutoDecreaseToggles() throws Exception {
        agreedBefore();
        setBrightness(200);
        MainActivity activity = start();

        Dialog dialog = openMenuDialog(1);
        TextView percent = dialog.findViewById(R.id.textview_brightness);
        assertEquals("78%", percent.getText().toString());
        ((SeekBar) dialog.findViewById(R.id.seekbar_brightness)).setProgress(128);
        assertEquals(128, brightness());
        assertEquals(128 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001);
        assertEquals("50%", percent.getText().toString());

        // Checking the box saves checkboxsavebri as 1 and switches the menu icon to its enabled
        // form.
        dialog.findViewById(R.id.checkbox_bri).performClick();
        assertEquals("Auto Decrease (Low Battery): Activated.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs().getInt("checkboxsavebri", 0));
        assertEquals(R.drawable.icon_brightness_enabled, menuIcon(1));
    }

    /**
     * With WRITE_SETTINGS denied through AppOps, the dialog disables both controls and asks for
     * permission. The negative button then opens the system screen for granting it, addressed to
     * this package.
     */
    @Test
    public void withoutPermissionTheControlsAreDisabledAndPermissionIsAsked() {
        agreedBefore();
        shadowOf((AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), context().getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity activity = start();

        openMenuDialog(1);
        assertFalse(activity.seekbar_brightness.isEnabled());
        assertFalse(activity.checkbox_bri.isEnabled());

        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("It Needs Permission", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1);
        Intent settings = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.getAction());
        assertEquals("package:com.QualeTor.battery", settings.getData().toString());
    }

    /**
     * The caps seen here are 205 at 29%, 155 at 19% and 115 at 9%. Connecting AC power sets the
     * brightness to 255 and writes decreasesaveba as 0.
     */
    @Test
    public void autoDecreaseCapsBrightnessByLevelAndPluggingInRestoresIt() throws Exception {
        agreedBefore();
        prefs().edit().putInt("checkboxsavebri", 1).commit();
        setBrightness(250);
        start(battery(57, UNPLUGGED));
        // 57% is above every cap, so the brightness of 250 is left alone.
        assertEquals(250, brightness());

        send(battery(29, UNPLUGGED));
        assertEquals(205, brightness());
        assertEquals("Auto Decrease.", ShadowToast.getTextOfLatestToast());
        send(battery(19, UNPLUGGED));
        assertEquals(155, brightness());

        // Raising the brightness again before the 9% reading shows that the lowest cap is applied
        // on its own, not as a further step from the previous cap.
        setBrightness(250);
        send(battery(9, UNPLUGGED));
        assertEquals("the lowest cap wins", 115, brightness());

        send(battery(9, AC));
        assertEquals(255, brightness());
        assertEquals(0, prefs().getInt("decreasesaveba", -1));
    }

    /**
     * Auto close is set to 20% for Wi-Fi and Bluetooth. At 21% nothing changes. At 20% Wi-Fi goes
     * off and autoclosewificlosed records it, while Bluetooth, already off, is not recorded. On AC
     * power only Wi-Fi comes back on.
     */
    @Test
    public void autoCloseTurnsOffTheChosenRadiosAndBackOnOnlyThose() {
        agreedBefore();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        MainActivity activity = start(battery(57, UNPLUGGED));

        Dialog dialog = openMenuDialog(3);
        dialog.findViewById(R.id.checkbox_enabled).performClick();
        ((SeekBar) dialog.findViewById(R.id.seekbar_autoclose)).setProgress(20);
        dialog.findViewById(R.id.checkbox_wifi).performClick();
        dialog.findViewById(R.id.checkbox_bluetooth).performClick();
        closeByBack(dialog);
        assertEquals("Auto Close: Activated.", ShadowToast.getTextOfLatestToast());
        assertEquals(20, prefs().getInt("autoclosepercent", 0));
        assertEquals(R.drawable.icon_autoclose_enabled, menuIcon(2));

        send(battery(21, UNPLUGGED));
        assertTrue(wifi().isWifiEnabled());
        send(battery(20, UNPLUGGED));
        assertFalse(wifi().isWifiEnabled());
        assertEquals("Wi-Fi: Deactivated.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs().getInt("autoclosewificlosed", 0));
        assertEquals("Bluetooth was off already", 0, prefs().getInt("autoclosebluetoothclosed", 0));

        send(battery(20, AC));
        assertTrue(wifi().isWifiEnabled());
        assertFalse("only what it turned off comes back", bluetooth.isEnabled());
        assertEquals(0, prefs().getInt("autoclosewificlosed", -1));

        // Reopening the dialog shows the saved threshold and the saved radio choice.
        Dialog again = openMenuDialog(3);
        assertEquals("Lower: 20%", ((TextView) again.findViewById(R.id.textview_autoclose_percent)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_wifi)).isChecked());
    }

    /**
     * Auto close is switched on only when the threshold was moved and at least one radio is
     * chosen. A threshold of 1 is raised to 2%, and unchecking the last chosen radio switches auto
     * close off again with a toast.
     */
    @Test
    public void autoCloseSaveRules() {
        agreedBefore();
        start();

        Dialog dialog = openMenuDialog(3);
        dialog.findViewById(R.id.checkbox_enabled).performClick();
        dialog.findViewById(R.id.checkbox_wifi).performClick();
        closeByBack(dialog);
        assertEquals("threshold never moved: stays off", 0, prefs().getInt("autocloseactive", 0));

        // Clearing the toasts lets the next case prove that a save which switches nothing on shows
        // no toast at all.
        ShadowToast.reset();
        dialog = openMenuDialog(3);
        dialog.findViewById(R.id.checkbox_enabled).performClick();
        ((SeekBar) dialog.findViewById(R.id.seekbar_autoclose)).setProgress(1);
        closeByBack(dialog);
        assertEquals("nothing chosen: stays off", 0, prefs().getInt("autocloseactive", 0));
        assertEquals(0, prefs().getInt("autoclosepercent", -1));
        assertNull(ShadowToast.getTextOfLatestToast());

        dialog = openMenuDialog(3);
        dialog.findViewById(R.id.checkbox_enabled).performClick();
        ((SeekBar) dialog.findViewById(R.id.seekbar_autoclose)).setProgress(1);
        dialog.findViewById(R.id.checkbox_bluetooth).performClick();
        closeByBack(dialog);
        assertEquals("the lowest threshold is 2%", 2, prefs().getInt("autoclosepercent", 0));
        assertEquals(1, prefs().getInt("autocloseactive", 0));

        dialog = openMenuDialog(3);
        dialog.findViewById(R.id.checkbox_bluetooth).performClick();
        closeByBack(dialog);
        assertEquals("Auto Close: Deactivated.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("autocloseactive", -1));
        assertEquals(R.drawable.icon_autoclose, menuIcon(2));
    }

    /**
     * Turning sound off saves sound as 0 and changes the icon. A 30% alert is still posted, but
     * onlyonce_sound stays 0.
     */
    @Test
    public void soundButtonTogglesTheAppSounds() {
        agreedBefore();
        prefs().edit().putInt("seekbarper", 30).putInt("percentsound", 1).commit();
        MainActivity activity = start();

        touch(activity.findViewById(R.id.button_sound));
        assertEquals("Sound: Deactivated.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("sound", 1));
        assertEquals(R.drawable.icon_sound_disabled,
                shadowOf(activity.findViewById(R.id.button_sound).getBackground()).getCreatedFromResId());
        send(battery(30, UNPLUGGED));
        assertNotNull(notification(7899));
        assertEquals("no alert sound", 0, activity.onlyonce_sound);

        touch(activity.findViewById(R.id.button_sound));
        assertEquals("Sound: Activated.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_sound,
                shadowOf(activity.findViewById(R.id.button_sound).getBackground()).getCreatedFromResId());
    }

    /**
     * With notifonoff at 0 the test expects Back to end the app.
     */
    @Test
    public void backWithNothingInTheBackgroundEndsTheApp() {
        agreedBefore();
        prefs().edit().putInt("notifonoff", 0).commit();
        start();
        assertTrue(exits(() -> key(KeyEvent.KEYCODE_BACK)));
    }

    /**
     * With the status notification on, Back starts Serv, opens the home screen and shows a toast
     * instead of exiting. After notification 7898 is cancelled, a pass through pause, stop,
     * restart, start and resume must post it again.
     */
    @Test
    public void backWithTheNotificationOnGoesToTheBackground() {
        agreedBefore();
        start();

        assertFalse(exits(() -> key(KeyEvent.KEYCODE_BACK)));
        Application app = (Application) context();
        assertEquals(new ComponentName(app, Serv.class), shadowOf(app).getNextStartedService().getComponent());
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals("Running in the Background...", ShadowToast.getTextOfLatestToast());

        ((android.app.NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(7898);
        controller.pause().stop().restart().start().resume();
        assertNotNull("resume re-posts the notification", notification(7898));
    }
}
