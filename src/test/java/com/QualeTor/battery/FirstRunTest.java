/*
 * Covers the first start: the terms dialog, the consent dialog shown for an EEA locale, and the ad
 * banner that follows them. Tests that skip agreedBefore() start fresh, so the terms dialog
 * appears first. Agreeing stores firsttimepolicy2. Outside the EEA the banner is then added at
 * once, while under the en-rIE qualifier a consent dialog must be answered before any banner
 * appears. exits() tells whether the given action ends the app.
 */
package com.QualeTor.battery;

import static com.QualeTor.battery.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9, 10 and 11: the terms dialog, the EU consent dialog and the banner. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Yields the first child of the banner container, or null while no banner has been added.
     */
    private static View banner(MainActivity activity) {
        LinearLayout container = activity.findViewById(R.id.linearLayoutbanner);
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    /**
     * Top margin of a view, read to see whether the rows shift to make room for the banner.
     */
    private static int top(MainActivity activity, int id) {
        return ((ViewGroup.MarginLayoutParams) activity.findViewById(id).getLayoutParams()).topMargin;
    }

    /**
     * The negative button is the one labelled Agree.
     */
    private static void agreeToTerms() {
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1);
    }

    @Test
    public void termsOutsideTheEeaLeadToTheBanner() {
        MainActivity activity = start();
        AlertDialog terms = dialog();
        assertTrue(terms.isShowing());
        assertEquals("Agree", terms.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        int rowsTop = top(activity, R.id.textview_temp);

        agreeToTerms();

        assertEquals(1, prefs().getInt("firsttimepolicy2", 0));
        assertFalse(terms.isShowing());
        assertTrue(banner(activity) instanceof AdView);
        assertEquals(1, activity.banner_loaded);
        assertNotEquals("the rows move for the banner", rowsTop, top(activity, R.id.textview_temp));

        // Clearing the dialog record lets the second start prove that no terms dialog is shown
        // once firsttimepolicy2 is 1.
        ShadowAlertDialog.reset();
        start();
        assertNull("a second start shows no terms", dialog());
    }

    /**
     * The neutral button declines the terms: the app ends and nothing is saved.
     */
    @Test
    public void notAgreeingClosesTheApp() {
        start();
        assertTrue(exits(() -> dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()));
        assertEquals(0, prefs().getInt("firsttimepolicy2", 0));
    }

    /**
     * Irish English is an EEA locale, so after the terms a consent dialog appears with its neutral
     * button hidden, and no banner is loaded yet. The negative button gives consent, which saves
     * the flag and a date and time in the form 00/00/0000 00:00:00 before the banner appears.
     */
    @Test
    @Config(qualifiers = "en-rIE")
    public void consentInTheEeaGivesTheNonPersonalisedBanner() {
        MainActivity activity = start();
        agreeToTerms();
        AlertDialog consent = dialog();
        assertEquals(View.GONE, consent.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        assertNull(banner(activity));

        consent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1);

        assertEquals(1, prefs().getInt("dialogeucookies", 0));
        assertTrue(prefs().getString("dialogeucookiesdate", "").matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(banner(activity) instanceof AdView);
        assertFalse(consent.isShowing());
    }

    @Test
    @Config(qualifiers = "en-rIE")
    public void cancellingConsentClosesTheAppAfterAMessage() {
        start();
        agreeToTerms();
        // The positive button refuses consent: a closing message is shown, the flag is written as
        // 0 and the app ends within four idle steps.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals("The app is closing..", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("dialogeucookies", -1));
        assertTrue(exits(() -> idle(4)));
    }

    @Test
    @Config(qualifiers = "en-rIE")
    public void backOnTheFirstConsentPromptClosesTheApp() {
        start();
        agreeToTerms();
        // Back on the first consent prompt is handled like a refusal.
        dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals("The app is closing..", ShadowToast.getTextOfLatestToast());
        assertTrue(exits(() -> idle(4)));
    }

    /**
     * With consent already stored, the banner appears at once. The About dialog's positive button
     * reopens consent, which toasts the saved date, hides the consent button, offers CANCELLATION
     * and closes with its neutral button.
     */
    @Test
    @Config(qualifiers = "en-rIE")
    public void consentReopenedFromAboutShowsItsDate() {
        agreedBefore();
        prefs().edit().putInt("dialogeucookies", 1).putString("dialogeucookiesdate", "05/03/2021 14:07:09").commit();
        MainActivity activity = start();
        assertTrue("consent given before: banner at once", banner(activity) instanceof AdView);

        shadowOf(activity).clickMenuItem(0);
        AlertDialog about = dialog();
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);

        AlertDialog consent = dialog();
        assertEquals("Consent: 05/03/2021 14:07:09", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, consent.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals("CANCELLATION", consent.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        consent.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertFalse(consent.isShowing());
    }

    /**
     * After Back and stop the banner is hidden. After resume it stays hidden for one idle step and
     * shows again after the next.
     */
    @Test
    public void bannerHidesInTheBackgroundAndReturnsOnResume() {
        agreedBefore();
        MainActivity activity = start();
        View banner = banner(activity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        idle(2);

        key(KeyEvent.KEYCODE_BACK);
        controller.pause().stop();
        assertEquals(View.GONE, banner.getVisibility());

        controller.restart().start().resume();
        idle(1);
        assertEquals(View.GONE, banner.getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
