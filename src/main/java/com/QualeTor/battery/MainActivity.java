/*
 * Shows live battery readings and runs the app's alerts, its status-bar notification and its
 * power-saving actions, all from one activity. Every ACTION_BATTERY_CHANGED broadcast reaches
 * batteryInfoReceiver. The receiver copies level, temperature, health, voltage and technology into
 * the save_* fields and redraws the rows through manage_values. It then posts short Handler delays
 * that run the time estimate, the threshold alerts, the brightness caps and the Wi-Fi and
 * Bluetooth auto-close. Settings live in one SharedPreferences file: code writes through editor
 * and then calls save_shared_vars, which reloads every setting field, statics included, and
 * replaces editor. app_settings fixes the start-up order, while the consent lookup and the
 * first-run terms dialog decide which banner request is made; the persistent notification uses id
 * 7898 and alerts use id 7899.
 */
package com.QualeTor.battery;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Main screen that reads battery data from ACTION_BATTERY_CHANGED, sizes its views from the screen
 * size, and runs the ad consent lookup. The static fields are shared by every instance of this
 * activity.
 *
 * Its on-screen text lives in plain String fields. Changing language means reassigning
 * those fields and pushing them back into the views, rather than loading localized resources.
 *
 * It positions the battery information rows, their icons and the notification button
 * from the screen size, and picks a temperature image id.
 */
public class MainActivity extends Activity {

    /**
     * Translated dialog labels kept static. dialog_translate copies them from the instance label
     * fields at the end of every update_language call, so they stay null until the first language
     * change has run.
     */
    static String dialog_title;
    static String dialog_percent;
    static String dialog_temp;
    static String dialog_high;
    static String dialog_low;
    static String dialog_lower;
    static String dialog_saved;
    static String dialog_save;
    static String dialog_active1;
    static String dialog_sound;
    static String dialog_vibr;
    /**
     * Feedback switches for the two alert kinds, where 1 means on. setup_notice vibrates for 500
     * ms or plays notice2 when the matching flag is 1. They are loaded from the percentvibrate,
     * percentsound, tempvibrate and tempsound preferences and can also be replaced in memory
     * through vibrate_sound.
     */
    static int percent_save_sound;
    static int percent_save_vibrate;
    static int temp_save_sound, temp_save_vibrate;
    /**
     * Unit each temperature limit was saved in. 1 means the limit is in Fahrenheit and is turned
     * into whole degrees Celsius with (x - 32) / 1.8 before calc_notice compares it; 0 means
     * Celsius. Passing 3 to button_alert_active leaves these values unchanged.
     */
    static int temp_manage_when_save_min;
    static int temp_manage_when_save_max;
    /**
     * Alert thresholds and their moving trigger points. A threshold of 0 turns that alert off. The
     * _last values are saved in preferences and move after each alert, so one threshold fires
     * again at later levels or temperatures; calc_notice shows the stepping with numbers.
     */
    static int seekbar_save_percent,seekbar_save_temp_min,seekbar_save_temp_max,
            seekbar_save_percent_last,seekbar_save_temp_min_last,seekbar_save_temp_max_last,seekbar_save_temp_max_min_last;
    /**
     * Static copies of the screen size and orientation, written by screen_size_static and
     * set_orientation_static during app_settings.
     */
    static int screen_width_static,screen_height_static;
    static int orientation_static;
    /**
     * button_alert is static so the static button_alert_active can change its background. It is
     * assigned in button_alert_resize, so that method has to run first; app_settings calls
     * resize_objects before button_alert_active for this reason.
     */
    static int button_alert_activated;
    static Button button_alert;
    static SharedPreferences.Editor editor_static;
    String a_c,oh_b,u_b,f_b,to_b,dialog_hi,cal,low_b,full_b;
    /**
     * Closing message in the current language. dialog_eu_cookies2 sets it, and it is passed to
     * exit_program_with_message when consent is refused.
     */
    String m_exit=null;

    String tech_text;
    String voltage_text;
    String temp_text;
    String level_text;
    String health_text;
    String capacity_text;
    String remaining_text;
    /**
     * Sub text of the persistent notification. calc_estimate writes either the formatted estimate,
     * the calculating message, or an empty string once charging reaches 100%.
     */
    String estimate_notif;
    String notification_text;

    /**
     * Words shown in toasts when a feature is switched on (notif_toast1) or off (notif_toast2).
     * The Wi-Fi, Bluetooth, sound, brightness and auto-close code reuse them too.
     */
    String notif_toast1;
    String notif_toast2;

    String dialog_a,dialog_n,dialog_s,not_support;
    String dialog_l, dialog_per, dialog_t_c,dialog_t_f,dialog_t1,dialog_t2;
    String dialog_lo;
    String dialog_eu_cookies_date;
    String dialog_fr;

    String es_b;
    /**
     * Scratch drawables and bitmap reused by text_icon_resize each time it scales an icon.
     */
    Bitmap bitmap;

    Drawable d,dr;
    /**
     * Two sets of notification state. notificationManager and contentIntent serve the persistent
     * status notification (id 7898) and are built once by notification_setup. The _notice pair
     * serves threshold alerts (id 7899) and is rebuilt on every setup_notice call.
     */
    NotificationManager notificationManager,notificationManager_notice;
    PendingIntent contentIntent,contentIntent_notice;
    /**
     * icon_width and icon_height change meaning. textview_temp_resize stores divisors that
     * input_icon applies to the screen size, while text_icon_resize stores finished pixel sizes.
     * textview_temp_resize always resets them before the row resize chain reads them.
     */
    int icon_width,icon_height;
    /**
     * updateComplete_new is built by show_notification. updateComplete_new_notice is built by
     * setup_notice, and calc_notice then overrides its ticker text before posting it.
     */
    Notification updateComplete,updateComplete_new,updateComplete_new_notice;

    Intent notificationIntent;
    BluetoothAdapter mBluetoothAdapter;
    /**
     * Views of the auto-close and brightness dialogs. They are looked up again each time the
     * matching dialog is built, so they stay null until that dialog has been opened once.
     */
    CheckBox checkbox_data,checkbox_wifi,checkbox_bluetooth,checkbox_bri,checkbox_enabled;
    TextView textview_autoclose,textview_autoclose_percent;
    /**
     * Auto-close state mirroring preferences of the same spelling without underscores, loaded by
     * save_shared_vars. The *_closed flags record that this code switched a radio off, so
     * calc_autoclose only switches back on what it turned off itself.
     */
    int autoclose_percent,autoclose_active;
    int autoclose_checkbox,autoclose_data,autoclose_wifi,autoclose_bluetooth,autoclose_data_closed,autoclose_wifi_closed,autoclose_bluetooth_closed;
    SeekBar seekbar_autoclose;
    Spinner spinner_language;
    /**
     * Set to 1 by calc_notice when a temperature alert fires in the current pass. setup_notice
     * reads it together with notice_battery to build the alert's title and text.
     */
    int notice_temp;

    /**
     * Main-screen buttons. button_brightness and button_autoclose are only looked up and shown
     * when twoOlderVer() is true; on other releases those features are reached through the options
     * menu.
     */
    Button button_notif,button_brightness,button_settings1,button_settings2,button_autoclose,button_sound;
    /**
     * Display names for the language spinner. Their order matters; see input_languages.
     */
    ArrayList<String> languages;
    /**
     * Stored language code, defaulting to en. It is always one of en, es, pt, de, fr, it, ru, in
     * or el, because update_language and update_language_data only write these codes.
     */
    String lang;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Builder and dialog shared by the two settings choosers, alert_message() and
     * alert_message_temp(); each call replaces both.
     */
    AlertDialog.Builder alert_message;
    AlertDialog dialog;
    /**
     * Tells setup_notice which text to build when both temperature limits are set. 1 means above
     * the upper limit, 2 below the lower limit, and 3 inside the band used when the upper limit is
     * below the lower one. setup_notice resets it to 0 after use.
     */
    int notice_temp_max_min=0;

    private InterstitialAd interstitial;

    WifiManager wifi;
    /**
     * Progress dialog shown while an interstitial waits. It is built by
     * dialog_loading_for_interstitial and dismissed through dismissWithTryCatch.
     */
    ProgressDialog pdialog;
    /**
     * Set to 1 for one second after sound() starts a clip, which blocks further clips.
     * onlyonce_sound() clears it again.
     */
    int onlyonce_sound=0;

    //notice
    int notice_battery;

    Context context_notice;
    /**
     * Number shown in the countdown before an interstitial. displayInterstitial sets it to 3, and
     * ad_interstitial_countdown lowers it to 0.
     */
    int interstitial_timer=3;

    /**
     * 1 only when the notification style is 0, in which case show_notification adds the level as
     * ticker text.
     */
    int ticket_text=0;
    /**
     * Guard that lets one tap on the notification button change the state exactly once; see
     * button_actions.
     */
    int notification_count=0;

    float smaller_font=1;
    Context context_notif;
    /**
     * Last Fahrenheit reading, rounded to two decimals, written only by
     * manage_temperature_fahrenheit. It stays 0 until a reading has been drawn in Fahrenheit.
     * show_notification and imageview_battery_temperature_small read it when temp_manage is 1.
     */
    float save_temp_fahrenheit=0;

    String ov_b,p_p;

    int save_level_temp_var=0;
    /**
     * Last reading from the battery broadcast. save_battery_power is 1 on AC or USB power and 0
     * otherwise, save_voltage is in millivolts, and save_temperature is in tenths of a degree
     * Celsius. remain_mah is the remaining charge worked out by manage_remaining.
     */
    int save_battery_power,save_voltage,save_temperature,remain_mah=0;
    int save_level;
    double temp_celsius_fahr;
    String save_health,save_tech;
    String ch_t,ch_ti,ti_m,ti_m2,ti_h,ti_h2,ti_s,ti_s2,ti_d,ti_d2,c_f;
    String fi_s;

    /**
     * Estimate state loaded from preferences. remain_sec and remain_level_last drive the discharge
     * estimate, while remain_sec2 and remain_level_last2 drive the charge estimate. sound is the
     * global sound switch and defaults to 1.
     */
    int remain_sec,remain_level_last,remain_level_last2,remain_mah_last,sound;
    StringBuilder sb=new StringBuilder();

    /**
     * Shared by calc_notice_interval and show_notification_interval. Each of them clears every
     * pending message on this handler before posting, so scheduling one drops the other's pending
     * run.
     */
    Handler handler=new Handler();
    Handler handler_sound=new Handler();
    Handler handler_interstitial_show_now=new Handler();
    Handler handler_interstitial_countdown=new Handler();
    /**
     * Drives timer()'s one-second loop.
     */
    Handler handler_timer=new Handler();

    Handler handler_estimate_interval=new Handler();
    /**
     * Seconds counted by timer() since its last restart. calc_estimate reads it as the time the
     * last one-percent step took.
     */
    int timer_sec=0;
    /**
     * Level steps seen since the estimate state was reset, capped at 2; one counter serves
     * discharging and one serves charging. An estimate is only saved from the second step on, so
     * the first step, which was only partly timed, is discarded.
     */
    int two_levels_estimate=0,two_levels_estimate2=0;

    /**
     * 1 while the brightness dialog is open. While it is 1, brightness_update_textview_seekbar
     * keeps the dialog's bar and text in step with automatic changes.
     */
    int brightness_dialog_opened=0;
    Handler handler_brightness=new Handler();
    Handler handler_ads=new Handler();

    /**
     * 1 once a banner has loaded. Layout code uses it to pick the banner variants of its divisors,
     * and timer_banner and background use it before touching adView.
     */
    int banner_loaded=0;

    /**
     * checkbox_save_brightness is the auto-decrease switch, decrease_save_battery records that
     * calc_brightness lowered the brightness, and sound_end_charge records that the end-of-charge
     * sound has already played. All three mirror preferences.
     */
    int checkbox_save_brightness=0;
    int decrease_save_battery=0;
    int sound_end_charge=0;

    Handler handler_analytics=new Handler();

    Handler handler_health=new Handler();
    /**
     * Starting position of the auto-close bar: the stored threshold, or 0 when none is stored.
     */
    int default_autoclose_seekbarper=0;

    //languages first time auto set
    int first_time_auto_lang=0;

    /**
     * Divisor used by nearly every size and margin calculation. calc_ratio() makes it 1 plus a
     * non-negative amount, so it is at least 1 and dividing by it only shrinks sizes.
     */
    float calc_ratio;
    int screen_width;
    int screen_height;
    int remain_sec2;
    /**
     * Rated battery capacity in mAh read by getBatteryCapacity. It stays 0.0 when the lookup
     * fails, and the capacity rows then show the not-supported text.
     */
    double battery_capacity;
    TextView mainText;
    int left;
    /**
     * imageBatteryState is the on-screen battery picture. The _small and _large views are never
     * added to a layout; they are recreated only to carry a drawable id in their tag, which
     * show_notification and alert_message() read back.
     */
    ImageView imageBatteryState;
    ImageView imageBatteryState_small;
    ImageView imageBatteryState_large;

    ImageView imageview_notif;

    /**
     * Layout cursor for the information rows. textview_temp_resize sets the left margin, top,
     * spacing and width, and each later row adds textview_space to textview_top before placing
     * itself.
     */
    int textview_left,textview_top,button_settings1_left,button_settings1_top,button_settings1_space,textview_width,textview_space;

    int button_settings_width,button_settings_height;

    String ab,au_d,bri,d_b,d_g_m,d_g_t,d_so,d_vi,dialog_bat,dialog_sd,ex,g_b,translate_health;
    AdView adView;
    /**
     * Options menu kept by onCreateOptionsMenu so that menu_translate, checkbox_brightness and
     * save_autoclose_checkboxes can change item titles and icons later.
     */
    private Menu menu;
    /**
     * dialog_eu_cookies mirrors the "dialogeucookies" preference. It is 1 after the accept button
     * and 0 after the cancel button. For temp_manage, only 0 and 1 select an image in
     * imageview_battery_temperature_small.
     */
    int dialog_eu_cookies,first_time_policy,notification_manage,notification_onoff,temp_manage,seekbar_autoclose_progress;
    /**
     * Last system brightness read by get_brightness, on the 0 to 255 scale.
     */
    float get_brightness;
    SeekBar seekbar_brightness;
    LinearLayout linearlayout_bluetooth,linearlayout_bright,linearlayout_data,linearlayout_enabled,linearlayout_notif,linearlayout_wifi;
    TextView textview_brightness,textview_capacity,textview_capacity_remain,textview_checkbox_bluetooth,textview_checkbox_bri,
            textview_checkbox_data,textview_checkbox_enabled,textview_checkbox_wifi,textview_estimate,textview_health,
            textview_level,textview_notif,textview_tech,textview_temp,textview_voltage;
    /**
     * Result of the consent lookup: 0 until it answers, 4 when the request is in the EEA or the
     * location is unknown, and 1 otherwise. The ad routing, the About dialog's consent button and
     * the interstitial request all branch on it.
     */
    int consentState_google=0;
    /**
     * Makes refusal handling run once per consent dialog. dialog_eu_cookies2 resets it to 0 when
     * it builds the dialog, and the first refusal sets it to 1.
     */
    int once_message=0;
    Handler handler_autoclose=new Handler();
    Handler handler_data=new Handler();
    Handler handler_interstitial=new Handler();
    Handler handler_menu=new Handler();
    Handler handler_tech=new Handler();

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before app_settings looks up its views.
        setContentView(R.layout.activity_main);

        // All setup runs from here; see app_settings for the order.
        app_settings();
    }

    /**
     * Start-up order in which each step reads what an earlier one set. The screen size feeds
     * calc_ratio, which every resize uses. Preferences must load before anything reads lang,
     * editor or the setting flags. input_languages wires the spinner, whose listener is the only
     * route into update_language, where the label fields get their text. Capacity and the
     * notification objects must exist before startBattery registers the receiver.
     */
    void app_settings() {

        screen_size();
        calc_ratio(screen_width,screen_height);

        save_shared_vars();

        // first_time_auto_lang comes from the preferences just loaded. auto_set_language writes a
        // language code and sets the flag, so the device locale is only read on the first start.
        if (first_time_auto_lang==0) {
            auto_set_language(); //run auto language
        }

        input_languages();

        get_orientation();

        set_orientation_static(get_orientation());

        // Releases whose version starts with 2.2 skip the consent lookup. consentState_google then
        // stays 0, so neither banner request is made; show_google_ads and show_google_ads_eu also
        // check the same prefix.
        if (!version_of_android().startsWith("2.2")) {
            eu_update_information();
        }

        resize_objects();

        // 3 and 1 are keep-current markers. Because button_alert_activated1 is 3, neither
        // activation branch runs, and the call only sets the alert button background from the
        // thresholds already loaded.
        button_alert_active(3,1,3,3,3,3); // active as default

        // Capacity must be known before the first broadcast arrives, because manage_capacity and
        // manage_remaining read battery_capacity.
        getBatteryCapacity();
        // notificationManager and contentIntent must exist before the receiver's first
        // manage_notification call.
        notification_setup();

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once and the screen fills without waiting for a change.
        startBattery(); // receiver

        // The terms dialog appears on every start until it has been accepted; its accept button
        // stores firsttimepolicy2 as 1.
        if (first_time_policy==0) {
            dialog_policy_interval();
        }

    }
    /**
     * Sizes and places every main-screen view using the no-banner variants (argument 0). The six
     * row methods from textview_temp_resize to textview_tech_resize share a running top margin and
     * must keep this order. textview_temp_resize also sets the width and icon divisors that the
     * other five reuse.
     */
    void resize_objects() {

        spinner_resize();
        textview_level_resize();
        main_textview_resize();
        imageview_battery_level_resize();
        textview_temp_resize(0);
        textview_health_resize();
        textview_capacity_resize();
        textview_capacity_remain_resize();
        textview_voltage_resize();
        textview_tech_resize();
        button_notif_resize(0);
        button_notif_clickable();
        button_settings_resize(0);
        button_settings1_clickable();
        button_settings2_clickable();
        button_alert_resize(0);
        button_alert_clickable();
        estimate_resize();

        // The brightness and auto-close buttons exist on screen only on releases where
        // twoOlderVer() is true; newer releases reach both through the options menu.
        if (twoOlderVer()) {
            brightness_resize();
        }

        button_sound_resize();

        if (twoOlderVer()) {
            autoclose_resize();
        }

    }
    /**
     * Paired with stopBattery, which onDestroy calls.
     */
    public void startBattery() {
        registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
    public void stopBattery() {
        unregisterReceiver(batteryInfoReceiver);
    }


    public void toastMessage()
    {}


    /**
     * Reads each battery broadcast, keeps the values in the save_* fields and runs the dependent
     * updates. Extras missing from the intent fall back to the defaults given here: 0 for the
     * numbers, -1 for the power source and unknown for health.
     */
    public BroadcastReceiver batteryInfoReceiver=new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            //battery state image
            int icon_small = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0); //drawable resource
            //battery level
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            //power source of battery
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            //if battery is present
            boolean present = intent.getExtras().getBoolean(BatteryManager.EXTRA_PRESENT);
            //scale for battery level
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            //status of the battery
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            //type of battery
            String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            //temperature of battery
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            //voltage of battery
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

            // Only AC and USB count as charging. Every other value, including wireless power and
            // the -1 used when the extra is missing, is treated as running on battery, which sends
            // calc_estimate, calc_notice, calc_brightness and calc_autoclose into their discharge
            // branches.
            if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                save_battery_power=1;
            } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                save_battery_power=1;
            } else if (plugged==0){
                save_battery_power=0;
            } else {
                save_battery_power=0;
            }

            //health
            String health;
            // These English words are keys, not display text: translate_health and manage_health
            // compare them with ==. That comparison holds because string literals are interned and
            // health is always one of these literals; a health string built any other way would
            // match none of them.
            int h = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            if (h==BatteryManager.BATTERY_HEALTH_UNKNOWN){
                health="Unknown";
            }
            else if (h==BatteryManager.BATTERY_HEALTH_GOOD){
                health="Good";
            }
            else if (h==BatteryManager.BATTERY_HEALTH_OVERHEAT){
                health="Over Heat";
            }
            else if (h==BatteryManager.BATTERY_HEALTH_DEAD){
                health="Dead";
            }
            else if (h==BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE){
                health="Over Voltage";
            }
            else if (h==BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE){
                health="Failure";
            }
            else{
                health="Unknown";
            }

            // Kept so that update_language, temperature_change and alert_message() can redraw from
            // the last reading without waiting for the next broadcast.
            save_level=level;
            save_temperature=temperature;
            save_health=health;
            save_voltage=voltage;
            save_tech=technology;

            // manage_values runs first so that save_temp_fahrenheit and remain_mah are current
            // before the estimate and notification code read them. Each *_interval call clears its
            // own Handler before posting, so a burst of broadcasts leads to a single delayed run
            // per task.
            manage_values(level,temperature,health,voltage,technology);
            calc_estimate_interval();

            manage_notification(notification_manage);
            calc_notice_interval();

            calc_brightness_interval();

            calc_autoclose_interval();
        }
    };

    /**
     * Sizes the language spinner from the screen. In portrait, a 1080x1920 screen with calc_ratio
     * 1.5 gives a width of 1080/5.8/1.5 = 124, and a height of 1920/22 = 87 by integer division,
     * then 87/1.5 = 58. Any orientation other than portrait or landscape leaves both sizes at 0.
     */
    void spinner_resize() {
        int spinner_width=0;
        int spinner_height=0;

        if (get_orientation()==Configuration.ORIENTATION_PORTRAIT) {
            spinner_width=(int)(float)(screen_width/5.8/calc_ratio);
            spinner_height=(int)(screen_height/22/calc_ratio);
        }
        if (get_orientation()==Configuration.ORIENTATION_LANDSCAPE) {
            spinner_width=(int)(screen_width/9/calc_ratio);
            spinner_height=(int)(screen_height/12/calc_ratio);
        }
        spinner_language.getLayoutParams().width=spinner_width;
        spinner_language.getLayoutParams().height=spinner_height;

        spinner_language.setBackgroundResource(R.drawable.drawable_shape_spinner);
    }

    /**
     * Asks the consent library whether the request comes from the EEA, or from an unknown
     * location, and routes ads from its callback. The callback only acts once the terms have been
     * accepted (first_time_policy 1). On a first start, the terms dialog's accept button does the
     * same routing with whatever consentState_google this callback has stored by then.
     */
    void eu_update_information() {
        // Google cookies consent
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {

            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                if (ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()) {
                    // 4 marks an EEA or unknown location. Only these users are given the consent
                    // dialog and the non-personalized banner request.
                    consentState_google = 4; //EU
                }
                if (!ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()) {
                    consentState_google = 1; //not EU
                }
                if (first_time_policy==1 && dialog_eu_cookies==1 && consentState_google==4) {
                    show_google_ads_eu(); //EU and consent already given
                }
                if (first_time_policy==1 && dialog_eu_cookies==0 && consentState_google==4) {
                    //EU and never gave consent, give consent required
                    dialog_eu_cookies_interval(0);

                }
                if (first_time_policy==1 && consentState_google==1) {
                    show_google_ads(); //outside EU
                }
            }

            // On failure consentState_google keeps its previous value, 0 on a fresh start. In that
            // case none of the routing branches here or in the terms dialog requests a banner.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });
    }

    /**
     * Shows the consent dialog after 100 ms. value 0 is the mandatory prompt for EEA users who
     * have not consented; value 1 is the copy opened from the About dialog, which can be closed
     * without choosing.
     */
    void dialog_eu_cookies_interval(int value) {
        final Handler handler_cookies=new Handler();
        handler_cookies.removeCallbacksAndMessages(null); //erase previous Runnables on handler
        handler_cookies.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog_eu_cookies2(value);
            }
        }, 100);
    }


    // EU users consent Dialog (GDPR)
    void dialog_eu_cookies2(final int value){
        // Builds the consent dialog in the stored language, and codes without a branch here, such
        // as ru and in, get the English text. The three buttons are declared with empty listeners
        // only so that they exist. Their real behaviour is attached after show(), because the
        // builder's own handling would dismiss the dialog on any press.
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(this);
        once_message = 0; //Fix 'Close' text to appear for all Dialogs (1 shot for all Dialogs)
        //fix scroll text
        final TextView textview = new TextView(this);
        final ScrollView scroller = new ScrollView(this);
        scroller.addView(textview);
        // On releases 1 to 3 the body text and the title are drawn in white.
        if(threeOlderVer()){
            textview.setTextColor(Color.WHITE);
        }
        String message = null, cons = null, btn_text = null, btn_text2 = null, btn_text3 = null, p_p=null;
        //message text:
        if(lang.matches("el")){
            //close:
            m_exit = "Η εφαρμογή κλείνει..";
            //Dialogs
            cons = "Συγκατάθεση";
            btn_text = "Μη εξατομικευμένες διαφημίσεις";
            btn_text2 = "ΆΚΥΡΟ";
            btn_text3 = "ΑΚΥΡΩΣΗ";
            p_p = "Συναίνεση χρηστών από την ΕΕ (GDPR)";
            message = "Η εφαρμογή αυτή χρησιμοποιεί <b>Διαφημίσεις</b> (<a href=https://www.admob.com>AdMob</a>). Αυτές συλλέγουν δεδομένα"
                    + " και χρησιμοποιούν <b>αναγνωριστικά συσκευής</b> (<i><b>cookies</b> στις ιστοσελίδες</i>) για την εμφάνιση διαφημίσεων (<i><u>μη εξατομικευμένες</u></i>)."
                    + "<br><br><u>Οι συνεργάτες μας (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
                    + "<br><br>*Οι <u>μη εξατομικευμένες</u> διαφημίσεις ΔΕΝ βασίζονται στην προηγούμενη συμπεριφορά ενός χρήστη, δεν χρησιμοποιούν"
                    + " αναγνωριστικά για στόχευση διαφημίσεων."
                    + "<br><br><font color='#444444'>Μπορείς να ανοίξεις ξανά το παράθυρο από το μενού -> Σχετικά</font>"
                    + "<br><br><i>1. Η Πολιτική μας</i> - <a href=https://developer.example/privacy/>Online</a>"
                    + "<br><br><i>2. Πολιτικές Απορρήτου της Google</i>:"
                    + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
                    + "<br>(Πώς χρησιμοποιεί η Google πληροφορίες από ιστότοπους ή εφαρμογές που χρησιμοποιούν τις υπηρεσίες μας)";
        }
        else if (lang.matches("es")){
            //close:
            m_exit = "La aplicación se está cerrando..";
            //Dialogs
            cons = "Consentimiento";
            btn_text = "Anuncios no personalizados";
            btn_text2 = "CANCELAR";
            btn_text3 = "CANCELACIÓN";
            p_p = "Consentimiento del usuario UE (GDPR)";
            message = "Esta aplicación usa <b>Anuncios</b> (<a href=https://www.admob.com>AdMob</a>). Recopilan datos y usan <b>identificadores de dispositivos</b> (<b>cookies</b> en sitios web) para mostrar anuncios (<i><u>no personalizados</u></i>)."
                    + "<br><br><u>Nuestros socios (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
                    + "<br><br>*Los anuncios <u>no personalizados</u> NO se basan en el comportamiento anterior de un usuario, no usan identificadores"
                    + " de dispositivo para la orientación de anuncios."
                    + "<br><br><font color='#444444'>Puede acceder a esta ventana desde el menú -> Acerca de</font>"
                    + "<br><br><i>1. Nuestra Política</i> - <a href=https://developer.example/privacy/>Online</a>"
                    + "<br><br><i>2. Políticas de privacidad de Google</i>:"
                    + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
                    + "<br>(Cómo usa Google la información de los sitios o aplicaciones que usan nuestros servicios)";
        }
        else if (lang.matches("pt")){
            //close:
            m_exit = "O aplicativo está fechando..";
            //Dialogs
            cons = "Consentimento";
            btn_text = "Anúncios não personalizados";
            btn_text2 = "CANCELAR";
            btn_text3 = "CANCELAMENTO";
            p_p = "Consentimento do usuário da UE (GDPR)";
            message = "Este aplicativo usa <b>Anúncios</b> (<a href=https://www.admob.com>AdMob</a>). Eles coletam dados e usam"
                    + " <b>identificadores de dispositivo</b> (<b>cookies</b> em websites) para mostrar anúncios (<i><u>não personalizados</u></i>)."
                    + "<br><br><u>Nossos parceiros (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
                    + "<br><br>*Os anúncios <u>não personalizados</u> NÃO são baseados no comportamento passado de um usuário, eles não usam identificadores de"
                    + " dispositivo para segmentação de anúncios."
                    + "<br><br><font color='#444444'>Você pode acessar esta janela no menu -> Sobre</font>"
                    + "<br><br><i>1. Nossa Política</i> - <a href=https://developer.example/privacy/>Online</a>"
                    + "<br><br><i>2. Políticas de privacidade do Google</i>:"
                    + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
                    + "<br>(Como o Google usa informações de sites ou aplicativos que usam nossos serviços)";
        }
        else if (lang.matches("fr")){
            //close:
            m_exit = "L'application est en cours de fermeture..";
            //Dialogs
            cons = "Consentement";
            btn_text = "Annonces non personnalisées";
            btn_text2 = "ANNULER";
            btn_text3 = "ANNULATION";
            p_p = "Consentement de l'utilisateur de l'UE (GDPR)";
            message = "Cette application utilise les <b>Publicités</b> (<a href=https://www.admob.com>AdMob</a>). Ils recueillent des données"
                    + " et utilisent des <b>identifiants d'appareils</b> (<b>cookies</b> sur les sites Web) pour vous montrer des publicités"
                    + " (<i><u>non personnalisées</u></i>)."
                    + "<br><br><u>Nos partenaires (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
                    + "<br><br>*Les annonces <u>non personnalisées</u> ne sont PAS basées sur le comportement passé d'un utilisateur, elles n'utilisent"
                    + " pas d'identifiants d'appareil pour le ciblage des annonces."
                    + "<br><br><font color='#444444'>Vous pouvez accéder à cette fenêtre depuis le menu -> A propos de</font>"
                    + "<br><br><i>1. Notre Politique</i> - <a href=https://developer.example/privacy/>Online</a>"
                    + "<br><br><i>2. Règles de confidentialité de Google</i>:"
                    + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
                    + "<br>(Comment Google utilise les informations provenant de sites ou d'applications qui utilisent nos services)";
        }
        else if (lang.matches("de")){
            //close:
            m_exit = "Die App schließt..";
            //Dialogs
            cons = "Einwilligung";
            btn_text = "Nicht-personalisierte Werbung";
            btn_text2 = "STORNIEREN";
            btn_text3 = "STORNIERUNG";
            p_p = "EU-Nutzerzustimmung (GDPR)";
            message = "Diese App verwendet <b>Werbung</b> (<a href=https://www.admob.com>AdMob</a>). Sie sammeln Daten und verwenden <b>Geräte"
                    + "kennungen</b> (<b>Cookies</b> auf Websites) um Ihnen Anzeigen (<i><u>nicht personalisierte</u></i>)."
                    + "<br><br><u>Unsere Partner (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
                    + "<br><br>*Die <u>nicht personalisierten</u> Anzeigen basieren NICHT auf dem bisherigen Verhalten eines Nutzers. Sie verwenden"
                    + " keine Geräte-IDs für das Anzeigen-Targeting."
                    + "<br><br><font color='#444444'>Sie können auf dieses Fenster über das Menü -> Über</font>"
                    + "<br><br><i>1. Datenschutzerklärung</i> - <a href=https://developer.example/privacy/>Online</a>"
                    + "<br><br><i>2. Google Datenschutzrichtlinien</i>:"  
                    + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
                    + "<br>(Wie Google Informationen von Websites oder Apps nutzt, die unsere Dienste nutzen)";
        }
        else if (lang.matches("it")){
            //close:
            m_exit = "L'app si sta chiudendo..";
            //Dialogs
            cons = "Consenso";
            btn_text = "Annunci non personalizzati";
            btn_text2 = "ANNULLA";
            btn_text3 = "CANCELLAZIONE";
            p_p = "Consenso degli utenti dell'UE (GDPR)";
            message = "Questa app utilizza <b>Annunci</b> (<a href=https://www.admob.com>AdMob</a>). Raccolgono dati e utilizzano <b>identificatori del"
                    + " dispositivo</b> (<b>cookie</b> sui siti Web) per mostrarti annunci (<i><u>non personalizzati</u></i>)."
                    + "<br><br><u>I nostri partner (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
                    + "<br><br>*Gli annunci <u>non personalizzati</u> NON sono basati sul comportamento passato di un utente, non utilizzano identificativi di"
                    + " dispositivo per il targeting degli annunci."
                    + "<br><br><font color='#444444'>Puoi accedere a questa finestra dal menu -> Informazioni</font>"
                    + "<br><br><i>1. La nostra Politica</i> - <a href=https://developer.example/privacy/>Online</a>"
                    + "<br><br><i>2. Norme sulla privacy di Google</i>:"  
                    + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
                    + "<br>(In che modo Google utilizza le informazioni da siti o app che utilizzano i nostri servizi)";
        }
        else{
        //close:
        m_exit = "The app is closing..";
        //Dialogs
        cons = "Consent";
        btn_text = "Non-personalized Ads";
        btn_text2 = "CANCEL";
        btn_text3 = "CANCELLATION";
        p_p = "EU user consent (GDPR)";
        message = "This app use <b>Advertisements</b> (<a href=https://www.admob.com>AdMob</a>). They collect data and use <b>device identifiers</b>"
        + " (<i><b>cookies</b> on websites</i>) to show you ads (<i><u>non-personalized</u></i>)."
        + "<br><br><u>Our partners (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
        + "<br><br>*The <u>non-personalized</u> ads are NOT based on a user's past behavior, they don't use ad identifiers for ad targeting."
        + "<br><br><font color='#444444'>You can access this window from the menu -> About</font>"
        + "<br><br><i>1. Our Policy</i> - <a href=https://developer.example/privacy/>Online</a>"
        + "<br><br><i>2. Google Privacy Policies</i>:"  
        + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
        + "<br>(How Google uses information from sites or apps that use our services)";
        }
        // When consent was already given and the dialog is reopened, the positive button carries
        // btn_text3 instead of btn_text2.
        if (dialog_eu_cookies == 1 && value == 1) {
        btn_text2 = btn_text3;
        }
        dialog_builder.setIcon(R.drawable.icon_eu);
        dialog_builder.setTitle(Html.fromHtml("<font color='#333333'>"+ p_p +"</font>"));
            if(threeOlderVer()){
                dialog_builder.setTitle(Html.fromHtml("<font color='#FFFFFF'>"+ p_p +"</font>"));
            }
        dialog_builder.setNegativeButton(Html.fromHtml("<font color='#333333'><b>OK (" + btn_text + ")</b></font>"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
        });
        dialog_builder.setPositiveButton(Html.fromHtml("<font color='#333333'><b>" + btn_text2 + "</b></font>"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
        });
        dialog_builder.setNeutralButton(Html.fromHtml("<font color='#333333'><b>OK</b></font>"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
        });
        //fix scroll text
        textview.setPadding(10, 10, 10, 10);
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        textview.setText(Html.fromHtml(message));
        //// Create the AlertDialog object:
        final AlertDialog dialog = dialog_builder.create();
        //fix scroll text
        if (value == 0) {
        dialog.setCanceledOnTouchOutside(false); //Prevent dialog close on touch outside
        }
        // The scrolling text view is set on the created dialog before show(), so it appears as the
        // dialog body.
        dialog.setView(scroller);
        dialog.show();
        // Show the date of the saved consent when reopened from the menu
        if(dialog_eu_cookies == 1 && value == 1 && !dialog_eu_cookies_date.matches("no_value")){
        Toast.makeText(this, cons +": "+ dialog_eu_cookies_date, Toast.LENGTH_LONG).show();   
        }
        //Button 2
        Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Negative button, accepting non-personalized ads. It stores 1 and a timestamp, reloads
        // both into their fields, requests the non-personalized banner and closes. It is hidden
        // when value is 1, so a reopened dialog offers only refusing or closing.
        b.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View view) {
        editor.putInt("dialogeucookies", 1);  
        editor.commit();
        dialog_eu_cookies = preferences.getInt("dialogeucookies", 0);
        editor.putString("dialogeucookiesdate", getDateTime());  
        editor.commit();
        dialog_eu_cookies_date = preferences.getString("dialogeucookiesdate", "no_value");
        show_google_ads_eu(); // EU ok (show ads)
        dialog.dismiss();
        }
        });
        //Button 1
        Button b2 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Positive button, refusing. It stores 0 and ends the app three seconds later, and
        // once_message keeps further presses from queuing more exit toasts and exits.
        b2.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View view) {
        editor.putInt("dialogeucookies", 0);
        editor.commit();
        dialog_eu_cookies = preferences.getInt("dialogeucookies", 0);
        
        //Close
        if (once_message == 0) {
        exit_program_with_message(m_exit);
        once_message = 1; //Fix 'Close' text to appear for all Dialogs (1 shot for all Dialogs)
        }
        }
        });
        //Button 3
        Button b3 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        // Neutral button: it only closes the dialog. It is hidden on the mandatory prompt, so
        // there the user must accept or refuse.
        b3.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View view) {
        dialog.dismiss();
        }
        });
        
        if (value == 1) {
        b.setVisibility(View.GONE); //Hide OK button
        }
        if (value == 0) {
        b3.setVisibility(View.GONE); //Hide the third button
        }
        // Consumes every key, not just back, so the dialog never closes through a key press alone.
        // On the mandatory prompt, back behaves like refusing; on the reopened copy it just closes
        // the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode,
        KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        // Back button: close the app on the first prompt, just dismiss when reopened from the menu
        if (once_message == 0 && value == 0) {
        exit_program_with_message(m_exit);
        once_message = 1; //Fix 'Close' text to appear for all Dialogs (1 shot for all Dialogs)
        }
        if(value==1){
        dialog.dismiss();
        }
        }
        return true;
        }
        });
    }
    //Show Date time of choice
    String getDateTime() {
        // Formats the current time as dd/MM/yyyy HH:mm:ss in the default time zone. The string is
        // stored as dialogeucookiesdate and shown again as a toast when the dialog is reopened.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }
    // Show Close message
    void exit_program_with_message(String m_e){
        // Shows the message first, then after 3000 ms removes the persistent notification and
        // kills the process, so the toast has time to appear.
        final Handler handler_exit = new Handler();
        Toast.makeText(MainActivity.this, m_e, Toast.LENGTH_SHORT).show();
        handler_exit.removeCallbacksAndMessages(null);
        handler_exit.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelNotif();
                exit_program();
            }
        }, 3000);
    }



/**
 * First-run terms dialog. Each of the nine codes that update_language stores has its own branch,
 * so the title, text and button words are always set. It cannot be cancelled by back or an outside
 * touch; only agree or disagree closes it.
 */
void dialog_policy2()
{
AlertDialog.Builder dialog_builder = new AlertDialog.Builder(this);
String description = null, negative_button = null, neutral_button = null, title = null;

TextView message = new TextView(this);
ScrollView sView = new ScrollView(this);
sView.addView(message);

if(threeOlderVer())
{
message.setTextColor(Color.WHITE);
}

if(lang.matches("el"))
{
title = "Όροι";
description = "Ενδέχεται να συλλέξουμε μη προσωπικές πληροφορίες ταυτοποίησης από τις <b>Διαφημίσεις</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), για να παρέχουμε αντίστοιχη εξυπηρέτηση και καλύτερη εμπειρία χρήστη.<br><br><font color='#444444'>[Η συγκεκριμένη εφαρμογή (Battery Lite) χρησιμοποιεί <i>AdMob - AdSense</i>, οι υπηρεσίες αυτές <u>ίσως να συλλέγουν</u> <i>μη προσωπικές πληροφορίες</i>]</font><br><br><i>Η Πολιτική μας</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Πολιτικές Απορρήτου της Google</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(Πως χρησιμοποιεί η Google δεδομένα όταν χρησιμοποιείτε ιστότοπους ή εφαρμογές συνεργατών της)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "Συμφωνώ";
neutral_button = "Δεν συμφωνώ";
}


if(lang.matches("en"))
{
title = "Terms";
description = "We may collect non-personal identification information from <b>Advertisements</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), in order to provide corresponding service and better user experience.<br><br><font color='#444444'>[This app (Battery Lite) use <i>AdMob - AdSense</i>, these services <u>may collect</u> <i>non-personal information</i>]</font><br><br><i>Our Policy</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Google Privacy Policies</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(How Google uses data when you use our partners sites or apps)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "Agree";
neutral_button = "Not agree";
}

if(lang.matches("es"))
{
title = "Términos";
description = "Podemos recopilar información de identificación no personal de <b>Anuncios</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), con el fin de proporcionar el servicio correspondiente y una mejor experiencia del usuario.<br><br><font color='#444444'>[Esta aplicacion (Battery Lite) utiliza <i>AdMob - AdSense</i>, estos servicios <u>pueden recopilar</u> <i>información no personal</i>]</font><br><br><i>Nuestra Política</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Politicas de Privacidad de Google</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(Como Google utiliza los datos cuando utiliza nuestros sitios o aplicaciones de socios)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "De acuerdo";
neutral_button = "En desacuerdo";
}

if(lang.matches("ru"))
{
title = "Условия";
description = "мы можем собирать неличную идентификационную информацию из <b>Объявления</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), чтобы обеспечить соответствующую услугу и улучшить работу пользователей.<br><br><font color='#444444'>[Это приложение (Battery Lite) использует <i>AdMob - AdSense</i>, эти услуги <u>могут собирать</u> <i>неличную информацию</i>]</font><br><br><i>Наша политика</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Политики конфиденциальности Google</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(Как Google использует данные при использовании наших партнерских сайтов или приложений)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "Согласен";
neutral_button = "Я не согласен";
}

if(lang.matches("pt"))
{
title = "Termos";
description = "Podemos coletar informações de identificação não pessoais do <b>Anúncios</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), para fornecer o serviço correspondente e melhor experiência do usuário.<br><br><font color='#444444'>[Este aplicativo (Battery Lite) usa <i>AdMob - AdSense</i>, esses serviços <u>podem coletar</u> <i>informações não pessoais</i>]</font><br><br><i>Nossa Política</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Políticas de privacidade do Google</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(Como o Google usa dados quando usa sites ou aplicativos de parceiros)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "Aceito";
neutral_button = "Não aceito";
}

if(lang.matches("fr"))
{
title = "Conditions";
description = "Nous pouvons recueillir des informations d'identification non personnelles auprès de <b>Publicités</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), afin de fournir un service correspondant et une meilleure expérience utilisateur.<br><br><font color='#444444'>[Cette application (Battery Lite) utilise <i>AdMob - AdSense</i>, ces services <u>peuvent collecter</u> des <i>informations non personnelles</i>]</font><br><br><i>Notre Politique</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Politique de confidentialité de Google</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(Comment Google utilise les données lorsque vous utilisez les sites ou les applications de nos partenaires)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "J'approuve";
neutral_button = "Pas d'accord";
}

if(lang.matches("de"))
{
title = "Bedingungen";
description = "können wir nicht personenbezogene Identifikations informationen von <b>Anzeigen</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), um einen entsprechenden Service und eine bessere Nutzererfahrung zu bieten.<br><br><font color='#444444'>[Diese App (Battery Lite) verwenden <i>AdMob - AdSense</i>, Diese Dienste können <i>nicht personenbezogene Daten</i> <u>sammeln</u>]</font><br><br><i>Datenschutzerklärung</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Google Datenschutzrichtlinien</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(Wie Google Daten verwendet, wenn Sie unsere Partner-Websites oder Apps nutzen)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "Zustimmen";
neutral_button = "Ablehnen";
}

if(lang.matches("in"))
{
title = "शर्तें";
description = "हम <b>विज्ञापन</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>) से गैर-व्यक्तिगत पहचान की जानकारी एकत्र कर सकते हैं<br><br><font color='#444444'>[यह ऐप (Battery Lite) <i>AdMob - AdSense</i> का उपयोग करता है]</font><br><br><i>हमारी नीति</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Google गोपनीयता नीतियां</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(जब आप हमारी पार्टनर साइटों या ऐप्स का उपयोग करते हैं तो Google डेटा का उपयोग कैसे करता है)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "इस बात से सहमत";
neutral_button = "मैं इससे सहमत नहीं हूँ";
}

if(lang.matches("it"))
{
title = "Termini";
description = "Potremmo raccogliere informazioni di identificazione non personali da <b>Pubblicità</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), al fine di fornire un servizio corrispondente e una migliore esperienza utente.<br><br><font color='#444444'>[Questa app (Battery Lite) usa <i>AdMob - AdSense</i>, questi servizi <u>possono raccogliere</u> <i>informazioni non personali</i>]</font><br><br><i>La nostra Politica</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Norme sulla privacy di Google</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(In che modo Google utilizza i dati quando si utilizzano i siti o le app dei nostri partner)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "Accetto";
neutral_button = "Non accetto";
}

dialog_builder.setTitle(Html.fromHtml("<font color='#333333'>"+title+"</font>"));
if(threeOlderVer())
{
dialog_builder.setTitle(Html.fromHtml("<font color='#FFFFFF'>"+title+"</font>"));
}

dialog_builder.setNegativeButton(Html.fromHtml("<font color='#333333'><b>"+negative_button+"</b></font>"), new DialogInterface.OnClickListener() {
@Override
public void onClick(DialogInterface dialog, int which) {}
});

dialog_builder.setNeutralButton(Html.fromHtml("<font color='#333333'><b>"+neutral_button+"</b></font>"), new DialogInterface.OnClickListener() {
@Override
public void onClick(DialogInterface dialog, int which) {}
});


message.setPadding(10, 10, 10, 10);
message.setMovementMethod(LinkMovementMethod.getInstance());
message.setText(Html.fromHtml(description));

final AlertDialog dialog = dialog_builder.create();
dialog.setCancelable(false);
dialog.setCanceledOnTouchOutside(false);

dialog.setView(sView);
dialog.show();

// Agree stores firsttimepolicy2 as 1 and then routes ads with the consent state known at this
// moment: EEA users without consent get the consent prompt, and users outside the EEA get the
// personalized banner. If the consent lookup has not answered yet, its later callback does this
// routing instead, since first_time_policy is now 1.
dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {

	editor.putInt("firsttimepolicy2", 1);
	editor.commit();
	first_time_policy = preferences.getInt("firsttimepolicy2", 0);

	if(dialog_eu_cookies == 0 && consentState_google == 4)
	{
		dialog_eu_cookies_interval(0);
	}
	
	if(consentState_google == 1)
	{
		show_google_ads();
	}
	
	dialog.dismiss();
}});

// Disagree removes the persistent notification and ends the process at once, without the delayed
// toast used when consent is refused.
dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
	cancelNotif();
	exit_program();
}});


// Thumb icons are a 25th of the screen width in portrait or of the height in landscape, so a
// 1080-pixel-wide portrait screen gives 43-pixel icons, drawn below each button's text.
int icon_size = screen_width / 25;
if(get_orientation() == Configuration.ORIENTATION_LANDSCAPE)
{
icon_size = screen_height / 25;
}

Drawable dr = getResources().getDrawable(R.drawable.icon_thumb_up);
Drawable dr2 = getResources().getDrawable(R.drawable.icon_thumb_down);
Bitmap bitmap =((BitmapDrawable) dr).getBitmap();
Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, icon_size, icon_size, true));
Bitmap bitmap2 =((BitmapDrawable) dr2).getBitmap();
Drawable d2 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap2, icon_size, icon_size, true));


dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setCompoundDrawablesWithIntrinsicBounds(null,null,null,d );
dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setCompoundDrawablesWithIntrinsicBounds(null,null,null,d2 );
}



    /**
     * Waits 800 ms before showing the terms dialog.
     */
    void dialog_policy_interval() {
        Handler handler_policy = new Handler();
        handler_policy.removeCallbacksAndMessages(null);
        handler_policy.postDelayed(new Runnable() {
            public void run() {
                dialog_policy2();
            }
        }, 800L);
    }

    /**
     * Fills the spinner list. Positions 0 to 8 must stay aligned with the setSelection indices in
     * input_languages_spinner and with the names in spinner_language_values.
     */
    void input_languages() {
        languages = new ArrayList<>();
        languages.add("English");
        languages.add("Español");
        languages.add("Português");
        languages.add("Deutsch");
        languages.add("Français");
        languages.add("Italiano");
        languages.add("Русский");
        languages.add("हिन्दी");
        languages.add("Ελληνικά");

        //initialize array spinner
        input_languages_spinner(languages);

        //listen language selection
        spinner_language_selected(languages);
    }

    void input_languages_spinner(ArrayList<String> languages) {
        spinner_language = findViewById(R.id.spinner_language);
        // getView styles the closed spinner face: grey centred text at the language text size
        // divided by 1.2, over the spinner background shape.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, languages) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(Color.GRAY);
                textView.setBackgroundResource(R.drawable.drawable_shape_spinner);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ((getResources().getDimension(R.dimen.text_size_lang)) / 1.2));
                textView.setGravity(Gravity.CENTER);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Moves the spinner to the stored code's position, using the order of the list built in
        // input_languages, with in at position 7.
        spinner_language.setAdapter(adapter);

        //Select the current language in the spinner
        if (lang.matches("en")) {
            spinner_language.setSelection(0);
        }
        if (lang.matches("es")) {
            spinner_language.setSelection(1);
        }
        if (lang.matches("pt")) {
            spinner_language.setSelection(2);
        }
        if (lang.matches("de")) {
            spinner_language.setSelection(3);
        }
        if (lang.matches("fr")) {
            spinner_language.setSelection(4);
        }
        if (lang.matches("it")) {
            spinner_language.setSelection(5);
        }
        if (lang.matches("ru")) {
            spinner_language.setSelection(6);
        }
        if (lang.matches("in")) {
            spinner_language.setSelection(7);
        }
        if (lang.matches("el")) {
            spinner_language.setSelection(8);
        }
    }

    /**
     * Passes the chosen name on to spinner_language_values. The == test compares against the very
     * String objects held in the adapter's list, so it matches by identity. This listener is the
     * only caller path into update_language.
     */
    void spinner_language_selected(ArrayList<String> languages) {
        spinner_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            String text_language;

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                text_language = (String) parentView.getItemAtPosition(position);

                for (int i = 0; i < languages.size(); i++) {
                    if (languages.get(i) == text_language) {
                        spinner_language_values(text_language);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Maps a display name to its stored code. matches() takes a regular expression, which acts
     * here like a plain comparison because none of the names contains regex special characters.
     */
    void spinner_language_values(String language) {
        if (language.matches("English")) {
            update_language("en");
        }
        if (language.matches("Español")) {
            update_language("es");
        }
        if (language.matches("Português")) {
            update_language("pt");
        }
        if (language.matches("Deutsch")) {
            update_language("de");
        }
        if (language.matches("Français")) {
            update_language("fr");
        }
        if (language.matches("Italiano")) {
            update_language("it");
        }
        if (language.matches("Русский")) {
            update_language("ru");
        }
        if (language.matches("हिन्दी")) {
            update_language("in");
        }
        if (language.matches("Ελληνικά")) {
            update_language("el");
        }
    }


    /**
     * Stores a language code, reloads the preferences and then reassigns every label field for the
     * stored lang. The argument update skips the write and only reassigns the labels; any other
     * unknown argument skips both. In every case the method still redraws the values,
     * notification, buttons, menu and dialog statics below.
     */
    void update_language(String language) {

        if (language.matches("el") || language.matches("en") || language.matches("es") || language.matches("pt") || language.matches("de") ||
                language.matches("fr") || language.matches("it") || language.matches("ru") || language.matches("in")) {
            if (language.matches("en")) {
                editor.putString("lang", "en");
                editor.commit();
            }
            if (language.matches("es")) {
                editor.putString("lang", "es");
                editor.commit();
            }
            if (language.matches("pt")) {
                editor.putString("lang", "pt");
                editor.commit();
            }
            if (language.matches("de")) {
                editor.putString("lang", "de");
                editor.commit();
            }
            if (language.matches("fr")) {
                editor.putString("lang", "fr");
                editor.commit();
            }
            if (language.matches("it")) {
                editor.putString("lang", "it");
                editor.commit();
            }
            if (language.matches("ru")) {
                editor.putString("lang", "ru");
                editor.commit();
            }
            if (language.matches("in")) {
                editor.putString("lang", "in");
                editor.commit();
            }
            if (language.matches("el")) {
                editor.putString("lang", "el");
                editor.commit();
            }

        }


        // Reloading here makes lang hold the code just written, because the label block below
        // branches on lang, not on the argument.
        save_shared_vars();

        if (language.matches("el") || language.matches("en") || language.matches("es") || language.matches("pt") || language.matches("de") ||
                language.matches("fr") || language.matches("it") || language.matches("ru") || language.matches("in") || language.matches("update")) {
            // Each language block below assigns the same set of fields, so a new label field needs
            // a line in every block or it keeps the previous language's text.
            if (lang.matches("en")) {
                level_text = "Percentage";
                temp_text = "Temperature";
                health_text = "Health";
                capacity_text = "Capacity";
                remaining_text = "Remaining";
                voltage_text = "Voltage";
                tech_text = "Technology";
                g_b = "Good";
                oh_b = "Over Heat";
                d_b = "Dead";
                ov_b = "Over Voltage";
                f_b = "Failure";
                u_b = "Unknown";
                full_b = "Full";
                not_support = "Not supported";
                notification_text = "Status Bar";
                notif_toast1 = "Activated";
                notif_toast2 = "Deactivated";
                dialog_t1 = "Status Bar Icon";
                dialog_per = "Percentage";
                dialog_bat = "Battery";
                dialog_t2 = "Unit of Measurement";
                dialog_t_c = "Celsius";
                dialog_t_f = "Fahrenheit";
                dialog_n = "Alert";
                dialog_l = "Lower";
                dialog_a = "Active";
                dialog_s = "Save";
                dialog_sd = "Saved";
                dialog_hi = "Higher";
                dialog_lo = dialog_l;
                dialog_fr = "from";
                to_b = "Running in the Background";
                d_vi = "Vibration";
                d_so = "Sound";
                es_b = "Estimated Time";
                ch_ti = "";
                ch_t = "Estimated Charging Time";
                cal = "Calculation";
                ti_s = "second";
                ti_s2 = "seconds";
                ti_m = "minute";
                ti_m2 = "minutes";
                ti_h = "hour";
                ti_h2 = "hours";
                ti_d = "day";
                ti_d2 = "days";
                ab = "About";
                bri = "Brightness";
                au_d = "Auto Decrease";
                low_b = "Low Battery";
                fi_s = "5 Stars";
                a_c = "Auto Close";
                p_p = "Privacy Policy";
                ex = "EXIT";
                d_g_t = "It Needs Permission";
                d_g_m = "You must to add write settings permission for this app";
            }


            if (lang.matches("el")) {
                level_text = "Ποσοστό";
                temp_text = "Θερμοκρασία";
                health_text = "Υγεία";
                // capacity_text is passed through Html.fromHtml in manage_capacity, so the small
                // tag takes effect on screen.
                capacity_text = "<small>Χωρητικότητα</small>";
                remaining_text = "Απομένουν";
                voltage_text = "Τάση";
                tech_text = "Τεχνολογία";
                g_b = "Καλή";
                oh_b = "Υπερθέρμανση";
                d_b = "Νεκρή";
                ov_b = "Υπέρταση";
                f_b = "Προβληματική";
                u_b = "Άγνωστη";
                full_b = "Γεμάτη";
                not_support = "Άγνωστο";
                notification_text = "Μπάρα Κατάστασης";
                notif_toast1 = "Ενεργοποιήθηκε";
                notif_toast2 = "Απενεργοποιήθηκε";
                dialog_t1 = "Εικονίδιο Μπάρας Κατάστασης";
                dialog_per = "Ποσοστό";
                dialog_bat = "Μπαταρία";
                dialog_t2 = "Μονάδα Μέτρησης";
                dialog_t_c = "Κελσίου";
                dialog_t_f = "Φαρενάιτ";
                dialog_n = "Ειδοποίηση";
                dialog_l = "Χαμηλότερο";
                dialog_a = "Ενεργό";
                dialog_s = "Αποθήκευση";
                dialog_sd = "Αποθηκεύτηκε";
                dialog_hi = "Υψηλότερη";
                dialog_lo = "Χαμηλότερη";
                dialog_fr = "από";
                to_b = "Εκτελείται στο Παρασκήνιο";
                d_vi = "Δόνηση";
                d_so = "Ήχος";
                es_b = "Εκτίμηση Χρόνου";
                ch_ti = "";
                ch_t = "Εκτίμηση Φόρτισης";
                cal = "Υπολογισμός";
                ti_s = "δευτερόλεπτο";
                ti_s2 = "δευτερόλεπτα";
                ti_m = "λεπτό";
                ti_m2 = "λεπτά";
                ti_h = "ώρα";
                ti_h2 = "ώρες";
                ti_d = "ημέρα";
                ti_d2 = "ημέρες";
                ab = "Σχετικά";
                bri = "Φωτισμός";
                au_d = "Αυτόματη Μείωση";
                low_b = "Χαμηλή Μπαταρία";
                fi_s = "5 Αστέρια";
                a_c = "Αυτόματο Κλείσιμο";
                p_p = "Απόρρητο";
                ex = "ΈΞΟΔΟΣ";
                d_g_t = "Χρειάζεται άδεια";
                d_g_m = "Πρέπει να προσθέσετε δικαιώματα τροποποίησης συστήματος για αυτήν την εφαρμογή";
            }

            if (lang.matches("in")) {
                level_text = "प्रतिशतता";
                temp_text = "तापमान";
                health_text = "स्वास्थ्य";
                capacity_text = "क्षमता";
                remaining_text = "शेष";
                voltage_text = "वोल्टेज";
                tech_text = "प्रौद्योगिकी";
                g_b = "अच्छे";
                oh_b = "\u091c\u093c\u0930\u0942\u0930\u0924 \u0938\u0947 \u091c\u093c\u094d\u092f\u093e\u0926\u093e \u0917\u0930\u092e";
                d_b = "मृत";
                ov_b = "से अधिक वोल्टेज";
                f_b = "विफलता";
                u_b = "अज्ञात";
                full_b = "पूर्ण";
                not_support = "समर्थित नहीं";
                notification_text = "स्टेटस बार";
                notif_toast1 = "सक्रिय";
                notif_toast2 = "निष्क्रिय किया";
                dialog_t1 = "स्थिति पट्टी चिह्न";
                dialog_per = "प्रतिशतता";
                dialog_bat = "बैटरी";
                dialog_t2 = "तापमान माप";
                dialog_t_c = "सेल्सीयस";
                dialog_t_f = "फारेनहाइट";
                dialog_n = "नोटिस";
                dialog_l = "से कम";
                dialog_a = "सक्रिय";
                dialog_s = "सहेजें";
                dialog_sd = "को बचाया";
                dialog_hi = "से अधिक";
                dialog_lo = dialog_l;
                dialog_fr = "से";
                to_b = "पृष्ठभूमि में चल रहा";
                d_vi = "कंपन";
                d_so = "ध्वनि";
                es_b = "अनुमानित समय";
                ch_ti = "";
                ch_t = "चार्जिंग का समय";
                cal = "गणना";
                ti_s = "सेकेंड";
                ti_s2 = "सेकंड";
                ti_m = "मिनट";
                ti_m2 = "मिनट";
                ti_h = "घंटा";
                ti_h2 = "घंटे";
                ti_d = "दिन";
                ti_d2 = "दिन";
                ab = "के बारे में";
                bri = "स्क्रीन की तेजस्विता";
                au_d = "स्वचालित कमी";
                low_b = "लो बैटरी";
                fi_s = "5 सितारे";
                a_c = "स्वत: बंद करने";
                p_p = "गोपनीयता नीति";
                ex = "\u0917\u094b\u0939\u0930 \u0928\u0940\u0915\u0932\u0947\u0902";
                d_g_t = "इसे अनुमति की आवश्यकता है";
                d_g_m = "\u0906\u092a\u0915\u094b \u0907\u0938 \u0910\u092a \u0915\u0947 \u0932\u093f\u090f \u0932\u0947\u0916\u0928 \u0938\u0947\u091f\u093f\u0902\u0917\u094d\u0938 \u0905\u0928\u0941\u092e\u0924\u093f \u091c\u094b\u0921\u093c\u0928\u0940 \u0939\u094b\u0917\u0940";
            }


            if (lang.matches("ru")) {
                level_text = "Процент";
                temp_text = "Температура";
                health_text = "Здоровье";
                capacity_text = "Емкость";
                remaining_text = "Осталось";
                voltage_text = "Напряжение";
                tech_text = "Технология";
                g_b = "Хорошее";
                oh_b = "Перегрев";
                d_b = "Неисправная";
                ov_b = "Перенапряжения";
                f_b = "Отказ";
                u_b = "Неизвестный";
                full_b = "Полная";
                not_support = "Не поддержано";
                notification_text = "Статус Бар";
                notif_toast1 = "Активирован";
                notif_toast2 = "\u0414\u0435\u0430\u043a\u0442\u0438\u0432\u0438\u0437\u0438\u0440\u043e\u0432\u0430\u043d";
                dialog_t1 = "Значок в Строке Состояния";
                dialog_per = "Процент";
                dialog_bat = "Батарея";
                dialog_t2 = "Единица Измерения Температуры";
                dialog_t_c = "Цельсия";
                dialog_t_f = "\u0424\u0430\u0440\u0435\u043d\u0433\u0435\u0439\u0442\u0430";
                dialog_n = "Уведомления";
                dialog_l = "Более Низкое";
                dialog_a = "Активен";
                dialog_s = "Сохранить";
                dialog_sd = "Сохранен";
                dialog_hi = "Более Высокой";
                dialog_lo = "Более Низкую";
                dialog_fr = "от";
                to_b = "Работает в Фоновом Режиме";
                d_vi = "Вибрация";
                d_so = "Звук";
                es_b = "Расчетное Время";
                ch_ti = "";
                ch_t = "Расчетное Время Зарядки";
                cal = "Расчет";
                ti_s = "секунда";
                ti_s2 = "секунд";
                ti_m = "минута";
                ti_m2 = "минут";
                ti_h = "час";
                ti_h2 = "часов";
                ti_d = "день";
                ti_d2 = "дней";
                ab = "О";
                bri = "Яркость";
                au_d = "Авто Уменьшение";
                low_b = "Низкий Заряд Батареи";
                fi_s = "5 Звезды";
                a_c = "Авто Закрытие";
                p_p = "Политика";
                ex = "ВЫХОД";
                d_g_t = "Требуется разрешение";
                d_g_m = "Вы должны добавить разрешение на запись для этого приложения";
            }

            if (lang.matches("it")) {
                level_text = "Percentuale";
                temp_text = "Temperatura";
                health_text = "Salute";
                capacity_text = "Capacità";
                remaining_text = "Rimanente";
                voltage_text = "Voltaggio";
                tech_text = "Tecnologia";
                g_b = "Buona";
                oh_b = "Surriscaldamento";
                d_b = "Morta";
                ov_b = "Sovratensione";
                f_b = "Guasto";
                u_b = "Sconosciuta";
                full_b = "Piena";
                not_support = "<small>Non supportato</small>";
                notification_text = "Barra di Stato";
                notif_toast1 = "Attivato";
                notif_toast2 = "Disattivato";
                dialog_t1 = "Icona della barra di stato";
                dialog_per = "Percentuale";
                dialog_bat = "Batteria";
                dialog_t2 = "Unità di Misura";
                dialog_t_c = "Celsius";
                dialog_t_f = "Fahrenheit";
                dialog_n = "Avviso";
                dialog_l = "Inferiore";
                dialog_a = "Attivo";
                dialog_s = "Salva";
                dialog_sd = "Salvato";
                dialog_hi = "Superiore";
                dialog_lo = dialog_l;
                dialog_fr = "di";
                to_b = "In Esecuzione in Background";
                d_vi = "Vibrazione";
                d_so = "Suono";
                es_b = "Tempo Stimato";
                ch_ti = "";
                ch_t = "Tempo di Ricarica Stimato";
                cal = "Calcolo";
                ti_s = "secondo";
                ti_s2 = "secondi";
                ti_m = "minuto";
                ti_m2 = "minuti";
                ti_h = "ora";
                ti_h2 = "ore";
                ti_d = "giorno";
                ti_d2 = "giorni";
                ab = "Informazioni";
                bri = "Luminosità";
                au_d = "Diminuzione Automatica";
                low_b = "Batteria Bassa";
                fi_s = "5 Stelle";
                a_c = "Chiusura Automatica";
                p_p = "Politica";
                ex = "ESCI";
                d_g_t = "Ha bisogno del permesso";
                d_g_m = "È necessario aggiungere l'autorizzazione alle impostazioni di scrittura per questa app";
            }

            if (lang.matches("fr")) {
                level_text = "Pourcentage";
                temp_text = "Température";
                health_text = "Santé";
                capacity_text = "Capacité";
                remaining_text = "Restante";
                voltage_text = "Tension";
                tech_text = "Technologie";
                g_b = "Bonne";
                oh_b = "Surchauffer";
                d_b = "Morte";
                ov_b = "Surtension";
                f_b = "Échec";
                u_b = "Inconnu";
                full_b = "Pleine";
                not_support = "Non supporté";
                notification_text = "Barre d'état";
                notif_toast1 = "Activé";
                notif_toast2 = "Désactivé";
                dialog_t1 = "Icône dans la Barre d'état";
                dialog_per = "Pourcentage";
                dialog_bat = "Batterie";
                dialog_t2 = "Unité de Mesure";
                dialog_t_c = "Celsius";
                dialog_t_f = "Fahrenheit";
                dialog_n = "Aviser";
                dialog_l = "Inférieur";
                dialog_a = "Actif";
                dialog_s = "Enregistrer";
                dialog_sd = "Enregistré";
                dialog_hi = "Plus élevée";
                dialog_lo = "Inférieure";
                dialog_fr = "de";
                to_b = "Exécution en Arrière-plan";
                d_vi = "Vibration";
                d_so = "Sonner";
                es_b = "Temps Estimé";
                ch_ti = "";
                ch_t = "Temps de charge";
                cal = "Calcul";
                ti_s = "seconde";
                ti_s2 = "secondes";
                ti_m = "minute";
                ti_m2 = "minutes";
                ti_h = "heure";
                ti_h2 = "heures";
                ti_d = "jour";
                ti_d2 = "jours";
                ab = "À Propos de";
                bri = "Luminosité";
                au_d = "Diminution Automatique";
                low_b = "Batterie Faible";
                fi_s = "5 Étoiles";
                a_c = "Fermeture Automatique";
                p_p = "Confidentialité";
                ex = "QUITTER";
                d_g_t = "Il a besoin d'autorisation";
                d_g_m = "Vous devez ajouter l'autorisation de paramètres d'écriture pour cette application";
            }

            if (lang.matches("de")) {
                level_text = "Prozentsatz";
                temp_text = "Temperatur";
                health_text = "Gesundheit";
                capacity_text = "Kapazität";
                remaining_text = "Verbleibend";
                voltage_text = "Spannung";
                tech_text = "Technologie";
                g_b = "Gute";
                oh_b = "Überhitzen";
                d_b = "Tote";
                ov_b = "Überspannung";
                f_b = "Fehler";
                u_b = "Unbekannt";
                full_b = "Volle";
                not_support = "<small>Nicht unterstützt</small>";
                notification_text = "Statusleiste";
                notif_toast1 = "Aktiviert";
                notif_toast2 = "Deaktiviert";
                dialog_t1 = "Symbol in der Statusleiste";
                dialog_per = "Prozentsatz";
                dialog_bat = "Batterie";
                dialog_t2 = "Maßeinheit der Temperatur";
                dialog_t_c = "Celsius";
                dialog_t_f = "Fahrenheit";
                dialog_n = "Warnung";
                dialog_l = "Geringerer";
                dialog_a = "Aktiv";
                dialog_s = "Speichern";
                dialog_sd = "Gespeichert";
                dialog_hi = "Höhere";
                dialog_lo = "Niedrigere";
                dialog_fr = "von";
                to_b = "Im Hintergrund Weiter Läuft";
                d_vi = "Vibration";
                d_so = "Ton";
                es_b = "Zeit Schätzung";
                ch_ti = "";
                ch_t = "Ladezeit";
                cal = "Berechnung";
                ti_s = "sekunde";
                ti_s2 = "sekunden";
                ti_m = "minute";
                ti_m2 = "minuten";
                ti_h = "stunde";
                ti_h2 = "stunden";
                ti_d = "tag";
                ti_d2 = "tage";
                ab = "Über";
                bri = "Helligkeit";
                au_d = "Automatische Abnahme";
                low_b = "Niedriger Batteriestatus";
                fi_s = "5 Sternen";
                a_c = "Automatisches Schließen";
                p_p = "Datenschutz";
                ex = "BEENDEN";
                d_g_t = "Es benötigt Erlaubnis";
                d_g_m = "Sie müssen Schreibeinstellungen für diese App hinzufügen";
            }

            if (lang.matches("pt")) {
                level_text = "Percentagem";
                temp_text = "Temperatura";
                health_text = "Saúde";
                capacity_text = "Capacidade";
                remaining_text = "Restante";
                voltage_text = "Voltagem";
                tech_text = "Tecnologia";
                g_b = "Boa";
                oh_b = "Superaquecer";
                d_b = "Esgotada";
                ov_b = "Sobretensão";
                f_b = "Falha";
                u_b = "Desconhecido";
                full_b = "Cheia";
                not_support = "<small>Não suportado</small>";
                notification_text = "Barra de Status";
                notif_toast1 = "Ativado";
                notif_toast2 = "Desactivado";
                dialog_t1 = "Ícone da Barra de Status";
                dialog_per = "Percentagem";
                dialog_bat = "Bateria";
                dialog_t2 = "Unidade de Medida";
                dialog_t_c = "Celsius";
                dialog_t_f = "Fahrenheit";
                dialog_n = "Aviso";
                dialog_l = "Mais baixo";
                dialog_a = "Ativo";
                dialog_s = "Guardar";
                dialog_sd = "Salvou";
                dialog_hi = "Mais Alta";
                dialog_lo = "Mais Baixa";
                dialog_fr = "a partir de";
                to_b = "Sendo Executado o Plano de Fundo";
                d_vi = "Vibração";
                d_so = "Som";
                es_b = "\u0395stimativa de \u03a4empo";
                ch_ti = "";
                ch_t = "Tempo de carga";
                cal = "Cálculo";
                ti_s = "segundo";
                ti_s2 = "segundos";
                ti_m = "minuto";
                ti_m2 = "minutos";
                ti_h = "hora";
                ti_h2 = "horas";
                ti_d = "dia";
                ti_d2 = "dias";
                ab = "Sobre o";
                bri = "Brilho";
                au_d = "Redução Automática";
                low_b = "Bateria Fraca";
                fi_s = "5 Estrelas";
                a_c = "Fechamento Automático";
                p_p = "Privacidade";
                ex = "SAIR";
                d_g_t = "Precisa de permissão";
                d_g_m = "Você deve adicionar permissão de configurações de gravação para este aplicativo";
            }

            if (lang.matches("es")) {
                level_text = "Porcentaje";
                temp_text = "Temperatura";
                health_text = "Salud";
                capacity_text = "Capacidad";
                remaining_text = "Restante";
                voltage_text = "Voltaje";
                tech_text = "Tecnología";
                g_b = "Buena";
                oh_b = "Sobrecalentar";
                d_b = "Muerta";
                ov_b = "Sobre Voltaje";
                f_b = "Fracaso";
                u_b = "Desconocido";
                full_b = "Completa";
                not_support = "No soportado";
                notification_text = "Barra de Estado";
                notif_toast1 = "Activado";
                notif_toast2 = "Desactivado";
                dialog_t1 = "Icono de la Barra";
                dialog_per = "Porcentaje";
                dialog_bat = "Batería";
                dialog_t2 = "Unidad de Medida";
                dialog_t_c = "Celsius";
                dialog_t_f = "Fahrenheit";
                dialog_n = "Aviso";
                dialog_l = "Inferior";
                dialog_a = "Activo";
                dialog_s = "Salvar";
                dialog_sd = "Guardado";
                dialog_hi = "Mayor";
                dialog_lo = dialog_l;
                dialog_fr = "de";
                to_b = "Corriendo de Fondo";
                d_vi = "Vibración";
                d_so = "Sonar";
                es_b = "\u03a4iempo \u0395stimado";
                ch_ti = "";
                ch_t = "Tiempo de carga";
                cal = "Cálculo";
                ti_s = "segundo";
                ti_s2 = "segundos";
                ti_m = "minuto";
                ti_m2 = "minutos";
                ti_h = "hora";
                ti_h2 = "horas";
                ti_d = "día";
                ti_d2 = "días";
                ab = "Acerca de";
                bri = "Brillo";
                au_d = "Disminución Automática";
                low_b = "Batería Baja";
                fi_s = "5 Estrellas";
                a_c = "Cierre \u0391utom\u00e1tico";
                p_p = "Privacidad";
                ex = "SALIR";
                d_g_t = "Necesita permiso";
                d_g_m = "Debe agregar permisos de configuración de escritura para esta aplicación";
            }

        }
        // Redraws the last broadcast's values so the new labels appear at once.
        manage_values(save_level, save_temperature, save_health, save_voltage, save_tech);
        calc_estimate_interval();
        manage_notification(notification_manage);
        // The Greek label is long, so it is shown in a smaller font
        if (notification_text.matches("Μπάρα Κατάστασης")) {
            button_notif.setText(Html.fromHtml("<small>" + notification_text + "</small>"));
        } else {
            button_notif.setText(notification_text);
        }
        button_alert.setText(dialog_n);

        // Menu titles are updated 100 ms later through menu_translate_interval; releases where
        // twoOlderVer() is true skip this step.
        if (!twoOlderVer()) {
            menu_translate_interval();
        }
        dialog_translate(dialog_n, dialog_per, dialog_l, dialog_a, dialog_s, dialog_sd, temp_text, dialog_hi, dialog_lo, d_vi, d_so);
    }



	/**
	 * Copies labels into the static dialog fields. The argument order must match the call at the
	 * end of update_language.
	 */
	public static void dialog_translate(String notice, String percentage,
			String lower, String active, String save,
		String saved, String temp, String high, String low, String vibration,
		String sound) {
		dialog_title = notice;
		dialog_percent = percentage;
		dialog_lower = lower;
		dialog_active1 = active;
		dialog_save = save;
		dialog_saved = saved;
		dialog_temp = temp;
		dialog_high = high;
		dialog_low = low;
		dialog_vibr = vibration;
		dialog_sound = sound;
	}

	/**
	 * Turns an English health key into the current language's word. An unmatched key is kept as it
	 * is, and matching is by reference; see the receiver.
	 */
	void translate_health(String health) {
		translate_health = health;
		if (health == "Good") {
			translate_health = g_b;
		}
		if (health == "Over Heat") {
			translate_health = oh_b;
		}
		if (health == "Dead") {
			translate_health = d_b;
		}
		if (health == "Over Voltage") {
			translate_health = ov_b;
		}
		if (health == "Failure") {
			translate_health = f_b;
		}
		if (health == "Unknown") {
			translate_health = u_b;
		}
	}

	/**
	 * Draws the health row 50 ms later. Clearing the handler first means that quick successive
	 * broadcasts draw only the newest value.
	 */
	void manage_health_interval(final String health) {
		handler_health.removeCallbacksAndMessages(null);
		handler_health.postDelayed(new Runnable() {
			@Override
			public void run() {
				manage_health(health);
				handler_health.removeCallbacksAndMessages(null);
			}
		}, 50);

	}

	/**
	 * Large percentage label at three times the dialog title text size. In portrait its top margin
	 * is a 25th of the height over calc_ratio, so 1920/25 = 76 and 76/1.5 = 50 with calc_ratio
	 * 1.5. In landscape it also moves right by a sixth of the width.
	 */
	void textview_level_resize() {
        textview_level = (TextView) findViewById(R.id.textview_level);
		textview_level.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.text_size_title_dialog) * 3);
		textview_level.setTextColor(Color.WHITE);

		int padding_left = 0;
		int padding_top = 0;

		if (get_orientation() == Configuration.ORIENTATION_PORTRAIT) {
			padding_top = (int) (screen_height / 25 / calc_ratio);
		}

		if (get_orientation() == Configuration.ORIENTATION_LANDSCAPE) {
			padding_left = (int) (screen_width / 6 / calc_ratio);
			padding_top = (int) (screen_height / 10 / calc_ratio);
		}

		margins(textview_level, padding_left, padding_top);
	}

	/**
	 * Resume variant of the level label placement. Portrait screens at least 0.7 as wide as they
	 * are tall, such as 1200x1600 (0.75), get the smaller top margin height/36, which is 1600/36 =
	 * 44 before dividing by calc_ratio.
	 */
	void textview_level_resize_resume() {
		double screen_ratio = (double) screen_width / screen_height;
		int padding_left = 0;
		int padding_top = 0;

		if (get_orientation() == Configuration.ORIENTATION_PORTRAIT) {
			padding_top = (int) (screen_height / 25 / calc_ratio);

			if (screen_ratio >= 0.7) {
				padding_top = (int) (screen_height / 36 / calc_ratio);
			}
		}

		if (get_orientation() == Configuration.ORIENTATION_LANDSCAPE) {
			padding_left = (int) (screen_width / 6 / calc_ratio);
			padding_top = (int) (screen_height / 10 / calc_ratio);
		}

		margins(textview_level, padding_left, padding_top);
	}



	/**
	 * Only landscape (get_orientation() == Configuration.ORIENTATION_LANDSCAPE) moves the label. The checks run in order and later
	 * ones override earlier ones. A save_level of 100 uses width/7, 10..99 uses width/6, and below
	 * 10 uses width/5.5. Above 100 nothing is set.
	 */
	void level_right_position() {
        // top divisor depends on whether the banner is shown
        int banner_array[]={10,11};
        int banner_loaded_var = 0;

        if (banner_loaded == 0){
            banner_loaded_var = banner_array[0];
        }
        if (banner_loaded == 1){
            banner_loaded_var = banner_array[1];
        }

        // Example: a landscape height of 1080 with the banner loaded gives 1080/11 = 98 for the
        // top, which is then divided by calc_ratio.
        if (get_orientation() == Configuration.ORIENTATION_LANDSCAPE) {
			if (save_level == 100)
			{
				margins(
						textview_level,
						(int) (screen_width / 7 / calc_ratio),
						(int) (screen_height / banner_loaded_var / calc_ratio));
			}
			if (save_level < 100)
			{
				margins(
						textview_level,
						(int) (screen_width / 6 / calc_ratio),
						(int) (screen_height / banner_loaded_var / calc_ratio));
			}
			if (save_level < 10)
			{
				margins(textview_level,
						(int) (float) (screen_width / 5.5 / calc_ratio),
						(int) (screen_height / banner_loaded_var / calc_ratio));
			}
		}
	}

    /**
     * Sizes the battery picture. Portrait uses half the width over calc_ratio by a fifth of the
     * height. Landscape uses a third of the width by two thirds of the height and turns the image
     * -90 degrees with a zero-length animation; the layout box keeps its unrotated size, and only
     * the drawing turns.
     */
    void imageview_battery_level_resize() {
		imageBatteryState = (ImageView) findViewById(R.id.imageview_batteryState);
		int width_imageview = 0;
		int height_imageview = 0;
		int padding_top = 0;
		int padding_left = 0;
		if (get_orientation() == Configuration.ORIENTATION_PORTRAIT) {
			width_imageview = (int) (screen_width / 2 / calc_ratio);
			height_imageview = (screen_height / 5);
			padding_top = (int) (screen_height / 8 / calc_ratio);
		}
		if (get_orientation() == Configuration.ORIENTATION_LANDSCAPE) {
			width_imageview = (int) (screen_width / 3 / calc_ratio);
			height_imageview = (int) (screen_height / 1.5);
			padding_left = (int) (screen_width / 15 / calc_ratio);
			padding_top = (int) (float) (screen_height / 5.1 / calc_ratio);

			rotate(imageBatteryState, -90.0f);
		}
		((ViewGroup.LayoutParams) imageBatteryState.getLayoutParams()).width = width_imageview;
		((ViewGroup.LayoutParams) imageBatteryState.getLayoutParams()).height = height_imageview;
		margins(imageBatteryState, padding_left, padding_top);

	}

	/**
	 * Rotates around the view's centre. A duration of 0 with fillAfter keeps the end state, so the
	 * turn shows at once and stays. The view arrives as Object and is cast to View.
	 */
	private void rotate(final Object imageview,  float degree) {
		RotateAnimation rotateAnim = new RotateAnimation(0.0f, degree,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

		rotateAnim.setDuration(0);
		rotateAnim.setFillAfter(true);
		(  (View) imageview).startAnimation(rotateAnim);
	}

	/**
	 * Landscape placement used once a banner has loaded. The top divisor 5.7 instead of 5.1 moves
	 * the picture up: for a 1080-pixel height the top goes from about 211 to 189 pixels before
	 * calc_ratio.
	 */
	void imageview_battery_ads() {
		if (get_orientation() == Configuration.ORIENTATION_LANDSCAPE) {
			margins(imageBatteryState,
					(int) (screen_width / 15 / calc_ratio),
					(int) (float) (screen_height / 5.7 / calc_ratio));

		}
	}

	/**
	 * Picks the battery picture by level. Every if is checked and the last true one wins, which
	 * gives the highest step at or below the level: 47 shows battery_45, 4 shows battery_3 and 100
	 * shows battery_100. A negative level sets nothing and leaves the previous picture.
	 */
	void imageview_battery_level(final int level) {

		if (level >= 0) {
			imageBatteryState
					.setImageResource(R.drawable.battery_0);
		}
		if (level >= 3) {
			imageBatteryState
					.setImageResource(R.drawable.battery_3);
		}
		if (level >= 5) {
			imageBatteryState
					.setImageResource(R.drawable.battery_5);
		}
		if (level >= 10) {
			imageBatteryState
					.setImageResource(R.drawable.battery_10);
		}
		if (level >= 15) {
			imageBatteryState
					.setImageResource(R.drawable.battery_15);
		}
		if (level >= 20) {
			imageBatteryState
					.setImageResource(R.drawable.battery_20);
		}
		if (level >= 25) {
			imageBatteryState
					.setImageResource(R.drawable.battery_25);
		}
		if (level >= 30) {
			imageBatteryState
					.setImageResource(R.drawable.battery_30);
		}
		if (level >= 35) {
			imageBatteryState
					.setImageResource(R.drawable.battery_35);
		}
		if (level >= 40) {
			imageBatteryState
					.setImageResource(R.drawable.battery_40);
		}
		if (level >= 45) {
			imageBatteryState
					.setImageResource(R.drawable.battery_45);
		}
		if (level >= 50) {
			imageBatteryState
					.setImageResource(R.drawable.battery_50);
		}
		if (level >= 55) {
			imageBatteryState
					.setImageResource(R.drawable.battery_55);
		}
		if (level >= 60) {
			imageBatteryState
					.setImageResource(R.drawable.battery_60);
		}
		if (level >= 65) {
			imageBatteryState
					.setImageResource(R.drawable.battery_65);
		}
		if (level >= 70) {
			imageBatteryState
					.setImageResource(R.drawable.battery_70);
		}
		if (level >= 75) {
			imageBatteryState
					.setImageResource(R.drawable.battery_75);
		}
		if (level >= 80) {
			imageBatteryState
					.setImageResource(R.drawable.battery_80);
		}

		if (level >= 85) {
			imageBatteryState
					.setImageResource(R.drawable.battery_85);
		}
		if (level >= 90) {
			imageBatteryState
					.setImageResource(R.drawable.battery_90);
		}
		if (level >= 95) {
			imageBatteryState
					.setImageResource(R.drawable.battery_95);
		}
		if (level >= 100) {
			imageBatteryState
					.setImageResource(R.drawable.battery_100);
		}
	}

	/**
	 * Chooses the status-bar level icon in 5% steps with the same cascade as
	 * imageview_battery_level, storing the drawable id in the tags of two fresh ImageViews for
	 * show_notification. Releases starting with 1. to 4. get the battery_small_* set and all
	 * others the battery_small_over5_* set. A negative level leaves the id at 0.
	 */
	void imageview_battery_level_small(final int level) {
		imageBatteryState_small = new ImageView(this);
		imageBatteryState_large = new ImageView(this);

		int drawable = 0;

		if (level >=0) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_0;
			else
				drawable = R.drawable.battery_small_over5_0;
		}

		if (level >=5) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_5;
			else
				drawable = R.drawable.battery_small_over5_5;
		}

		if (level >= 10) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_10;
			else
				drawable = R.drawable.battery_small_over5_10;
		}
		if (level >= 15) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_15;
			else
				drawable = R.drawable.battery_small_over5_15;
		}
		if (level >= 20) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_20;
			else
				drawable = R.drawable.battery_small_over5_20;
		}
		if (level >= 25) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_25;
			else
				drawable = R.drawable.battery_small_over5_25;
		}
		if (level >= 30) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_30;
			else
				drawable = R.drawable.battery_small_over5_30;
		}
		if (level >= 35) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_35;
			else
				drawable = R.drawable.battery_small_over5_35;
		}
		if (level >= 40) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_40;
			else
				drawable = R.drawable.battery_small_over5_40;
		}
		if (level >= 45) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_45;
			else
				drawable = R.drawable.battery_small_over5_45;
		}
		if (level >= 50) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_50;
			else
				drawable = R.drawable.battery_small_over5_50;
		}
		if (level >= 55) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_55;
			else
				drawable = R.drawable.battery_small_over5_55;
		}
		if (level >= 60) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_60;
			else
				drawable = R.drawable.battery_small_over5_60;
		}
		if (level >= 65) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_65;
			else
				drawable = R.drawable.battery_small_over5_65;
		}
		if (level >= 70) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_70;
			else
				drawable = R.drawable.battery_small_over5_70;
		}
		if (level >= 75) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_75;
			else
				drawable = R.drawable.battery_small_over5_75;
		}
		if (level >= 80) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_80;
			else
				drawable = R.drawable.battery_small_over5_80;
		}
		if (level >= 85) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_85;
			else
				drawable = R.drawable.battery_small_over5_85;
		}
		if (level >= 90) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_90;
			else
				drawable = R.drawable.battery_small_over5_90;
		}
		if (level >= 95) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_95;
			else
				drawable = R.drawable.battery_small_over5_95;
		}
		if (level >= 100) {
			if (lollipopOlderVer() == false)
				drawable = R.drawable.battery_small_100;
			else
				drawable = R.drawable.battery_small_over5_100;
		}

		imageBatteryState_small.setTag(drawable);
		imageBatteryState_large.setTag(drawable);

	}

	/**
	 * Exact-match table for the percentage icon. 0 to 99 each have their own drawable, and
	 * anything from 100 up uses b_100. Only imageBatteryState_small is replaced, so the large icon
	 * keeps the level picture from imageview_battery_level_small, which manage_notification calls
	 * first.
	 */
	void imageview_battery_percent_small(final int level) {
		imageBatteryState_small = new ImageView(this);

		int drawable = 0;

		if (level == 0) {
			drawable = R.drawable.b_0;
		}

		if (level == 1) {
			drawable = R.drawable.b_1;
		}

		if (level == 2) {
			drawable = R.drawable.b_2;
		}

		if (level == 3) {
			drawable = R.drawable.b_3;
		}

		if (level == 4) {
			drawable = R.drawable.b_4;
		}

		if (level == 5) {
			drawable = R.drawable.b_5;
		}

		if (level == 6) {
			drawable = R.drawable.b_6;
		}

		if (level == 7) {
			drawable = R.drawable.b_7;
		}

		if (level == 8) {
			drawable = R.drawable.b_8;
		}

		if (level == 9) {
			drawable = R.drawable.b_9;
		}

		if (level == 10) {
			drawable = R.drawable.b_10;
		}

		if (level == 11) {
			drawable = R.drawable.b_11;
		}

		if (level == 12) {
			drawable = R.drawable.b_12;
		}

		if (level == 13) {
			drawable = R.drawable.b_13;
		}

		if (level == 14) {
			drawable = R.drawable.b_14;
		}

		if (level == 15) {
			drawable = R.drawable.b_15;
		}

		if (level == 16) {
			drawable = R.drawable.b_16;
		}

		if (level == 17) {
			drawable = R.drawable.b_17;
		}

		if (level == 18) {
			drawable = R.drawable.b_18;
		}

		if (level == 19) {
			drawable = R.drawable.b_19;
		}

		if (level == 20) {
			drawable = R.drawable.b_20;
		}
		
		if (level == 21) {
			drawable = R.drawable.b_21;
		}

		if (level == 22) {
			drawable = R.drawable.b_22;
		}

		if (level == 23) {
			drawable = R.drawable.b_23;
		}

		if (level == 24) {
			drawable = R.drawable.b_24;
		}

		if (level == 25) {
			drawable = R.drawable.b_25;
		}

		if (level == 26) {
			drawable = R.drawable.b_26;
		}

		if (level == 27) {
			drawable = R.drawable.b_27;
		}

		if (level == 28) {
			drawable = R.drawable.b_28;
		}

		if (level == 29) {
			drawable = R.drawable.b_29;
		}

		if (level == 30) {
			drawable = R.drawable.b_30;
		}
		
		if (level == 31) {
			drawable = R.drawable.b_31;
		}

		if (level == 32) {
			drawable = R.drawable.b_32;
		}

		if (level == 33) {
			drawable = R.drawable.b_33;
		}

		if (level == 34) {
			drawable = R.drawable.b_34;
		}

		if (level == 35) {
			drawable = R.drawable.b_35;
		}

		if (level == 36) {
			drawable = R.drawable.b_36;
		}

		if (level == 37) {
			drawable = R.drawable.b_37;
		}

		if (level == 38) {
			drawable = R.drawable.b_38;
		}

		if (level == 39) {
			drawable = R.drawable.b_39;
		}

		if (level == 40) {
			drawable = R.drawable.b_40;
		}
		
		if (level == 41) {
			drawable = R.drawable.b_41;
		}

		if (level == 42) {
			drawable = R.drawable.b_42;
		}

		if (level == 43) {
			drawable = R.drawable.b_43;
		}

		if (level == 44) {
			drawable = R.drawable.b_44;
		}

		if (level == 45) {
			drawable = R.drawable.b_45;
		}

		if (level == 46) {
			drawable = R.drawable.b_46;
		}

		if (level == 47) {
			drawable = R.drawable.b_47;
		}

		if (level == 48) {
			drawable = R.drawable.b_48;
		}

		if (level == 49) {
			drawable = R.drawable.b_49;
		}

		if (level == 50) {
			drawable = R.drawable.b_50;
		}

		if (level == 51) {
			drawable = R.drawable.b_51;
		}

		if (level == 52) {
			drawable = R.drawable.b_52;
		}

		if (level == 53) {
			drawable = R.drawable.b_53;
		}

		if (level == 54) {
			drawable = R.drawable.b_54;
		}

		if (level == 55) {
			drawable = R.drawable.b_55;
		}

		if (level == 56) {
			drawable = R.drawable.b_56;
		}

		if (level == 57) {
			drawable = R.drawable.b_57;
		}

		if (level == 58) {
			drawable = R.drawable.b_58;
		}

		if (level == 59) {
			drawable = R.drawable.b_59;
		}

		if (level == 60) {
			drawable = R.drawable.b_60;
		}
			
		if (level == 61) {
			drawable = R.drawable.b_61;
		}

		if (level == 62) {
			drawable = R.drawable.b_62;
		}

		if (level == 63) {
			drawable = R.drawable.b_63;
		}

		if (level == 64) {
			drawable = R.drawable.b_64;
		}

		if (level == 65) {
			drawable = R.drawable.b_65;
		}

		if (level == 66) {
			drawable = R.drawable.b_66;
		}

		if (level == 67) {
			drawable = R.drawable.b_67;
		}

		if (level == 68) {
			drawable = R.drawable.b_68;
		}

		if (level == 69) {
			drawable = R.drawable.b_69;
		}

		if (level == 70) {
			drawable = R.drawable.b_70;
		}
				
		if (level == 71) {
			drawable = R.drawable.b_71;
		}

		if (level == 72) {
			drawable = R.drawable.b_72;
		}

		if (level == 73) {
			drawable = R.drawable.b_73;
		}

		if (level == 74) {
			drawable = R.drawable.b_74;
		}

		if (level == 75) {
			drawable = R.drawable.b_75;
		}

		if (level == 76) {
			drawable = R.drawable.b_76;
		}

		if (level == 77) {
			drawable = R.drawable.b_77;
		}

		if (level == 78) {
			drawable = R.drawable.b_78;
		}

		if (level == 79) {
			drawable = R.drawable.b_79;
		}

		if (level == 80) {
			drawable = R.drawable.b_80;
		}
					
		if (level == 81) {
			drawable = R.drawable.b_81;
		}
		
		if (level == 82) {
			drawable = R.drawable.b_82;
		}

		if (level == 83) {
			drawable = R.drawable.b_83;
		}

		if (level == 84) {
			drawable = R.drawable.b_84;
		}

		if (level == 85) {
			drawable = R.drawable.b_85;
		}

		if (level == 86) {
			drawable = R.drawable.b_86;
		}

		if (level == 87) {
			drawable = R.drawable.b_87;
		}

		if (level == 88) {
			drawable = R.drawable.b_88;
		}

		if (level == 89) {
			drawable = R.drawable.b_89;
		}

		if (level == 90) {
			drawable = R.drawable.b_90;
		}

		if (level == 91) {
			drawable = R.drawable.b_91;
		}

		if (level == 92) {
			drawable = R.drawable.b_92;
		}

		if (level == 93) {
			drawable = R.drawable.b_93;
		}

		if (level == 94) {
			drawable = R.drawable.b_94;
		}

		if (level == 95) {
			drawable = R.drawable.b_95;
		}
		
		if (level == 96) {
			drawable = R.drawable.b_96;
		}
		
		if (level == 97) {
			drawable = R.drawable.b_97;
		}
		
		if (level == 98) {
			drawable = R.drawable.b_98;
		}
		
		if (level == 99) {
			drawable = R.drawable.b_99;
		}
		
		if (level >= 100) {
			drawable = R.drawable.b_100;
		}
		
		imageBatteryState_small.setTag(drawable);
	}


	
	/**
	 * Temperature icon for the status bar. Celsius mode maps whole degrees from -5 to 75 to their
	 * own drawables, with one drawable below that span and one above it. Fahrenheit mode ignores
	 * the argument and truncates save_temp_fahrenheit, so 98.6 gives 98, over a span of 30 to 170
	 * with the same below and above drawables.
	 */
	void imageview_battery_temperature_small(int temperature) {
		imageBatteryState_small = new ImageView(this);
		int idimage = 0;
		if (temp_manage == 0) {
			// Integer division by 10 truncates toward zero. For example 257 gives 25, -59 gives -5
			// and -61 gives -6, and any value from -9 to 9 gives 0.
			int temp=temperature/10;
			if (temp < -5) {idimage = R.drawable.b_t_less5_;}
			if (temp == -5) {idimage = R.drawable.b_t_less5;}
			if (temp == -4) {idimage = R.drawable.b_t_less4;}
			if (temp == -3) {idimage = R.drawable.b_t_less3;}
			if (temp == -2) {idimage = R.drawable.b_t_less2;}
			if (temp == -1) {idimage = R.drawable.b_t_less1;}
			if (temp == 0) {idimage = R.drawable.b_t_0;}
			if (temp == 1) {idimage = R.drawable.b_t_1;}
			if (temp == 2) {idimage = R.drawable.b_t_2;}
			if (temp == 3) {idimage = R.drawable.b_t_3;}
			if (temp == 4) {idimage = R.drawable.b_t_4;}
			if (temp == 5) {idimage = R.drawable.b_t_5;}
			if (temp == 6) {idimage = R.drawable.b_t_6;}
			if (temp == 7) {idimage = R.drawable.b_t_7;}
			if (temp == 8) {idimage = R.drawable.b_t_8;}
			if (temp == 9) {idimage = R.drawable.b_t_9;}
			if (temp == 10) {idimage = R.drawable.b_t_10;}
			if (temp == 11) {idimage = R.drawable.b_t_11;}
			if (temp == 12) {idimage = R.drawable.b_t_12;}
			if (temp == 13) {idimage = R.drawable.b_t_13;}
			if (temp == 14) {idimage = R.drawable.b_t_14;}
			if (temp == 15) {idimage = R.drawable.b_t_15;}
			if (temp == 16) {idimage = R.drawable.b_t_16;}
			if (temp == 17) {idimage = R.drawable.b_t_17;}
			if (temp == 18) {idimage = R.drawable.b_t_18;}
			if (temp == 19) {idimage = R.drawable.b_t_19;}
			if (temp == 20) {idimage = R.drawable.b_t_20;}
			if (temp == 21) {idimage = R.drawable.b_t_21;}
			if (temp == 22) {idimage = R.drawable.b_t_22;}
			if (temp == 23) {idimage = R.drawable.b_t_23;}
			if (temp == 24) {idimage = R.drawable.b_t_24;}
			if (temp == 25) {idimage = R.drawable.b_t_25;}
			if (temp == 26) {idimage = R.drawable.b_t_26;}
			if (temp == 27) {idimage = R.drawable.b_t_27;}
			if (temp == 28) {idimage = R.drawable.b_t_28;}
			if (temp == 29) {idimage = R.drawable.b_t_29;}
			if (temp == 30) {idimage = R.drawable.b_t_30;}
			if (temp == 31) {idimage = R.drawable.b_t_31;}
			if (temp == 32) {idimage = R.drawable.b_t_32;}
			if (temp == 33) {idimage = R.drawable.b_t_33;}
			if (temp == 34) {idimage = R.drawable.b_t_34;}
			if (temp == 35) {idimage = R.drawable.b_t_35;}
			if (temp == 36) {idimage = R.drawable.b_t_36;}
			if (temp == 37) {idimage = R.drawable.b_t_37;}
			if (temp == 38) {idimage = R.drawable.b_t_38;}
			if (temp == 39) {idimage = R.drawable.b_t_39;}
			if (temp == 40) {idimage = R.drawable.b_t_40;}
			if (temp == 41) {idimage = R.drawable.b_t_41;}
			if (temp == 42) {idimage = R.drawable.b_t_42;}
			if (temp == 43) {idimage = R.drawable.b_t_43;}
			if (temp == 44) {idimage = R.drawable.b_t_44;}
			if (temp == 45) {idimage = R.drawable.b_t_45;}
			if (temp == 46) {idimage = R.drawable.b_t_46;}
			if (temp == 47) {idimage = R.drawable.b_t_47;}
			if (temp == 48) {idimage = R.drawable.b_t_48;}
			if (temp == 49) {idimage = R.drawable.b_t_49;}
			if (temp == 50) {idimage = R.drawable.b_t_50;}		
			if (temp == 51) {idimage = R.drawable.b_t_51;}
			if (temp == 52) {idimage = R.drawable.b_t_52;}
			if (temp == 53) {idimage = R.drawable.b_t_53;}
			if (temp == 54) {idimage = R.drawable.b_t_54;}
			if (temp == 55) {idimage = R.drawable.b_t_55;}
			if (temp == 56) {idimage = R.drawable.b_t_56;}
			if (temp == 57) {idimage = R.drawable.b_t_57;}
			if (temp == 58) {idimage = R.drawable.b_t_58;}
			if (temp == 59) {idimage = R.drawable.b_t_59;}
			if (temp == 60) {idimage = R.drawable.b_t_60;}		
			if (temp == 61) {idimage = R.drawable.b_t_61;}
			if (temp == 62) {idimage = R.drawable.b_t_62;}
			if (temp == 63) {idimage = R.drawable.b_t_63;}
			if (temp == 64) {idimage = R.drawable.b_t_64;}
			if (temp == 65) {idimage = R.drawable.b_t_65;}
			if (temp == 66) {idimage = R.drawable.b_t_66;}
			if (temp == 67) {idimage = R.drawable.b_t_67;}
			if (temp == 68) {idimage = R.drawable.b_t_68;}
			if (temp == 69) {idimage = R.drawable.b_t_69;}
			if (temp == 70) {idimage = R.drawable.b_t_70;}
			if (temp == 71) {idimage = R.drawable.b_t_71;}
			if (temp == 72) {idimage = R.drawable.b_t_72;}
			if (temp == 73) {idimage = R.drawable.b_t_73;}
			if (temp == 74) {idimage = R.drawable.b_t_74;}
			if (temp == 75) {idimage = R.drawable.b_t_75;}
			if (temp > 75) {idimage = R.drawable.b_t_75greater;}
		}
		if (temp_manage == 1) {		
			int temp = (int) save_temp_fahrenheit;
			if (temp < 30) {idimage = R.drawable.b_f_less30;}
			if (temp == 30) {idimage = R.drawable.b_f_30;}
			if (temp == 31) {idimage = R.drawable.b_f_31;}
			if (temp == 32) {idimage = R.drawable.b_f_32;}
			if (temp == 33) {idimage = R.drawable.b_f_33;}
			if (temp == 34) {idimage = R.drawable.b_f_34;}
			if (temp == 35) {idimage = R.drawable.b_f_35;}
			if (temp == 36) {idimage = R.drawable.b_f_36;}
			if (temp == 37) {idimage = R.drawable.b_f_37;}
			if (temp == 38) {idimage = R.drawable.b_f_38;}
			if (temp == 39) {idimage = R.drawable.b_f_39;}
			if (temp == 40) {idimage = R.drawable.b_f_40;}
			if (temp == 41) {idimage = R.drawable.b_f_41;}
			if (temp == 42) {idimage = R.drawable.b_f_42;}
			if (temp == 43) {idimage = R.drawable.b_f_43;}
			if (temp == 44) {idimage = R.drawable.b_f_44;}
			if (temp == 45) {idimage = R.drawable.b_f_45;}
			if (temp == 46) {idimage = R.drawable.b_f_46;}
			if (temp == 47) {idimage = R.drawable.b_f_47;}
			if (temp == 48) {idimage = R.drawable.b_f_48;}
			if (temp == 49) {idimage = R.drawable.b_f_49;}
			if (temp == 50) {idimage = R.drawable.b_f_50;}		
			if (temp == 51) {idimage = R.drawable.b_f_51;}
			if (temp == 52) {idimage = R.drawable.b_f_52;}
			if (temp == 53) {idimage = R.drawable.b_f_53;}
			if (temp == 54) {idimage = R.drawable.b_f_54;}
			if (temp == 55) {idimage = R.drawable.b_f_55;}
			if (temp == 56) {idimage = R.drawable.b_f_56;}
			if (temp == 57) {idimage = R.drawable.b_f_57;}
			if (temp == 58) {idimage = R.drawable.b_f_58;}
			if (temp == 59) {idimage = R.drawable.b_f_59;}
			if (temp == 60) {idimage = R.drawable.b_f_60;}		
			if (temp == 61) {idimage = R.drawable.b_f_61;}
			if (temp == 62) {idimage = R.drawable.b_f_62;}
			if (temp == 63) {idimage = R.drawable.b_f_63;}
			if (temp == 64) {idimage = R.drawable.b_f_64;}
			if (temp == 65) {idimage = R.drawable.b_f_65;}
			if (temp == 66) {idimage = R.drawable.b_f_66;}
			if (temp == 67) {idimage = R.drawable.b_f_67;}
			if (temp == 68) {idimage = R.drawable.b_f_68;}
			if (temp == 69) {idimage = R.drawable.b_f_69;}
			if (temp == 70) {idimage = R.drawable.b_f_70;}
			if (temp == 71) {idimage = R.drawable.b_f_71;}
			if (temp == 72) {idimage = R.drawable.b_f_72;}
			if (temp == 73) {idimage = R.drawable.b_f_73;}
			if (temp == 74) {idimage = R.drawable.b_f_74;}
			if (temp == 75) {idimage = R.drawable.b_f_75;}
			if (temp == 76) {idimage = R.drawable.b_f_76;}
			if (temp == 77) {idimage = R.drawable.b_f_77;}
			if (temp == 78) {idimage = R.drawable.b_f_78;}
			if (temp == 79) {idimage = R.drawable.b_f_79;}
			if (temp == 80) {idimage = R.drawable.b_f_80;}
			if (temp == 81) {idimage = R.drawable.b_f_81;}
			if (temp == 82) {idimage = R.drawable.b_f_82;}
			if (temp == 83) {idimage = R.drawable.b_f_83;}
			if (temp == 84) {idimage = R.drawable.b_f_84;}
			if (temp == 85) {idimage = R.drawable.b_f_85;}
			if (temp == 86) {idimage = R.drawable.b_f_86;}
			if (temp == 87) {idimage = R.drawable.b_f_87;}
			if (temp == 88) {idimage = R.drawable.b_f_88;}
			if (temp == 89) {idimage = R.drawable.b_f_89;}
			if (temp == 90) {idimage = R.drawable.b_f_90;}
			if (temp == 91) {idimage = R.drawable.b_f_91;}
			if (temp == 92) {idimage = R.drawable.b_f_92;}
			if (temp == 93) {idimage = R.drawable.b_f_93;}
			if (temp == 94) {idimage = R.drawable.b_f_94;}
			if (temp == 95) {idimage = R.drawable.b_f_95;}
			if (temp == 96) {idimage = R.drawable.b_f_96;}
			if (temp == 97) {idimage = R.drawable.b_f_97;}
			if (temp == 98) {idimage = R.drawable.b_f_98;}
			if (temp == 99) {idimage = R.drawable.b_f_99;}
			if (temp == 100) {idimage = R.drawable.b_f_100;}
			if (temp == 101) {idimage = R.drawable.b_f_101;}
			if (temp == 102) {idimage = R.drawable.b_f_102;}
			if (temp == 103) {idimage = R.drawable.b_f_103;}
			if (temp == 104) {idimage = R.drawable.b_f_104;}
			if (temp == 105) {idimage = R.drawable.b_f_105;}
			if (temp == 106) {idimage = R.drawable.b_f_106;}
			if (temp == 107) {idimage = R.drawable.b_f_107;}
			if (temp == 108) {idimage = R.drawable.b_f_108;}
			if (temp == 109) {idimage = R.drawable.b_f_109;}
			if (temp == 110) {idimage = R.drawable.b_f_110;}
			if (temp == 111) {idimage = R.drawable.b_f_111;}
			if (temp == 112) {idimage = R.drawable.b_f_112;}
			if (temp == 113) {idimage = R.drawable.b_f_113;}
			if (temp == 114) {idimage = R.drawable.b_f_114;}
			if (temp == 115) {idimage = R.drawable.b_f_115;}
			if (temp == 116) {idimage = R.drawable.b_f_116;}
			if (temp == 117) {idimage = R.drawable.b_f_117;}
			if (temp == 118) {idimage = R.drawable.b_f_118;}
			if (temp == 119) {idimage = R.drawable.b_f_119;}
			if (temp == 120) {idimage = R.drawable.b_f_120;}
			if (temp == 121) {idimage = R.drawable.b_f_121;}
			if (temp == 122) {idimage = R.drawable.b_f_122;}
			if (temp == 123) {idimage = R.drawable.b_f_123;}
			if (temp == 124) {idimage = R.drawable.b_f_124;}
			if (temp == 125) {idimage = R.drawable.b_f_125;}
			if (temp == 126) {idimage = R.drawable.b_f_126;}
			if (temp == 127) {idimage = R.drawable.b_f_127;}
			if (temp == 128) {idimage = R.drawable.b_f_128;}
			if (temp == 129) {idimage = R.drawable.b_f_129;}
			if (temp == 130) {idimage = R.drawable.b_f_130;}
			if (temp == 131) {idimage = R.drawable.b_f_131;}
			if (temp == 132) {idimage = R.drawable.b_f_132;}
			if (temp == 133) {idimage = R.drawable.b_f_133;}
			if (temp == 134) {idimage = R.drawable.b_f_134;}
			if (temp == 135) {idimage = R.drawable.b_f_135;}
			if (temp == 136) {idimage = R.drawable.b_f_136;}
			if (temp == 137) {idimage = R.drawable.b_f_137;}
			if (temp == 138) {idimage = R.drawable.b_f_138;}
			if (temp == 139) {idimage = R.drawable.b_f_139;}
			if (temp == 140) {idimage = R.drawable.b_f_140;}
			if (temp == 141) {idimage = R.drawable.b_f_141;}
			if (temp == 142) {idimage = R.drawable.b_f_142;}
			if (temp == 143) {idimage = R.drawable.b_f_143;}
			if (temp == 144) {idimage = R.drawable.b_f_144;}
			if (temp == 145) {idimage = R.drawable.b_f_145;}
			if (temp == 146) {idimage = R.drawable.b_f_146;}
			if (temp == 147) {idimage = R.drawable.b_f_147;}
			if (temp == 148) {idimage = R.drawable.b_f_148;}
			if (temp == 149) {idimage = R.drawable.b_f_149;}
			if (temp == 150) {idimage = R.drawable.b_f_150;}		
			if (temp == 151) {idimage = R.drawable.b_f_151;}
			if (temp == 152) {idimage = R.drawable.b_f_152;}
			if (temp == 153) {idimage = R.drawable.b_f_153;}
			if (temp == 154) {idimage = R.drawable.b_f_154;}
			if (temp == 155) {idimage = R.drawable.b_f_155;}
			if (temp == 156) {idimage = R.drawable.b_f_156;}
			if (temp == 157) {idimage = R.drawable.b_f_157;}
			if (temp == 158) {idimage = R.drawable.b_f_158;}
			if (temp == 159) {idimage = R.drawable.b_f_159;}
			if (temp == 160) {idimage = R.drawable.b_f_160;}		
			if (temp == 161) {idimage = R.drawable.b_f_161;}
			if (temp == 162) {idimage = R.drawable.b_f_162;}
			if (temp == 163) {idimage = R.drawable.b_f_163;}
			if (temp == 164) {idimage = R.drawable.b_f_164;}
			if (temp == 165) {idimage = R.drawable.b_f_165;}
			if (temp == 166) {idimage = R.drawable.b_f_166;}
			if (temp == 167) {idimage = R.drawable.b_f_167;}
			if (temp == 168) {idimage = R.drawable.b_f_168;}
			if (temp == 169) {idimage = R.drawable.b_f_169;}
			if (temp == 170) {idimage = R.drawable.b_f_170;}
			if (temp > 170) {idimage = R.drawable.b_f_170greater;}

		}
		imageBatteryState_small.setTag(idimage);
	}
	
	/**
	 * Starts the row chain: it sets the shared left margin, top, spacing, width and icon divisors,
	 * then places the temperature row. On a 1920-pixel portrait height the top is 1920/2.25 = 853
	 * without a banner and 1920/2.4 = 800 with one, each then divided by calc_ratio. The icon
	 * divisors 15 and 28 give 1080/15 = 72 and 72/1.5 = 48 by 1920/28 = 68 and 68/1.5 = 45 pixels
	 * on a 1080x1920 screen with calc_ratio 1.5.
	 */
	void textview_temp_resize(int ads) {
		textview_left=0;
		if (get_orientation() == Configuration.ORIENTATION_PORTRAIT) {
			textview_space=(int) (screen_height/15/calc_ratio);
			if (ads == 0) {
			textview_top=(int) (float) (screen_height/2.25/calc_ratio);}
			if (ads == 1) {
			textview_top=(int) (float) (screen_height/2.4/calc_ratio);}
			textview_width=(int) (float) (screen_width/1.5/calc_ratio);
			icon_width=15;icon_height=28;
		}
		if (get_orientation() == Configuration.ORIENTATION_LANDSCAPE) {
			textview_space=(int) (screen_height/9/calc_ratio);
			textview_left=(int) (screen_width/2/calc_ratio);
			if (ads == 0) {
			textview_top=(int) (float) (screen_height/4.4/calc_ratio);}
			if (ads == 1) {
			textview_top=(int) (screen_height/5/calc_ratio);}
			textview_width=(int) (screen_width/2/calc_ratio);
			icon_width=27;icon_height=18;
		}	
		textview_temp = (TextView)findViewById(R.id.textview_temp);
		textview_temp.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_message_dialog));
		textview_temp.setTextColor(Color.WHITE);
		textview_template(textview_temp);
		margins(textview_temp,textview_left,textview_top);	
		input_icon(textview_temp,R.drawable.icon_temp,icon_width,icon_height,"left");	
	}
	
	/**
	 * This row and the four after it each move the shared top down by textview_space before
	 * placing themselves. They must therefore run in this order straight after
	 * textview_temp_resize, as resize_objects and the banner callbacks do.
	 */
	void textview_health_resize() {
		textview_top+=textview_space;
		textview_health = (TextView)findViewById(R.id.textview_health);
		textview_health.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_message_dialog));
		textview_health.setTextColor(Color.WHITE);
		textview_template(textview_health);
		margins(textview_health,textview_left,textview_top);	
		input_icon(textview_health,R.drawable.icon_health,icon_width,icon_height,"left");	
	}
	
	void textview_capacity_resize() {
		textview_top+=textview_space;
		textview_capacity = (TextView)findViewById(R.id.textview_capacity);
		textview_capacity.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_message_dialog));
		textview_capacity.setTextColor(Color.WHITE);
		textview_template(textview_capacity);
		margins(textview_capacity,textview_left,textview_top);	
		input_icon(textview_capacity,R.drawable.icon_capacity,icon_width,icon_height,"left");	
	}
	
	void textview_capacity_remain_resize() {
		textview_top+=textview_space;
		textview_capacity_remain = (TextView)findViewById(R.id.textview_capacity_remain);
		textview_capacity_remain.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_message_dialog));
		textview_capacity_remain.setTextColor(Color.WHITE);
		textview_template(textview_capacity_remain);
		margins(textview_capacity_remain,textview_left,textview_top);	
		input_icon(textview_capacity_remain,R.drawable.icon_capacity_remain,icon_width,icon_height,"left");	
	}
	
	void textview_voltage_resize() {
		textview_top+=textview_space;
		textview_voltage = (TextView)findViewById(R.id.textview_voltage);
		textview_voltage.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_message_dialog));
		textview_voltage.setTextColor(Color.WHITE);
		textview_template(textview_voltage);
		margins(textview_voltage,textview_left,textview_top);	
		input_icon(textview_voltage,R.drawable.icon_voltage,icon_width,icon_height,"left");	
	}
	
	void textview_tech_resize() {
		textview_top+=textview_space;
		textview_tech = (TextView)findViewById(R.id.textview_tech);
		textview_tech.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_message_dialog));
		textview_tech.setTextColor(Color.WHITE);
		textview_template(textview_tech);
		margins(textview_tech,textview_left,textview_top);	
		input_icon(textview_tech,R.drawable.icon_tech,icon_width,icon_height,"left");	
	}
	
	/**
	 * The banner variant differs only in the last value, the landscape top divisor (10.5 instead
	 * of 10), which moves the button up when a banner is shown. The background follows
	 * notification_onoff.
	 */
	void button_notif_resize(int ads) {
		button_notif = (Button) findViewById(R.id.button_notif);
    	button_notif.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) (getResources().getDimension(R.dimen.text_size_lang)/1.15));
    	button_notif.setTextColor(Color.WHITE);
    	button_notif.setPadding(0, 0, 0, 0);
    	if (ads == 0) {
		object_resize(button_notif,3.4,18,4.5,11.5,5.5,2.8,1.95,10);}
    	if (ads == 1) {
		object_resize(button_notif,3.4,18,4.5,11.5,5.5,2.8,1.95,10.5);}
    	if (notification_onoff == 0) {button_notif.setBackgroundResource(R.drawable.icon_notif_off);}
    	if (notification_onoff == 1) {button_notif.setBackgroundResource(R.drawable.icon_notif_on);}	
	}

	/**
	 * The normal image is chosen once from the state at setup. What a tap does is decided by the
	 * notifications tag in button_actions, which also restores the image through
	 * button_notif_resize.
	 */
	void button_notif_clickable() {
	if (notification_onoff == 0) {button_actions(button_notif,R.drawable.icon_notif_off,R.drawable.icon_notif_pressed,"notifications");}
	if (notification_onoff == 1) {button_actions(button_notif,R.drawable.icon_notif_on,R.drawable.icon_notif_pressed,"notifications");}
	}



    /**
     * Grey italic estimate line. In portrait it is centred because left is 0, and its top is
     * height/3.23/calc_ratio, or height/3.1 on portrait screens at least 0.7 as wide as tall. In
     * landscape it starts at width/1.82 with a top of height/41.
     */
    void estimate_resize() {
        double calc_res = (double) screen_width / screen_height;
        textview_estimate = (TextView) findViewById(R.id.textview_estimate);
        textview_estimate.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_lang) / 1.15));
        textview_estimate.setTextColor(Color.parseColor("#555555"));
        textview_estimate.setTypeface(null, Typeface.ITALIC);
        margins_text(textview_estimate, 0, 3.23, 1.82, 41);
        if (get_orientation() == Configuration.ORIENTATION_PORTRAIT && calc_res >= 0.7)
            margins_text(textview_estimate, 0, 3.1, 1.82, 41);
    }

    void calc_estimate_backup() {
        if (save_battery_power == 0) {
            save_shared_vars();
            editor.putInt("remainmahlast", remain_mah);
            editor.commit();
            if (remain_mah != remain_mah_last && remain_mah_last != 0) {
                int calc_safe = remain_mah_last - remain_mah;
                int calc_safe2 = estimate_percent_mha_safe();
                if (calc_safe > calc_safe2) {
                    editor.putInt("remainsec", 0);
                    editor.commit();
                    editor.putInt("remainmahlast", 0);
                    editor.commit();
                    save_shared_vars();
                }
            }
            if (remain_mah_last == 0) {
                save_shared_vars();
                timer_sec = 0;
                timer();
            }
            if (remain_mah_last != remain_mah && timer_sec == 0) {
                timer_sec = 0;
                timer();
            }
            if (remain_mah != remain_mah_last && remain_mah_last != 0 && timer_sec > 0) {
                float calc_mah_persec = ((float) remain_mah_last - remain_mah) / timer_sec;
                double calc_remain_sec = remain_mah / calc_mah_persec;
                editor.putInt("remainsec", (int) calc_remain_sec);
                editor.commit();
                save_shared_vars();
                Toast.makeText(this, "" + calc_mah_persec, Toast.LENGTH_LONG).show();
                timer_sec = 0;
                timer();
            }
            if (remain_sec != 0) {
                textview_estimate.setText("Εκτίμηση Μπαταρίας" + ": " + remain_sec + " sec");
            }

        }
    }

    int estimate_percent_mha_safe() {
        float calc_1 = (float) save_level / 100;
        calc_1 = (float) (calc_1 * battery_capacity);
        float calc_2 = save_level;
        return (int) ((float) (calc_2 * battery_capacity) - calc_1);
    }

    /**
     * Time estimate based on how long the last one-percent step took. While discharging, each
     * broadcast saves the current level as remainlevellast. Once the level has dropped by exactly
     * one and the timer has run, the estimate is timer_sec times the current level, so 540 s per
     * step at 49% gives 26460 s. Charging mirrors this with the _two preferences and 100 minus the
     * level.
     */
    void calc_estimate() {
        if (save_battery_power == 0) {
            // Discharging: the charge-side state is cleared so that a later charge starts fresh.
            if (remain_level_last2 != 0) {
                editor.putInt("remainlevellasttwo", 0);
                editor.commit();
            }
            if (remain_sec2 != 0) {
                editor.putInt("remainsectwo", 0);
                editor.commit();
            }
            if (two_levels_estimate2 != 0)
                two_levels_estimate2 = 0;
            save_shared_vars();
            // A drop of more than one step, or any rise, means the previous timing no longer fits,
            // so the stored level and estimate are both reset. The reload then sets
            // remain_level_last to 0, and the branch below restarts the timer.
            if (remain_level_last != save_level && remain_level_last != 0) {
                int calc_safe = remain_level_last - save_level;
                if (calc_safe > 1 || calc_safe < 0) {
                    editor.putInt("remainsec", 0);
                    editor.commit();
                    editor.putInt("remainlevellast", 0);
                    editor.commit();
                    save_shared_vars();
                }
            }
            // The current level is saved on every broadcast, but remain_level_last keeps the value
            // read before this write for the rest of the method, unless the reload just below
            // runs.
            editor.putInt("remainlevellast", save_level);
            editor.commit();
            if (remain_level_last == 0) {
                timer_sec = 0;
                timer();
                save_shared_vars();
            }
            // timer_sec is 0 only right after a restart or before the first tick, so in that case
            // this restarts the one-second loop. When the loop is already counting, timer_sec is
            // above 0 and nothing changes.
            if (timer_sec == 0) {
                timer_sec = 0;
                timer();
            }
            if (remain_level_last != save_level && timer_sec == 0) {
                timer_sec = 0;
                timer();
            }
            if (remain_level_last != save_level && remain_level_last != 0 && timer_sec > 0) {
                // seconds per level step times remaining levels
                double calc_remain_sec = timer_sec * save_level;
                // two_levels_estimate reaches 2 only on the second measured step, so the first,
                // partly timed step never becomes the estimate; timing then restarts for the next
                // step.
                if (two_levels_estimate < 2)
                    two_levels_estimate++;
                if (two_levels_estimate >= 2) {
                    editor.putInt("remainsec", (int) calc_remain_sec);
                    editor.commit();
                    save_shared_vars();
                }
                timer_sec = 0;
                timer();
            }
            // The estimate shown is the stored value and is not counted down between steps; a
            // stored 0 shows the calculating message instead.
            if (remain_sec != 0) {
                estimate_notif = "" + es_b + ": " + calc_sec_to(remain_sec);
                textview_estimate.setText("" + es_b + ": " + calc_sec_to(remain_sec));
            }
            if (remain_sec == 0) {
                estimate_notif = "" + es_b + ": " + cal + "..";
                textview_estimate.setText("" + es_b + ": " + cal + "..");
            }
        }
        // Charging follows the same scheme with the _two values. calc_safe is reversed because the
        // level is expected to rise.
        if (save_battery_power == 1) {
            if (remain_level_last != 0) {
                editor.putInt("remainlevellast", 0);
                editor.commit();
            }
            if (remain_sec != 0) {
                editor.putInt("remainsec", 0);
                editor.commit();
            }
            if (two_levels_estimate != 0)
                two_levels_estimate = 0;
            save_shared_vars();
            if (remain_level_last2 != save_level && remain_level_last2 != 0) {
                int calc_safe = save_level - remain_level_last2;
                if (calc_safe > 1 || calc_safe < 0) {
                    editor.putInt("remainsectwo", 0);
                    editor.commit();
                    editor.putInt("remainlevellasttwo", 0);
                    editor.commit();
                    save_shared_vars();
                }
            }
            editor.putInt("remainlevellasttwo", save_level);
            editor.commit();
            if (remain_level_last2 == 0) {
                timer_sec = 0;
                timer();
                save_shared_vars();
            }
            if (timer_sec == 0) {
                timer_sec = 0;
                timer();
            }
            if (remain_level_last2 != save_level && timer_sec == 0) {
                timer_sec = 0;
                timer();
            }
            if (remain_level_last2 != save_level && remain_level_last2 != 0 && timer_sec > 0) {
                // Remaining time to full is 100 minus the level, times the seconds the last step
                // took, so 300 s per step at 80% gives 6000 s.
                int calc_remain_level2 = 100 - save_level;
                double calc_remain_sec2 = timer_sec * calc_remain_level2;
                if (two_levels_estimate2 < 2)
                    two_levels_estimate2++;
                if (two_levels_estimate2 >= 2) {
                    editor.putInt("remainsectwo", (int) calc_remain_sec2);
                    editor.commit();
                    save_shared_vars();
                }
                timer_sec = 0;
                timer();
                // Every completed charging step re-arms the end-of-charge sound, so it plays again
                // the next time 100% is reached.
                sound_end_charge = 0;
                editor.putInt("soundendcharge", 0);
                editor.commit();
                save_shared_vars();
            }
            if (remain_sec2 != 0) {
                estimate_notif = "" + ch_t + ": " + calc_sec_to(remain_sec2);
                textview_estimate.setText("" + ch_t + ": " + calc_sec_to(remain_sec2));
            }
            if (remain_sec2 == 0) {
                estimate_notif = "" + ch_t + ": " + cal + "..";
                textview_estimate.setText("" + ch_t + ": " + cal + "..");
            }
            // At 100% the estimate text is cleared and the end sound plays once; soundendcharge
            // stays 1 until a later charging step re-arms it.
            if (save_level == 100) {
                estimate_notif = "";
                textview_estimate.setText("");
            }
            if (save_level == 100 && sound_end_charge == 0) {
                sound(R.raw.end_charge);

                editor.putInt("soundendcharge", 1);
                editor.commit();
                save_shared_vars();
            }
        }
        // The notification is refreshed so its sub text picks up the new estimate_notif.
        manage_notification(notification_manage);

    }

    /**
     * Formats seconds as the two largest units in the current language. Below a day, 26460 gives 7
     * hours, 21 minutes (seconds are dropped once hours are shown), 125 gives 2 minutes, 5
     * seconds, and 0 gives a dash. From a day up, 90061 gives 1 day, 1 hour. The singular or
     * plural word is picked from each count.
     */
    String calc_sec_to(int seconds) {
        String calc_print = null;
        String ti_d_p = null;
        String ti_h_p = null;
        String ti_m_p = null;
        String ti_s_p = null;

        if (seconds < 86400) {
            int calc_h = seconds / 3600;
            int calc_sec1 = seconds % 3600;
            int calc_m = calc_sec1 / 60;
            int calc_s = seconds % 60;
            if (calc_h == 1) ti_h_p = ti_h;
            if (calc_h > 1) ti_h_p = ti_h2;
            if (calc_m == 1) ti_m_p = ti_m;
            if (calc_m > 1) ti_m_p = ti_m2;
            if (calc_s == 1) ti_s_p = ti_s;
            if (calc_s > 1) ti_s_p = ti_s2;
            if (calc_h > 0 && calc_h <= 23 && calc_m > 0) calc_print = "" + calc_h + " " + ti_h_p + ", " + calc_m +
                    " " + ti_m_p;
            if (calc_h > 0 && calc_h <= 23 && calc_m == 0) calc_print = "" + calc_h + " " + ti_h_p;
            if (calc_h == 0 && calc_m > 0 && calc_s > 0) calc_print = "" + calc_m + " " + ti_m_p + ", " + calc_s + " " + ti_s_p;
            if (calc_h == 0 && calc_m > 0 && calc_s == 0) calc_print = "" + calc_m + " " + ti_m_p;
            if (calc_h == 0 && calc_m == 0) calc_print = "" + calc_s + " " + ti_s_p;
            if (calc_h == 0 && calc_m == 0 && calc_s == 0) calc_print = "-";
        }
        if (seconds >= 86400) {
            int calc_d = seconds / 86400;
            int calc_h = seconds / 60 / 60 % 24;
            int calc_m = seconds / 60 % 60;
            int calc_s = seconds % 60;
            if (calc_d == 1) ti_d_p = ti_d;
            if (calc_d > 1) ti_d_p = ti_d2;
            if (calc_h == 1) ti_h_p = ti_h;
            if (calc_h > 1) ti_h_p = ti_h2;
            if (calc_m == 1) ti_m_p = ti_m;
            if (calc_m > 1) ti_m_p = ti_m2;
            if (calc_h > 0) calc_print = "" + calc_d + " " + ti_d_p + ", " + calc_h + " " + ti_h_p;
            if (calc_h == 0) calc_print = "" + calc_d + " " + ti_d_p + ", " + calc_m + " " + ti_m_p;
            if (calc_h == 0 && calc_m == 0) calc_print = "" + calc_d + " " + ti_d_p;
            if (calc_h == 0 && calc_m == 0 && calc_s == 0) calc_print = "" + calc_d + " " + ti_d_p;
        }
        return calc_print;
    }

    /**
     * Runs calc_estimate 100 ms after the latest broadcast; a newer call replaces a pending run.
     */
    void calc_estimate_interval() {
        handler_estimate_interval.removeCallbacksAndMessages(null);
        handler_estimate_interval.postDelayed(new Runnable() {
            @Override
            public void run() {
                calc_estimate();
                handler_estimate_interval.removeCallbacksAndMessages(null);
            }
        }, 100); // 1 sec is 1000
    }

    /**
     * Self-rescheduling one-second counter. Clearing the queue first keeps one chain alive, so
     * calling timer() again restarts the current second instead of adding a second counter.
     */
    void timer() { // infinity loop
        handler_timer.removeCallbacksAndMessages(null);
        handler_timer.postDelayed(new Runnable() {
            @Override
            public void run() {
                timer_sec++;
                timer();
            }
        }, 1000); // 1 sec is 1000
    }

    /**
     * Sizes and labels the alert button. As with the notification button, the banner variant only
     * changes the landscape top divisor. The off background is forced only for the no-banner call;
     * with 1, the current background stays.
     */
    void button_alert_resize(int dialog1) {
        button_alert = (Button) findViewById(R.id.button_alert);
        button_alert.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_lang) / 1.15));
        button_alert.setTextColor(Color.WHITE);
        button_alert.setText(dialog_n);
        button_alert.setPadding(0, 0, 0, 0);
        if (dialog1 == 0)
            object_resize(button_alert, 3.4, 18, 4.5, 11.5, 1.9, 2.8, 1.31, 10);
        if (dialog1 == 1)
            object_resize(button_alert, 3.4, 18, 4.5, 11.5, 1.9, 2.8, 1.31, 10.5);
        if (dialog1 == 0)
            button_alert.setBackgroundResource(R.drawable.icon_alert_off);
    }

    /**
     * Runs calc_notice 500 ms after the latest broadcast. It shares handler with
     * show_notification_interval, and each of them clears all of handler's pending work before
     * posting.
     */
    void calc_notice_interval() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                calc_notice();
                handler.removeCallbacksAndMessages(null);
            }
        }, 500); // 1 sec is 1000
    }

    /**
     * Replaces the four feedback flags in memory only. Nothing is written to preferences here, so
     * the next save_shared_vars reload restores the stored values.
     */
    static void vibrate_sound(int percent_save_vibrate1, int percent_save_sound1, int temp_save_vibrate1, int temp_save_sound1) {
        percent_save_vibrate = percent_save_vibrate1;
        percent_save_sound = percent_save_sound1;
        temp_save_vibrate = temp_save_vibrate1;
        temp_save_sound = temp_save_sound1;
    }

    /**
     * Updates the alert thresholds and the alert button's background. The background is first set
     * from the thresholds as they stood before this call. An argument equal to its keep marker (1
     * for the percentage, 3 for the others) leaves that value alone, while a new threshold also
     * zeroes its trigger point so that calc_notice re-arms from it. Like vibrate_sound, it changes
     * memory only.
     */
    static void button_alert_active(int button_alert_activated1, int seekbar_save_percent1, int seekbar_save_temp_min1,
                                    int seekbar_save_temp_max1, int temp_manage_when_save_max1, int temp_manage_when_save_min1) {
        if (seekbar_save_percent != 0 || seekbar_save_temp_min != 0 || seekbar_save_temp_max != 0)
            button_alert.setBackgroundResource(R.drawable.icon_alert_on);
        if (seekbar_save_percent == 0 && seekbar_save_temp_min == 0 && seekbar_save_temp_max == 0)
            button_alert.setBackgroundResource(R.drawable.icon_alert_off);
        if (seekbar_save_percent1 != 1) {
            seekbar_save_percent = seekbar_save_percent1;
            seekbar_save_percent_last = 0;
        }
        if (seekbar_save_temp_min1 != 3) {
            seekbar_save_temp_min = seekbar_save_temp_min1;
            seekbar_save_temp_min_last = 0;
            seekbar_save_temp_max_min_last = 0;
        }
        if (seekbar_save_temp_max1 != 3) {
            seekbar_save_temp_max = seekbar_save_temp_max1;
            seekbar_save_temp_max_last = 0;
            seekbar_save_temp_max_min_last = 0;
        }
        if (seekbar_save_percent == 0) {
            seekbar_save_percent_last = 0;
        }
        if (temp_manage_when_save_max1 != 3)
            temp_manage_when_save_max = temp_manage_when_save_max1;
        if (temp_manage_when_save_min1 != 3)
            temp_manage_when_save_min = temp_manage_when_save_min1;

        if (button_alert_activated1 == 0) {
            button_alert.setBackgroundResource(R.drawable.icon_alert_off);
            button_alert_activated = 0;
        }
        if (button_alert_activated1 == 1) {
            button_alert.setBackgroundResource(R.drawable.icon_alert_on);
            button_alert_activated = 1;
        }
    }


	
	/**
	 * Checks the saved thresholds against the last reading and raises alert notification 7899.
	 * Each alert stores a new trigger point, so repeats come only at later levels or temperatures.
	 * setup_notice must run before the ticker text is set, because it builds the notification
	 * object that is then changed and posted.
	 */
	void calc_notice() {	
		  
		 // Battery alert, active while seekbar_save_percent is above 0. The trigger point is
		 // seeded from the threshold when it is empty and held at 0 while charging, so it is
		 // seeded again after unplugging.
		 if (seekbar_save_percent!=0) {
			 
        	    notice_battery=0;
        	    notice_temp=0;
        	    
        	    if (seekbar_save_percent_last==0) {
        	    
        	    
                editor.putInt("seekbarperlast",seekbar_save_percent);
   	  		    editor.commit();	
  	  		    save_shared_vars();
   	  		    
        	    
        	    }
        	        	    
        	    if (save_battery_power==1) {
        	    seekbar_save_percent_last=0;	    
        	    	
        	    
	                editor.putInt("seekbarperlast",seekbar_save_percent_last);
	   	  		    editor.commit();	
	  	  		    save_shared_vars();
        	    
        	    
        	    }
        	    
    	      // Example with a threshold of 30 while discharging: the first alert fires at 30,
    	      // then the trigger steps to 20, 15, 10, 7, 4 and 1. The last step stores -2, which
    	      // no level reaches, so alerts stop until charging resets the trigger.
    	      if ((save_level<=seekbar_save_percent_last) && (save_battery_power==0)) {
              notice_battery=1;
    	      cancelNotification(MainActivity.this, 7899);
              setup_notice();
              
 	                updateComplete_new_notice.tickerText=dialog_per + " " + dialog_l    + ": " + save_level + "%";
				 
    	      notificationManager_notice.notify(7899,updateComplete_new_notice);
    	      
    	      
    	                // next alert threshold: the lower the level, the smaller the step
    	                if (save_level>=21) {
    	                	editor.putInt("seekbarperlast",save_level-10);
    	                	editor.commit();
    	                }
    	               
    	                if (save_level<=20 && save_level>=11) {
    	                	editor.putInt("seekbarperlast",save_level-5);
    	                	editor.commit();
    	                }
    	                
    	                if (save_level<=10) {
    	                	editor.putInt("seekbarperlast",save_level-3);
    	                	editor.commit();
    	                }
    	                
                        save_shared_vars();
    	       
    	       
                }
		 
		 }
		 
		 // Temperature alerts compare whole degrees Celsius: save_temperature is in tenths, and
		 // integer division drops the fraction, so 387 gives 38.
		 if (seekbar_save_temp_min!=0 || seekbar_save_temp_max!=0) {
		
		
		        notice_temp=0;
	        
                // Upper limit only. The trigger resets to the limit when unset or when the
                // temperature is back below the limit. An alert fires when the temperature reaches
                // the trigger, and the trigger then becomes the current degree plus one. With a
                // 40-degree limit, alerts fire at 40, 41 and 42 while the temperature climbs, and
                // after a fall to 39 the trigger returns to 40.
                if (seekbar_save_temp_max!=0 &&  seekbar_save_temp_min==0) {
                    
                int seekbar_save_max_temp=seekbar_save_temp_max;
                 
                
                     // limit stored in Fahrenheit: compare in Celsius
                     if (temp_manage_when_save_max==1) seekbar_save_max_temp=(int) (float) ((seekbar_save_temp_max-32)/1.8); 
                
	                
                int actual_temp=save_temperature/10; 
                
                
          		 if (seekbar_save_temp_max_last==0 || (actual_temp)<seekbar_save_max_temp) {
          	               
          	    	      
            	    if (temp_manage_when_save_max==0) {
          		              
          		   editor.putInt("seekbartempmaxlast",seekbar_save_temp_max);
          		        
          		                                   }
            	    
               	    if (temp_manage_when_save_max==1) {
           		  
           		   editor.putInt("seekbartempmaxlast",(int) (float) ((seekbar_save_temp_max-32)/1.8)); 
           		        
           		                                      }
          		    
          		    editor.commit();
          		
          		     
          		    
          		    save_shared_vars();
          		    
          		  }
                
          		  
          		  if (actual_temp>=seekbar_save_temp_max_last) {
          		   cancelNotification(MainActivity.this, 7899);
                   notice_temp=1;
                   setup_notice();

                    // The limit is shown in the display unit, which may differ from the unit it
                    // was saved in: 40 saved in Celsius shows as (int)(40 x 1.8 + 32) = 104 when
                    // temp_manage is 1.
                    int seekbar_save_temp_max_tempfile=seekbar_save_temp_max;
                   
    	                if ((temp_manage_when_save_max==0) && (temp_manage==1)) {
    	                	
    	                    seekbar_save_temp_max_tempfile=(int) ((float)(seekbar_save_temp_max*1.8)+32.0f);  
    	                	 
    	                                                               }
    	                if ((temp_manage_when_save_max==1) && (temp_manage==0)) {
    	                	
    	                	  seekbar_save_temp_max_tempfile=(int) ((float)(seekbar_save_temp_max-32)/1.8); 
    	                		
    	                                                               }
                   
                   
                   
                    updateComplete_new_notice.tickerText=temp_text + " " + dialog_hi + " " + dialog_fr    + ": " + seekbar_save_temp_max_tempfile + c_f;
                   
    	                   
                   
			           notificationManager_notice.notify(7899,updateComplete_new_notice);
			           
			           
	                    editor.putInt("seekbartempmaxlast",(int) (((save_temperature/10) +1)));
		  		        editor.commit();
		  		        save_shared_vars();
			           
             
           }
		 
                } 
		 
		 
		        // Declared outside the branches because the lower-limit and both-limit blocks
		        // below reuse it.
		        int actual_temp=save_temperature/10;
		        
                // Lower limit only, the mirror image. The trigger resets to the limit while the
                // temperature is above it, an alert fires below the trigger, and the trigger then
                // becomes the current degree minus one. With a 5-degree limit, alerts fire at 4,
                // then at 2 once the trigger has moved to 3, and a rise to 6 resets the trigger to
                // 5.
                if (seekbar_save_temp_max==0 &&  seekbar_save_temp_min!=0) {
                	
                int seekbar_save_min_temp=seekbar_save_temp_min;
                	  
                
                     if (temp_manage_when_save_min==1) seekbar_save_min_temp=(int) (float) ((seekbar_save_temp_min-32)/1.8);
                
                
                
          		 if (seekbar_save_temp_min_last==0 || (actual_temp)>seekbar_save_min_temp) {
          	               
          	    	      
            	    if (temp_manage_when_save_min==0) {
          		              
          		   editor.putInt("seekbartempminlast",seekbar_save_temp_min);
          		        
          		                                   }
            	    
               	    if (temp_manage_when_save_min==1) {
           		  
           		   editor.putInt("seekbartempminlast",(int) (float) ((seekbar_save_temp_min-32)/1.8));
           		        
           		                                      }
          		    
          		    editor.commit();
          		
          		    
          		    save_shared_vars();
          		   
          		  } 
                
          		 
          		 if (actual_temp<seekbar_save_temp_min_last) {
                     cancelNotification(MainActivity.this, 7899);
    		         notice_temp=1;
                     setup_notice();
                             
                     int seekbar_save_temp_min_tempfile=seekbar_save_temp_min;
                    

      	          if ((temp_manage_when_save_min==0) && (temp_manage==1)) {
      	                	
                   seekbar_save_temp_min_tempfile =(int) ((float)(seekbar_save_temp_min*1.8)+32.0f); 
      	                		
      	                		
      	                                 }
              
    	          if ((temp_manage_when_save_min==1) && (temp_manage==0)) {
    	                	
       seekbar_save_temp_min_tempfile =(int) ((float)(seekbar_save_temp_min-32)/1.8);                                                                                                 
                                                 }

               	         
                   
              
                   updateComplete_new_notice.tickerText =temp_text + " "  + dialog_lo + " " + dialog_fr + ": " + seekbar_save_temp_min_tempfile + c_f;
                              
                         
                               			           
                         
			                notificationManager_notice.notify(7899,updateComplete_new_notice);
			           
           
              	            editor.putInt("seekbartempminlast",(int) (((save_temperature/10) -1)));
		  		            editor.commit();
		  		            save_shared_vars();
			           
                         
                                    			           
                        }
          		 
                   } 
		 
		 
                // Both limits set. When the upper limit is above the lower one, each side behaves
                // as in the single-limit cases, and notice_temp_max_min tells setup_notice which
                // side fired.
                if (seekbar_save_temp_max!=0 &&  seekbar_save_temp_min!=0) {
                	
                	// Both limits are compared in Celsius, as the range check further down does.
                	if ((temp_manage_when_save_max==1 ? (int) (float) ((seekbar_save_temp_max-32)/1.8) : seekbar_save_temp_max)
                			> (temp_manage_when_save_min==1 ? (int) (float) ((seekbar_save_temp_min-32)/1.8) : seekbar_save_temp_min)) {
                
                int seekbar_save_max_temp=seekbar_save_temp_max;
                
                
                
                     if (temp_manage_when_save_max==1) seekbar_save_max_temp=(int) (float) ((seekbar_save_temp_max-32)/1.8); 
                
                

                
                
                
          		 if (seekbar_save_temp_max_last==0 || (actual_temp)<seekbar_save_max_temp) {
          	               
          	    	      
            	    if (temp_manage_when_save_max==0) {
          		              
          		   editor.putInt("seekbartempmaxlast",seekbar_save_temp_max);
          		        
          		                                   }
            	    
               	    if (temp_manage_when_save_max==1) {
           		  
           		   editor.putInt("seekbartempmaxlast",(int) (float) ((seekbar_save_temp_max-32)/1.8));
           		        
           		                                      }
          		    
          		    editor.commit();
          		
          		    
          		    save_shared_vars();
          		    
          		  }
                
                      
                
                int seekbar_save_min_temp=seekbar_save_temp_min;
                
                
                     if (temp_manage_when_save_min==1) seekbar_save_min_temp=(int) (float) ((seekbar_save_temp_min-32)/1.8);
                   
                 
          		 if (seekbar_save_temp_min_last==0 || (actual_temp)>seekbar_save_min_temp) {
          	               
          	    	      
            	    if (temp_manage_when_save_min==0) {
          		              
          		   editor.putInt("seekbartempminlast",seekbar_save_temp_min);
          		        
          		                                   }
            	    
               	    if (temp_manage_when_save_min==1) {
           		  
           		            editor.putInt("seekbartempminlast",(int) (float) ((seekbar_save_temp_min-32)/1.8));
           		        
           		                                      }
          		    
          		    editor.commit();
          		
          		    
          		    save_shared_vars();
          		    
          		  }
          		 
          		  
         		  if (((actual_temp)>=seekbar_save_temp_max_last)) {
         			  
        			  cancelNotification(MainActivity.this, 7899);
                      notice_temp=1;
                      notice_temp_max_min=1;
                      setup_notice();
                      
                      int seekbar_save_temp_max_tempfile=seekbar_save_temp_max;
                       
                    	    if ((temp_manage_when_save_max==0) && (temp_manage==1)) {
                   seekbar_save_temp_max_tempfile=(int) ((float)(seekbar_save_temp_max*1.8)+32.0f);
                       		 	 
                    	    }
                   
                 
                    	    if ((temp_manage_when_save_max==1) && (temp_manage==0)) {
                     seekbar_save_temp_max_tempfile=(int) ((float)(seekbar_save_temp_max-32)/1.8);
                       		 	 
                    	    }

                      
                        
                       updateComplete_new_notice.tickerText=temp_text + " " + dialog_hi + " " + dialog_fr    + ": " + seekbar_save_temp_max_tempfile + c_f;
			   
  	                   
                       
		               
				           notificationManager_notice.notify(7899,updateComplete_new_notice);
				           
				           
		                    editor.putInt("seekbartempmaxlast",(int) (((save_temperature/10) +1)));
		   		        	
		  		        	editor.commit();
		  		        
		  		            save_shared_vars();
		  		        
         		
          		  }
         		 
          		   
          		if (actual_temp<seekbar_save_temp_min_last) {
                    cancelNotification(MainActivity.this, 7899);
      		        notice_temp=1;
      		        notice_temp_max_min=2;
                    setup_notice();
                             
                     int seekbar_save_temp_min_tempfile=seekbar_save_temp_min;
                    

      	          if ((temp_manage_when_save_min==0) && (temp_manage==1)) {
      	                	
                   seekbar_save_temp_min_tempfile =(int) ((float)(seekbar_save_temp_min*1.8)+32.0f); 
      	                		
      	                		
      	                                 }
              
    	          if ((temp_manage_when_save_min==1) && (temp_manage==0)) {
    	                	
       seekbar_save_temp_min_tempfile =(int) ((float)(seekbar_save_temp_min-32)/1.8);                                                                                                 
                                                 }

               	         
                   
                             
                   
                   updateComplete_new_notice.tickerText =temp_text + " "  + dialog_lo + " " + dialog_fr + ": " + seekbar_save_temp_min_tempfile + c_f;
                             
                         
                               			           
                         
			                notificationManager_notice.notify(7899,updateComplete_new_notice);
			           
           
              	            editor.putInt("seekbartempminlast",(int) (((save_temperature/10) -1)));
		  		            editor.commit();
		  		            save_shared_vars();
			           
                         
                                    			           
          		            
                                                                                        }
         		 
         		 
		 
                	}
                
                
                 int seekbar_save_max_temp=seekbar_save_temp_max;
				   
                
                     if (temp_manage_when_save_max==1) seekbar_save_max_temp=(int) (float) ((seekbar_save_temp_max-32)/1.8); 
				   
                
                 int seekbar_save_min_temp=seekbar_save_temp_min;
                     
                     if (temp_manage_when_save_min==1) seekbar_save_min_temp=(int) (float) ((seekbar_save_temp_min-32)/1.8);
                   
                  
                  // max below min: alert while the temperature is inside the range
                  if (seekbar_save_max_temp<seekbar_save_min_temp) {
                 
                 // The band alert fires again only after the temperature moves more than one
                 // degree from where the last band alert fired. With an upper limit of 20 and a
                 // lower limit of 30, 25 alerts and is stored, 26 does not, and 27 does. Equal
                 // limits fit neither this case nor the one above, so they raise nothing.
                 double actual_diff=actual_temp-seekbar_save_temp_max_min_last;
                   
                              if (actual_diff<0) actual_diff=-actual_diff;
                               
                                if ((actual_diff>1) && (actual_temp>=seekbar_save_max_temp)
                                	&& (actual_temp<=seekbar_save_min_temp)) {
                             
                             cancelNotification(MainActivity.this, 7899);
      		                 notice_temp=1;
      		                 notice_temp_max_min=3;
                             setup_notice();
                             
                             int seekbar_save_temp_max_tempfile=seekbar_save_temp_max;
                             int seekbar_save_temp_min_tempfile=seekbar_save_temp_min;
                             
                             

              	            if ((temp_manage_when_save_max==0) && (temp_manage==1)) {
                            	seekbar_save_temp_max_tempfile=(int) ((float)(seekbar_save_temp_max*1.8)+32.0f);
                            	}
                            
                         
                      	    if ((temp_manage_when_save_max==1) && (temp_manage==0)) {
                            	seekbar_save_temp_max_tempfile=(int) ((float)(seekbar_save_temp_max-32)/1.8);
                            	}
                            
                            
                                     
               	 	    	      
               if ((temp_manage_when_save_min==0) && (temp_manage==1)) {
            	   seekbar_save_temp_min_tempfile=(int) ((float)(seekbar_save_temp_min*1.8)+32.0f);
            	                                        }
                            

                    if ((temp_manage_when_save_min==1) && (temp_manage==0)) {
                         seekbar_save_temp_min_tempfile=(int) ((float)(seekbar_save_temp_min-32)/1.8);
                                                   }                    

                             updateComplete_new_notice.tickerText =temp_text + " "  + dialog_fr +
                            		 ": " + seekbar_save_temp_max_tempfile + c_f  + " - " + seekbar_save_temp_min_tempfile + c_f;
                             
			                notificationManager_notice.notify(7899,updateComplete_new_notice);
			           
           
				            
		  		            editor.putInt("seekbartempmaxminlast",(int) (save_temperature/10));
		  		            editor.commit();
		  		            save_shared_vars();
			           
                          
								
                            
                         }
                       
                        }
                        
          		                }
		 
          		                                                    }
		        
	}
	
	/**
	 * Builds alert notification 7899 from the flags calc_notice set, and gives the feedback.
	 * Limits are converted to the display unit, and the title and text are picked from
	 * notice_battery, notice_temp and notice_temp_max_min, after which notice_temp_max_min is
	 * reset to 0. When both kinds fire, the battery line becomes the text and the temperature line
	 * the sub text.
	 */
	void setup_notice() {
		
		 String temp_msg = null;
		 int temp = 0; 
		 int temp2=0;
		
		 int Icon_notice=0;
		 
		 if (threeOlderVer()) Icon_notice=R.drawable.icon_notice_red;
		 if (!threeOlderVer())  Icon_notice=R.drawable.icon_notice;
		 
		 
         
		 // Unit sign used in the texts built here and by calc_notice, chosen from the display
		 // unit.
		 if (temp_manage==0) c_f="\u2103";
         if (temp_manage==1) c_f="\u2109";
         
		 
         int seekbar_save_temp_max_tempfile=seekbar_save_temp_max;
         int seekbar_save_temp_min_tempfile=seekbar_save_temp_min;
         

   	          if ((temp_manage_when_save_max==0) && (temp_manage==1)) {
   	                	
                seekbar_save_temp_max_tempfile =(int) ((float)(seekbar_save_temp_max*1.8)+32.0f);  
   	                		
   	                                }
           

   	      if ((temp_manage_when_save_max==1) && (temp_manage==0)) {
   	                	
    seekbar_save_temp_max_tempfile =(int) ((float)(seekbar_save_temp_max-32)/1.8);                                                                                                 
                                               }
  
            	         
                
         
  	      if ((temp_manage_when_save_min==0) && (temp_manage==1)) {
        	seekbar_save_temp_min_tempfile =(int) ((float)(seekbar_save_temp_min*1.8)+32.0f); 
        	                		 
               }
        
	
    
          if ((temp_manage_when_save_min==1) && (temp_manage==0)) {
              seekbar_save_temp_min_tempfile=(int) ((float)(seekbar_save_temp_min-32)/1.8);                                                                                                 

                                               }

	    
          
         String Title = null;
         String Text=null;
         String SubText=null;
		
		 
	     if (seekbar_save_percent==0) notice_battery=0;
	     
	     if (seekbar_save_temp_max==0 && seekbar_save_temp_min==0) notice_temp=0;
	    	 
	    	if (notice_temp==1 && seekbar_save_temp_max!=0 && seekbar_save_temp_min==0) {
	    		
	    	   temp_msg=dialog_hi + " " + dialog_fr;
	    	  
	    	   temp=seekbar_save_temp_max_tempfile;
	    	      
	    	}

	    	if (notice_temp==1 && seekbar_save_temp_max==0 && seekbar_save_temp_min!=0) {
	    		
	    	    temp_msg=dialog_lo + " " + dialog_fr;
	    	   
	    	    temp=seekbar_save_temp_min_tempfile;
	    	    	
	    	}

	    	if (notice_temp==1) {
	    	
	    	if (seekbar_save_temp_max!=0 &&  seekbar_save_temp_min!=0) {
	    	if ((temp_manage_when_save_max==1 ? (int) (float) ((seekbar_save_temp_max-32)/1.8) : seekbar_save_temp_max)
	    			> (temp_manage_when_save_min==1 ? (int) (float) ((seekbar_save_temp_min-32)/1.8) : seekbar_save_temp_min)) {
	    	
	    	if (notice_temp_max_min==1) {
	    	temp_msg=dialog_hi + " " + dialog_fr;
	    	   
	    	   temp=seekbar_save_temp_max_tempfile;
	    	}
	    	
	    	if (notice_temp_max_min==2) { 
	    	temp_msg=dialog_lo     + " " + dialog_fr;
	    	    
	    	   temp=seekbar_save_temp_min_tempfile;
	    	}
	    	
	    	}
	    	
	    	}
	    	
	    	// Band case: the text shows the upper limit and then the lower limit, for example 20 -
	    	// 30, with the unit sign after each.
	    	if (notice_temp_max_min==3) {
	    	
	    		
    	    
	    	temp_msg=temp_text + " " + dialog_fr;
	        
	    	temp=seekbar_save_temp_min_tempfile;
	    	temp2=seekbar_save_temp_max_tempfile;
	    	
	    	}	    	
	    	
	    	}
	    
	     if (notice_temp==1) Text=temp_msg     + ": " + temp  + c_f;

	     if (notice_temp==1) {
	                      
	    	 if (notice_temp_max_min==3) {
		     
		     Text=temp_msg     + ": " + temp2  + c_f + " - " + temp  + c_f;
		     
	    	 }
	    	 
	     }
	    	
	     if (notice_battery==1 && notice_temp==0) {
	    	 
	    	Title=dialog_n + ": " + dialog_bat;
	   	    
	    	Text=dialog_per + " " + dialog_l  + ": " + save_level+"%";
	   	    
	     }
	     
	     if (notice_battery==0 && notice_temp==1) {
		    	
			 Title=dialog_n + ": "  + temp_text;
		   	   
		   	    
		     }
	    	
	     if (notice_battery==1 && notice_temp==1) {
		
		 Title=dialog_n + ": " + dialog_bat + " & " + temp_text;
	   	  
		 // temperature line goes to the sub text, battery line to the main text
		 SubText=Text;
		 
		 Text=dialog_bat     + " " + dialog_per + " " + dialog_l  + ": " + save_level+"%" + "," ;
		 
		 
	    }
        
		  notice_temp_max_min=0; 
      
          
          context_notice = getApplicationContext();
	
          notificationManager_notice = (NotificationManager) context_notice.getSystemService(Context.NOTIFICATION_SERVICE);

          
          final Intent notificationIntent_notice = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |              
        		  Intent.FLAG_ACTIVITY_SINGLE_TOP);

        		  // Request code 1 keeps this PendingIntent apart from the status notification's,
        		  // which uses 0, and FLAG_CANCEL_CURRENT replaces an earlier one with the same
        		  // code. CLEAR_TOP with SINGLE_TOP brings back the running activity instead of
        		  // stacking a new one.
        		  contentIntent_notice=PendingIntent.getActivity(context_notice, 1, notificationIntent_notice,PendingIntent.FLAG_CANCEL_CURRENT);
        		
        		 NotificationCompat.Builder mBuilder_notice =
        		        new NotificationCompat.Builder(MainActivity.this)
        		        .setAutoCancel(true)
        		        .setSmallIcon(Icon_notice)
        		        .setContentTitle(Title)
        		        .setContentText(Text);
        		      
        		      if (SubText==null) SubText="";
        		      if (SubText!="") mBuilder_notice.setSubText(SubText);
        		
        				 mBuilder_notice.setContentIntent(contentIntent_notice);
        		
        		 updateComplete_new_notice = mBuilder_notice.build();
        		 
		    
		    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		    
		    // Each alert kind vibrates for 500 ms and plays notice2 according to its own switches.
		    // When both kinds fire, sound() plays only once because of its one-second lock.
		    if (notice_battery==1) {
		    	
		    if (percent_save_vibrate==1) v.vibrate(500);
			
			if (percent_save_sound==1)  sound(R.raw.notice2);
		
                                   }
		
		 
		if (notice_temp==1) {
			
		if (temp_save_vibrate==1) v.vibrate(500);
		
		if (temp_save_sound==1) sound(R.raw.notice2);
		
		 }
		
		
	}
	
	/**
	 * Plays a raw resource at half volume when the global sound switch is 1. Another clip started
	 * within the last second is blocked, and the player releases itself on completion.
	 */
	void sound(int sound_) {
		
		if (sound==1) {
		   
        // play at most once until onlyonce_sound() resets the flag
        if (onlyonce_sound==0) { 
		
        MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, sound_);
	    mPlayer.setVolume(0.5f, 0.5f);
	    mPlayer.start();
	    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	    	public void onCompletion(MediaPlayer player) {
	    		player.release();
	    	}
	    });
	    onlyonce_sound=1;
        onlyonce_sound(); 
        
        }
		
		}
		
	}  
	
	/**
	 * Clears the sound lock after one second. Clearing the queue first means a newly started clip
	 * restarts that second.
	 */
	void onlyonce_sound() {
	 
	 handler_sound.removeCallbacksAndMessages(null);
	 	  
	 handler_sound.postDelayed(new Runnable() {

	    @Override
	    public void run() {
	      {
	    	  onlyonce_sound=0;
	      }
	    }
	  }, 1000);
	 
	 
	}

	void temp_celcius_or_fahr() {
		
		
		if (temp_manage==0) {
			
            
            temp_celsius_fahr=(save_temperature/10);
			
			
             }
		
		
		if (temp_manage==1) {
			
			temp_celsius_fahr=(save_temperature/10*1.8)+32;
			
			
		}
		
		
		
		
	};
	 
	 void temp_celsius_fahr_convertor() {
		 
         
		 if ((temp_manage_when_save_max==0) && (temp_manage==1)) {
	                					
			 seekbar_save_temp_max_last=(int) (float)(seekbar_save_temp_max_last*1.8+32);
	              
                 }
                 
                             
                if ((temp_manage_when_save_max==1) && (temp_manage==0)) {
                	
                seekbar_save_temp_max_last=(int) (float) ((seekbar_save_temp_max_last-32)/1.8);
	                		 
                }
                                         
		
	 };
	 
	/**
	 * The normal image is fixed from seekbar_save_percent at setup; after a drag off the button,
	 * button_actions restores the image through button_alert_active, which also takes the
	 * temperature limits into account.
	 */
	void button_alert_clickable() {
			
			if (seekbar_save_percent==0) button_actions(button_alert,R.drawable.icon_alert_off,R.drawable.icon_alert_pressed,"alert");
			if (seekbar_save_percent!=0) button_actions(button_alert,R.drawable.icon_alert_on,R.drawable.icon_alert_pressed,"alert");
		}



	/**
	 * Places the two settings buttons. For the first, the banner only changes the landscape top
	 * divisor (7.95 to 8.3). For the second, it changes both the portrait top (2.18 to 2.32) and
	 * the landscape top (3.95 to 4.5), lifting the button. The first button looks disabled while
	 * the status notification is off.
	 */
	void button_settings_resize(int ads) {

		button_settings1 = (Button) findViewById(R.id.button_settings1);
		button_settings2 = (Button) findViewById(R.id.button_settings2);

		if(ads==0){
			object_resize(button_settings1, 21.0, 38.0, 32.0, 21.3, 9.3, 2.68, 2.18, 7.95);
		}
		if(ads==1){
			object_resize(button_settings1, 21.0, 38.0, 32.0, 21.3, 9.3, 2.68, 2.18, 8.3);
		}

		if(notification_onoff==1){
			button_settings1.setBackgroundResource(R.drawable.icon_settings);
		}
		if(notification_onoff==0){
			button_settings1.setBackgroundResource(R.drawable.icon_settings_disabled);
		}

		if(ads==0){
			object_resize(button_settings2, 21.0, 38.0, 32.0, 21.3, 9.3, 2.18, 2.18, 3.95);
		}
		if(ads==1){
			object_resize(button_settings2, 21.0, 38.0, 32.0, 21.3, 9.3, 2.32, 2.18, 4.5);
		}

		button_settings2.setBackgroundResource(R.drawable.icon_settings);
	}

	/**
	 * With the notification off, the first settings button keeps the disabled icon for both states
	 * and gets an empty tag, so a tap does nothing.
	 */
	void button_settings1_clickable() {			
		if(notification_onoff==1){
			button_actions(button_settings1, R.drawable.icon_settings,R.drawable.icon_settings_pressed,"settings_notif");
		}
		if(notification_onoff==0){
			button_actions(button_settings1, R.drawable.icon_settings_disabled,R.drawable.icon_settings_disabled,"");
		}
	}

	void button_settings2_clickable() {			
		button_actions(button_settings2, R.drawable.icon_settings,R.drawable.icon_settings_pressed,"settings_temp");
	}

	/**
	 * Sizes and places a view from divisors: the first four give width and height and the last
	 * four give left and top, each as a portrait value followed by a landscape value. Width, left
	 * and top are divided by calc_ratio, but height is not. The notification button on a 1080x1920
	 * portrait screen gets a height of 1920/18 = 106 and a width of 1080/3.4, about 318, before
	 * calc_ratio.
	 */
	void object_resize(Object object, double width1, double height1, double width2, double height2, double left1,
			double top1, double left2, double top2) {

		int width = 0;
		int height = 0;
		int left = 0;
		int top = 0;

		// portrait
		if(get_orientation()==Configuration.ORIENTATION_PORTRAIT){
			width = (int) ((float) (screen_width/width1) / calc_ratio);
			height = (int) (screen_height/height1);
			left = (int) (float) (screen_width/left1/calc_ratio);
			top = (int) (float) (screen_height/top1/calc_ratio);
		}
		// landscape
		if(get_orientation()==Configuration.ORIENTATION_LANDSCAPE){
			width = (int) ((float) (screen_width/width2) / calc_ratio);
			height = (int) (screen_height/height2);
			left = (int) (float) (screen_width/left2/calc_ratio);
			top = (int) (float) (screen_height/top2/calc_ratio);
		}

		((View) object).getLayoutParams().width = width;
		((View) object).getLayoutParams().height = height;

		// a zero height means the height wraps the content
		if(height1==0.0 || height2==0.0){
			((View) object).setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		// margins runs after the layout params were set above, so the new width and height are
		// kept while the margins are added.
		margins(object, left, top);
	}

	/**
	 * Places mainText centred at half the screen height; this top is not scaled by calc_ratio.
	 */
	void main_textview_resize() {

		int textview_top = screen_height/2;

		mainText = (TextView) findViewById(R.id.mainText);

		// text size
		mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_lang) * 3);	
		mainText.setTextColor(Color.WHITE);

		margins(mainText, 0, textview_top);
	}

	/**
	 * Applies the shared row background and the width that textview_temp_resize left in
	 * textview_width, so it must run after that method.
	 */
	void textview_template(TextView textview_name) {
		// resource
		textview_name.setBackgroundResource(R.drawable.drawable_button_temp);
		ViewGroup.LayoutParams params = textview_name.getLayoutParams();
		params.width = textview_width;	          
		textview_name.setLayoutParams(params);

		//text position
		textview_name.setGravity(Gravity.LEFT);
	}

	/**
	 * Replaces the view's layout params with RelativeLayout params that keep its width and height
	 * and set only the left and top margins, so any earlier rules are lost. A left margin of 0
	 * adds centre-horizontal.
	 */
	void margins(Object object, int left_margin_num, int top_margin_num) {

		//TextView layout	          
		ViewGroup.MarginLayoutParams marginParams_level = new ViewGroup.MarginLayoutParams(((View) object).getLayoutParams());

		marginParams_level.setMargins(left_margin_num, top_margin_num, 0, 0);
		RelativeLayout.LayoutParams layoutParams_textview = new RelativeLayout.LayoutParams(marginParams_level);
		((View) object).setLayoutParams(layoutParams_textview);

		//centering the text horizontally
		if(left_margin_num==0){
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((View) object).getLayoutParams();
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			((View) object).setLayoutParams(lp);
		}	   
	}

	/**
	 * Puts a drawable beside a TextView. option1 and option2 are divisors of the screen width and
	 * height, with both results further divided by calc_ratio, and direction accepts only left or
	 * right. setCompoundDrawables uses the bounds set here rather than the drawable's own size.
	 */
	void input_icon(Object object, int icon, int option1, int option2, String direction) {
		Drawable image1 = getResources().getDrawable(icon);
		image1.setBounds(0, 0, (int) (screen_width/option1/calc_ratio), (int) (screen_height/option2/calc_ratio));
		if(direction.matches("left")){
			((TextView) object).setCompoundDrawables(image1, null, null, null);
		}
		if(direction.matches("right")){
			((TextView) object).setCompoundDrawables(null, null, image1, null);  
		}		      
	}

	/**
	 * Stores 1 plus the computed amount in calc_ratio. The if chain never leaves the amount
	 * negative, so calc_ratio is at least 1.
	 */
	void calc_ratio(int screen_width, int screen_height) {

		float screen_size_ratio = screen_width/screen_height;		

		// distance from the 9:16 ratio
		if(screen_size_ratio>0.5625){
			screen_size_ratio = (float) (screen_size_ratio-0.5625);
		}
		if(screen_size_ratio<0.5625){
			screen_size_ratio = (float) (0.5625-screen_size_ratio);
		}
		if(screen_size_ratio==0.5625){
			screen_size_ratio = 0;
		}
		calc_ratio = 1+screen_size_ratio;		      
	}

	/**
	 * Reads the display size in pixels for the current orientation, so width and height swap when
	 * the device turns. The values are also copied to the statics.
	 */
	void screen_size() {

		Display display = getWindowManager().getDefaultDisplay();	            	
		screen_width = display.getWidth();
		screen_height = display.getHeight();

		screen_size_static(screen_width,screen_height);
	}

	static public void screen_size_static(int width, int height) {
		screen_width_static = width;
		screen_height_static = height;
	}

	/**
	 * Orientation from the current configuration. The layout helpers handle only portrait and
	 * landscape and leave their results at 0 for anything else.
	 */
	int get_orientation(){

		return getResources().getConfiguration().orientation;
	}

	static public void set_orientation_static(int orientation) {
		orientation_static = orientation;
	}

	/**
	 * Like margins, but the four numbers are divisors of the screen width and height, further
	 * divided by calc_ratio, with the portrait pair first.
	 */
	void margins_text(Object object, double left, double top, double left2, double top2) {

		int left_margin_num = 0;
		int top_margin_num = 0;

		// portrait
		if(get_orientation()==Configuration.ORIENTATION_PORTRAIT){
			left_margin_num = (int) (float) (screen_width/left/calc_ratio);
			top_margin_num = (int) (float) (screen_height/top/calc_ratio);
		}
		// landscape
		if(get_orientation()==Configuration.ORIENTATION_LANDSCAPE){
			left_margin_num = (int) (float) (screen_width/left2/calc_ratio);
			top_margin_num = (int) (float) (screen_height/top2/calc_ratio);
		}

		ViewGroup.MarginLayoutParams marginParams_level = new ViewGroup.MarginLayoutParams(((View) object).getLayoutParams());

		marginParams_level.setMargins(left_margin_num, top_margin_num, 0, 0);
		RelativeLayout.LayoutParams layoutParams_textview = new RelativeLayout.LayoutParams(marginParams_level);
		((View) object).setLayoutParams(layoutParams_textview);

		//centering the text horizontally when the left value of the current orientation is zero
		if(get_orientation()==Configuration.ORIENTATION_PORTRAIT && left==0.0 || get_orientation()==Configuration.ORIENTATION_LANDSCAPE && left2==0.0){
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((View) object).getLayoutParams();
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			((View) object).setLayoutParams(lp);
		}
	}

	/**
	 * Items are added with ids 0, 1, 3, 2, 4 and 5, so by position, index 2 is auto close (id 3)
	 * and index 3 is the store entry (id 2). menu_translate, checkbox_brightness and
	 * save_autoclose_checkboxes address items by position. The menu is kept for those later
	 * updates.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {

		menu.add(0, 0, 0,  ab+"..").setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);			
		menu.add(0, 1, 0,  bri).setIcon(R.drawable.icon_brightness).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, 3, 0,  a_c).setIcon(R.drawable.icon_autoclose).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);		
		menu.add(0, 2, 0,  fi_s).setIcon(R.drawable.icon_star).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		menu.add(0, 4, 0,  p_p).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);	
		menu.add(0, 5, 0, ex).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

		this.menu = menu;		

		//auto close
		if(autoclose_active==0){	
			menu.getItem(2).setIcon(getResources().getDrawable(R.drawable.icon_autoclose));	
		}	
		if(autoclose_active==1){
			menu.getItem(2).setIcon(getResources().getDrawable(R.drawable.icon_autoclose_enabled));	
		}

		if(checkbox_save_brightness==0){	
			menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.icon_brightness));	
		}	
		if(checkbox_save_brightness==1){
			menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.icon_brightness_enabled));	
		}

		return super.onCreateOptionsMenu(menu);	         
	}

	/**
	 * Retitles the six items by position after a language change; see onCreateOptionsMenu for the
	 * position order.
	 */
	void menu_translate() {

		menu.getItem(0).setTitle(ab);
		menu.getItem(1).setTitle(bri);
		menu.getItem(2).setTitle(a_c);
		menu.getItem(3).setTitle(fi_s);
		menu.getItem(4).setTitle(p_p);
		menu.getItem(5).setTitle(ex);
	}

	/**
	 * Runs on the first start only. A supported device language is kept, anything else becomes en,
	 * and the first-time flag is then stored.
	 */
	void auto_set_language() {

		// This local variable hides the lang field; the field is refreshed by save_shared_vars
		// inside update_language_data.
		String lang =  Locale.getDefault().getLanguage().toString();    			

		// supported languages keep the device language, all others fall back to English
		if(	lang.matches("en")||
				lang.matches("el")||
				lang.matches("hi")||
				lang.matches("ru")||
				lang.matches("it")||
				lang.matches("fr")||
				lang.matches("de")||
				lang.matches("pt")||
				lang.matches("es")){	    			       			
			update_language_data(Locale.getDefault().getLanguage().toString()); 
		}
		else{
			update_language_data("en"); 				    		    		
		}

		first_time_auto_lang();
	}

	void first_time_auto_lang() {

		editor.putInt("firsttimeautolang", 1);
		editor.commit();    				

		save_shared_vars();    				
	}

	void update_language_data(String name) {	

		// "hi" is stored as "in"
		if(name.matches("hi")){name = "in";}

		// save_shared_vars then reloads lang from the value just written, so the rest of the class
		// sees the new code.
		editor.putString("lang", name);
		editor.commit();    				

		save_shared_vars();    				
	}

	/**
	 * Retitles the menu 100 ms later; a newer call replaces a pending one.
	 */
	void menu_translate_interval() {

		handler_menu.removeCallbacksAndMessages(null);	       	
		handler_menu.postDelayed(new Runnable() {
			public void run() {	
				menu_translate();

				handler_menu.removeCallbacksAndMessages(null);
			}  
		}, 100);	
	}

	/**
	 * Ids match onCreateOptionsMenu: 0 about, 1 brightness, 2 store page, 3 auto close, 4 privacy
	 * policy and 5 exit. Returning true marks every item as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem menu_name) {

		// Finding the application name and version
		String app_name = getResources().getString(R.string.app_name);
		String app_ver = getResources().getString(R.string.app_version);

		switch (menu_name.getItemId()){	

		case 0:    		
			alert_message(ab+"..",app_name + ", " + app_ver+"\nCopyright \u00a9 2018");
			break;

		case 1:
			show_custom_dialog_bright();  
			break;

		case 2:
			open_google_play_link("com.example.battery");  
			break;

		case 3:
			show_custom_dialog_autoclose();
			break;

		case 4:
			dialog_policy();
			break;

		case 5:
			cancelNotif(); 
			exit_program(); 
			break;

		}//switch
		return true;    
	}

	/**
	 * Privacy policy dialog. Releases 1 to 3 get plain text through setMessage, with the title set
	 * in the same block. Newer releases get HTML in a scroll view with clickable links and a black
	 * title. For Greek, the p_p field is replaced here and stays replaced until update_language
	 * runs again.
	 */
	void dialog_policy () {

		AlertDialog.Builder dialog_builder =  new AlertDialog.Builder(this);
		String policy = null;
		final TextView text_view = new TextView(this);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(text_view);      		

		//The privacy policy will always be displayed in English                  		
		if(lang.matches("el")){p_p = "Πολιτική Απορρήτου";}

		//The title will always have black color
		if(threeOlderVer()==false){
			dialog_builder.setTitle(Html.fromHtml("<font color='#000000'>"+p_p+"</font>"));     					
		}				

		if(threeOlderVer()==false){policy = "<b>Privacy Policy</b><br>We recognize that privacy is significant. This Privacy Policy (“Policy”) applies to your use of the <i>Battery Lite</i> application.<br><i>ExampleDev</i> (“us” or “we”) has created this Policy to explain our privacy practices so you will understand what information about you is collected, used and disclosed. We may collect non-personal identification information from <b>Advertisements</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>) in order to provide corresponding service and better user experience.<br><br><b>A. WHAT KIND OF INFORMATION WE COLLECT</b><br>a. Personal Information. We do not collect Personal Information. “Personal Information” is information that identifies you or another person, which may be transmitted or received when you use an Application, the Services and/or the Site. ion includes your names, physical addresses, email addresses, telephone, fax, SSN, information stored within your Device and other information you transmit or receive using an Application, the Service and or the Site which identifies you or another person.<br>b. Non-personal identification. We may collect non-personal identification information about installed applications, application usage information and device information. The information you give us, for example, when you give us your opinions to our application and services via our email address, such as your email address, and names;<br><br><b>B. HOW WE USE COLLECTED INFORMATION</b><br>a. Personal Information- since we do not collect Personal Information, we may not use your personal information in any way.<br>b. Non- Personal Information. We may use Non-Personal Information only for serving you better as below:<br>1. To personalize user experience;<br>2. To help develop our service- We may use Non- Personal Information to provide, maintain, improve and develop our services;<br>3. We may collect your non-personal information and use them for market and promotion purpose, for example, we may promote or recommend more relevant apps to you.<br><br><b>C. HOW YOUR INFORMATION MAY BE DISCLOSED</b><br>a. Personal Information. We do not store Personal Information and therefore we do not disclose your Personal Information.<br>b. Non-Personal Information. We do not sell, trade, or otherwise transfer to outside parties your information. We do not combine Non-Personal Information with Personal Information (such as combining your name with your unique User Device number).<br>c. We may disclose your non-personal information for promotion purpose to our trusted partners who shall comply with this privacy policy and the relevant privacy laws.<br><br><b>D. USERS WITH WHOM YOU SHARE YOUR INFORMATION</b><br>We cannot control the actions of other Users with whom you share your information. We cannot, and do not, control the information you share with other Users using an Application, the Services or the Site (including via Forums) or how such other Users will use or share such information. We are not responsible for third party circumvention of our security measures.<br><br><b>E.SECURITY</b><br>We are very concerned about safeguarding the confidentiality of your information. We do not collect Personal Information, and we employ administrative, physical and electronic measures designed to protect your Non-Personal Information from unauthorized access and use. Please be aware that no security measures that we take to protect your information is absolutely guaranteed to avoid unauthorized access or use of your Non-Personal Information which is impenetrable.<br><br><b>F. SENSITIVE INFORMATION</b><br>We ask that you not send us, and you not disclose, any sensitive Personal Information (e.g., information related to racial or ethnic origin, political opinions, religion or other beliefs, health, sexual orientation, criminal background or membership in past organizations, including trade union memberships) on or through an Application, the Services or the Site or otherwise to us.<br><br><b>G. CONTACTING US / REPORTING VIOLATIONS</b><br>If you have any questions or comments about this Policy or our privacy practices, or to report any violations of the Policy or abuse of an Application, the Services or the Site, please contact us at support@battery-app.example.<br><br><b>H. CHANGES TO THIS PRIVACY POLICY</b><br>Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances. If you do not agree to any modifications to this Policy, your sole recourse is to immediately stop all use of this application. Your continued use of this application following the posting of any modifications to this Policy will constitute your acceptance of the revised Policy.";
		}						
		if(threeOlderVer()==true){policy = "Privacy Policy" + "\n" + "\n" +
				"We recognize that privacy is significant. This Privacy Policy (“Policy”) applies to your use of the Battery Lite application. " +
				"ExampleDev (“us” or “we”) has created this Policy to explain our privacy practices so you will understand what information about you is collected, used and disclosed. We may collect non-personal identification information from Advertisements (AdMob - AdSense) in order to provide corresponding service and better user experience."+"\n"+"\n"+
				"A. WHAT KIND OF INFORMATION WE COLLECT"+"\n"+"\n"+
				"a. Personal Information. We do not collect Personal Information. “Personal Information” is information that identifies you or another person, which may be transmitted or received when you use an Application, the Services and/or the Site. ion includes your names, physical addresses, email addresses, telephone, fax, SSN, information stored within your Device and other information you transmit or receive using an Application, the Service and or the Site which identifies you or another person."+ "\n" +
				"b. Non-personal identification. We may collect non-personal identification information about installed applications, application usage information and device information. The information you give us, for example, when you give us your opinions to our application and services via our email address, such as your email address, and names;"+"\n"+"\n"+
				"B. HOW WE USE COLLECTED INFORMATION"+"\n"+"\n"+
				"a. Personal Information- since we do not collect Personal Information, we may not use your personal information in any way."+ "\n" +
				"b. Non- Personal Information. We may use Non-Personal Information only for serving you better as below:"+ "\n" +
				"1. To personalize user experience;"+ "\n" +
				"2. To help develop our service- We may use Non- Personal Information to provide, maintain, improve and develop our services;"+ "\n" +
				"3. We may collect your non-personal information and use them for market and promotion purpose, for example, we may promote or recommend more relevant apps to you."+"\n"+"\n"+
				"C. HOW YOUR INFORMATION MAY BE DISCLOSED"+"\n"+"\n"+
				"a. Personal Information. We do not store Personal Information and therefore we do not disclose your Personal Information."+ "\n" +
				"b. Non-Personal Information. We do not sell, trade, or otherwise transfer to outside parties your information. We do not combine Non-Personal Information with Personal Information (such as combining your name with your unique User Device number)."+ "\n" +
				"c. We may disclose your non-personal information for promotion purpose to our trusted partners who shall comply with this privacy policy and the relevant privacy laws."+"\n"+"\n"+
				"D. USERS WITH WHOM YOU SHARE YOUR INFORMATION"+"\n"+"\n"+
				"We cannot control the actions of other Users with whom you share your information. We cannot, and do not, control the information you share with other Users using an Application, the Services or the Site (including via Forums) or how such other Users will use or share such information. We are not responsible for third party circumvention of our security measures."+"\n"+"\n"+
				"E.SECURITY"+"\n"+"\n"+
				"We are very concerned about safeguarding the confidentiality of your information. We do not collect Personal Information, and we employ administrative, physical and electronic measures designed to protect your Non-Personal Information from unauthorized access and use. Please be aware that no security measures that we take to protect your information is absolutely guaranteed to avoid unauthorized access or use of your Non-Personal Information which is impenetrable."+"\n"+"\n"+
				"F. SENSITIVE INFORMATION"+"\n"+"\n"+
				"We ask that you not send us, and you not disclose, any sensitive Personal Information (e.g., information related to racial or ethnic origin, political opinions, religion or other beliefs, health, sexual orientation, criminal background or membership in past organizations, including trade union memberships) on or through an Application, the Services or the Site or otherwise to us."+"\n"+"\n"+
				"G. CONTACTING US / REPORTING VIOLATIONS"+"\n"+"\n"+
				"If you have any questions or comments about this Policy or our privacy practices, or to report any violations of the Policy or abuse of an Application, the Services or the Site, please contact us at support@battery-app.example."+"\n"+"\n"+
				"H. CHANGES TO THIS PRIVACY POLICY"+"\n"+"\n"+
				"Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances. If you do not agree to any modifications to this Policy, your sole recourse is to immediately stop all use of this application. Your continued use of this application following the posting of any modifications to this Policy will constitute your acceptance of the revised Policy.";

		dialog_builder.setTitle(p_p);
		dialog_builder.setMessage(policy);					
		}			

		dialog_builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		if(threeOlderVer()==false){
			text_view.setPadding(10, 10, 10, 10);
			text_view.setMovementMethod(LinkMovementMethod.getInstance());
			text_view.setText(Html.fromHtml(policy));
		}

		final AlertDialog dialog = dialog_builder.create();
		if(threeOlderVer()==false){
			dialog.setView(scroll);
		}

		dialog.show();

		Button button = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
		button.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				dialog.dismiss();
			}
		});
	}

	/**
	 * About dialog with OK, Email and a consent button. The consent button is hidden unless
	 * consentState_google is 4, and it reopens the consent dialog in its closable form. The ab
	 * parameter hides the field of the same name.
	 */
	void alert_message(String ab,String app_name_ver) {

		AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
		alertDialog.setIcon(R.drawable.icon_about);
		alertDialog.setTitle(ab);
		alertDialog.setMessage(app_name_ver);
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "OK",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Email",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {    					
				send_email();  
			}
		});
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "EU GDPR",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { 
				dialog_eu_cookies_interval(1);
			}
		});

		alertDialog.show();

		if(consentState_google!=4){
			Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			positiveButton.setVisibility(View.GONE);
		}

		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
			}	      	   
		});
	}


	
	/**
	 * Opens an email chooser addressed to the feedback address, with the app name and version as
	 * the subject.
	 */
	void send_email()
	   {
	       String appname = getResources().getString(R.string.app_name);
	       String appversion = getResources().getString(R.string.app_version);
	       Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
	    	        "mailto","feedback@app.example", null));
	       emailIntent.putExtra(Intent.EXTRA_SUBJECT, appname + ", " + appversion);
	       startActivity(Intent.createChooser(emailIntent, "Email Application.."));

	   }
	
	/**
	 * Any menu selection clears mainText before the normal handling runs.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
        mainText.setText("");
	    
	    return super.onMenuItemSelected(featureId, item);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		

	}
	
	/**
	 * Reposts the persistent notification if it is on, shows the banner again two seconds later
	 * (background() hides it), and places the level label with the resume spacing.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		if(notification_onoff == 1) {
	    manage_notification(notification_manage);
	    }
		
		timer_banner();
		
		textview_level_resize_resume();
	}
	
	/**
	 * Shows a loaded banner two seconds after being called; a newer call replaces a pending one.
	 */
	void timer_banner()
	{	
		  handler_ads.removeCallbacksAndMessages(null);
		  handler_ads.postDelayed(new Runnable() {
		   @Override
		   public void run() {
			   if(banner_loaded == 1) {
				      
				   adView.setVisibility(View.VISIBLE);
				   }
			   
			   handler_ads.removeCallbacksAndMessages(null);

		   }
		  }, 2000);
	}
	
	
	/**
	 * Unregisters the battery receiver that app_settings registered.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopBattery();
			
	}
	
	
	/**
	 * Redraws all rows from one reading. Temperature arrives in tenths and is divided by 10f to
	 * keep the decimal, so 257 becomes 25.7. Health and technology are drawn 50 ms later.
	 * level_right_position reads the save_level field, so callers set that field first.
	 */
	void manage_values(int level, int temp, String health, int volt, String tech)
	{
		textview_level.setText(String.valueOf(level) + "%");
		imageview_battery_level(level);
		if(temp_manage == 0) {
		manage_temperature(temp/10f);
		}
		if(temp_manage == 1) {
		manage_temperature_fahrenheit(temp/10f);
		}
		manage_health_interval(health);
		manage_capacity();
		manage_remaining(level);
		manage_voltage(volt);
		manage_tech_interval(tech);
		
		level_right_position();
	}
	
	/**
	 * Colours the Celsius value in 5-degree bands, from below 0 up to 60 and above. Each later if
	 * overrides the earlier ones, so 37.5 takes the 35 band.
	 */
	void manage_temperature(float temp)
	{
	    String temp_text_ = null;
	    if(temp < 0) { temp_text_ = "<font color='#c280ff'>"; }							//purple
		if(temp >= 0) { temp_text_ = "<font color='#9f80ff'>"; }							//purple
		if(temp >= 5) { temp_text_ = "<font color='#809fff'>"; }							//blue
		if(temp >= 10) { temp_text_ = "<font color='#80ffdf'>"; }		                        //blue
		if(temp >= 15) { temp_text_ = "<font color='#dfff80'>"; }							//green
		if(temp >= 20) { temp_text_ = "<font color='#ffdf80'>"; }		                        //yellow
		if(temp >= 25) { temp_text_ = "<font color='#ffbf80'>"; }							//yellow
		if(temp >= 30) { temp_text_ = "<font color='#ffb380'>"; }							//yellow
		if(temp >= 35) { temp_text_ = "<font color='#ffa146'>"; }				                //orange
		if(temp >= 40) { temp_text_ = "<font color='#fa8615'>"; }						        //orange
		if(temp >= 45) { temp_text_ = "<font color='#fa6b15'>"; }						        //orange
		if(temp >= 50) { temp_text_ = "<font color='#fe470f'>"; }	                            //red
		if(temp >= 55) { temp_text_ = "<font color='#fe360f'>"; }			       //red
		if(temp >= 60) { temp_text_ = "<font color='#ff0000'>"; }                                //red
		
		String temp_text2_ = temp_text_ + String.valueOf(temp) + "</font>";
		
		textview_temp.setText(Html.fromHtml(temp_text + ": " + temp_text2_ + "\u2103"));
	}
	
	/**
	 * Converts to Fahrenheit rounded half up to two decimals, so 25.7 gives 78.26, and colours the
	 * value in bands from below 32 up to 140 and above. The result is stored in
	 * save_temp_fahrenheit for the notification and the status icon.
	 */
	void manage_temperature_fahrenheit(float temp)
	{
		String temp_text_ = null;
		BigDecimal tempvar = round(((float)(temp * 1.8) + 32),2);
		float temp_fahrenheit = tempvar.floatValue();
		if(temp_fahrenheit < 32) { temp_text_ = "<font color='#c280ff'>"; }							//purple
		if(temp_fahrenheit >= 32) { temp_text_ = "<font color='#9f80ff'>"; }							//purple
		if(temp_fahrenheit >= 40) { temp_text_ = "<font color='#809fff'>"; }							//blue
		if(temp_fahrenheit >= 50) { temp_text_ = "<font color='#80ffdf'>"; }		                        //blue
		if(temp_fahrenheit >= 60) { temp_text_ = "<font color='#dfff80'>"; }							//green
		if(temp_fahrenheit >= 70) { temp_text_ = "<font color='#ffdf80'>"; }		                        //yellow
		if(temp_fahrenheit >= 80) { temp_text_ = "<font color='#ffbf80'>"; }							//yellow
		if(temp_fahrenheit >= 90) { temp_text_ = "<font color='#ffb380'>"; }							//yellow
		if(temp_fahrenheit >= 100) { temp_text_ = "<font color='#ffa146'>"; }				                //orange
		if(temp_fahrenheit >= 110) { temp_text_ = "<font color='#fa8615'>"; }						        //orange
		if(temp_fahrenheit >= 120) { temp_text_ = "<font color='#fa6b15'>"; }						        //orange
		if(temp_fahrenheit >= 130) { temp_text_ = "<font color='#fe470f'>"; }	                            //red
		if(temp_fahrenheit >= 135) { temp_text_ = "<font color='#fe360f'>"; }			       //red
		if(temp_fahrenheit >= 140) { temp_text_ = "<font color='#ff0000'>"; }                                //red
		
		String temp_text2_ = temp_text_ + String.valueOf(temp_fahrenheit) + "</font>";
		
		save_temp_fahrenheit = temp_fahrenheit;
		
		textview_temp.setText(Html.fromHtml(temp_text + ": " + temp_text2_ + "\u2109"));
	}
	
	
	
	
	/**
	 * Stores the display unit (0 Celsius, 1 Fahrenheit), reloads the preferences and redraws, so
	 * the new unit shows at once on screen and in the notification.
	 */
	void temperature_change(int option)
	{
		if(option == 0) { editor.putInt("temp", 0); editor.commit(); }
		if(option == 1) { editor.putInt("temp", 1); editor.commit(); }
		
		save_shared_vars();
		manage_values(save_level, save_temperature, save_health, save_voltage, save_tech);
		manage_notification(notification_manage);
	}
	
	/**
	 * Stores the status icon style (0 level, 1 percentage, 2 temperature), reloads the preferences
	 * and rebuilds the notification.
	 */
	void notification_change(int option)
	{
		if(option == 0) { editor.putInt("notif", 0); editor.commit(); }
		if(option == 1) { editor.putInt("notif", 1); editor.commit(); }
		if(option == 2) { editor.putInt("notif", 2); editor.commit(); }
		
		save_shared_vars();
		manage_notification(notification_manage);
	}
	
	/**
	 * Uses blue for Good, grey for Unknown and red for anything else, followed by the translated
	 * word. The == checks rely on interned literals, including the u_b check, which matches the
	 * exact literals update_language assigns for two languages whose word is then shown smaller.
	 */
	void manage_health(String health)
	{
		String health_text_;
		if (health == "Good") { health_text_ = "<font color='#6699ff'>"; }
		else if (health == "Unknown") { health_text_ = "<font color='#525252'>"; }
		else { health_text_ = "<font color='#ff0000'>"; }
		translate_health(health);
		String health_text2_ = health_text_ + translate_health + "</font>";
		textview_health.setText(Html.fromHtml(health_text + ": " + health_text2_));
		if(health == "Unknown") {
			if(u_b == "Неизвестный" || u_b == "Unbekannt") {
			String health_temp = "<small>" + health_text2_ + "</small>";
		    textview_health.setText(Html.fromHtml(health_text + ": " + health_temp));
			}
		}
	}
	
	/**
	 * Capacity in whole mAh. A capacity of 0.0 means the PowerProfile lookup failed, and the
	 * not-supported text is shown instead.
	 */
	void manage_capacity(){
		textview_capacity.setText(Html.fromHtml(capacity_text + ": " + String.valueOf((int)battery_capacity) + " mAh"));
		if(battery_capacity == 0.0) {
		textview_capacity.setText(Html.fromHtml(capacity_text +
				": " + "<font color='#444444'><small>" + not_support + "</small></font>"));
		}
	}
	
	/**
	 * Remaining charge as the level's percentage of capacity, so 50% of 3000 mAh gives 1500. At
	 * 100% the two are equal and the full word is shown. With no capacity the not-supported text
	 * wins, because it is set last.
	 */
	void manage_remaining(int level)
	{
	   float one_percent = level/100f;
	   float remaining_mah = (float) (one_percent * battery_capacity);
	   remain_mah = (int)remaining_mah;
	   if(remaining_mah != battery_capacity)
	   { 
		   textview_capacity_remain.setText(remaining_text + ": " + String.valueOf((int)remaining_mah) +" mAh");
       }else{
    	   textview_capacity_remain.setText(Html.fromHtml(remaining_text
        		   + ": " + "<font color='#444444'>" + full_b + "</font>"));
       }
	   if(battery_capacity == 0.0) { 
		   textview_capacity_remain.setText(Html.fromHtml(remaining_text
    		   + ": " + "<font color='#444444'><small>" + not_support + "</small></font>"));
	   }
	}
	
	/**
	 * Millivolts to volts, rounded half up to two decimals, so 4213 becomes 4.21.
	 */
	void manage_voltage(int volt)
	{
		float volt_v = (float)volt / 1000;
		BigDecimal tempvar = round(volt_v, 2);
		textview_voltage.setText(Html.fromHtml(voltage_text + ": " + String.valueOf(tempvar) + " V"));
	}
	
	/**
	 * Shows the technology string, replacing the value Unknown with the translated word in small
	 * grey text.
	 */
	void manage_tech(String tech)
	{
		textview_tech.setText(Html.fromHtml(tech_text + ": " + tech));
		if (tech != null && !tech.isEmpty() && tech.matches("Unknown")) {
		String tech_text_ = "<small>" + tech_text + "</small>";
		String tech_ = "<font color='#525252'><small>" + u_b + "</small></font>";
		textview_tech.setText(Html.fromHtml(tech_text_ + ": " + tech_));
		}
	}
	
	void manage_tech_interval(String tech)
	{
	  handler_tech.removeCallbacksAndMessages(null);
	  handler_tech.postDelayed(new Runnable() {
	   @Override
	   public void run() {
		   manage_tech(tech);
		   handler_tech.removeCallbacksAndMessages(null);

	   }
	  }, 50);
	}
	
	/**
	 * Float.toString gives the short decimal form of the float, so 4.215f becomes 4.215 and rounds
	 * half up to 4.22 instead of following its longer binary expansion.
	 */
	public static BigDecimal round(float d, int decimalPlace) {
        return new BigDecimal(Float.toString(d)).setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
    }
	
	/**
	 * Reads the rated capacity in mAh through reflection on the platform's hidden PowerProfile
	 * class and its battery.capacity entry. Any failure is printed, and battery_capacity stays
	 * 0.0, which the capacity rows show as not supported.
	 */
	public void getBatteryCapacity()
	{      
        Object mPowerProfile = null;
         
        try {
            mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class)
                    .newInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
         
        try {
            double batteryCapacity = (Double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", java.lang.String.class)
                    .invoke(mPowerProfile, "battery.capacity");
             
            this.battery_capacity = batteryCapacity;
 
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	
	
	/**
	 * True when any alert threshold is set, meaning calc_notice has work to do.
	 */
	boolean notice_enabled()
	{
		
		if(seekbar_save_percent != 0) {
		return true;
		}		
        if(seekbar_save_temp_min != 0) {
		return true;
		}		
        if(seekbar_save_temp_max != 0) {
		return true;
		}
		return false;
		
	}
	
	/**
	 * Back either ends the process, when no feature needs to keep running, or moves the app to the
	 * background. The two conditions are exact opposites, so exactly one of them runs. On releases
	 * where twoOlderVer() is true, the menu key opens the About dialog.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch (keyCode) {
	    
	    case KeyEvent.KEYCODE_BACK:
	    {
	    	if(notification_onoff == 0 && notice_enabled() == false 
	    			&& checkbox_save_brightness == 0 
	    			&& autoclose_active == 0) {
	    		exit_program();
	    	}
	    	if(notification_onoff == 1 || notice_enabled() == true 
	    			|| checkbox_save_brightness == 1 
	    			|| autoclose_active == 1) {
	    	    background();
	    	}
	        break;
	    }
	    
	    
	    }

	    if (twoOlderVer()) {
	    switch (keyCode) {
	    
	    case KeyEvent.KEYCODE_MENU:
	    	
	    	dialog_alert();
	    	
	        return true;
	    }
	    }
	    
	    
	    

	    return false;
	}
	
	void dialog_alert(){
	 String appname = getResources().getString(R.string.app_name);
     String appversion = getResources().getString(R.string.app_version);
     alert_message(ab + ".." ,appname + ", " + appversion +
        		   "\n" + "Copyright \u00A9 2018");
		
	}
	
	
	/**
	 * Starts the Serv service, sends the user to the home screen, hides the banner and shows a
	 * toast; timer_banner shows the banner again on resume.
	 */
	public void background()
	{
		startService(new Intent(getBaseContext(), Serv.class));
 	    Intent intent = new Intent();
 	    intent.setAction(Intent.ACTION_MAIN);
 	    intent.addCategory(Intent.CATEGORY_HOME);
 	    startActivity(intent);
 	    
 	    if(banner_loaded == 1) {
	    adView.setVisibility(View.GONE);
 	    }
 	    
 	    Toast.makeText(getApplicationContext(), to_b+ "...", Toast.LENGTH_SHORT).show();
	}
	
	
	
	/**
	 * Ends the whole process at once; pending handlers and the registered receiver go with it.
	 */
	public void exit_program()
	{
		int pid = android.os.Process.myPid();
    	android.os.Process.killProcess(pid);
    	System.exit(0);
	}
	
	/**
	 * Removes the persistent notification, but only when it is switched on.
	 */
	void cancelNotif() {
		if(notification_onoff == 1) {
		cancelNotification(this, 7898);
		}
	}
	
	/**
	 * Creates the manager and the PendingIntent for the persistent notification. Request code 0
	 * keeps this PendingIntent separate from the alert's request code 1.
	 */
	void notification_setup(){
		context_notif = getApplicationContext();
	      
		notificationManager = (NotificationManager) context_notif.getSystemService(Context.NOTIFICATION_SERVICE);
	      
		notificationIntent = new Intent (context_notif, MainActivity.class);
		contentIntent = PendingIntent.getActivity(context_notif, 0, new Intent(
				this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_CANCEL_CURRENT);
	}
	/**
	 * Refreshes the persistent notification when it is switched on. The level icon is always set
	 * first because it also supplies the large icon. Styles 1 and 2 then replace the small icon
	 * with the percentage or temperature one, and style 0 also turns on the ticker.
	 */
	void manage_notification(int option)
	{   
		if(notification_onoff == 1) {	
		ticket_text = 0;
		if(option == 0) { imageview_battery_level_small(save_level); ticket_text = 1; }
		if(option == 1) { imageview_battery_level_small(save_level); 
		imageview_battery_percent_small(save_level); }
		if(option == 2) { imageview_battery_level_small(save_level);
		imageview_battery_temperature_small(save_temperature); }
		
		show_notification();
		}
	}
	
	
	/**
	 * Posts notification 7898 with the level as title, the temperature as text and the estimate as
	 * sub text. It reads the drawable ids from the two tag holders, so manage_notification must
	 * set them first. NO_CLEAR and ONGOING keep it from being swiped away, and posting with the
	 * same id updates it in place.
	 */
	void show_notification(){
		String temp_text_notif = null;
		if(temp_manage == 0) {
	    temp_text_notif = String.valueOf((double)save_temperature/10f) + "\u2103";
		}
		if(temp_manage == 1) {
		temp_text_notif = String.valueOf(save_temp_fahrenheit) + "\u2109";	
		}
   		NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setContentTitle(level_text + ": " + (int)save_level + "%")
                .setContentText(temp_text + ": " + temp_text_notif)
                .setSubText(estimate_notif)
                .setSmallIcon(Integer.parseInt(imageBatteryState_small.getTag().toString()))
		        .setLargeIcon(BitmapFactory.decodeResource(getResources(), 
		        Integer.parseInt(imageBatteryState_large.getTag().toString())));

                mBuilder.setContentIntent(contentIntent);
                updateComplete_new = mBuilder.build();
                updateComplete_new.flags |= Notification.FLAG_NO_CLEAR;
                updateComplete_new.flags |= Notification.FLAG_ONGOING_EVENT;
                if(ticket_text == 1 && save_level != 0) {
                updateComplete_new.tickerText = (int)save_level + "%";
                }
                notificationManager.notify(7898, updateComplete_new);   
	}
	
	/**
	 * Cancels one notification id through the system notification service.
	 */
	public static void cancelNotification(Context ctx, int notifyId) {
	    String ns = Context.NOTIFICATION_SERVICE;
	    NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
	    nMgr.cancel(notifyId);
	}
	
	/**
	 * Reposts the status notification every two seconds. It shares handler with
	 * calc_notice_interval, and each clears the other's pending run.
	 */
	void show_notification_interval(){  
	  handler.removeCallbacksAndMessages(null);
	  handler.postDelayed(new Runnable() {
	   @Override
	   public void run() {
		   show_notification();
		   show_notification_interval();
	   }
	  }, 2000);
	}
	
	/**
	 * Unit chooser. The current unit's button is shown in dark red, and each choice saves the
	 * unit, redraws, shows a toast and closes.
	 */
	void alert_message_temp()
	{
		alert_message = new AlertDialog.Builder(this);
		
		alert_message.setIcon(R.drawable.icon_temp_small);

		
		alert_message.setTitle(dialog_t2);
		
		
		
		
		
		// The buttons' real handlers are attached after the dialog is shown
		alert_message.setNegativeButton(dialog_t_c + " (\u00B0C)", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				
			}
		});
		
		alert_message.setPositiveButton(dialog_t_f + " (\u00B0F)", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		dialog = alert_message.create();
		dialog.show();
		
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				
			}
		});
		
		dialog.getButton(dialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				temperature_change(0);
				Toast.makeText(getApplicationContext(), dialog_t2 +
						": " + dialog_t_c + ".", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
		
		dialog.getButton(dialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				temperature_change(1);
				Toast.makeText(getApplicationContext(), dialog_t2 +
						": " + dialog_t_f + ".", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
			
		if(temp_manage == 0)
		{
		dialog.getButton(dialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#aa0000"));
		}
        if(temp_manage == 1)
		{
		dialog.getButton(dialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#aa0000"));
		}
	}


    /**
     * Status icon style chooser. Positive picks the level icon (0), negative the percentage (1)
     * and neutral the temperature (2). Each button shows a scaled preview of the icon the current
     * reading would get, and the current style's button is shown in dark red.
     */
    @SuppressWarnings("deprecation")


	void alert_message(){
		int icon_width=0; int icon_height=0;
			
			alert_message = new AlertDialog.Builder(this);
			alert_message.setIcon(R.drawable.icon_settings_dialog);
            alert_message.setTitle(dialog_t1);
            
            alert_message.setNegativeButton(dialog_per,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        	
                        }});
            
           
    	    alert_message.setPositiveButton(dialog_bat,
          
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    	
                    }});
            
	    	  		    
    	    alert_message.setNeutralButton(temp_text,
    	    		
   	    		new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                }});

      	    		    
	        dialog = alert_message.create();
            dialog.show();

            
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            	  public void onCancel(DialogInterface dialog) {
            		  
            	  } });            
            
            
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
    	    	   
    	    	    @Override
    	    	    public void onClick(View v) {
    	    	    	
    	    	    	notification_change(2);
    	    
    	    	    	dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#000000"));
    	    	    	dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#000000"));
    	    	    	dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#aa0000"));

    	    	    	
			Toast.makeText(getApplicationContext(), dialog_t1+": "+temp_text+".", Toast.LENGTH_SHORT).show();

    	    	   } });


            
            
            
            // Preview size: in portrait a 12th of the width over calc_ratio by a 48th of the
            // height, so 1080x1920 with calc_ratio 1.5 gives 60 by 40 pixels.
            if (get_orientation()==Configuration.ORIENTATION_PORTRAIT){
            	icon_width=(int) (screen_width/12/calc_ratio);
            	icon_height = screen_height/48;
            }
            
            if (get_orientation()==Configuration.ORIENTATION_LANDSCAPE){
            	icon_width=(int) (screen_width/17/calc_ratio);
            	icon_height = screen_height/28;
            }

            
            // Each preview call replaces imageBatteryState_small. manage_notification rebuilds
            // both tags before the next post, so these replacements do not reach the notification.
            imageview_battery_temperature_small(save_temperature);
        	Drawable dr = getResources().getDrawable(Integer.parseInt(imageBatteryState_small.getTag().toString()));
        	Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();
        	Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, icon_width, icon_height, true));
        
        	
        	
    	    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setCompoundDrawablesWithIntrinsicBounds(null, null, null, d);
        
    	    
            // On releases after 3, the buttons get padding of a 230th of the height (8 pixels on a
            // 1920-pixel screen) above and below, and the same gap between text and icon.
            int margin_up=0; boolean overthree = true;
	    	
	    	if (threeOlderVer()==true) overthree = false;

	    	
	    	if (overthree==true){
	    		margin_up = (int) (screen_height/230);
	    		
	    		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setPadding(0, margin_up, 0, margin_up); 
	    		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setCompoundDrawablePadding(margin_up); //space between text and icon
	    	}


        	
        	dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
   	    	   
   	    	    @Override
   	    	    public void onClick(View v) {
   	    	    	
   	    	    	notification_change(1);
   	    
   	    	    	dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#000000"));
		    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#000000"));
		    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#aa0000"));

   	    	    	
	    	Toast.makeText(getApplicationContext(), dialog_t1+": "+dialog_per+".", Toast.LENGTH_SHORT).show();

   	    	   } });
           
            
                       
	    	
	   	    imageview_battery_percent_small(save_level);
        	dr = getResources().getDrawable(Integer.parseInt(imageBatteryState_small.getTag().toString()));
        	bitmap = ((BitmapDrawable) dr).getBitmap();
        	d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, icon_width, icon_height, true));
        
        	dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setCompoundDrawablesWithIntrinsicBounds(null, null, null, d);

        	if (overthree==true) {
        		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setPadding(0, margin_up, 0, margin_up); 
        		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setCompoundDrawablePadding(margin_up); //space between text and icon
        	}
        	
        	
        	
        	dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
   	    	   
   	    	    @Override
   	    	    public void onClick(View v) {
   	    	    	
   	    	    	notification_change(0);
   	    	    	
   	    	    	
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#000000"));
   	    	    	dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#000000"));
   	    	    	dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#aa0000"));

   	    	    	
			Toast.makeText(getApplicationContext(), dialog_t1+": "+dialog_bat+".", Toast.LENGTH_SHORT).show();

   	    	   } });
            
            
                           
		    imageview_battery_level_small(save_level);
        	dr = getResources().getDrawable(Integer.parseInt(imageBatteryState_small.getTag().toString()));
        	bitmap = ((BitmapDrawable) dr).getBitmap();
        	d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, icon_width, icon_height, true));
        
            
        	// On releases where lollipopOlderVer() is true, the level preview is tinted dark grey
        	// with a multiply filter.
        	if (lollipopOlderVer()) d.setColorFilter(Color.DKGRAY, PorterDuff.Mode.MULTIPLY);
        	
        	dialog.getButton(DialogInterface.BUTTON_POSITIVE).setCompoundDrawablesWithIntrinsicBounds(null, null, null, d);
        
        	if (overthree==true) {
        		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setPadding(0, margin_up, 0, margin_up);
        		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setCompoundDrawablePadding(margin_up);
        	}

        	
            if (notification_manage==0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#aa0000"));
            if (notification_manage==1) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#aa0000"));
            if (notification_manage==2) dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#aa0000"));

	}
	
	
	/**
	 * Touch logic for the icon buttons. A press shows the pressed image and records the button's
	 * bounds in parent coordinates. Moving outside restores the normal look, and lifting inside
	 * runs the action named by tag. Returning false lets other touch handling still run.
	 */
	void button_actions(final Button button, final Object normal_background, final Object pressed_background, final String tag) {
		button.setOnTouchListener(new View.OnTouchListener() {

			private Rect rect;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

					button.setBackgroundResource((Integer) pressed_background);

				}

				if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// Touch coordinates are relative to the view, so adding getLeft and getTop
					// puts them in the parent coordinates that rect was built from.
					if(!rect.contains(v.getLeft() + (int)event.getX(), v.getTop() + (int)event.getY()))
					{
						// The notification and alert buttons restore their state-dependent
						// background through their own methods rather than normal_background,
						// which was fixed when the listener was attached.
						if (tag.contains("notifications")) button_notif_resize(banner_loaded);
						else if (tag.contains("alert")) button_alert_active(3,1,3, 3, 3, 3);
						else button.setBackgroundResource((Integer) normal_background);

					}
					
					else
					{
						button.setBackgroundResource((Integer) pressed_background);

					}
				}

				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if(rect.contains(v.getLeft() + (int)event.getX(), v.getTop() + (int)event.getY()))
					{
						button.setBackgroundResource((Integer) normal_background);

			        	// notifications_onoff reloads notification_onoff, so without
			        	// notification_count the second if would see the new state and switch
			        	// straight back. The counter lets exactly one of the two run and is then
			        	// cleared.
			        	if (tag.contains("notifications")){
			        		if (notification_onoff==0 && notification_count==0) { notifications_onoff(0); notification_count=1;}
			        		if (notification_onoff==1 && notification_count==0) { notifications_onoff(1); notification_count=1;}
			        		notification_count=0;
			        		if (banner_loaded==0) button_settings_resize(0);
			    	       	if (banner_loaded==1) button_settings_resize(1);
			        		button_settings1_clickable();}

			        	if (tag.contains("settings_notif")) alert_message(); //notification

						if (tag.contains("settings_temp")) alert_message_temp(); //temp
						if (tag.contains("alert")) {
							ViewDialog alert = new ViewDialog(MainActivity.this);
							alert.showDialog(MainActivity.this);
						}

					}
					
				}
				
				return false;

			}

		});

	}

	
	/**
	 * notif is the state before the tap. 0 switches the notification on, stores 1 and posts it; 1
	 * switches it off, stores 0 and removes it.
	 */
	void notifications_onoff(int notif){
		if (notif==0) {
	    	button_notif.setBackgroundResource(R.drawable.icon_notif_on); editor.putInt("notifonoff", 1); editor.commit(); save_shared_vars();
	    	manage_notification(notification_manage);

	    	Toast.makeText(getApplicationContext(), notification_text+": "+notif_toast1+".", Toast.LENGTH_SHORT).show();	
		}
	    
		if (notif==1) {
	    	button_notif.setBackgroundResource(R.drawable.icon_notif_off); editor.putInt("notifonoff", 0); editor.commit(); save_shared_vars();
		    cancelNotification(this, 7898);
		    Toast.makeText(getApplicationContext(), notification_text+": "+notif_toast2+".", Toast.LENGTH_SHORT).show();
		}
	}
	
/**
 * These helpers test prefixes of the release string. androidOverSix returns 0 for releases
 * starting 1. to 5. and 1 otherwise, so 6.0.1 and 10 both give 1.
 */
int androidOverSix(){ int boo=1; if(Build.VERSION.RELEASE.startsWith("1.") || Build.VERSION.RELEASE.startsWith("2.") || Build.VERSION.RELEASE.startsWith("3.") || Build.VERSION.RELEASE.startsWith("4.") || Build.VERSION.RELEASE.startsWith("5.")) boo = 0; return boo;
	}
	
	/**
	 * Returns false for releases starting 1. to 4. and true otherwise, so 4.4.2 gives false and
	 * 5.0 gives true.
	 */
	boolean lollipopOlderVer(){ boolean boo=true; if(Build.VERSION.RELEASE.startsWith("1.") || Build.VERSION.RELEASE.startsWith("2.") || Build.VERSION.RELEASE.startsWith("3.") || Build.VERSION.RELEASE.startsWith("4.") ) boo = false;
	return boo;}
	

	
	/**
	 * True only for releases starting 1., 2. or 3.
	 */
	boolean threeOlderVer(){boolean boo=false; if(Build.VERSION.RELEASE.startsWith("1.") || Build.VERSION.RELEASE.startsWith("2.") || Build.VERSION.RELEASE.startsWith("3.")) boo = true; return boo; }

	
	/**
	 * True for 1.x and for 2.2.x; 2.3 gives false.
	 */
	boolean twoOlderVer(){ boolean boo=false; if(Build.VERSION.RELEASE.startsWith("1.") || Build.VERSION.RELEASE.startsWith("2.2")) boo = true;  return boo; }
	
	public String version_of_android(){
		  return Build.VERSION.RELEASE;
	}


/**
 * Explains that writing system settings needs permission; OK opens the platform screen that grants
 * write-settings access to this package.
 */
@SuppressLint("InlinedApi")
	
	void dialog_granted(){
		
	AlertDialog.Builder dialog_builder = new AlertDialog.Builder(this);
	TextView textview = new TextView(this); textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_message_dialog) * 1.1));

	dialog_builder.setIcon(android.R.drawable.ic_menu_preferences);
	dialog_builder.setTitle(Html.fromHtml("<font color='#333333'>"+d_g_t+"</font>"));
	
	textview.setPadding(5,5,5,5);
	textview.setText(d_g_m);
	
	dialog_builder.setNegativeButton(Html.fromHtml("<font color='#333333'><b>OK</b></font>"),new DialogInterface.OnClickListener() {
						
	    public void onClick(DialogInterface dialog, int which) {
	Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
	intent.setData(Uri.parse("package:" + getPackageName()));
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	startActivity(intent);

	}});
	
	dialog_builder.setView(textview);
			
			dialog_builder.show();

	}
	
	
void show_custom_dialog_bright()
{
	ViewDialog_bright alert = new ViewDialog_bright();
	alert.showDialog(this);
}



/**
 * Sets brightness on the 0 to 255 scale, both as the system setting and for this window, where
 * level/255 gives the window's 0 to 1 scale so the change shows at once. Writing the system
 * setting needs write-settings permission.
 */
void brightness(int level) {										
    Settings.System.putInt(this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, level);
    WindowManager.LayoutParams lp = this.getWindow().getAttributes();
    lp.screenBrightness = level / 255.0f;
    this.getWindow().setAttributes(lp);
}
 
/**
 * Every progress change writes the brightness and shows it as a percentage of 255, so 128 gives
 * 50%.
 */
void seekbar_changed(Object seekbar) {
	((SeekBar) seekbar).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
			brightness(progress);

	                textview_brightness.setText(String.valueOf((int) ((progress / 255f) * 100))+"%");
			
	   }
	  });
}

/**
 * Reads the system brightness on the 0 to 255 scale; if the setting is missing, the previous value
 * stays.
 */
void get_brightness() {

try {
	get_brightness = Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
} catch (Settings.SettingNotFoundException e) {e.printStackTrace(); }

}

/**
 * Turns the dialog's title divider white by looking up the platform's titleDivider id by name.
 */
public static void brandAlertDialog(Dialog alertDialog) {
	int dividerId = alertDialog.getContext().getResources()
			.getIdentifier("android:id/titleDivider", null, null);
	View divider = alertDialog.findViewById(dividerId);
	divider.setBackgroundColor(Color.WHITE); //  change divider color
}


/**
 * Shows and toggles auto-decrease. Each click stores the switch, changes the menu icon at position
 * 1 (or, on old releases, the brightness button), shows a toast and runs calc_brightness again
 * shortly.
 */
void checkbox_brightness(final CheckBox checkbox){

	if (checkbox_save_brightness==0) checkbox.setChecked(false);
	if (checkbox_save_brightness==1) checkbox.setChecked(true);

	checkbox.setOnClickListener(new View.OnClickListener() {
	String msg=null;	
	public void onClick(View v) {
	
		
	  if (checkbox.isChecked()) { 
		editor.putInt("checkboxsavebri", 1); editor.commit();
		  save_shared_vars();
		  msg = notif_toast1;
		  if (twoOlderVer()==false) menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.icon_brightness_enabled));
		  if (twoOlderVer()==true)	button_brightness.setBackgroundResource(R.drawable.icon_brightness2_enabled);	
	  }
	  
	  if (checkbox.isChecked()==false) { 
		  editor.putInt("checkboxsavebri", 0); editor.commit();
		  save_shared_vars();
		  msg = notif_toast2;
		  if (twoOlderVer()==false) menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.icon_brightness));
		  if (twoOlderVer()==true) button_brightness.setBackgroundResource(R.drawable.icon_brightness2);
		
	  }
	 
	  Toast.makeText(MainActivity.this, au_d+" ("+low_b+"): "+msg+".", Toast.LENGTH_LONG).show();

	  calc_brightness_interval();	  
	  }
	});
} 


/**
 * Caps brightness as the battery drains, only while discharging with the switch on. The three caps
 * are checked against a single reading, so the last matching one wins: at 15% with brightness 255,
 * it goes first to 205 and then to 155. When charging resumes after a decrease, brightness is set
 * to 255, not back to the earlier value.
 */
void calc_brightness () {
	
	if (checkbox_save_brightness==1 && save_battery_power==0)
	{
		int decrease = 0;
		
		get_brightness();
		
		if (save_level<30 && get_brightness>205) { brightness(205); decrease=1; }
		if (save_level<20 && get_brightness>155) { brightness(155); decrease=1; }
		if (save_level<10 && get_brightness>115) { brightness(115); decrease=1; }
		
		if (decrease==1) { brightness_update_textview_seekbar(); Toast.makeText(MainActivity.this, au_d+".", Toast.LENGTH_SHORT).show(); editor.putInt("decreasesaveba", 1); editor.commit(); save_shared_vars();}

	}

	
	
		if (save_battery_power==1 && decrease_save_battery==1) { brightness(255); brightness_update_textview_seekbar(); editor.putInt("decreasesaveba", 0); editor.commit(); save_shared_vars();}
		  
}

/**
 * Runs calc_brightness 100 ms after the latest call; a newer call replaces a pending run.
 */
void calc_brightness_interval()  {


handler_brightness.removeCallbacksAndMessages(null);
handler_brightness.postDelayed(new Runnable() {
	public void run() {

calc_brightness(); 
handler_brightness.removeCallbacksAndMessages(null);                      

}
	},100);
}

/**
 * When the brightness dialog is open, its bar and percentage are updated after an automatic
 * change.
 */
void brightness_update_textview_seekbar(){
	
	if (brightness_dialog_opened==1){
	get_brightness();
	seekbar_brightness.setProgress((int) get_brightness);
	textview_brightness.setText(String.valueOf((int) ((get_brightness / 255f) * 100))+"%");
	}
	
}

/**
 * Made visible and placed only on releases where twoOlderVer() is true; resize_objects checks this
 * before calling.
 */
void brightness_resize(){

	button_brightness = (Button) findViewById(R.id.button_brightness);
	button_brightness.setVisibility(View.VISIBLE);
	object_resize(button_brightness, 15.0, 26.0, 22.0, 16.0, 1.1, 75.0, 0.94, 50.0);
	if (checkbox_save_brightness==0) button_brightness.setBackgroundResource(R.drawable.icon_brightness2); 
	if (checkbox_save_brightness==1) button_brightness.setBackgroundResource(R.drawable.icon_brightness2_enabled);

	button_brightness_clickable(button_brightness);
	
}


/**
 * A press opens the brightness dialog at once, and a release restores the icon for the switch
 * state. Returning true consumes the events.
 */
void button_brightness_clickable (final Button button) {
	button.setOnTouchListener(new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				show_custom_dialog_bright();
				button.setBackgroundResource(R.drawable.icon_brightness2_pressed);
			}

		else if (event.getAction() == MotionEvent.ACTION_UP){
				if (checkbox_save_brightness==0) button.setBackgroundResource(R.drawable.icon_brightness2);
				if (checkbox_save_brightness==1) button.setBackgroundResource(R.drawable.icon_brightness2_enabled);
			}
			return true;

	}
	});

}

/**
 * Sound button; the two release groups differ only in their left divisors.
 */
void button_sound_resize(){
	button_sound = (Button) findViewById(R.id.button_sound);
	
	if (twoOlderVer()==false) object_resize(button_sound, 15.0, 27.0, 24.0, 17.0, 1.1, 75.0, 0.94, 50.0);
	if (twoOlderVer()==true)  object_resize(button_sound, 15.0, 27.0, 24.0, 17.0, 1.2, 75.0, 0.99, 50.0);

	sound_enabled_or_not();
	button_sound_clickable(button_sound);
	
}


void button_sound_clickable (final Button button) {
	button.setOnTouchListener(new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				button.setBackgroundResource(R.drawable.icon_sound_pressed);
			}

		else if (event.getAction() == MotionEvent.ACTION_UP){
			sound_change();
			}
			return true;

	}
	});

}

void sound_enabled_or_not(){
    if (sound==1) button_sound.setBackgroundResource(R.drawable.icon_sound);
    if (sound==0) button_sound.setBackgroundResource(R.drawable.icon_sound_disabled);
}

/**
 * Flips the stored sound switch, reloads the preferences, updates the icon and shows a toast.
 */
void sound_change(){

	String msg = null;
	
	if (sound==1) { editor.putInt("sound", 0); editor.commit(); msg = notif_toast2;}
	if (sound==0) { editor.putInt("sound", 1); editor.commit(); msg = notif_toast1;}
		
	save_shared_vars();

	sound_enabled_or_not();
	
	Toast.makeText(this, d_so+": "+msg+".", Toast.LENGTH_SHORT).show();
}

/**
 * Opens the store page for the package in the store app, falling back to the web page when no app
 * handles the market scheme.
 */
void open_google_play_link(String packageName) {
	
	try {
	    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	} catch (ActivityNotFoundException anfe) {
	    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
	}
}

void show_custom_dialog_autoclose()
{
	ViewDialog_autoclose alert = new ViewDialog_autoclose();
	alert.showDialog(this);
}



    //-----------------------------------------SEEKBAR---------------------------------------------

    void seekbar_autoclose_changed(Object obj)
    {
        // Keeps the threshold at 2% or more by pushing the bar back, and records the value for
        // save_autoclose_checkboxes. Until the bar is moved in this session,
        // seekbar_autoclose_progress stays 0.
        SeekBar seekBar = (SeekBar)obj;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar){}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar){}

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {

                if(progress<2)
                {
                    ((SeekBar)obj).setProgress(2);
                    progress = 2;
                }

                seekbar_autoclose_progress = progress;

                textview_autoclose_percent.setText(dialog_l+": "+progress+"%");
            }
        });
    }

    //---------------------------------CHECKBOX AUTOCLOSE ENABLED----------------------------------

    void checkbox_autoclose_enabled(final CheckBox checkbox)
    {

        // Shows the dialog in its enabled or disabled state; disabled greys the labels and makes
        // the radio boxes unclickable. A click only changes the in-memory flag and calls this
        // method again to restyle, and nothing is stored until the dialog is cancelled.
        if(autoclose_checkbox==0)
        {
            checkbox.setChecked(false);
            textview_autoclose_percent.setTextColor(Color.parseColor("#555555"));
            textview_checkbox_wifi.setTextColor(Color.parseColor("#555555"));
            textview_checkbox_bluetooth.setTextColor(Color.parseColor("#555555"));
            textview_checkbox_data.setTextColor(Color.parseColor("#555555"));
            checkbox_wifi.setClickable(false);
            checkbox_bluetooth.setClickable(false);
            checkbox_data.setClickable(false);
        }

        if(autoclose_checkbox==1)
        {
            checkbox.setChecked(true);
            textview_autoclose_percent.setTextColor(Color.parseColor("#AAAAAA"));
            textview_checkbox_wifi.setTextColor(Color.parseColor("#AAAAAA"));
            textview_checkbox_bluetooth.setTextColor(Color.parseColor("#AAAAAA"));
            textview_checkbox_data.setTextColor(Color.parseColor("#AAAAAA"));
            checkbox_wifi.setClickable(true);
            checkbox_bluetooth.setClickable(true);
            checkbox_data.setClickable(true);
        }

        if(autoclose_wifi==1)
        {
            checkbox_wifi.setChecked(true);
        }

        if(autoclose_bluetooth==1)
        {
            checkbox_bluetooth.setChecked(true);
        }

        if(autoclose_data==1)
        {
            checkbox_data.setChecked(true);
        }

        checkbox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if(checkbox.isChecked())
                {
                    autoclose_checkbox = 1;
                }

                if(!checkbox.isChecked())
                {
                    autoclose_checkbox = 0;
                }

                checkbox_autoclose_enabled(checkbox_enabled);

            }
        });
    }

    //------------------------------------SAVE AUTOCLOSE CHECKBOXES--------------------------------

    void save_autoclose_checkboxes()
    {
        // Saves the auto-close dialog when it is cancelled. The switch and percentage are stored
        // only when it is enabled and the bar was moved to 2 or more. The radio boxes are stored
        // while it is enabled, and switching it off or leaving no radio chosen clears every
        // auto-close preference. start marks a change and onoff marks that the feature ended up
        // off; together they choose the icon, autocloseactive and the toast.
        String msg = null;
        int start = 0;
        int checkbox_data_before = 0;
        int onoff = 0;

        int checkbox_before2=preferences.getInt("autoclosecheckbox",0);

        // Enabled with no stored percentage and the bar untouched counts as disabled.
        if(autoclose_checkbox==1&&seekbar_autoclose_progress==0&&autoclose_percent==0){autoclose_checkbox=0;}

        if(autoclose_checkbox==1&&seekbar_autoclose_progress>=2)
        {
            editor.putInt("autoclosecheckbox",1);
            editor.commit();
            editor.putInt("autoclosepercent",seekbar_autoclose_progress);
            editor.commit();
            start = 1;
        }

        if(autoclose_checkbox==1)
        {
            if(checkbox_wifi.isChecked())
            {
                editor.putInt("autoclosewifi",1);
                editor.commit();
            }

            if(checkbox_bluetooth.isChecked())
            {
                editor.putInt("autoclosebluetooth",1);
                editor.commit();
            }

            if(checkbox_data.isChecked())
            {
                editor.putInt("autoclosedata",1);
                editor.commit();
            }

            if(!checkbox_wifi.isChecked())
            {
                editor.putInt("autoclosewifi",0);
                editor.commit();
            }

            if(!checkbox_bluetooth.isChecked())
            {
                editor.putInt("autoclosebluetooth",0);
                editor.commit();
            }

            if(!checkbox_data.isChecked())
            {
                editor.putInt("autoclosedata",0);
                editor.commit();
            }
        }

        // Read after the writes above, so it holds the stored switch value before the clearing
        // block below may zero it.
        int checkbox_before=preferences.getInt("autoclosecheckbox",0);

        if(autoclose_checkbox==0|| (!checkbox_wifi.isChecked()&&!checkbox_bluetooth.isChecked()&&!checkbox_data.isChecked()) )
        {
            editor.putInt("autoclosecheckbox",0);
            editor.putInt("autoclosepercent",0);
            editor.putInt("autoclosewifi",0);
            editor.putInt("autoclosebluetooth",0);
            editor.putInt("autoclosedata",0);
            editor.commit();
            onoff = 1;
        }

        // Field values from before the reload. Comparing them with the fields after
        // save_shared_vars shows whether this save changed a stored radio choice.
        int wifi_before=autoclose_wifi;
        int bluetooth_before=autoclose_bluetooth;
        int data_before=autoclose_data;

        if(autoclose_wifi!=0||autoclose_bluetooth!=0||autoclose_data!=0){checkbox_data_before=1;}

        save_shared_vars();

        if(checkbox_before!=autoclose_checkbox||wifi_before!=autoclose_wifi||bluetooth_before!=autoclose_bluetooth||data_before!=autoclose_data)
        {
            start = 1;
            msg=a_c+": "+dialog_sd+".";
        }

        if(checkbox_before2==0&&autoclose_checkbox==1)
        {
            msg=a_c+": "+notif_toast1+".";
        }

        // Later assignments win: when the switch did not change and the bar was moved, the saved
        // message replaces the enabled one.
        if(checkbox_before2==autoclose_checkbox&&seekbar_autoclose_progress>=2)
        {
            msg=a_c+": "+dialog_sd+".";
        }

        seekbar_autoclose_progress = 0;

        // With no radio chosen, nothing happens if none was stored before; if some were, the save
        // switches the feature off.
        if( (!checkbox_wifi.isChecked()&&!checkbox_bluetooth.isChecked()&&!checkbox_data.isChecked())&&checkbox_data_before==0 )
        {
            start = 0;
        }

        if( (!checkbox_wifi.isChecked()&&!checkbox_bluetooth.isChecked()&&!checkbox_data.isChecked())&&checkbox_data_before==1 )
        {
            onoff = 1;
        }

        // Changed and still on: the feature is marked active and the on or saved message is shown.
        // Changed and off: it is marked inactive and the off message is shown.
        if(start==1&&onoff==0)
        {

            if(!twoOlderVer())
            {
                menu.getItem(2).setIcon(getResources().getDrawable(R.drawable.icon_autoclose_enabled));
            }

            if(twoOlderVer())
            {
                button_autoclose.setBackgroundResource(R.drawable.icon_autoclose_enabled);
            }

            editor.putInt("autocloseactive",1);
            editor.commit();
            save_shared_vars();
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        }

        if(start==1&&onoff==1)
        {

            if(!twoOlderVer())
            {
                menu.getItem(2).setIcon(getResources().getDrawable(R.drawable.icon_autoclose));
            }

            if(twoOlderVer())
            {
                button_autoclose.setBackgroundResource(R.drawable.icon_autoclose);
            }

            editor.putInt("autocloseactive",0);
            editor.commit();
            save_shared_vars();
            Toast.makeText(this,a_c+": "+notif_toast2+".",Toast.LENGTH_SHORT).show();
        }
    }

    //-----------------------------------AUTOCLOSE BUTTON RESIZE-----------------------------------

    void autoclose_resize()
    {
        // Placed and made visible only on releases where twoOlderVer() is true, with its icon
        // following autoclose_active.
        button_autoclose = (Button)findViewById(R.id.button_autoclose);

        button_autoclose.setVisibility(View.VISIBLE);

        object_resize(button_autoclose,15,26,22,16,1.34,75,8,50);

        if(autoclose_active==0){button_autoclose.setBackgroundResource(R.drawable.icon_autoclose);}
        if(autoclose_active==1){button_autoclose.setBackgroundResource(R.drawable.icon_autoclose_enabled);}

        button_autoclose_clickable(button_autoclose);

    }

    //----------------------------------------BUTTON AUTOCLOSE-------------------------------------

    void button_autoclose_clickable(final Button button)
    {
        // A press opens the auto-close dialog at once, and a release restores the icon for
        // autoclose_active. Returning true consumes the events.
        button.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    show_custom_dialog_autoclose();
                    button.setBackgroundResource(R.drawable.icon_autoclose_pressed);
                }else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    if(autoclose_active==0){button_autoclose.setBackgroundResource(R.drawable.icon_autoclose);}
                    if(autoclose_active==1){button_autoclose.setBackgroundResource(R.drawable.icon_autoclose_enabled);}
                }
                return true;
            }
        });
    }

    //---------------------------------------CALC AUTOCLOSE----------------------------------------

    void calc_autoclose()
    {

        // While auto-close is active and the device is discharging, each chosen radio is switched
        // off once the level is at or below the threshold. close_wifi and close_bluetooth act only
        // when the radio is on, and then store a closed flag. While charging, only radios with
        // that flag are switched back on and the flag is cleared. With a threshold of 15, Wi-Fi
        // goes off at 15%; if turned on again it goes off at the next broadcast, and plugging in
        // restores it.
        if(autoclose_active==1&&save_battery_power==0)
        {

            if(autoclose_wifi==1&&save_level<=autoclose_percent)
            {
                close_wifi();
            }

            if(autoclose_bluetooth==1&&save_level<=autoclose_percent)
            {
                close_bluetooth();
            }

            if(autoclose_data==1&&save_level<=autoclose_percent)
            {
                try
                {
                    close_open_data_interval(1);
                } catch (Exception e) {e.printStackTrace();}
            }

        }

        if(save_battery_power==1&&autoclose_wifi_closed==1&&autoclose_wifi==1)
        {
            open_wifi();

            editor.putInt("autoclosewificlosed",0);
            editor.commit();

            save_shared_vars();
        }

        if(save_battery_power==1&&autoclose_bluetooth_closed==1&&autoclose_bluetooth==1)
        {
            open_bluetooth();

            editor.putInt("autoclosebluetoothclosed",0);
            editor.commit();

            save_shared_vars();
        }

        if(save_battery_power==1&&autoclose_data_closed==1&&autoclose_data==1)
        {
            try
            {
                if(autoclose_data_closed==1)
                {
                    close_open_data_interval(0);
                }
                editor.putInt("autoclosedataclosed",0);
                editor.commit();

                save_shared_vars();
            } catch (Exception e) {e.printStackTrace();}
        }

        // If the feature was switched off in the meantime, charging only clears the closed flags
        // and leaves the radios alone.
        if(save_battery_power==1&&autoclose_active==0)
        {
            if (autoclose_wifi_closed == 1) {editor.putInt("autoclosewificlosed", 0);editor.commit();save_shared_vars();}
            if (autoclose_bluetooth_closed == 1) {editor.putInt("autoclosebluetoothclosed", 0);editor.commit();save_shared_vars();}
            if (autoclose_data_closed == 1) {editor.putInt("autoclosedataclosed", 0);editor.commit();save_shared_vars();}
        }

    }

    //---------------------------------------DATA CONNECTION---------------------------------------

    void close_open_data(int num){}

    void close_open_data_interval(final int num)
    {
        handler_data.removeCallbacksAndMessages(null);
        handler_data.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {

                try {close_open_data(num);} catch (Exception e) {e.printStackTrace();}

                handler_data.removeCallbacksAndMessages(null);
            }
        },4000);
    }

    //------------------------------------------BLUETOOTH------------------------------------------

    void close_bluetooth()
    {
        // Turns Bluetooth off only when it is on, and records this in autoclosebluetoothclosed so
        // that charging restores it.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // No adapter on devices without Bluetooth
        if(mBluetoothAdapter!=null&&mBluetoothAdapter.isEnabled())
        {
            mBluetoothAdapter.disable();

            editor.putInt("autoclosebluetoothclosed",1);
            editor.commit();

            save_shared_vars();
            Toast.makeText(this,"Bluetooth: "+notif_toast2+".",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns Bluetooth on when an adapter exists and it is off; the caller has already checked the
     * closed flag.
     */
    void open_bluetooth()
    {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if(mBluetoothAdapter!=null&&!mBluetoothAdapter.isEnabled())
        {
            mBluetoothAdapter.enable();
            Toast.makeText(this,"Bluetooth: "+notif_toast1+".",Toast.LENGTH_SHORT).show();
        }
    }

    //----------------------------------------------WiFi-------------------------------------------

    void close_wifi()
    {
        // Turns Wi-Fi off only when it is on, and records this in autoclosewificlosed so that
        // charging restores it.
        wifi = (WifiManager)getSystemService(WIFI_SERVICE);

        if(wifi.isWifiEnabled())
        {
            wifi.setWifiEnabled(false);

            editor.putInt("autoclosewificlosed",1);
            editor.commit();

            save_shared_vars();
            Toast.makeText(this,"Wi-Fi: "+notif_toast2+".",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns Wi-Fi on if it is off; the caller has already checked the closed flag.
     */
    void open_wifi()
    {
        wifi = (WifiManager)getSystemService(WIFI_SERVICE);

        if(!wifi.isWifiEnabled())
        {
            wifi.setWifiEnabled(true);
            Toast.makeText(this,"Wi-Fi: "+notif_toast1+".",Toast.LENGTH_SHORT).show();
        }
    }

    boolean check_wifi()
    {
        wifi = (WifiManager)getSystemService(WIFI_SERVICE);

        if(wifi.isWifiEnabled()){return true;} else {return false;}
    }

    //-------------------------------CHECK AUTOCLOSE AFTER A SHORT DELAY---------------------------

    void calc_autoclose_interval()
    {
        // Runs calc_autoclose 100 ms after the latest call; a newer call replaces a pending run.
        handler_autoclose.removeCallbacksAndMessages(null);
        handler_autoclose.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                calc_autoclose();
                handler_autoclose.removeCallbacksAndMessages(null);
            }
        },100);
    }
    //---------------------------------------TEXTVIEW RESIZE---------------------------------------

    void text_icon_resize(Object obj,int drawble,double one,double two,double three,double four)
    {

        // Scales a drawable to a pixel size from divisors and puts it to the left of a TextView's
        // text. Unlike input_icon, only the width is divided by calc_ratio: with 32 and 40, a
        // 1080x1920 portrait screen gives 1080/32 = 33.75 over calc_ratio by 1920/40 = 48 pixels.
        // The result is left in the shared icon_width and icon_height.
        if(get_orientation()==Configuration.ORIENTATION_PORTRAIT)
        {
            icon_width = (int)(((float)(screen_width/one))/calc_ratio);
            icon_height = (int)(screen_height/two);
        }

        if(get_orientation()==Configuration.ORIENTATION_LANDSCAPE)
        {
            icon_width = (int)(((float)(screen_width/three))/calc_ratio);
            icon_height = (int)(screen_height/four);
        }

        dr = getResources().getDrawable(drawble);
        bitmap = ((BitmapDrawable)dr).getBitmap();
        d = new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap,icon_width,icon_height,true));
        ((TextView)obj).setCompoundDrawablesWithIntrinsicBounds(d,null,null,null);

    }
    //---------------------------------------SCREEN SIZE-------------------------------------------

    public String screenSize()
    {
        String Msg;
        final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch(screenSize)
        {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                Msg = "xlarge";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                Msg = "large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                Msg = "normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                Msg = "small";
                break;
            default:
                Msg = "dontknow";
                break;
        }

        return Msg;
    }

    //----------------------------------------DENSITY----------------------------------------------

    private static String getDensity(Context context)
    {
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {return "xxxhdpi";}
        if (density >= 3.0) {return "xxhdpi";}
        if (density >= 2.0) {return "xhdpi";}
        if (density >= 1.5) {return "hdpi";}
        if (density >= 1.0) {return "mdpi";}
        return "ldpi";
    }

    //-------------------------------------ANALYTICS TRACKER---------------------------------------

    void google_analytics()
    {
    }

    //-----------------------------------------GOOGLE ADS------------------------------------------

    void google_ads()
    {

        // Adds a smart banner with a personalized request. banner_loaded stays 0 until onAdLoaded,
        // which lays out the rows, settings, notification and alert buttons again in their banner
        // variants and moves the battery picture. banner_loaded is set before
        // level_right_position, which picks its top divisor from it.
        banner_loaded = 0;

        AdSize adsize = AdSize.SMART_BANNER;

        LinearLayout adContainer = (LinearLayout)this.findViewById(R.id.linearLayoutbanner);

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(adsize);

        AdRequest adRequest = new AdRequest.Builder().build();

        try{adView.loadAd(adRequest);} catch (Exception e) {}

        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                textview_temp_resize(1);
                textview_health_resize();
                textview_capacity_resize();
                textview_capacity_remain_resize();
                textview_voltage_resize();
                textview_tech_resize();
                button_settings_resize(1);
                banner_loaded = 1;
                imageview_battery_ads();
                level_right_position();
                button_notif_resize(1);
                button_alert_resize(1);
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

        adContainer.addView(adView,params);
    }

    void google_ads_eu()
    {

        // Same as google_ads, except that the request carries npa=1, the ads library's extra that
        // asks for non-personalized ads.
        banner_loaded = 0;

        AdSize adsize = AdSize.SMART_BANNER;

        LinearLayout adContainer = (LinearLayout)this.findViewById(R.id.linearLayoutbanner);

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(adsize);

        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        try{adView.loadAd(adRequest);} catch (Exception e) {}

        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                textview_temp_resize(1);
                textview_health_resize();
                textview_capacity_resize();
                textview_capacity_remain_resize();
                textview_voltage_resize();
                textview_tech_resize();
                button_settings_resize(1);
                banner_loaded = 1;
                imageview_battery_ads();
                level_right_position();
                button_notif_resize(1);
                button_alert_resize(1);
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

        adContainer.addView(adView,params);
    }

    /**
     * Skipped on 2.2.x releases, as is the EU variant below.
     */
    void show_google_ads()
    {
        if(!version_of_android().startsWith("2.2"))
        {
            google_ads();
        }
    }

    void show_google_ads_eu()
    {
        if(!version_of_android().startsWith("2.2"))
        {
            google_ads_eu();
        }
    }

//------------------------------------------GOOGLE ADS------------------------------------------

    void ads_interstitial_loading()
    {
        if(!version_of_android().startsWith("2.2"))
        {
            ads_interstitial_loading2();
        }
    }

    /**
     * Loads an interstitial with the request type that matches consent: personalized for 1 and
     * non-personalized for 4. With state 0 nothing is requested, so isLoaded stays false and
     * displayInterstitial does nothing.
     */
    void ads_interstitial_loading2()
    {

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        if(consentState_google==1)
        {
            AdRequest adRequest2 = new AdRequest.Builder().build();
            try{interstitial.loadAd(adRequest2);} catch (Exception e) {}
        }

        if(consentState_google==4)
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest adRequest2 = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            try{interstitial.loadAd(adRequest2);} catch (Exception e) {e.printStackTrace();}
        }

        interstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded(){}
        });
    }

//------------------------------------------INTERSTITIAL-----------------------------------------

    public void displayInterstitial()
    {
        // When an interstitial is ready, shows a countdown dialog with orientation locked, and
        // after 4000 ms dismisses it, unlocks orientation and shows the ad. The countdown reaches
        // 0 at 3.9 s, just before the ad.
        if (interstitial != null && interstitial.isLoaded())
        {
            dialog_loading_for_interstitial();

            interstitial_timer = 3;
            ad_interstitial_countdown();

            handler_interstitial_show_now.removeCallbacksAndMessages(null);
            handler_interstitial_show_now.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if(pdialog.isShowing())
                    {
                        hideAlertDialog(pdialog);
                    }

                    lock_unlock_orientation(0);

                    interstitial.show();
                }
            },3000+1000);
        }
    }

//-----------------------------------------------------------------------------------------------


    // ************************************************************* //
    // * Start Variables * //
    // ************************************************************* //
    // Common Variables
    // ad save variables
    // ************************************************************* //
    // * End Variables * //
    // ************************************************************* //
    // ************************************* //
    // * Start Code (ad interstitial) * //
    // ************************************* //
	
	// Dialog For Loading Interstitial Ad
	void dialog_loading_for_interstitial(){
		// Loading message in the stored language, with a line for each of the nine codes. The
		// dialog cannot be cancelled, and orientation stays locked to the current one until
		// displayInterstitial unlocks it.
		String m = null;
		if (lang.matches("el")) m = "Φόρτωση Διαφήμισης (Πλήρη Οθόνη).."; // Greek
		if (lang.matches("en")) m = "Loading Ad (Full Screen)..";
		if (lang.matches("es")) m = "Cargando Anuncio (Pantalla completa).."; // Spanish
		if (lang.matches("ru")) m = "Загрузка Объявления (Полноэкранный).."; // Russian
		if (lang.matches("pt")) m = "Carregando Publicidade (Tela Cheia).."; // Portuguese
		if (lang.matches("fr")) m = "Annonce de chargement (Plein Écran).."; // French
		if (lang.matches("de")) m = "Lade Werbung (Vollbildschirm).."; // German
		if (lang.matches("in")) m = "विज्ञापन लोड हो रहा है (पूर्ण स्क्रीन).."; // Hindi
		if (lang.matches("it")) m = "Caricamento Pubblicità (Schermo Intero).."; // Italian
		pdialog = new ProgressDialog(MainActivity.this);
		pdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		if (threeOlderVer() == true) pdialog.setTitle(m);
		if (threeOlderVer() == false) pdialog.setTitle(Html.fromHtml("<small><b><font color='" + "#444444" + "'>" + m + "</font></b></small>"));
		pdialog.setIcon(R.drawable.icon_ads);
		pdialog.setIndeterminate(true);
		pdialog.setCancelable(false);
		pdialog.setCanceledOnTouchOutside(false);
		pdialog.show();
		lock_unlock_orientation(1);
	}
	
	// Ad Interstitial Countdown Timer
	void ad_interstitial_countdown(){
		// Shows the number and lowers it every 1.3 s until it reaches 0, giving 3, 2, 1 and 0 at
		// 0, 1.3, 2.6 and 3.9 s.
		pdialog.setMessage(Html.fromHtml("<b>" + String.valueOf(interstitial_timer) + "</b>"));
		handler_interstitial_countdown.removeCallbacksAndMessages(null);
		handler_interstitial_countdown.postDelayed(new Runnable(){
			public void run() {
				if (interstitial_timer > 0)
				{
					interstitial_timer--;
					ad_interstitial_countdown();
				}
			}
		}, 1300); // 1,3 seconds
	}
	
	// Custom Dismiss Dialog (Dismiss Dialog In All Android)
	public void hideAlertDialog(final ProgressDialog hide_dialog) {
		// Dismisses only while the owning activity is still alive. The dialog's context is cast to
		// ContextWrapper and unwrapped with getBaseContext to reach the activity. When
		// androidUpFourOne() is 1 only isFinishing is checked, since isDestroyed does not exist on
		// those releases; others check both. The dismissal itself acts on the pdialog field.
		if (hide_dialog != null && hide_dialog.isShowing()) {
			Context context = ((ContextWrapper) hide_dialog.getContext()).getBaseContext();
			if (context != null) {
				if (context instanceof Activity) {
					if (androidUpFourOne() == 1) { // androidUpFourOne() == true
						if (((Activity) context).isFinishing() == false) {
							dismissWithTryCatch();
						}
					}
					if (androidUpFourOne() == 0) { // androidUpFourOne() == false
						if (((Activity) context).isFinishing() == false && ((Activity) context).isDestroyed() == false) {
							dismissWithTryCatch();
						}
					}
				} else {
					dismissWithTryCatch();
				}
			}
		}
	}
	
	/**
	 * Any exception thrown by dismiss is caught and ignored.
	 */
	public void dismissWithTryCatch() {
		try {
			pdialog.dismiss();
		} catch (final IllegalArgumentException e) {
			// Do nothing.
		} catch (final Exception e) {
			// Do nothing.
		}
	}
	
	// Show Ad Interstitial (not on android 2.2)
	void show_ad_interstitial(){
		if (version_of_android().startsWith("2.2") == false) {
			displayInterstitial();
		}
	}
	
	// Show Ad Interstitial Interval
	void show_ad_interstitial_interval() {
		// Shows an interstitial 2.5 s after the latest call; a newer call replaces a pending one.
		handler_interstitial.removeCallbacksAndMessages(null);
		handler_interstitial.postDelayed(new Runnable() {
			public void run() {
				show_ad_interstitial();
				handler_interstitial.removeCallbacksAndMessages(null);
			}
		}, 2500);
	}
	
	// Lock and Unlock Orientation
	void lock_unlock_orientation(int lck) {
		// 1 locks to the current orientation while still allowing its sensor-flipped variant; 0
		// hands orientation back to the system.
		if (lck == 1) {
			if (get_orientation() == Configuration.ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			}
			if (get_orientation() == Configuration.ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		}
		if (lck == 0) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}
	
	// Android Version 4.1 or lower
	int androidUpFourOne() {
		// Returns 1 for releases starting 2., 3., 4.0 or 4.1, and 0 otherwise.
		int android_ver = 0;
		if (Build.VERSION.RELEASE.startsWith("2.") == true || Build.VERSION.RELEASE.startsWith("3.") == true || Build.VERSION.RELEASE.startsWith("4.0") == true || Build.VERSION.RELEASE.startsWith("4.1") == true) {
			android_ver = 1;
		}
		return android_ver;
	}
    // ************************************* //
    // * End Code (ad interstitial) * //
    // ************************************* //
    // *********************************** //
    // * Start Code (activity save data) * //
    // *********************************** //
	
	// Load saved vars from preferences
	void save_shared_vars(){
		// Reloads every setting into its field, statics included, and creates a fresh editor.
		// Callers commit first and then call this, so the fields always mirror what is stored, and
		// anything set only in memory, such as through button_alert_active or vibrate_sound, is
		// overwritten here. Defaults are language en, status notification on with style 1, sound
		// on, no_value for the consent date, and 0 for everything else.
		preferences = getSharedPreferences("dontknow",Context.MODE_PRIVATE);
		lang = preferences.getString("lang", "en");
		temp_manage = preferences.getInt("temp", 0);
		notification_manage = preferences.getInt("notif", 1);
		notification_onoff = preferences.getInt("notifonoff", 1);
		seekbar_save_percent = preferences.getInt("seekbarper", 0);
		seekbar_save_percent_last = preferences.getInt("seekbarperlast", 0);
		seekbar_save_temp_min = preferences.getInt("seekbartempmin", 0);
		seekbar_save_temp_min_last = preferences.getInt("seekbartempminlast", 0);
		seekbar_save_temp_max = preferences.getInt("seekbartempmax", 0);
		seekbar_save_temp_max_last = preferences.getInt("seekbartempmaxlast", 0);
		seekbar_save_temp_max_min_last = preferences.getInt("seekbartempmaxminlast", 0);
		temp_manage_when_save_max = preferences.getInt("tempwhensavemax", 0);
		temp_manage_when_save_min = preferences.getInt("tempwhensavemin", 0);
		percent_save_vibrate = preferences.getInt("percentvibrate", 0);
		percent_save_sound = preferences.getInt("percentsound", 0);
		temp_save_vibrate = preferences.getInt("tempvibrate", 0);
		temp_save_sound = preferences.getInt("tempsound", 0);
		remain_mah_last = preferences.getInt("remainmahlast", 0);
		remain_level_last = preferences.getInt("remainlevellast", 0);
		remain_level_last2 = preferences.getInt("remainlevellasttwo", 0);
		remain_sec = preferences.getInt("remainsec", 0);
		remain_sec2 = preferences.getInt("remainsectwo", 0);
		checkbox_save_brightness = preferences.getInt("checkboxsavebri", 0);
		decrease_save_battery = preferences.getInt("decreasesaveba", 0);
		sound_end_charge = preferences.getInt("soundendcharge", 0);
		sound = preferences.getInt("sound", 1);
		autoclose_checkbox = preferences.getInt("autoclosecheckbox", 0);
		autoclose_percent = preferences.getInt("autoclosepercent", 0);
		autoclose_wifi = preferences.getInt("autoclosewifi", 0);
		autoclose_bluetooth = preferences.getInt("autoclosebluetooth", 0);
		autoclose_data = preferences.getInt("autoclosedata", 0);
		autoclose_active = preferences.getInt("autocloseactive", 0);
		autoclose_wifi_closed = preferences.getInt("autoclosewificlosed", 0);
		autoclose_bluetooth_closed = preferences.getInt("autoclosebluetoothclosed", 0);
		autoclose_data_closed = preferences.getInt("autoclosedataclosed", 0);
		first_time_auto_lang = preferences.getInt("firsttimeautolang", 0);
		first_time_policy = preferences.getInt("firsttimepolicy2", 0);
		dialog_eu_cookies = preferences.getInt("dialogeucookies", 0);
		dialog_eu_cookies_date = preferences.getString("dialogeucookiesdate", "no_value");
		editor = preferences.edit();
	}
	
	
	// ********************************* //
	// * End Code (activity save data) * //
	// ********************************* //
	
	
	
	// ***************************************** //
	// * Start Code (autoclose dialog settings) * //
	// ***************************************** //
	
	
	// Dialog Autoclose
	public class ViewDialog_autoclose {
		/**
		 * Builds the auto-close dialog: a near-black window without dimming, sized from the
		 * screen, with the threshold label, bar, enable switch and radio boxes filled from the
		 * stored settings. There is no save button; cancelling by back or an outside touch runs
		 * save_autoclose_checkboxes and then a fresh calc_autoclose.
		 */
		public void showDialog(Activity activity){
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
			dialog.setTitle(Html.fromHtml("<font color='" + "#FFFFFF" + "'>" + a_c + "</font>"));
			ColorDrawable dialog_color = new ColorDrawable(Color.BLACK);
			dialog_color.setAlpha(250);
			dialog.getWindow().setBackgroundDrawable(dialog_color);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			// On releases after 3 the title divider is turned white; releases 1 to 3 get a dark
			// grey window background instead.
			if (threeOlderVer() == false) brandAlertDialog(dialog);
			if (threeOlderVer() == true) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#333333")));
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setContentView(R.layout.custom_dialog_economy);
			dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon_autoclose_small);
			Window window = dialog.getWindow();
			if (get_orientation() == Configuration.ORIENTATION_PORTRAIT) {
				// Portrait takes about three quarters of the width and a third of the height;
				// landscape takes about half of each.
				if (threeOlderVer() == true) window.setLayout((int) (screen_width / 1.33), (int) (screen_height / 3)); // 1.33
				if (threeOlderVer() == false) window.setLayout((int) (screen_width / 1.38), (int) (screen_height / 3.2)); // 1.38 - 3.2
			}
			if (get_orientation() == Configuration.ORIENTATION_LANDSCAPE) {
				if (threeOlderVer() == true) window.setLayout((int) (screen_width / 2), (int) (screen_height / 1.8)); // 2 - 1.8
				if (threeOlderVer() == false) window.setLayout((int) (screen_width / 2.1), (int) (screen_height / 1.9)); // 2.1 - 1.9
			}
			
			textview_autoclose = (TextView) dialog.findViewById(R.id.textview_autoclose);
			textview_autoclose_percent = (TextView) dialog.findViewById(R.id.textview_autoclose_percent);
			seekbar_autoclose = (SeekBar) dialog.findViewById(R.id.seekbar_autoclose);
			linearlayout_enabled = (LinearLayout) dialog.findViewById(R.id.linearlayout_enabled);
			textview_checkbox_enabled = (TextView) dialog.findViewById(R.id.textview_checkbox_enabled);
			checkbox_enabled = (CheckBox) dialog.findViewById(R.id.checkbox_enabled);
			linearlayout_wifi = (LinearLayout) dialog.findViewById(R.id.linearlayout_wifi);
			textview_checkbox_wifi = (TextView) dialog.findViewById(R.id.textview_checkbox_wifi);
			checkbox_wifi = (CheckBox) dialog.findViewById(R.id.checkbox_wifi);
			linearlayout_bluetooth = (LinearLayout) dialog.findViewById(R.id.linearlayout_bluetooth);
			textview_checkbox_bluetooth = (TextView) dialog.findViewById(R.id.textview_checkbox_bluetooth);
			checkbox_bluetooth = (CheckBox) dialog.findViewById(R.id.checkbox_bluetooth);
			linearlayout_data = (LinearLayout) dialog.findViewById(R.id.linearlayout_data);
			textview_checkbox_data = (TextView) dialog.findViewById(R.id.textview_checkbox_data);
			checkbox_data = (CheckBox) dialog.findViewById(R.id.checkbox_data);
			
			textview_checkbox_wifi = (TextView) dialog.findViewById(R.id.textview_checkbox_wifi);
			textview_checkbox_bluetooth = (TextView) dialog.findViewById(R.id.textview_checkbox_bluetooth);
			textview_checkbox_data = (TextView) dialog.findViewById(R.id.textview_checkbox_data);
			
			text_icon_resize(textview_autoclose, R.drawable.battery_notification2, 32, 40, 55, 28);
			textview_autoclose.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_lang) / 1.1));
			textview_autoclose.setTextColor(Color.WHITE);
			textview_autoclose.setText(level_text + " (%)");
			// The bar starts at the stored threshold, or at 0 when none is stored. Its listener is
			// attached later, so this setProgress does not change seekbar_autoclose_progress.
			if (autoclose_percent != 0) default_autoclose_seekbarper = autoclose_percent;
			if (autoclose_percent == 0) default_autoclose_seekbarper = 0;
			margins_text(textview_autoclose, 50, 70, 50, 50); // Text Title Left
			
			textview_autoclose_percent.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_lang) / 1.1));
			textview_autoclose_percent.setText(dialog_l + ": " + default_autoclose_seekbarper + "%");
			margins_text(textview_autoclose_percent, 50, 17, 50, 10);
			
			// Heights of 0 make object_resize switch the bar to wrap-content height.
			object_resize(seekbar_autoclose, 1.55, 0, 2.2, 0, 40, 10, 40, 5.5); // seekbar resize
			seekbar_autoclose.setProgress(default_autoclose_seekbarper);
			
			textview_checkbox_enabled.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_lang) / 1.1));
			textview_checkbox_enabled.setTextColor(Color.parseColor("#" + "AAAAAA"));
			textview_checkbox_enabled.setText(dialog_a);
			
			object_resize(linearlayout_enabled, 4.0, 25, 6.0, 15, 2, 70, 2.65, 55); // Enabled checkbox resize
			
			textview_checkbox_wifi.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_lang) / 1.1));
			textview_checkbox_wifi.setTextColor(Color.parseColor("#" + "AAAAAA"));
			textview_checkbox_wifi.setText("Wi-Fi");
			object_resize(linearlayout_wifi, 5.0, 25, 7.0, 15, 12, 6.5, 16, 3.5); // Wi-Fi checkbox resize
			// Releases 1 to 3 get their own positions for the radio rows.
			if (threeOlderVer() == true) object_resize(linearlayout_wifi, 5.0, 25, 7.0, 15, 35, 5.7, 30, 3.1); // Wi-Fi checkbox resize
			
			textview_checkbox_bluetooth.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_lang) / 1.1));
			textview_checkbox_bluetooth.setTextColor(Color.parseColor("#" + "AAAAAA"));
			textview_checkbox_bluetooth.setText("Bluetooth");
			object_resize(linearlayout_bluetooth, 4.0, 25, 6.0, 15, 3.9, 6.5, 5.4, 3.5); // Bluetooth checkbox resize
			if (threeOlderVer() == true) object_resize(linearlayout_bluetooth, 4.0, 25, 5.5, 15, 4.25, 5.7, 5.8, 3.1); // Bluetooth checkbox resize
			
			textview_checkbox_data.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_lang) / 1.1));
			textview_checkbox_data.setTextColor(Color.parseColor("#" + "AAAAAA"));
			textview_checkbox_data.setText("3G/4G");
			object_resize(linearlayout_data, 5.0, 25, 7.0, 15, 2, 6.5, 2.8, 3.5); // Data checkbox resize
			// The mobile data row is hidden from the dialog.
			linearlayout_data.setVisibility(View.GONE);
			if (threeOlderVer() == true) object_resize(linearlayout_data, 5.0, 25, 7.0, 15, 2, 5.7, 2.8, 3.1); // Data checkbox resize
			
			seekbar_autoclose_changed(seekbar_autoclose);
			checkbox_autoclose_enabled(checkbox_enabled);
			
			dialog.show();
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener () { // Dialog on cancel listener
				@Override
				public void onCancel(DialogInterface dialog) {
					save_autoclose_checkboxes();
					calc_autoclose_interval();
				}
			});
		}
	}
	
	
	// ************************************************ //
	// * End Code (autoclose dialog settings) * //
	// ************************************************ //


    
    public class ViewDialog_bright {
		 
	    /**
	     * Brightness dialog. The bar and percentage start from the current system brightness, and
	     * the auto-decrease box from its stored switch. brightness_dialog_opened lets
	     * calc_brightness update the open bar while the dialog is shown.
	     */
	    public void showDialog(Activity activity){
	        final Dialog dialog = new Dialog(activity);
	        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
	        dialog.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + bri + "</font>"));
	        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
	        colorDrawable.setAlpha(250);
	        dialog.getWindow().setBackgroundDrawable(colorDrawable);
	        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	        if (threeOlderVer() == false)
	        	brandAlertDialog(dialog);
	        dialog.setCancelable(true);
	        dialog.setCanceledOnTouchOutside(true);
	        dialog.setContentView(R.layout.custom_dialog_brightness);
	        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon_brightness_small);
	        final Window window = dialog.getWindow();
	        if (get_orientation() == Configuration.ORIENTATION_PORTRAIT)
	        	window.setLayout((int)(screen_width/1.4),(int)(screen_height/3.9));
	        if (get_orientation() == Configuration.ORIENTATION_LANDSCAPE)
	        	window.setLayout((int)(screen_width/2.2),(int)(screen_height/2.2));
	        textview_brightness = (TextView) dialog.findViewById(R.id.textview_brightness);
	        seekbar_brightness = (SeekBar) dialog.findViewById(R.id.seekbar_brightness);
	        textview_brightness.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ((activity.getResources().getDimension(R.dimen.text_size_lang))/1.1));
	        textview_brightness.setTextColor(Color.WHITE);
	        linearlayout_bright = (LinearLayout) dialog.findViewById(R.id.linearlayout_bright);
	        checkbox_bri = (CheckBox) dialog.findViewById(R.id.checkbox_bri);
	        textview_checkbox_bri = (TextView) dialog.findViewById(R.id.textview_checkbox_bri);
	        textview_checkbox_bri.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ((activity.getResources().getDimension(R.dimen.text_size_lang))/1.1));
	        textview_checkbox_bri.setTextColor(Color.parseColor("#FFFFFF"));
	        textview_checkbox_bri.setText(au_d);
	        object_resize(linearlayout_bright, 2, 17, 3, 10, 18, 11, 26, 5);
	        margins_text(textview_brightness, 0, 80, 0, 35);
	        if (threeOlderVer())
	        	margins_text(textview_brightness, 0, 100, 0, 45);
	        object_resize(seekbar_brightness, 1.7, 0, 2.35, 0, 18, 21, 26, 10);
	        if (threeOlderVer())
	        	object_resize(seekbar_brightness, 1.7, 0, 2.35, 0, 18, 28, 26, 13);
	        get_brightness();
	        seekbar_brightness.setProgress((int)get_brightness);
	        // get_brightness is a float, so this division is done in floating point, and 128 gives
	        // 50%.
	        textview_brightness.setText(String.valueOf((int)((get_brightness/255)*100)) + "%");
	        seekbar_changed(seekbar_brightness);
	        checkbox_brightness(checkbox_bri);
	        dialog.show();
	        // This flag stays 1 until the dialog is closed for lack of permission or cancelled below.
	        brightness_dialog_opened = 1;
	        // Without permission to write system settings, disable the controls and ask for it
	        if (androidOverSix() == 1 && !Settings.System.canWrite(MainActivity.this)) {
	        	seekbar_brightness.setEnabled(false);
	        	checkbox_bri.setEnabled(false);
	        	dialog_granted();
	        	dialog.dismiss();
	        	brightness_dialog_opened = 0;
	        }
	        // Cancelling clears the open flag and runs calc_brightness again, so a manual setting
	        // is checked against the caps.
	        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
		        @Override
		        public void onCancel(DialogInterface dialog) {
		        	brightness_dialog_opened = 0;
		        	calc_brightness_interval();
		        }
		    });
	    }
	 
	}
    
    class WifiReceiver extends BroadcastReceiver {
		 
        @Override
        public void onReceive(Context c, Intent intent) {
        	// Each received broadcast replaces sb with an empty builder and clears mainText.
        	sb = new StringBuilder();
        	mainText.setText(sb);
        }
 
    }
}
