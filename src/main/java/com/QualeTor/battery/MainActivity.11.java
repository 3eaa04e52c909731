package com.QualeTor.battery;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;

public class MainActivity extends Activity {
	
	String level_text, temp_text, health_text, tech_text, voltage_text, capacity_text, translate_health,
    not_support, remaining_text, ab, u_b, dialog_t2, dialog_t_c, dialog_t_f, to_b, full_b;
	
	SharedPreferences.Editor editor;
	
	static int seekbar_save_percent = 0;
	static int seekbar_save_temp_min = 0;
	static int seekbar_save_temp_max = 0;
	
	double battery_capacity;
	Context context_notif;
	NotificationManager notificationManager;
	Notification updateComplete_new;
	Intent notificationIntent;
	PendingIntent contentIntent;
	ImageView imageBatteryState_large;
	ImageView imageBatteryState_small;
	TextView mainText;
	int autoclose_active;
	
	TextView textview_level;
	TextView textview_health;
	TextView textview_temp;
	TextView textview_tech;
	
	TextView textview_voltage;
	TextView textview_capacity;
	TextView textview_capacity_remain;
	
	int ticket_text = 0;
    float save_temp_fahrenheit = 0;
    int temp_manage;
    int remain_mah = 0;
    
    Handler handler = new Handler();
    
    Handler handler_ads = new Handler();
    AdView adView;
    int banner_loaded = 0;
    
    int checkbox_save_brightness = 0;
    
    String estimate_notif;
    int notification_manage;
    int notification_onoff;
    
    AlertDialog dialog;
    AlertDialog.Builder alert_message;
	
	String save_tech;
	String save_health;
	int save_voltage;
	int save_level;
	int save_temperature;
	
	Handler handler_tech = new Handler();
	
	void send_email()
	   {
	       String appname = getResources().getString(R.string.app_name);
	       String appversion = getResources().getString(R.string.app_version);
	       Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
	    	        "mailto","feedback@app.example", null));
	       emailIntent.putExtra(Intent.EXTRA_SUBJECT, appname + ", " + appversion);
	       startActivity(Intent.createChooser(emailIntent, "Email Application.."));

	   }
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Clears mainText whenever any menu item is chosen.
        mainText.setText("");
	    
	    return super.onMenuItemSelected(featureId, item);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		

	}
	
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
	 * A banner that has loaded becomes visible 2 s after resume. Clearing first means repeated
	 * resumes schedule only one reveal.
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
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
			
	}
	
	
	void manage_values(int level, int temp, String health, int volt, String tech)
	{
		textview_level.setText(String.valueOf(level) + "%");
		imageview_battery_level(level);
		if(temp_manage == 0) {
		// temp arrives in tenths of a degree, e.g. 285 means 28.5.
		manage_temperature((float)temp/10f);
		}
		if(temp_manage == 1) {
		manage_temperature_fahrenheit((float)temp/10f);
		}
		manage_health_interval(health);
		manage_capacity();
		manage_remaining(level);
		manage_voltage(volt);
		manage_tech_interval(tech);
		
		level_right_position();
	}
	
	void manage_temperature(float temp)
	{
	    String temp_text_ = null;
	    // The tests run in ascending order and each later match overwrites the colour, so the
	    // highest threshold reached wins; reordering them breaks the scale.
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
	
	void manage_temperature_fahrenheit(float temp)
	{
		String temp_text_ = null;
		// temp is already in degrees, e.g. 28.5 gives 28.5 * 1.8 + 32 = 83.3, kept to two
		// decimals.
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
		
		// show_notification reads this cached value, so the Fahrenheit text there only changes
		// after this method runs.
		save_temp_fahrenheit = temp_fahrenheit;
		
		textview_temp.setText(Html.fromHtml(temp_text + ": " + temp_text2_ + "\u2109"));
	}
	
	
	
	
	void temperature_change(int option)
	{
		// commit() writes synchronously, so anything read afterwards sees the new unit. Other
		// option values change nothing but still redraw.
		if(option == 0) { editor.putInt("temp", 0); editor.commit(); }
		if(option == 1) { editor.putInt("temp", 1); editor.commit(); }
		
		save_shared_vars();
		manage_values(save_level, save_temperature, save_health, save_voltage, save_tech);
		manage_notification(notification_manage);
	}
	
	void notification_change(int option)
	{
		if(option == 0) { editor.putInt("notif", 0); editor.commit(); }
		if(option == 1) { editor.putInt("notif", 1); editor.commit(); }
		if(option == 2) { editor.putInt("notif", 2); editor.commit(); }
		
		save_shared_vars();
		manage_notification(notification_manage);
	}
	
	void manage_health(String health)
	{
		String health_text_;
		if (health == "Good") { health_text_ = "<font color='#6699ff'>"; }
		else if (health == "Unknown") { health_text_ = "<font color='#525252'>"; }
		else { health_text_ = "<font color='#ff0000'>"; }
		translate_health(health);
		String health_text2_ = health_text_ + String.valueOf(translate_health) + "</font>";
		textview_health.setText(Html.fromHtml(health_text + ": " + health_text2_));
		if(health == "Unknown") {
			// For these two values of u_b the unknown label is drawn smaller.
			if(u_b == "Неизвестный" || u_b == "Unbekannt") {
			String health_temp = "<small>" + health_text2_ + "</small>";
		    textview_health.setText(Html.fromHtml(health_text + ": " + health_temp));
			}
		}
	}
	
	void manage_capacity(){
		textview_capacity.setText(Html.fromHtml(capacity_text + ": " + String.valueOf((int)battery_capacity) + " mAh"));
		// Overwrites the number set above when the capacity could not be read.
		if(battery_capacity == 0.0) {
		textview_capacity.setText(Html.fromHtml(capacity_text +
				": " + "<font color='#444444'><small>" + not_support + "</small></font>"));
		}
	}
	
	void manage_remaining(int level)
	{
	   // Example: level 57 with 3000 mAh gives 0.57 * 3000 = 1710 mAh. The two values are equal
	   // only at level 100, which shows full_b instead.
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
	   // This must stay last. With zero capacity the remaining value is also 0, which takes the
	   // full branch first, and this line then overwrites it.
	   if(battery_capacity == 0.0) { 
		   textview_capacity_remain.setText(Html.fromHtml(remaining_text
    		   + ": " + "<font color='#444444'><small>" + not_support + "</small></font>"));
	   }
	}
	
	void manage_voltage(int volt)
	{
		// volt is in millivolts, e.g. 4123 becomes 4.123 and is shown as 4.12 V.
		float volt_v = (float)volt / 1000;
		BigDecimal tempvar = round((float)volt_v, 2);
		textview_voltage.setText(Html.fromHtml(voltage_text + ": " + String.valueOf(tempvar) + " V"));
	}
	
	void manage_tech(String tech)
	{
		textview_tech.setText(Html.fromHtml(tech_text + ": " + String.valueOf(tech)));
		// matches() needs the whole string to fit the pattern, so only exactly "Unknown" is
		// replaced.
		if (tech != null && !tech.isEmpty() && tech.matches("Unknown")) {
		String tech_text_ = "<small>" + tech_text + "</small>";
		String tech_ = "<font color='#525252'><small>" + u_b + "</small></font>";
		textview_tech.setText(Html.fromHtml(tech_text_ + ": " + tech_));
		}
	}
	
	/**
	 * Cancels any pending update before posting, so quick repeated calls give a single manage_tech
	 * 50 ms after the last one.
	 */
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
	 * Going through Float.toString rounds the float's short decimal form rather than its binary
	 * value, e.g. 3.855f gives "3.855", which rounds HALF_UP to 3.86.
	 */
	public static BigDecimal round(float d, int decimalPlace) {
        return new BigDecimal(Float.toString(d)).setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
    }
	
	/**
	 * Reads the capacity through the hidden PowerProfile class by reflection. If either step
	 * throws, battery_capacity keeps its old value (0.0 at start), and manage_capacity and
	 * manage_remaining then show not_support.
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
         
        // When the constructor failed, mPowerProfile is null, so invoking the instance method
        // throws and is caught here too.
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
	
	
	
	boolean notice_enabled()
	{
		
		// The seekbar values are static, so every instance shares them. Any nonzero one counts as
		// an active notice.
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
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch (keyCode) {
	    
	    case KeyEvent.KEYCODE_BACK:
	    {
	    	// With these flags limited to 0 and 1, the two tests are complements, so back either
	    	// ends the process or moves to the background.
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

	    // The menu key opens the about dialog only when twoOlderVer() holds, and the event is then
	    // consumed.
	    if (twoOlderVer()) {
	    switch (keyCode) {
	    
	    case KeyEvent.KEYCODE_MENU:
	    	
	    	dialog_alert();
	    	
	        return true;
	    }
	    }
	    
	    
	    

	    // Returning false leaves the key to the framework's default handling.
	    return false;
	}
	
	void dialog_alert(){
	 String appname = getResources().getString(R.string.app_name);
     String appversion = getResources().getString(R.string.app_version);
     alert_message(ab + ".." ,appname + ", " + appversion +
        		   "\n" + "Copyright \u00A9 2018");
		
	}
	
	
	/**
	 * Starts Serv and shows the home screen instead of finishing. The banner is hidden here and
	 * comes back only through timer_banner on resume.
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
	 * Ends the whole process, not just this activity.
	 */
	public void exit_program()
	{
		int pid = android.os.Process.myPid();
    	android.os.Process.killProcess(pid);
    	System.exit(0);
	}
	
	/**
	 * 7898 must match the id used in show_notification.
	 */
	void cancelNotif() {
		if(notification_onoff == 1) {
		cancelNotification(this, 7898);
		}
	}
	
	/**
	 * Must run before show_notification, which uses notificationManager and contentIntent.
	 */
	void notification_setup(){
		context_notif = getApplicationContext();
	      
		notificationManager = (NotificationManager) context_notif.getSystemService(Context.NOTIFICATION_SERVICE);
	      
		notificationIntent = new Intent (context_notif, MainActivity.class);
		// CLEAR_TOP with SINGLE_TOP brings an existing instance forward, and FLAG_CANCEL_CURRENT
		// replaces any earlier PendingIntent.
		contentIntent = PendingIntent.getActivity(context_notif, 0, new Intent(
				this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_CANCEL_CURRENT);
	}
	void manage_notification(int option)
	{   
		if(notification_onoff == 1) {	
		ticket_text = 0;
		// Only option 0 sets ticket_text, so only that mode gets ticker text.
		if(option == 0) { imageview_battery_level_small(save_level); ticket_text = 1; }
		if(option == 1) { imageview_battery_level_small(save_level); 
		imageview_battery_percent_small(save_level); }
		if(option == 2) { imageview_battery_level_small(save_level);
		imageview_battery_temperature_small(save_temperature); }
		
		show_notification();
		}
	}
	
	
	void show_notification(){
		String temp_text_notif = null;
		if(temp_manage == 0) {
	    // Celsius is recomputed from the raw tenths, e.g. 285 gives 28.5.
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
                // Ongoing and no-clear flags keep the notification from being swiped away. It goes
                // only through cancelNotification with the same id.
                updateComplete_new.flags |= Notification.FLAG_NO_CLEAR;
                updateComplete_new.flags |= Notification.FLAG_ONGOING_EVENT;
                // Level 0 gets no ticker.
                if(ticket_text == 1 && save_level != 0) {
                updateComplete_new.tickerText = (int)save_level + "%";
                }
                notificationManager.notify(7898, updateComplete_new);   
	}
	
	public static void cancelNotification(Context ctx, int notifyId) {
	    String ns = Context.NOTIFICATION_SERVICE;
	    NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
	    nMgr.cancel(notifyId);
	}
	
	/**
	 * Re-posts itself every 2 s until the handler is cleared. Clearing first stops a second call
	 * from starting a parallel chain.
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
		
		// getButton returns a button only once the dialog is shown. A listener set here replaces
		// the dialog's own, so it does not close the dialog by itself, hence dismiss().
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
			
		// Marks the unit currently in use.
		if(temp_manage == 0)
		{
		dialog.getButton(dialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#aa0000"));
		}
        if(temp_manage == 1)
		{
		dialog.getButton(dialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#aa0000"));
		}
	}
}
