/*
 * Checks what the app shows right after starting and which language it settles on. The first test
 * reads the English screen, the notification title and the language spinner. The others set the
 * device locale through Robolectric qualifiers, then check the code saved under lang, the spinner
 * position and a translated label.
 */
package com.QualeTor.battery;

import static com.QualeTor.battery.Phone.*;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: the start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startFillsTheScreenAndTheStatusBarInEnglish() {
        agreedBefore();
        // This is the default reading: 57 %, 31.2 °C, and 4150 mV shown as 4.15 V.
        MainActivity activity = start(battery(57, UNPLUGGED, 312, 4150, android.os.BatteryManager.BATTERY_HEALTH_GOOD));

        assertEquals("57%", shown(activity, R.id.textview_level));
        assertEquals("Temperature: 31.2\u2103", shown(activity, R.id.textview_temp));
        assertEquals("Health: Good", shown(activity, R.id.textview_health));
        assertEquals("Voltage: 4.15 V", shown(activity, R.id.textview_voltage));
        assertEquals("Technology: Li-ion", shown(activity, R.id.textview_tech));
        assertEquals("Status Bar", shown(activity, R.id.button_notif));
        assertEquals("Percentage: 57%", title(notification(7898)));
        // Position 0 of the language spinner is English.
        assertEquals(0, ((Spinner) activity.findViewById(R.id.spinner_language)).getSelectedItemPosition());
        // The main title is three times the text_size_lang dimension, with half a pixel allowed
        // for rounding.
        float size = activity.getResources().getDimension(R.dimen.text_size_lang) * 3;
        assertEquals(size, ((TextView) activity.findViewById(R.id.mainText)).getTextSize(), 0.5f);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void firstRunTakesTheDeviceLanguage() {
        agreedBefore();
        MainActivity activity = start();

        // On a first run the device language is stored and selected, and German sits at position
        // 3.
        assertEquals("de", prefs().getString("lang", null));
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spinner_language)).getSelectedItemPosition());
        assertEquals("Temperatur: 31.2\u2103", shown(activity, R.id.textview_temp));
    }

    @Test
    @Config(qualifiers = "hi-rIN")
    public void hindiIsStoredAsIn() {
        agreedBefore();
        MainActivity activity = start();

        // Hindi is stored under the code in, not hi, and selected at position 7.
        assertEquals("in", prefs().getString("lang", null));
        assertEquals(7, ((Spinner) activity.findViewById(R.id.spinner_language)).getSelectedItemPosition());
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void unsupportedLanguageFallsBackToEnglish() {
        agreedBefore();
        MainActivity activity = start();

        // Japanese is not offered, so English is stored and used.
        assertEquals("en", prefs().getString("lang", null));
        assertEquals("Health: Good", shown(activity, R.id.textview_health));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void savedLanguageWinsOverTheDeviceLanguageLater() {
        agreedBefore();
        // Setting firsttimeautolang to 1 with a saved lang of it means the device language is not
        // taken again, so Italian at position 5 wins over the German device.
        prefs().edit().putInt("firsttimeautolang", 1).putString("lang", "it").commit();
        MainActivity activity = start();

        assertEquals(5, ((Spinner) activity.findViewById(R.id.spinner_language)).getSelectedItemPosition());
        assertEquals("Salute: Buona", shown(activity, R.id.textview_health));
    }
}
