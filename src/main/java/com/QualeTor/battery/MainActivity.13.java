package com.QualeTor.battery;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity
{
    Drawable dr,d;
    ProgressDialog pdialog;
    int interstitial_timer = 3;
    Handler handler_interstitial_show_now = new Handler();
    private InterstitialAd interstitial;
    AdView adView;
    int save_level;
    int save_battery_power;
    int banner_loaded = 0;
    int consentState_google = 0;
    Handler handler_autoclose = new Handler();
    Handler handler_data = new Handler();

    float calc_ratio;

    String notif_toast1,notif_toast2;

    BluetoothAdapter mBluetoothAdapter;

    WifiManager wifi;

    Bitmap bitmap;

    private Menu menu;

    String dialog_l,dialog_sd,a_c;

    int seekbar_autoclose_progress;

    SharedPreferences preferences;

    SharedPreferences.Editor editor;

    int autoclose_active,autoclose_checkbox,autoclose_percent,autoclose_wifi,autoclose_bluetooth,autoclose_data;

    int autoclose_wifi_closed,autoclose_bluetooth_closed,autoclose_data_closed;

    Button button_autoclose;

    CheckBox checkbox_enabled,checkbox_data,checkbox_bluetooth,checkbox_wifi;

    TextView textview_autoclose_percent,textview_checkbox_wifi,textview_checkbox_bluetooth,textview_checkbox_data;

    //-----------------------------------------SEEKBAR---------------------------------------------

    void seekbar_autoclose_changed(Object obj)
    {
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

                // The lowest allowed threshold is 2%. setProgress calls this listener again with
                // 2, and the save code treats values of 2 or more as a real choice.
                if(progress<2)
                {
                    ((SeekBar)obj).setProgress(2);
                    progress = 2;
                }

                // 0 here means "not moved since the last save", because
                // save_autoclose_checkboxes() resets it to 0.
                seekbar_autoclose_progress = progress;

                textview_autoclose_percent.setText(String.valueOf(dialog_l+": "+progress+"%"));
            }
        });
    }

    //---------------------------------CHECKBOX AUTOCLOSE ENABLED----------------------------------

    void checkbox_autoclose_enabled(final CheckBox checkbox)
    {

        // Off greys the labels (#555555) and locks the target checkboxes. On brightens them
        // (#AAAAAA) and unlocks them.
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

        // Stored targets can only check boxes here, never uncheck them.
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

                // Re-applies colours and clickability for the new state after each click.
                checkbox_autoclose_enabled(checkbox_enabled);

            }
        });
    }

    //------------------------------------SAVE AUTOCLOSE CHECKBOXES--------------------------------

    void save_autoclose_checkboxes()
    {
        String msg = null;
        int start = 0;
        int checkbox_data_before = 0;
        int onoff = 0;

        // Read before any write in this method, so this is the enabled state stored by the
        // previous save and decides the "switched on" message below.
        int checkbox_before2=preferences.getInt("autoclosecheckbox",0);

        // Enabled, but the slider was never moved and no percent is stored: there is no threshold
        // to use, so the feature is treated as off.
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

        // Read after the possible write above but before the clear below, so it can already hold 1
        // from this same call.
        int checkbox_before=preferences.getInt("autoclosecheckbox",0);

        // Off, or no target chosen: all five keys are cleared together so no stale percent or
        // target outlives the feature.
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

        // Snapshots taken before save_shared_vars() and compared after it to decide whether the
        // target set or the enabled state changed.
        int wifi_before=autoclose_wifi;
        int bluetooth_before=autoclose_bluetooth;
        int data_before=autoclose_data;

        // Marks that at least one target was enabled before this save, which separates "nothing
        // was ever chosen" from "the last target was just unchecked".
        if(autoclose_wifi!=0||autoclose_bluetooth!=0||autoclose_data!=0){checkbox_data_before=1;}

        save_shared_vars();

        if(checkbox_before!=autoclose_checkbox||wifi_before!=autoclose_wifi||bluetooth_before!=autoclose_bluetooth||data_before!=autoclose_data)
        {
            start = 1;
            msg=a_c+": "+dialog_sd+".";
        }

        // Later assignments override earlier ones, so a fresh enable beats the changed-settings
        // text, and an unchanged state with a new slider value beats both.
        if(checkbox_before2==0&&autoclose_checkbox==1)
        {
            msg=a_c+": "+notif_toast1+".";
        }

        if(checkbox_before2==autoclose_checkbox&&seekbar_autoclose_progress>=2)
        {
            msg=a_c+": "+dialog_sd+".";
        }

        // Reset so a later save without touching the slider does not reuse this value as a new
        // percent.
        seekbar_autoclose_progress = 0;

        // Nothing is chosen now and nothing was before, so there is nothing to switch and no toast
        // is shown.
        if( (!checkbox_wifi.isChecked()&&!checkbox_bluetooth.isChecked()&&!checkbox_data.isChecked())&&checkbox_data_before==0 )
        {
            start = 0;
        }

        // The last target was unchecked, so this save counts as turning the feature off.
        if( (!checkbox_wifi.isChecked()&&!checkbox_bluetooth.isChecked()&&!checkbox_data.isChecked())&&checkbox_data_before==1 )
        {
            onoff = 1;
        }

        // Enable path: show the enabled icon in menu item 2 or on the button, depending on
        // twoOlderVer(), and store the active flag.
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

        // Disable path: same two icon places, switched back to the plain icon.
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
        // Returning true consumes every event, so no click is delivered. The dialog opens on
        // ACTION_DOWN.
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
                    // On release the icon returns to the one matching the stored active state.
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

        // Closing runs only while save_battery_power is 0 and the level is at or below the
        // threshold. With a threshold of 15, level 15 closes and level 16 does not.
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

        // Reopens only a radio this feature closed itself, which the *_closed flag records, and
        // only if that target is still selected.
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

        // The feature was turned off while radios stayed closed: the flags are cleared without
        // reopening anything.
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
        // Dropping pending posts collapses calls within 4 s into one run, and the last num wins.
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
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // No adapter on devices without Bluetooth
        if(mBluetoothAdapter!=null&&mBluetoothAdapter.isEnabled())
        {
            mBluetoothAdapter.disable();

            // Set only when Bluetooth was on and this code turned it off, so a radio the user
            // switched off is never reopened later.
            editor.putInt("autoclosebluetoothclosed",1);
            editor.commit();

            save_shared_vars();
            Toast.makeText(this,"Bluetooth: "+notif_toast2+".",Toast.LENGTH_SHORT).show();
        }
    }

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
        wifi = (WifiManager)getSystemService(WIFI_SERVICE);

        if(wifi.isWifiEnabled())
        {
            wifi.setWifiEnabled(false);

            // As with Bluetooth, the flag marks only a Wi-Fi shutdown made by this code.
            editor.putInt("autoclosewificlosed",1);
            editor.commit();

            save_shared_vars();
            Toast.makeText(this,"Wi-Fi: "+notif_toast2+".",Toast.LENGTH_SHORT).show();
        }
    }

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
        // Debounce: repeated requests within 100 ms end in a single calc_autoclose() run.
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

    int icon_width,icon_height;

    void text_icon_resize(Object obj,int drawble,double one,double two,double three,double four)
    {

        // get_orientation() 1 uses divisors one/two and 2 uses three/four. Any other value keeps
        // the previous size. Example: width 1080, one 10, calc_ratio 1.5 gives 1080/10/1.5 = 72
        // px.
        if(get_orientation()==1)
        {
            icon_width = (int)(((float)(screen_width/one))/calc_ratio);
            icon_height = (int)(screen_height/two);
        }

        if(get_orientation()==2)
        {
            icon_width = (int)(((float)(screen_width/three))/calc_ratio);
            icon_height = (int)(screen_height/four);
        }

        dr = getResources().getDrawable(drawble);
        // The resource must be a BitmapDrawable or this cast throws. createScaledBitmap also needs
        // a width and height above 0.
        bitmap = ((BitmapDrawable)dr).getBitmap();
        d = new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap,icon_width,icon_height,true));
        ((TextView)obj).setCompoundDrawablesWithIntrinsicBounds(d,null,null,null);

    }

    //---------------------------------------SCREEN SIZE-------------------------------------------

    int screen_width,screen_height;

    public String screenSize()
    {
        String Msg;
        // Only the size bits of screenLayout are compared. An undefined size maps to "dontknow".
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
        // Checked from the highest threshold down. For example, 2.625 gives "xhdpi", and 0.75
        // falls through to "ldpi".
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

        banner_loaded = 0;

        AdSize adsize = AdSize.SMART_BANNER;

        LinearLayout adContainer = (LinearLayout)this.findViewById(R.id.linearLayoutbanner);

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(adsize);

        AdRequest adRequest = new AdRequest.Builder().build();

        try{adView.loadAd(adRequest);} catch (Exception e) {}

        // The listener is attached after loadAd(). Each call builds a new AdView and adds it to
        // the container.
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
                // Set in the middle of the resize calls, so only the calls after it see
                // banner_loaded as 1.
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

        banner_loaded = 0;

        AdSize adsize = AdSize.SMART_BANNER;

        LinearLayout adContainer = (LinearLayout)this.findViewById(R.id.linearLayoutbanner);

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(adsize);

        Bundle extras = new Bundle();
        // "npa" = "1" asks AdMob for non-personalised ads.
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

    void show_google_ads()
    {
        // Ads are skipped on Android versions starting with "2.2".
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

    void ads_interstitial_loading2()
    {

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        // Only consent states 1 and 4 request an ad. In any other state the ad is created but
        // never loaded, so displayInterstitial() shows nothing.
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
        // Shown only when an ad has already loaded. Otherwise no loading dialog or countdown
        // appears.
        if (interstitial != null && interstitial.isLoaded())
        {
            dialog_loading_for_interstitial();

            // The countdown starts at 3 while the show waits 3000+1000 = 4000 ms, one second past
            // it.
            interstitial_timer = 3;
            ad_interstitial_countdown();

            // Cancels a pending show so repeated calls display the ad once.
            handler_interstitial_show_now.removeCallbacksAndMessages(null);
            handler_interstitial_show_now.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // The loading dialog may already be gone, so it is hidden only if still
                    // showing.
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
}
