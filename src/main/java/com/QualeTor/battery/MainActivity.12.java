package com.QualeTor.battery;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {
	int screen_width;
	int screen_height; 
	String au_d;
	String d_so;
	int sound; 
	int save_level;
	int  save_temperature;
	int save_battery_power;
	int notification_manage;
	String notif_toast1;
	String notif_toast2;
	int notification_onoff;
	String notification_text;
	String d_g_t;
	String d_g_m;
	String low_b;
	Button button_brightness;
	Button button_notif;
	Button button_sound;
	SeekBar seekbar_brightness;
	TextView textview_brightness;
	float get_brightness;
	int brightness_dialog_opened = 0;
	ImageView imageBatteryState_small;
	int decrease_save_battery = 0;
	int checkbox_save_brightness = 0;
	float calc_ratio;
	int banner_loaded = 0;
	int notification_count = 0;
	AlertDialog.Builder alert_message;
	AlertDialog dialog;
	String dialog_t1;
	String dialog_per;
	String dialog_bat;
	String temp_text;
	SharedPreferences.Editor editor;
	private Menu menu;
	Handler handler_brightness = new Handler();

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

      	    		    
	        // The dialog must be shown before getButton() is used, because AlertDialog creates its
	        // buttons only on show(); before that getButton() returns null.
	        dialog = alert_message.create();
            dialog.show();

            
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            	  public void onCancel(DialogInterface dialog) {
            		  
            	  } });            
            
            
            // Setting a View.OnClickListener on the button replaces the dialog's own handler, so
            // picking an option keeps the dialog open and only moves the red highlight.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
    	    	   
    	    	    @Override
    	    	    public void onClick(View v) {
    	    	    	
    	    	    	notification_change(2);
    	    
    	    	    	dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#000000"));
    	    	    	dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#000000"));
    	    	    	dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#aa0000"));

    	    	    	
			Toast.makeText(getApplicationContext(), dialog_t1+": "+temp_text+".", Toast.LENGTH_SHORT).show();

    	    	   } });


            
            
            
            // Integer division happens before dividing by calc_ratio. With screen_width 1080 and
            // calc_ratio 1.5, the width is 1080/12 = 90, then 60; screen_height 1920/48 gives 40.
            // An orientation other than 1 or 2 leaves both at 0, and createScaledBitmap rejects a
            // zero size.
            if (get_orientation()==1){
            	icon_width=(int) (screen_width/12/calc_ratio);
            	icon_height = screen_height/48;
            }
            
            if (get_orientation()==2){
            	icon_width=(int) (screen_width/17/calc_ratio);
            	icon_height = screen_height/28;
            }

            
            imageview_battery_temperature_small(save_temperature);
        	// The drawable id comes from the tag that the call above sets on
        	// imageBatteryState_small. The resource must be a bitmap, or the BitmapDrawable cast
        	// fails.
        	Drawable dr = getResources().getDrawable(Integer.parseInt(imageBatteryState_small.getTag().toString()));
        	Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();
        	Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, icon_width, icon_height, true));
        
        	
        	
    	    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setCompoundDrawablesWithIntrinsicBounds(null, null, null, d);
        
    	    
            int margin_up=0; boolean overthree = true;
	    	
	    	if (threeOlderVer()==true) overthree = false;

	    	
	    	if (overthree==true){
	    		// With screen_height 1920 this gives 8 px, used both as vertical padding and as
	    		// the gap between text and icon.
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
        
            
        	// lollipopOlderVer() is true for every release not starting with "1." to "4.", and
        	// only then is the icon tinted by a dark gray multiply.
        	if (lollipopOlderVer()) d.setColorFilter(Color.DKGRAY, PorterDuff.Mode.MULTIPLY);
        	
        	dialog.getButton(DialogInterface.BUTTON_POSITIVE).setCompoundDrawablesWithIntrinsicBounds(null, null, null, d);
        
        	if (overthree==true) {
        		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setPadding(0, margin_up, 0, margin_up);
        		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setCompoundDrawablePadding(margin_up);
        	}

        	
            // notification_manage 0, 1 and 2 map to the positive, negative and neutral buttons,
            // the same values their listeners pass to notification_change().
            if (notification_manage==0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#aa0000"));
            if (notification_manage==1) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#aa0000"));
            if (notification_manage==2) dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#aa0000"));

	}
	
	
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
					// rect is set only on ACTION_DOWN, so MOVE and UP depend on a DOWN having come
					// first. The touch point is shifted by the view's left/top so it can be
					// compared with rect, which is in parent coordinates.
					if(!rect.contains(v.getLeft() + (int)event.getX(), v.getTop() + (int)event.getY()))
					{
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

			        	if (tag.contains("notifications")){
			        		// notification_count stops the second check from firing in the same
			        		// tap once the first has toggled, whatever notification_onoff holds
			        		// after save_shared_vars(); it is reset right after, so every tap
			        		// toggles exactly once.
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
				
				// Returning false leaves the event unconsumed, so the button's own press handling
				// still runs.
				return false;

			}

		});

	}

	
	/**
	 * notif 0 turns notifications on and stores notifonoff 1; notif 1 turns them off and stores 0.
	 */
	void notifications_onoff(int notif){
		if (notif==0) {
	    	button_notif.setBackgroundResource(R.drawable.icon_notif_on); editor.putInt("notifonoff", 1); editor.commit(); save_shared_vars();
	    	manage_notification(notification_manage);

	    	Toast.makeText(getApplicationContext(), notification_text+": "+notif_toast1+".", Toast.LENGTH_SHORT).show();	
		}
	    
		if (notif==1) {
	    	button_notif.setBackgroundResource(R.drawable.icon_notif_off); editor.putInt("notifonoff", 0); editor.commit(); save_shared_vars();
		    // This id has to match the one used when the notification is posted, or the
		    // notification stays.
		    cancelNotification(this, 7898);
		    Toast.makeText(getApplicationContext(), notification_text+": "+notif_toast2+".", Toast.LENGTH_SHORT).show();
		}
	}
	
/**
 * These are plain prefix tests on the release string: "10" or "6.0" start with none of these
 * prefixes, so they return 1.
 */
int androidOverSix(){ int boo=1; if(Build.VERSION.RELEASE.startsWith("1.") || Build.VERSION.RELEASE.startsWith("2.") || Build.VERSION.RELEASE.startsWith("3.") || Build.VERSION.RELEASE.startsWith("4.") || Build.VERSION.RELEASE.startsWith("5.")) boo = 0; return boo;
	}
	
	boolean lollipopOlderVer(){ boolean boo=true; if(Build.VERSION.RELEASE.startsWith("1.") || Build.VERSION.RELEASE.startsWith("2.") || Build.VERSION.RELEASE.startsWith("3.") || Build.VERSION.RELEASE.startsWith("4.") ) boo = false;
	return boo;}
	

	
	boolean threeOlderVer(){boolean boo=false; if(Build.VERSION.RELEASE.startsWith("1.") || Build.VERSION.RELEASE.startsWith("2.") || Build.VERSION.RELEASE.startsWith("3.")) boo = true; return boo; }

	
	/**
	 * Only "1.x" and releases starting "2.2" match; "2.1" and "2.3" do not.
	 */
	boolean twoOlderVer(){ boolean boo=false; if(Build.VERSION.RELEASE.startsWith("1.") || Build.VERSION.RELEASE.startsWith("2.2")) boo = true;  return boo; }
	
	public String version_of_android(){
		  String androidOS = Build.VERSION.RELEASE;
		  return androidOS;
	}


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
	// This opens the system screen where the user allows this package to modify system settings,
	// which Settings.System.putInt in brightness() needs.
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
 * level is on the 0–255 system scale. The window value is set too so the change shows at once; for
 * example 128 gives 0.502.
 */
void brightness(int level) {										
    Settings.System.putInt(this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, level);
    WindowManager.LayoutParams lp = this.getWindow().getAttributes();
    lp.screenBrightness = level / 255.0f;
    this.getWindow().setAttributes(lp);
}
 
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

	                // The percentage is truncated: progress 128 gives 50.19, shown as "50%".
	                textview_brightness.setText(String.valueOf((int) ((progress / 255f) * 100))+"%");
			
	   }
	  });
}

void get_brightness() {

try {
	// If the setting is missing, the previous get_brightness value is kept.
	get_brightness = Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
} catch (Settings.SettingNotFoundException e) {e.printStackTrace(); }

}

public static void brandAlertDialog(Dialog alertDialog) {
	// The divider has no public id constant, so it is looked up by name at runtime.
	int dividerId = alertDialog.getContext().getResources()
			.getIdentifier("android:id/titleDivider", null, null);
	View divider = alertDialog.findViewById(dividerId);
	divider.setBackgroundColor(Color.WHITE); //  change divider color
}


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
		  // Menu item 1 carries the brightness icon when twoOlderVer() is false; otherwise the
		  // on-screen button shows the state.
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

	  // After the checkbox changes, the brightness caps are re-run through the delayed check.
	  calc_brightness_interval();	  
	  }
	});
} 


void calc_brightness () {
	
	if (checkbox_save_brightness==1 && save_battery_power==0)
	{
		int decrease = 0;
		
		get_brightness();
		
		// The checks cascade on the brightness read once above, so the lowest matching cap wins:
		// at save_level 5 and brightness 250 it writes 205, then 155, then 115. At level 15 and
		// brightness 200 only the 155 cap applies.
		if (save_level<30 && get_brightness>205) { brightness(205); decrease=1; }
		if (save_level<20 && get_brightness>155) { brightness(155); decrease=1; }
		if (save_level<10 && get_brightness>115) { brightness(115); decrease=1; }
		
		if (decrease==1) { brightness_update_textview_seekbar(); Toast.makeText(MainActivity.this, au_d+".", Toast.LENGTH_SHORT).show(); editor.putInt("decreasesaveba", 1); editor.commit(); save_shared_vars();}

	}

	
	
		// Brightness is restored to full only if the power-saving cap set decreasesaveba to 1
		// earlier.
		if (save_battery_power==1 && decrease_save_battery==1) { brightness(255); brightness_update_textview_seekbar(); editor.putInt("decreasesaveba", 0); editor.commit(); save_shared_vars();}
		  
}

void calc_brightness_interval()  {


// Pending runs are dropped first, so rapid checkbox clicks cause a single calc_brightness() 100 ms
// after the last one.
handler_brightness.removeCallbacksAndMessages(null);
handler_brightness.postDelayed(new Runnable() {
	public void run() {

calc_brightness(); 
handler_brightness.removeCallbacksAndMessages(null);                      

}
	},100);
}

void brightness_update_textview_seekbar(){
	
	// The seekbar and its label are updated only while the brightness dialog is open.
	if (brightness_dialog_opened==1){
	get_brightness();
	seekbar_brightness.setProgress((int) get_brightness);
	textview_brightness.setText(String.valueOf((int) ((get_brightness / 255f) * 100))+"%");
	}
	
}

void brightness_resize(){

	button_brightness = (Button) findViewById(R.id.button_brightness);
	button_brightness.setVisibility(View.VISIBLE);
	object_resize(button_brightness, 15.0, 26.0, 22.0, 16.0, 1.1, 75.0, 0.94, 50.0);
	if (checkbox_save_brightness==0) button_brightness.setBackgroundResource(R.drawable.icon_brightness2); 
	if (checkbox_save_brightness==1) button_brightness.setBackgroundResource(R.drawable.icon_brightness2_enabled);

	button_brightness_clickable(button_brightness);
	
}


void button_brightness_clickable (final Button button) {
	button.setOnTouchListener(new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// The dialog opens on ACTION_DOWN, and returning true consumes the event so no
				// click is also delivered.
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

void sound_change(){

	String msg = null;
	
	// The field sound is not written here, so only one of the two checks can run; the icon refresh
	// follows save_shared_vars().
	if (sound==1) { editor.putInt("sound", 0); editor.commit(); msg = notif_toast2;}
	if (sound==0) { editor.putInt("sound", 1); editor.commit(); msg = notif_toast1;}
		
	save_shared_vars();

	sound_enabled_or_not();
	
	Toast.makeText(this, d_so+": "+msg+".", Toast.LENGTH_SHORT).show();
}

void open_google_play_link(String packageName) {
	
	try {
	    // The market: scheme needs a store app; when none handles it, the web page is opened
	    // instead.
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



}
