/*
 * Drives the app's status-bar notification and temperature-unit settings through touches and
 * dialog button clicks, then checks the notification with id 7898, the screen, the toasts and the
 * saved preferences. Every test first marks the terms as agreed and starts the app with the
 * helper's default reading of 57 % unplugged and 312 tenths of a degree. Each touch idles the main
 * looper for a second, so the results are in place when the assertions read them.
 */
package com.QualeTor.battery;

import static com.QualeTor.battery.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 and 5: the status-bar notification and the temperature unit. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void statusBarNotificationIsOnByDefault() {
        agreedBefore();
        start();

        Notification n = notification(7898);
        assertEquals("Percentage: 57%", title(n));
        // 312 tenths of a degree gives 31.2, followed by the degree Celsius sign.
        assertEquals("Temperature: 31.2\u2103", text(n));
        assertEquals("Estimated Time: Calculation..", subText(n));
        // The ongoing flag must be set, so the user cannot clear the notification.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The default icon style shows the level, so 57 % maps to b_57.
        assertEquals(R.drawable.b_57, n.getSmallIcon().getResId());
    }

    @Test
    public void notificationButtonTurnsItOffAndOn() {
        agreedBefore();
        MainActivity activity = start();

        // One touch cancels the notification, shows a toast and saves notifonoff as 0. The default
        // of 1 in getInt makes the check fail if nothing was written.
        touch(activity.findViewById(R.id.button_notif));
        assertNull(notification(7898));
        assertEquals("Status Bar: Deactivated.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("notifonoff", 1));

        // While the notification is off, the icon-style button opens no dialog.
        touch(activity.findViewById(R.id.button_settings1));
        assertNull("the icon-style button is off with the notification", ShadowAlertDialog.getLatestAlertDialog());

        // A second touch brings the notification back.
        touch(activity.findViewById(R.id.button_notif));
        assertNotNull(notification(7898));
        assertEquals("Status Bar: Activated.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void iconStyleDialogChangesTheSmallIcon() {
        agreedBefore();
        MainActivity activity = start();

        touch(activity.findViewById(R.id.button_settings1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The button of the current style is tinted 0xffaa0000. With the default percentage style,
        // that is the negative button.
        assertEquals(0xffaa0000, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());

        // Neutral picks the temperature icon, where 31.2 °C gives b_t_31, and moves the tint to
        // that button.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(R.drawable.b_t_31, notification(7898).getSmallIcon().getResId());
        assertEquals("Status Bar Icon: Temperature.", ShadowToast.getTextOfLatestToast());
        assertEquals(0xffaa0000, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getCurrentTextColor());

        // Positive picks the battery picture, where 57 % gives the 55 step.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(R.drawable.battery_small_over5_55, notification(7898).getSmallIcon().getResId());

        // Negative returns to the percentage icon and stores style 1 under notif.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(R.drawable.b_57, notification(7898).getSmallIcon().getResId());
        assertEquals(1, prefs().getInt("notif", -1));
    }

    @Test
    public void temperatureUnitSwitchesScreenAndNotification() {
        agreedBefore();
        MainActivity activity = start();
        TextView temperature = activity.findViewById(R.id.textview_temp);

        touch(activity.findViewById(R.id.button_settings2));
        // Positive chooses Fahrenheit: 31.2 × 1.8 + 32 = 88.16, shown with the degree Fahrenheit
        // sign on screen and in the notification.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Unit of Measurement: Fahrenheit.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs().getInt("temp", 0));
        assertEquals("Temperature: 88.16\u2109", temperature.getText().toString());
        assertEquals("Temperature: 88.16\u2109", text(notification(7898)));

        touch(activity.findViewById(R.id.button_settings2));
        // Negative restores Celsius on both.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("Temperature: 31.2\u2103", temperature.getText().toString());
        assertEquals("Temperature: 31.2\u2103", text(notification(7898)));
    }

    @Test
    public void temperatureIconSteps() {
        agreedBefore();
        MainActivity activity = start();
        // Each pair is an argument and the icon tag it must give. The icon changes between -61 and
        // -59 and between 757 and 760.
        int[][] steps = {{-61, R.drawable.b_t_less5_}, {-59, R.drawable.b_t_less5}, {-9, R.drawable.b_t_0},
                {757, R.drawable.b_t_75}, {760, R.drawable.b_t_75greater}};
        for (int[] step : steps) {
            activity.imageview_battery_temperature_small(step[0]);
            assertEquals("temperature " + step[0], step[1], activity.imageBatteryState_small.getTag());
        }
        // With temp_manage set to 1, the argument stays at 0 and the icon follows
        // save_temp_fahrenheit instead. 170.5 still gets b_f_170, while 171 gets the next icon.
        activity.temp_manage = 1;
        float[] fahrenheit = {29.9f, 30f, 170f, 170.5f, 171f};
        int[] icons = {R.drawable.b_f_less30, R.drawable.b_f_30, R.drawable.b_f_170, R.drawable.b_f_170, R.drawable.b_f_170greater};
        for (int i = 0; i < fahrenheit.length; i++) {
            activity.save_temp_fahrenheit = fahrenheit[i];
            activity.imageview_battery_temperature_small(0);
            assertEquals("fahrenheit " + fahrenheit[i], icons[i], activity.imageBatteryState_small.getTag());
        }
    }
}
