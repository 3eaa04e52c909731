/*
 * Checks how battery readings become the screen's values, colours, pictures and estimate line,
 * either by sending sticky battery broadcasts or by calling the activity's methods directly. The
 * helpers read a view's text, the RGB of its first colour span and the resource the battery
 * picture was loaded from. Each start or send idles one second after its broadcast, so idle(59)
 * before a send makes readings exactly 60 seconds apart, which the estimate tests rely on.
 */
package com.QualeTor.battery;

import static com.QualeTor.battery.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.BatteryManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2 and 3: the battery readout and the estimate line. */
@RunWith(RobolectricTestRunner.class)
public class ReadoutTest {

    private static final int AC = BatteryManager.BATTERY_PLUGGED_AC;

    private static TextView view(MainActivity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    private static int colour(MainActivity activity, int id) {
        Spanned text = (Spanned) view(activity, id).getText();
        // Only the first foreground span counts, and its alpha is masked off so expected colours
        // can be written as plain RGB. Text without such a span makes this helper fail.
        return text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor() & 0xFFFFFF;
    }

    private static int image(MainActivity activity) {
        // Robolectric's shadow reports which drawable resource the image was created from.
        return shadowOf(((ImageView) activity.findViewById(R.id.imageview_batteryState)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachReadingReplacesTheValues() {
        agreedBefore();
        // 57 % of the 1000 mAh capacity leaves 570 mAh, and 31.2 °C gets 0xffb380.
        MainActivity activity = start(battery(57, UNPLUGGED, 312, 4150, BatteryManager.BATTERY_HEALTH_GOOD));
        assertEquals(R.drawable.battery_55, image(activity));
        assertEquals("Capacity: 1000 mAh", shown(activity, R.id.textview_capacity));
        assertEquals("Remaining: 570 mAh", shown(activity, R.id.textview_capacity_remain));
        assertEquals(0xffb380, colour(activity, R.id.textview_temp));
        assertEquals(0x6699ff, colour(activity, R.id.textview_health));

        // A second reading must overwrite every value. 8 % gives 80 mAh and the battery_5 picture,
        // 3712 mV shows as 3.71 V, and 455 tenths shows as 45.5 °C.
        send(battery(8, UNPLUGGED, 455, 3712, BatteryManager.BATTERY_HEALTH_OVERHEAT));

        assertEquals("8%", shown(activity, R.id.textview_level));
        assertEquals(R.drawable.battery_5, image(activity));
        assertEquals("Temperature: 45.5\u2103", shown(activity, R.id.textview_temp));
        assertEquals(0xfa6b15, colour(activity, R.id.textview_temp));
        assertEquals("Health: Over Heat", shown(activity, R.id.textview_health));
        assertEquals(0xff0000, colour(activity, R.id.textview_health));
        assertEquals("Remaining: 80 mAh", shown(activity, R.id.textview_capacity_remain));
        assertEquals("Voltage: 3.71 V", shown(activity, R.id.textview_voltage));
    }

    @Test
    public void fahrenheitToTwoDecimalsWithItsOwnScale() {
        agreedBefore();
        // Fahrenheit is chosen before the start, so the first reading already uses it.
        prefs().edit().putInt("temp", 1).commit();
        MainActivity activity = start(battery(57, UNPLUGGED, 312, 4150, BatteryManager.BATTERY_HEALTH_GOOD));

        assertEquals("Temperature: 88.16\u2109", shown(activity, R.id.textview_temp));
        // Fahrenheit has its own colour boundaries: 88.16 °F gets 0xffbf80, where the same 31.2 °C
        // in Celsius gets 0xffb380.
        assertEquals(0xffbf80, colour(activity, R.id.textview_temp));
    }

    @Test
    public void batteryImageSteps() {
        agreedBefore();
        MainActivity activity = start();
        // Levels round down to a picture step: 2 still shows battery_0, 4 shows battery_3 and 97
        // shows battery_95.
        int[][] steps = {{0, R.drawable.battery_0}, {2, R.drawable.battery_0}, {3, R.drawable.battery_3},
                {4, R.drawable.battery_3}, {97, R.drawable.battery_95}, {100, R.drawable.battery_100}};
        for (int[] step : steps) {
            activity.imageview_battery_level(step[0]);
            assertEquals("level " + step[0], step[1], image(activity));
        }
    }

    @Test
    public void temperatureColourScaleBoundaries() {
        agreedBefore();
        MainActivity activity = start();
        // Each boundary belongs to the higher step. -0.1 and 0 fall on either side of freezing,
        // and 29.9 and 30 fall on either side of the next step.
        float[] celsius = {-0.1f, 0f, 29.9f, 30f, 60f};
        int[] colours = {0xc280ff, 0x9f80ff, 0xffbf80, 0xffb380, 0xff0000};
        for (int i = 0; i < celsius.length; i++) {
            activity.manage_temperature(celsius[i]);
            assertEquals("at " + celsius[i], colours[i], colour(activity, R.id.textview_temp));
        }
        // The Fahrenheit method also changes colour at the freezing point.
        activity.manage_temperature_fahrenheit(0f); // 32 F
        assertEquals(0x9f80ff, colour(activity, R.id.textview_temp));
        activity.manage_temperature_fahrenheit(-0.1f); // 31.82 F
        assertEquals(0xc280ff, colour(activity, R.id.textview_temp));
    }

    @Test
    public void healthIsTranslatedAndColoured() {
        agreedBefore();
        MainActivity activity = start();
        // Cold and unknown both show as Unknown in grey, while dead, over voltage and unspecified
        // failure show in red.
        int[] codes = {BatteryManager.BATTERY_HEALTH_DEAD, BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE,
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, BatteryManager.BATTERY_HEALTH_COLD,
                BatteryManager.BATTERY_HEALTH_UNKNOWN};
        String[] shownAs = {"Health: Dead", "Health: Over Voltage", "Health: Failure", "Health: Unknown", "Health: Unknown"};
        int[] colours = {0xff0000, 0xff0000, 0xff0000, 0x525252, 0x525252};
        for (int i = 0; i < codes.length; i++) {
            send(battery(57, UNPLUGGED, 312, 4150, codes[i]));
            assertEquals(shownAs[i], shown(activity, R.id.textview_health));
            assertEquals(colours[i], colour(activity, R.id.textview_health));
        }
    }

    @Test
    public void capacityEdgeCases() {
        agreedBefore();
        MainActivity activity = start();
        // A full battery on AC shows Full instead of an amount.
        send(battery(100, AC));
        assertEquals("Remaining: Full", shown(activity, R.id.textview_capacity_remain));

        // With no capacity known, the next reading shows Not supported on both capacity lines.
        activity.battery_capacity = 0;
        send(battery(50, UNPLUGGED));
        assertEquals("Capacity: Not supported", shown(activity, R.id.textview_capacity));
        assertEquals("Remaining: Not supported", shown(activity, R.id.textview_capacity_remain));
    }

    @Test
    public void unpluggedEstimateNeedsTwoTimedSteps() {
        agreedBefore();
        MainActivity activity = start(battery(57, UNPLUGGED));
        assertEquals("Estimated Time: Calculation..", shown(activity, R.id.textview_estimate));

        // One drop from 57 to 56 after 60 seconds is not yet enough for an estimate.
        idle(59);
        send(battery(56, UNPLUGGED));
        assertEquals("Estimated Time: Calculation..", shown(activity, R.id.textview_estimate));

        idle(59);
        // A second 60-second drop gives one percent a minute, so the 55 % left lasts 55 minutes.
        // The notification shows the same line.
        send(battery(55, UNPLUGGED));
        assertEquals("Estimated Time: 55 minutes", shown(activity, R.id.textview_estimate));
        assertEquals("Estimated Time: 55 minutes", subText(notification(7898)));
    }

    @Test
    public void pluggedEstimatesTowardFullAndChimesOnceAtFull() {
        agreedBefore();
        MainActivity activity = start(battery(97, AC));
        assertEquals("Estimated Charging Time: Calculation..", shown(activity, R.id.textview_estimate));

        idle(59);
        // After two 60-second steps, one percent is left at 99 %, giving 1 minute.
        send(battery(98, AC));
        idle(59);
        send(battery(99, AC));
        assertEquals("Estimated Charging Time: 1 minute", shown(activity, R.id.textview_estimate));

        // At 100 % the estimate is cleared, onlyonce_sound is set and soundendcharge is saved as
        // 1.
        send(battery(100, AC));
        assertEquals("", shown(activity, R.id.textview_estimate));
        assertEquals(1, activity.onlyonce_sound);
        assertEquals(1, prefs().getInt("soundendcharge", 0));

        // Two seconds later, another full reading sets onlyonce_sound back to 0.
        idle(2);
        send(battery(100, AC));
        assertEquals(0, activity.onlyonce_sound);
    }

    @Test
    public void noChimeWhileSoundIsOff() {
        agreedBefore();
        // With sound stored as 0, a start at full charge leaves onlyonce_sound at 0.
        prefs().edit().putInt("sound", 0).commit();
        MainActivity activity = start(battery(100, AC));

        assertEquals("", shown(activity, R.id.textview_estimate));
        assertEquals(0, activity.onlyonce_sound);
    }

    @Test
    public void secondsAreWrittenInWords() {
        agreedBefore();
        MainActivity activity = start();
        // Only the two largest non-zero units are written, in the singular for 1. For example,
        // 3725 s is 1 h 2 min 5 s and shows as 1 hour, 2 minutes. 86520 skips the zero hours, and
        // 0 gives a dash.
        int[] seconds = {0, 1, 59, 60, 61, 3600, 3725, 7200, 86399, 86400, 90061, 86520, 172800};
        String[] words = {"-", "1 second", "59 seconds", "1 minute", "1 minute, 1 second", "1 hour",
                "1 hour, 2 minutes", "2 hours", "23 hours, 59 minutes", "1 day", "1 day, 1 hour", "1 day, 2 minutes", "2 days"};
        for (int i = 0; i < seconds.length; i++) {
            assertEquals(words[i], activity.calc_sec_to(seconds[i]));
        }
    }
}
