/*
 * Picks languages in the main screen's spinner. The choice must be saved as a code under "lang"
 * and must relabel the screen, the status notification 7898, the options menu and the dialogs.
 * Each selection is followed by idle(1) before anything is read.
 */
package com.QualeTor.battery;

import static com.QualeTor.battery.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: choosing a language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private static void choose(MainActivity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinner_language)).setSelection(position);
        idle(1);
    }

    /**
     * Position 8 is Greek: the labels, health text, notification title, menu titles and dialog
     * text all change. The status-bar button text must also carry a RelativeSizeSpan that makes it
     * smaller.
     */
    @Test
    public void greekRelabelsEverything() {
        agreedBefore();
        MainActivity activity = start();

        choose(activity, 8);

        assertEquals("el", prefs().getString("lang", null));
        assertEquals("Θερμοκρασία: 31.2\u2103", shown(activity, R.id.textview_temp));
        assertEquals("Υγεία: Καλή", shown(activity, R.id.textview_health));
        assertEquals("Ποσοστό: 57%", title(notification(7898)));
        Spanned notifButton = (Spanned) ((TextView) activity.findViewById(R.id.button_notif)).getText();
        assertEquals("Μπάρα Κατάστασης", notifButton.toString());
        assertTrue("small type", notifButton.getSpans(0, notifButton.length(), RelativeSizeSpan.class).length > 0);
        assertEquals("Ειδοποίηση", shown(activity, R.id.button_alert));
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals("Σχετικά", menu.getItem(0).getTitle().toString());
        assertEquals("ΈΞΟΔΟΣ", menu.getItem(5).getTitle().toString());

        touch(activity.findViewById(R.id.button_alert));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ποσοστό (%)", ((TextView) dialog.findViewById(R.id.textview_percentage)).getText().toString());
    }

    @Test
    public void everyLanguageIsSavedAndKeptOnRestart() {
        agreedBefore();
        MainActivity activity = start();
        // Both arrays share indexes with the spinner positions, so codes[i] and percentage[i]
        // belong to position i.
        String[] codes = {"en", "es", "pt", "de", "fr", "it", "ru", "in", "el"};
        String[] percentage = {"Percentage", "Porcentaje", "Percentagem", "Prozentsatz", "Pourcentage", "Percentuale",
                "Процент", "प्रतिशतता", "Ποσοστό"};
        // Counting down from the last position makes each call after the first a move away from
        // the position chosen just before it.
        for (int i = codes.length - 1; i >= 0; i--) {
            choose(activity, i);
            assertEquals(codes[i], prefs().getString("lang", null));
            assertEquals(percentage[i] + ": 57%", title(notification(7898)));
        }

        // A second start() must read the saved code back, restoring the spinner position and the
        // Russian notification title.
        choose(activity, 6);
        MainActivity again = start();
        assertEquals(6, ((Spinner) again.findViewById(R.id.spinner_language)).getSelectedItemPosition());
        assertEquals("Процент: 57%", title(notification(7898)));
    }
}
