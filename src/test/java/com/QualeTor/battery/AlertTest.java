/*
 * Drives the main activity under Robolectric to check the alert settings dialog and the battery
 * and temperature alerts it raises. Each test seeds shared preferences and starts the activity,
 * optionally with a battery reading. It then feeds more readings through send() and reads back
 * three things: the notification posted under id 7899, the preference keys the activity writes,
 * and the vibrator shadow. Keys ending in "last" hold the next level at which an alert may fire
 * again, so the order of the send() calls matters. Temperatures are passed in tenths of a degree,
 * so 410 is 41.0 ℃.
 */
package com.QualeTor.battery;

import static com.QualeTor.battery.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 and 7: the alert settings dialog and the alerts. */
@RunWith(RobolectricTestRunner.class)
public class AlertTest {

    /**
     * Health value handed to battery() in the readings that also carry a temperature.
     */
    private static final int GOOD = BatteryManager.BATTERY_HEALTH_GOOD;

    /**
     * Opens the dialog the way a user would, by touching the alert button, so the newest dialog is
     * the one that touch showed.
     */
    private static Dialog openAlertDialog(MainActivity activity) {
        touch(activity.findViewById(R.id.button_alert));
        return ShadowDialog.getLatestDialog();
    }

    private static int alertIcon(MainActivity activity) {
        // The background resource id tells whether any limit is saved: the tests expect
        // icon_alert_on once a limit is stored and icon_alert_off when none is.
        return shadowOf(activity.findViewById(R.id.button_alert).getBackground()).getCreatedFromResId();
    }

    private static String shown(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Removing the posted alert lets a later assertNull(notification(7899)) prove that no new
     * alert was raised, rather than finding the old one.
     */
    private static void clearAlert() {
        ((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(7899);
    }

    /**
     * Saving a 15% limit with vibration and an upper temperature limit must store them and show
     * them again when the dialog is reopened.
     */
    @Test
    public void alertSettingsAreSavedAndShownAgain() {
        agreedBefore();
        MainActivity activity = start();
        assertEquals(R.drawable.icon_alert_off, alertIcon(activity));

        Dialog dialog = openAlertDialog(activity);
        dialog.findViewById(R.id.checkbox_percent).performClick();
        ((SeekBar) dialog.findViewById(R.id.seekbar_percent)).setProgress(15);
        dialog.findViewById(R.id.checkbox_vibrate1).performClick();
        dialog.findViewById(R.id.checkbox_temperature).performClick();
        ((SeekBar) dialog.findViewById(R.id.seekbar_temp_max)).setProgress(36);
        // In Celsius the temperature bar is offset by 4, so progress 36 reads as a 40 ℃ upper
        // limit, and 40 is what gets stored.
        assertEquals("Higher: 40 (\u2103)", shown(dialog, R.id.textview_temp_text));
        dialog.findViewById(R.id.dialog_ok).performClick();

        assertEquals("Saved.", ShadowToast.getTextOfLatestToast());
        assertEquals(15, prefs().getInt("seekbarper", 0));
        assertEquals(1, prefs().getInt("percentvibrate", 0));
        assertEquals(40, prefs().getInt("seekbartempmax", 0));
        assertEquals(0, prefs().getInt("seekbartempmin", 0));
        assertEquals(R.drawable.icon_alert_on, alertIcon(activity));

        Dialog again = openAlertDialog(activity);
        assertEquals("Lower: 15%", shown(again, R.id.textview_percent_text));
        assertEquals("Higher: 40 (\u2103)", shown(again, R.id.textview_temp_text));
        // The lower limit was never set and stays 0, which the dialog shows as a dash instead of a
        // number.
        assertEquals("Lower: - (\u2103)", shown(again, R.id.textview_temp_text2));
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_percent)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_vibrate1)).isChecked());
    }

    /**
     * Cancel must leave the stored 20% untouched. Unchecking the percent box and pressing OK must
     * reset the limit to 0 and turn the alert icon off.
     */
    @Test
    public void cancelStoresNothingAndUncheckingClearsTheLimits() {
        agreedBefore();
        // A stored limit alone is enough for the button to start with the on icon.
        prefs().edit().putInt("seekbarper", 20).commit();
        MainActivity activity = start();
        assertEquals(R.drawable.icon_alert_on, alertIcon(activity));

        Dialog dialog = openAlertDialog(activity);
        ((SeekBar) dialog.findViewById(R.id.seekbar_percent)).setProgress(50);
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertEquals(20, prefs().getInt("seekbarper", 0));

        dialog = openAlertDialog(activity);
        dialog.findViewById(R.id.checkbox_percent).performClick();
        dialog.findViewById(R.id.dialog_ok).performClick();
        // The -1 default makes the assertion pass only if the key was actually written as 0, not
        // merely missing.
        assertEquals(0, prefs().getInt("seekbarper", -1));
        assertEquals(R.drawable.icon_alert_off, alertIcon(activity));
    }

    /**
     * With the unit preference "temp" at 1 the dialog works in Fahrenheit. There the bar is offset
     * by 40, so progress 64 saves 104, and the unit is stored next to the limit in
     * tempwhensavemax.
     */
    @Test
    public void fahrenheitLimitsAreSavedWithTheirUnitAndShownConverted() {
        agreedBefore();
        prefs().edit().putInt("temp", 1).commit();
        MainActivity activity = start();

        Dialog dialog = openAlertDialog(activity);
        dialog.findViewById(R.id.checkbox_temperature).performClick();
        ((SeekBar) dialog.findViewById(R.id.seekbar_temp_max)).setProgress(64); // 64 + 40
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals(104, prefs().getInt("seekbartempmax", 0));
        assertEquals(1, prefs().getInt("tempwhensavemax", 0));

        // Back in Celsius, the stored 104 ℉ is converted for display and reads 40 ℃.
        prefs().edit().putInt("temp", 0).commit();
        dialog = openAlertDialog(activity);
        assertEquals("Higher: 40 (\u2103)", shown(dialog, R.id.textview_temp_text));
    }

    /**
     * At 15% the alert fires and lowers the next threshold to 10. A reading of 14% then stays
     * silent, and only 10% raises the next alert, which drops the threshold to 7.
     */
    @Test
    public void lowBatteryAlertStepsTheNextThresholdDown() {
        agreedBefore();
        prefs().edit().putInt("seekbarper", 15).putInt("percentvibrate", 1).putInt("percentsound", 1).commit();
        MainActivity activity = start(battery(57, UNPLUGGED));
        // 57% is above the 15% limit, so starting raises no alert.
        assertNull(notification(7899));

        send(battery(15, UNPLUGGED));
        Notification alert = notification(7899);
        assertEquals("Alert: Battery", title(alert));
        assertEquals("Percentage Lower: 15%", text(alert));
        assertEquals(10, prefs().getInt("seekbarperlast", 0));
        // Both the vibrate and the sound flags were saved as 1, so the vibrator runs and
        // onlyonce_sound becomes 1.
        assertTrue(shadowOf((Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals(1, activity.onlyonce_sound);

        clearAlert();
        // 14% is below 15 but above the new threshold of 10, so nothing is posted after the old
        // alert is cleared.
        send(battery(14, UNPLUGGED));
        assertNull(notification(7899));

        send(battery(10, UNPLUGGED));
        assertEquals("Percentage Lower: 10%", text(notification(7899)));
        assertEquals(7, prefs().getInt("seekbarperlast", 0));
    }

    /**
     * Each pair is a level and the next threshold the alert sets, as these points show: above 20
     * the step is 10 (35 gives 25), from 11 to 20 it is 5 (20 gives 15), and at 10 it is 3 (giving
     * 7).
     */
    @Test
    public void thresholdSteps() {
        agreedBefore();
        // A 91% limit sits above every level tried below.
        prefs().edit().putInt("seekbarper", 91).commit();
        start(battery(91, UNPLUGGED));
        int[][] steps = {{35, 25}, {21, 11}, {20, 15}, {11, 6}, {10, 7}};
        for (int[] step : steps) {
            // Setting the stored threshold to the level itself before each reading makes every
            // step an alert exactly at its threshold, independent of the step before it.
            prefs().edit().putInt("seekbarperlast", step[0]).commit();
            send(battery(step[0], UNPLUGGED));
            assertEquals("level " + step[0], step[1], prefs().getInt("seekbarperlast", 0));
        }
    }

    /**
     * On USB power even 5% raises no alert, and the threshold key still holds 0, as the -1 default
     * shows.
     */
    @Test
    public void pluggedInGivesNoBatteryAlert() {
        agreedBefore();
        prefs().edit().putInt("seekbarper", 15).commit();
        start(battery(57, BatteryManager.BATTERY_PLUGGED_USB));

        send(battery(5, BatteryManager.BATTERY_PLUGGED_USB));
        assertNull(notification(7899));
        assertEquals(0, prefs().getInt("seekbarperlast", -1));
    }

    /**
     * With a 40 ℃ limit, 31.2 stays silent, 41.0 alerts and moves the next threshold to 42, and
     * 41.5 stays silent. After switching to Fahrenheit, 42.5 alerts with the same limit reported
     * as 104 ℉.
     */
    @Test
    public void highTemperatureAlertInTheUnitInUse() {
        agreedBefore();
        prefs().edit().putInt("seekbartempmax", 40).commit();
        MainActivity activity = start(battery(57, UNPLUGGED, 312, 4150, GOOD));
        assertNull(notification(7899));

        send(battery(57, UNPLUGGED, 410, 4150, GOOD));
        assertEquals("Alert: Temperature", title(notification(7899)));
        assertEquals("Higher from: 40\u2103", text(notification(7899)));
        assertEquals(42, prefs().getInt("seekbartempmaxlast", 0));

        clearAlert();
        send(battery(57, UNPLUGGED, 415, 4150, GOOD));
        assertNull("no new alert until a further rise", notification(7899));

        // temperature_change(1) switches the unit in use to Fahrenheit, which changes how the
        // stored 40 ℃ limit is worded in the alert.
        activity.temperature_change(1);
        send(battery(57, UNPLUGGED, 425, 4150, GOOD));
        assertEquals("Higher from: 104\u2109", text(notification(7899)));
    }

    /**
     * A 100 ℉ limit saved together with its unit acts as 37 ℃: 36.0 stays silent and 37.2 already
     * alerts. Once the unit is switched back to Celsius, the same limit reads 37 ℃.
     */
    @Test
    public void fahrenheitLimitIsComparedInCelsius() {
        agreedBefore();
        prefs().edit().putInt("temp", 1).putInt("seekbartempmax", 100).putInt("tempwhensavemax", 1).commit();
        MainActivity activity = start(battery(57, UNPLUGGED, 360, 4150, GOOD));
        assertNull(notification(7899));

        send(battery(57, UNPLUGGED, 372, 4150, GOOD));
        assertEquals("Higher from: 100\u2109", text(notification(7899)));

        activity.temperature_change(0);
        send(battery(57, UNPLUGGED, 392, 4150, GOOD));
        assertEquals("Higher from: 37\u2103", text(notification(7899)));
    }

    /**
     * The 50 ℉ lower limit, marked by tempwhensavemin, counts as 10 ℃. So 31.2 raises no low
     * alert, and 41.0 gives only the high alert against the 40 ℃ limit.
     */
    @Test
    public void limitsInDifferentUnitsAreComparedInCelsius() {
        agreedBefore();
        prefs().edit().putInt("seekbartempmax", 40).putInt("seekbartempmin", 50).putInt("tempwhensavemin", 1).commit();
        start(battery(57, UNPLUGGED, 312, 4150, GOOD));
        assertNull(notification(7899));

        send(battery(57, UNPLUGGED, 410, 4150, GOOD));
        assertEquals("Higher from: 40\u2103", text(notification(7899)));
    }

    /**
     * A 5 ℃ lower limit alerts at 4.9 and sets the next lower threshold to 3. With the upper limit
     * 30 below the lower limit 35, a reading of 32.0 between them raises a single range alert, and
     * 33.0 afterwards stays silent.
     */
    @Test
    public void lowAndRangeTemperatureAlerts() {
        agreedBefore();
        prefs().edit().putInt("seekbartempmin", 5).commit();
        start(battery(57, UNPLUGGED, 60, 4150, GOOD));
        assertNull(notification(7899));
        send(battery(57, UNPLUGGED, 49, 4150, GOOD));
        assertEquals("Lower from: 5\u2103", text(notification(7899)));
        assertEquals(3, prefs().getInt("seekbartempminlast", 0));

        clearAlert();
        prefs().edit().putInt("seekbartempmax", 30).putInt("seekbartempmin", 35).putInt("seekbartempminlast", 0).commit();
        send(battery(57, UNPLUGGED, 320, 4150, GOOD));
        assertEquals("Alert: Temperature", title(notification(7899)));
        assertEquals("Temperature from: 30\u2103 - 35\u2103", text(notification(7899)));

        clearAlert();
        send(battery(57, UNPLUGGED, 330, 4150, GOOD));
        assertNull("within a degree of the last range alert", notification(7899));
    }

    /**
     * The later reading of 35.0 ℃ is under the 40 ℃ limit, so the notification posted under the
     * same id names the battery alone.
     */
    @Test
    public void batteryAlertAfterATemperatureAlertIsTheBatteryAlone() {
        agreedBefore();
        prefs().edit().putInt("seekbarper", 15).putInt("seekbartempmax", 40).commit();
        start(battery(57, UNPLUGGED, 312, 4150, GOOD));
        send(battery(57, UNPLUGGED, 410, 4150, GOOD));
        assertEquals("Alert: Temperature", title(notification(7899)));

        send(battery(15, UNPLUGGED, 350, 4150, GOOD));
        assertEquals("Alert: Battery", title(notification(7899)));
        assertEquals("Percentage Lower: 15%", text(notification(7899)));
    }

    /**
     * The pending flags and saved level are set on the activity directly before calling
     * setup_notice(). Both alerts then go into one notification, with the battery line as text and
     * the temperature line as sub text.
     */
    @Test
    public void batteryAndTemperatureTogetherCombine() {
        agreedBefore();
        prefs().edit().putInt("seekbarper", 15).putInt("seekbartempmax", 40).putInt("tempvibrate", 0).commit();
        MainActivity activity = start(battery(57, UNPLUGGED, 312, 4150, GOOD));
        activity.notice_battery = 1;
        activity.notice_temp = 1;
        activity.save_level = 12;

        activity.setup_notice();
        Notification alert = activity.updateComplete_new_notice;
        assertEquals("Alert: Battery & Temperature", title(alert));
        assertEquals("Battery Percentage Lower: 12%,", text(alert));
        assertEquals("Higher from: 40\u2103", subText(alert));
        // With tempvibrate saved as 0, the test expects the combined alert not to vibrate.
        assertFalse(shadowOf((Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
