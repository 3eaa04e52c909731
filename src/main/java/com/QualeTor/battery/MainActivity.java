package com.QualeTor.battery;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import java.util.ArrayList;

/**
 * Main screen that reads battery data from ACTION_BATTERY_CHANGED, sizes its views from the screen
 * size, and runs the ad consent lookup. The static fields are shared by every instance of this
 * activity.
 */
public class MainActivity extends Activity {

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
    static int percent_save_sound;
    static int percent_save_vibrate;
    static int temp_save_sound, temp_save_vibrate;
    static int temp_manage_when_save_min;
    static int temp_manage_when_save_max;
    static int seekbar_save_percent,seekbar_save_temp_min,seekbar_save_temp_max,
            seekbar_save_percent_last,seekbar_save_temp_min_last,seekbar_save_temp_max_last,seekbar_save_temp_max_min_last;
    static int screen_width_static,screen_height_static;
    static int orientation_static;
    static int button_alert_activated;
    static Button button_alert;
    static SharedPreferences.Editor editor_static;
    String a_c,oh_b,u_b,f_b,to_b,dialog_hi,cal,low_b,full_b;
    String m_exit=null;

    String tech_text;
    String voltage_text;
    String temp_text;
    String level_text;
    String health_text;
    String capacity_text;
    String remaining_text;
    String estimate_notif;
    String notification_text;

    String notif_toast1;
    String notif_toast2;

    String dialog_a,dialog_n,dialog_s,not_support;
    String dialog_l, dialog_per, dialog_t_c,dialog_t_f,dialog_t1,dialog_t2;
    String dialog_lo;
    String dialog_eu_cookies_date;
    String dialog_fr;

    String es_b;
    Bitmap bitmap;

    Drawable d,dr;
    NotificationManager notificationManager,notificationManager_notice;
    PendingIntent contentIntent,contentIntent_notice;
    int icon_width,icon_height;
    Notification updateComplete,updateComplete_new,updateComplete_new_notice;

    Intent notificationIntent;
    BluetoothAdapter mBluetoothAdapter;
    CheckBox checkbox_data,checkbox_wifi,checkbox_bluetooth,checkbox_bri,checkbox_enabled;
    TextView textview_autoclose,textview_autoclose_percent;
    int autoclose_percent,autoclose_active;
    int autoclose_checkbox,autoclose_data,autoclose_wifi,autoclose_bluetooth,autoclose_data_closed,autoclose_wifi_closed,autoclose_bluetooth_closed;
    SeekBar seekbar_autoclose;
    Spinner spinner_language;
    int notice_temp;

    Button button_notif,button_brightness,button_settings1,button_settings2,button_autoclose,button_sound;
    ArrayList<String> languages;
    String lang;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    AlertDialog.Builder alert_message;
    AlertDialog dialog;
    int notice_temp_max_min=0;

    private InterstitialAd interstitial;

    WifiManager wifi;
    ProgressDialog pdialog;
    int onlyonce_sound=0;

    //notice
    int notice_battery;

    Context context_notice;
    int interstitial_timer=3;

    int ticket_text=0;
    int notification_count=0;

    float smaller_font=1;
    Context context_notif;
    float save_temp_fahrenheit=0;

    String ov_b,p_p;

    int save_level_temp_var=0;
    int save_battery_power,save_voltage,save_temperature,remain_mah=0;
    int save_level;
    double temp_celsius_fahr;
    String save_health,save_tech;
    String ch_t,ch_ti,ti_m,ti_m2,ti_h,ti_h2,ti_s,ti_s2,ti_d,ti_d2,c_f;
    String fi_s;

    int remain_sec,remain_level_last,remain_level_last2,remain_mah_last,sound;
    StringBuilder sb=new StringBuilder();

    Handler handler=new Handler();
    Handler handler_sound=new Handler();
    Handler handler_interstitial_show_now=new Handler();
    Handler handler_interstitial_countdown=new Handler();
    Handler handler_timer=new Handler();

    Handler handler_estimate_interval=new Handler();
    int timer_sec=0;
    int two_levels_estimate=0,two_levels_estimate2=0;

    int brightness_dialog_opened=0;
    Handler handler_brightness=new Handler();
    Handler handler_ads=new Handler();

    int banner_loaded=0;

    int checkbox_save_brightness=0;
    int decrease_save_battery=0;
    int sound_end_charge=0;

    Handler handler_analytics=new Handler();

    Handler handler_health=new Handler();
    int default_autoclose_seekbarper=0;

    //languages first time auto set
    int first_time_auto_lang=0;

    float calc_ratio;
    int screen_width;
    int screen_height;
    int remain_sec2;
    double battery_capacity;
    TextView mainText;
    int left;
    ImageView imageBatteryState;
    ImageView imageBatteryState_small;
    ImageView imageBatteryState_large;

    ImageView imageview_notif;

    int textview_left,textview_top,button_settings1_left,button_settings1_top,button_settings1_space,textview_width,textview_space;

    int button_settings_width,button_settings_height;

    String ab,au_d,bri,d_b,d_g_m,d_g_t,d_so,d_vi,dialog_bat,dialog_sd,ex,g_b,translate_health;
    AdView adView;
    private Menu menu;
    int dialog_eu_cookies,first_time_policy,notification_manage,notification_onoff,temp_manage,seekbar_autoclose_progress;
    float get_brightness;
    SeekBar seekbar_brightness;
    LinearLayout linearlayout_bluetooth,linearlayout_bright,linearlayout_data,linearlayout_enabled,linearlayout_notif,linearlayout_wifi;
    TextView textview_brightness,textview_capacity,textview_capacity_remain,textview_checkbox_bluetooth,textview_checkbox_bri,
            textview_checkbox_data,textview_checkbox_enabled,textview_checkbox_wifi,textview_estimate,textview_health,
            textview_level,textview_notif,textview_tech,textview_temp,textview_voltage;
    int consentState_google=0;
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
        setContentView(R.layout.activity_main);

        app_settings();
    }

    /**
     * Order matters here. calc_ratio needs the screen size, resize_objects needs both the ratio
     * and the orientation, and the receiver is registered last so that the notification is set up
     * before the first battery broadcast arrives.
     */
    void app_settings() {

        screen_size();
        calc_ratio(screen_width,screen_height);

        save_shared_vars();

        if (first_time_auto_lang==0) {
            auto_set_language(); //run auto language
        }

        input_languages();

        get_orientation();

        get_orientation_static(get_orientation());

        // The consent lookup is skipped when the Android version string starts with "2.2". On
        // those devices consentState_google stays 0.
        if (!version_of_android().startsWith("2.2")) {
            eu_update_information();
        }

        resize_objects();

        button_alert_active(3,1,3,3,3,3); // active as default

        getBatteryCapacity();
        notification_setup();

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so onReceive runs soon after this with the
        // last known battery state, without waiting for a change.
        startBattery(); // receiver

        if (first_time_policy==0) {
            dialog_policy_interval();
        }

    }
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

        if (twoOlderVer()) {
            brightness_resize();
        }

        button_sound_resize();

        if (twoOlderVer()) {
            autoclose_resize();
        }

    }
    public void startBattery() {
        registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
    /**
     * unregisterReceiver throws IllegalArgumentException if the receiver is not currently
     * registered, so this must pair with one earlier startBattery call.
     */
    public void stopBattery() {
        unregisterReceiver(batteryInfoReceiver);
    }


    public void toastMessage()
    {}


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

            // Only AC and USB set save_battery_power to 1. Any other source, such as wireless,
            // counts as 0 here.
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
            // A missing extra and any health code not listed below (for example cold) both end up
            // as "Unknown".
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

            // The save_ fields are written before the helpers below run, so those helpers see this
            // broadcast's values. Temperature is in tenths of a degree Celsius (312 means 31.2 C)
            // and voltage is in millivolts (4150 means 4.15 V).
            save_level=level;
            save_temperature=temperature;
            save_health=health;
            save_voltage=voltage;
            save_tech=technology;

            // manage_values runs before the estimate, notification, brightness and autoclose
            // steps, which come after it in this fixed order on every broadcast.
            manage_values(level,temperature,health,voltage,technology);
            calc_estimate_interval();

            manage_notification(notification_manage);
            calc_notice_interval();

            calc_brightness_interval();

            calc_autoclose_interval();
        }
    };

    void spinner_resize() {
        int spinner_width=0;
        int spinner_height=0;

        // For any orientation value other than 1 or 2, width and height stay 0. calc_ratio must be
        // non-zero.
        if (get_orientation()==1) {
            // The 5.8 divisor makes this floating-point: 1080/5.8/1.0 gives 186.2, which becomes
            // 186.
            spinner_width=(int)(float)(screen_width/5.8/calc_ratio);
            // screen_height/22 is integer division before the ratio is applied: 1920/22 gives 87,
            // and with a ratio of 1.0 the result is 87.
            spinner_height=(int)(screen_height/22/calc_ratio);
        }
        if (get_orientation()==2) {
            // In landscape, with width 1920, height 1080 and a ratio of 1.0, this gives width 213
            // and height 90.
            spinner_width=(int)(screen_width/9/calc_ratio);
            spinner_height=(int)(screen_height/12/calc_ratio);
        }
        spinner_language.getLayoutParams().width=spinner_width;
        spinner_language.getLayoutParams().height=spinner_height;

        spinner_language.setBackgroundResource(R.drawable.drawable_shape_spinner);
    }

    void eu_update_information() {
        // Google cookies consent
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {

            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                if (ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()) {
                    // A location that is unknown is treated the same as the EEA, so it gets 4.
                    consentState_google = 4; //EU
                }
                if (!ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()) {
                    consentState_google = 1; //not EU
                }
                // Ads or the consent dialog are only reached once first_time_policy is 1. Before
                // that, this callback only records consentState_google.
                if (first_time_policy==1 && dialog_eu_cookies==1 && consentState_google==4) {
                    show_google_ads_eu(); //EU and consent already given
                }
                // A user in the EEA who has not yet given consent gets the cookies dialog instead
                // of ads.
                if (first_time_policy==1 && dialog_eu_cookies==0 && consentState_google==4) {
                    //EU and never gave consent, give consent required
                    dialog_eu_cookies_interval(0);

                }
                if (first_time_policy==1 && consentState_google==1) {
                    show_google_ads(); //outside EU
                }
            }

            // If the update fails, consentState_google keeps its previous value, and neither ads
            // nor the consent dialog is triggered from here.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });
    }

    void dialog_eu_cookies_interval(int value) {
        final Handler handler_cookies=new Handler();
        handler_cookies.removeCallbacksAndMessages(null); //erase previous Runnables on handler
        // The dialog opens 100 ms later on the thread that created this handler.
        handler_cookies.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog_eu_cookies2(value);
            }
        }, 100);
    }

}
