/*
 * Exercises the options menu items About, the rating link, the privacy policy and Exit, and checks
 * the menu icons taken from saved states. choose() clicks an item on the shared controller's
 * activity and asserts that every choice empties mainText.
 */
package com.QualeTor.battery;

import static com.QualeTor.battery.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 12: the options menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static Application app() {
        return (Application) context();
    }

    /**
     * mainText gets a marker first, so the assertion proves that the menu choice itself emptied
     * it.
     */
    private static MainActivity choose(int item) {
        MainActivity activity = controller.get();
        ((TextView) activity.findViewById(R.id.mainText)).setText("before");
        shadowOf(activity).clickMenuItem(item);
        idle(1);
        assertEquals("choosing an item clears mainText", "",
                ((TextView) activity.findViewById(R.id.mainText)).getText().toString());
        return activity;
    }

    /**
     * Outside the EEA the About dialog hides its positive button, which in FirstRunTest reopens
     * the consent dialog. Its neutral button starts a chooser that wraps a mail intent.
     */
    @Test
    public void aboutShowsNameVersionAndMails() {
        agreedBefore();
        start();
        choose(0);

        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("About..", shadowOf(about).getTitle().toString());
        assertEquals("Battery Lite, 1.0\nCopyright \u00a9 2018", shadowOf(about).getMessage().toString());
        assertEquals(View.GONE, about.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());

        about.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(1);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@app.example", mail.getData().getSchemeSpecificPart());
    }

    /**
     * The first choice records the market link. Then a browser is registered only for the web
     * address, and checkActivities(true) makes starting an intent that nothing resolves fail. The
     * second choice must therefore land on the web page.
     */
    @Test
    public void fiveStarsOpensTheStoreOrElseTheWebPage() {
        agreedBefore();
        start();
        choose(2);
        assertEquals("market://details?id=com.example.battery",
                shadowOf(app()).getNextStartedActivity().getData().toString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.battery"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app()).checkActivities(true);
        choose(2);
        assertEquals(web.getData(), shadowOf(app()).getNextStartedActivity().getData());
    }

    /**
     * The policy text sits in a TextView inside a ScrollView, and the neutral button dismisses the
     * dialog.
     */
    @Test
    public void privacyPolicyScrollsAndOkCloses() {
        agreedBefore();
        start();
        choose(4);

        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(policy).getView() instanceof ScrollView);
        TextView text = (TextView) ((ScrollView) shadowOf(policy).getView()).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("Privacy Policy"));
        policy.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertFalse(policy.isShowing());
    }

    /**
     * Exit must cancel the status notification 7898 as well as ending the app.
     */
    @Test
    public void exitCancelsTheNotificationAndEndsTheApp() {
        agreedBefore();
        start();
        assertTrue(exits(() -> choose(5)));
        assertNull(notification(7898));
    }

    /**
     * The saved checkboxsavebri and autocloseactive flags select the enabled icons at menu
     * positions 1 and 2 when the menu is built.
     */
    @Test
    public void menuIconsFollowTheSavedStates() {
        agreedBefore();
        prefs().edit().putInt("checkboxsavebri", 1).putInt("autocloseactive", 1).commit();
        MainActivity activity = start();

        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals("Brightness", menu.getItem(1).getTitle().toString());
        assertEquals(R.drawable.icon_brightness_enabled, shadowOf(menu.getItem(1).getIcon()).getCreatedFromResId());
        assertEquals("Auto Close", menu.getItem(2).getTitle().toString());
        assertEquals(R.drawable.icon_autoclose_enabled, shadowOf(menu.getItem(2).getIcon()).getCreatedFromResId());
    }
}
