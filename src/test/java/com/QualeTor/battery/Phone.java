package com.QualeTor.battery;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.security.Permission;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part for the tests: battery broadcasts, touches, time, and what the phone then shows. */
final class Phone {

    static final int UNPLUGGED = 0;

    /** The host's handle on the last started activity (pause, resume). */
    static ActivityController<MainActivity> controller;

    private Phone() {}

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent battery(int level, int plugged, int temperature, int voltage, int health) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_HEALTH, health);
    }

    static Intent battery(int level, int plugged) {
        return battery(level, plugged, 312, 4150, BatteryManager.BATTERY_HEALTH_GOOD);
    }

    /** A returning user: terms agreed, so no first-run dialog. */
    static void agreedBefore() {
        prefs().edit().putInt("firsttimepolicy2", 1).commit();
    }

    static SharedPreferences prefs() {
        return context().getSharedPreferences("dontknow", Context.MODE_PRIVATE);
    }

    /** Starts the app as its host does, with the given sticky battery state, and runs past the start-up delays. */
    static MainActivity start(Intent sticky) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        context().sendStickyBroadcast(sticky);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1);
        return controller.get();
    }

    static MainActivity start() {
        return start(battery(57, UNPLUGGED));
    }

    /** A later battery reading. */
    static void send(Intent reading) {
        context().sendStickyBroadcast(reading);
        idle(1);
    }

    static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A finger down and up inside the view. */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle(1);
    }

    /** The text a view of the screen shows. */
    static String shown(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Notification notification(int id) {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    static void key(int keyCode) {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        idle(1);
    }

    static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    static String subText(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT));
    }

    /** Thrown in place of ending the JVM when the app calls System.exit. */
    static final class Exit extends SecurityException {}

    /** Runs the action and tells whether the app ended its process (System.exit) during it. */
    @SuppressWarnings("removal")
    static boolean exits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new Exit();
            }

            @Override
            public void checkPermission(Permission perm) {}
        });
        try {
            action.run();
            return false;
        } catch (Exit e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
