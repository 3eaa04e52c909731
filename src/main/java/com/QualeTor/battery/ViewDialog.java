/*
 * Builds and runs a settings dialog for battery alerts: a low-percentage threshold and high and
 * low temperature thresholds in Celsius or Fahrenheit, each with vibrate and sound options.
 * showDialog reads screen size, orientation and localized strings from MainActivity statics, loads
 * saved values from SharedPreferences into fields, then finds each view, sizes it relative to the
 * screen and fills it from those fields. Seek bar and checkbox listeners change only the views and
 * in-memory fields (calc_progress, calc_progress2, calc_progress3, checkbox1 to checkbox6). The
 * Save handler turns those fields into preference writes, reloads the fields and reports the
 * result through MainActivity static methods. save_shared_vars must run before anything touches
 * editor, because it is the only place editor is assigned.
 */
package com.QualeTor.battery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Used as a plain helper object: it is built with a Context through its constructor and drives a
 * Dialog from showDialog, taking resources, preferences and toasts from that stored Context.
 */
public class ViewDialog extends Activity {
	
	/**
	 * Created anew by each showDialog call; every findViewById below looks inside it, so views
	 * exist only after setContentView.
	 */
	Dialog dialog;
	
	CheckBox checkbox_percent, checkbox_temperature, checkbox_vibrate1, checkbox_sound1, checkbox_vibrate2, checkbox_sound2;
	
	LinearLayout linearlayout1, linearlayout2, linearlayout3, linearlayout_vibrate1, linearlayout_sound1, linearlayout_vibrate2, linearlayout_sound2;
	
	TextView textview_percentage, textview_temperature, textview_percent_text, textview_temp_text, textview_temp_text2, textview_checkbox, textview_checkbox2, textview_checkbox_vibrate1, textview_checkbox_sound1, textview_checkbox_vibrate2, textview_checkbox_sound2;  		
	
	SeekBar seekbar_percent, seekbar_temp_max, seekbar_temp_min;
	
	Button dialog_ok, dialog_cancel;
	
	SharedPreferences preferences;
	
	int screen_width, screen_height, icon_width, icon_height, orientation;
	
	/**
	 * Fields mirroring the stored preference values, refreshed by save_shared_vars after each
	 * commit. A value of 0 means "not set" for the thresholds and "off" for the vibrate and sound
	 * flags.
	 */
	int seekbar_save_percent, seekbar_save_temp_max, seekbar_save_temp_min, temp_manage, seekbar_save_percent_last, seekbar_save_temp_max_last, seekbar_save_temp_min_last, seekbar_save_temp_max_min_last, temp_manage_when_save_max, temp_manage_when_save_min, percent_save_vibrate, percent_save_sound, temp_save_vibrate, temp_save_sound;
	
	SharedPreferences.Editor editor;
	
	/**
	 * Localized labels copied from MainActivity by dialog_translate; c_f holds the temperature
	 * unit sign chosen by manage_temperature.
	 */
	String dialog_t, dialog_p, dialog_l, dialog_a, dialog_s, dialog_sd, dialog_te, dialog_hi, dialog_lo, dialog_vibr, dialog_sound, c_f;
	
	Bitmap bitmap;
	
	Drawable d, dr;
	
	/**
	 * Divisor applied to widths and margins so layouts scale with the screen's aspect ratio;
	 * computed by calc_ratio before any sizing call.
	 */
	float calc_ratio;
	
	/**
	 * Percent bar values are clamped to 2..91. Temperature bars map progress p to value p + (min -
	 * 1), so Celsius covers 4..80 and Fahrenheit 40..176, with the lowest value shown as "-"
	 * meaning unset. checkbox1 to checkbox6 track the live checked state of the percent,
	 * temperature, percent vibrate, percent sound, temperature vibrate and temperature sound
	 * boxes.
	 */
	int seekbar_min = 2, seekbar_max = 91, checkbox1 = 0, default_seekbarper = 0, default_seekbartemp = 0, seekbar_celsius_min = 5, seekbar_celsius_max = 76, seekbar_far_min = 41, seekbar_far_max = 136, default_seekbartemp2 = 0, checkbox2 = 0, calc_progress, calc_progress2, calc_progress3, checkbox3 = 0, checkbox4 = 0, checkbox5 = 0, checkbox6 = 0;
	
	private InterstitialAd interstitial; 
    
	private Context context;
    
    /**
     * The Context kept here is used for resources, preferences, toasts and ads, so it must be
     * non-null before showDialog runs.
     */
    public ViewDialog(Context current) {
        this.context = current;
    }    
    	
	/**
	 * Order matters: screen size and orientation must be known before calc_ratio and any resize
	 * call, and save_shared_vars must run before the saved values are read and before editor is
	 * used.
	 */
	public void showDialog(Activity activity){
        
		dialog = new Dialog(activity);

		// Copies MainActivity's static screen size; every later size and margin is a fraction of
		// these two numbers.
		screen_size();

		calc_ratio(screen_width, screen_height);
		
		// get orientation
		get_orientation();
		
		// Loads every saved threshold and flag into fields and creates editor; the code below
		// decides the initial view state from these fields.
		save_shared_vars();
		
		dialog_translate();		 
		 
		// A window feature has to be requested before setContentView adds content, which is why
		// this comes first; the icon itself is set only after show.
		dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);				
	        
		dialog.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + dialog_t + "</font>"));
	       
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_border);		
		
		dialog.setCancelable(true);//false to dissable the dialog when u click outside of it to dismiss it
		
		dialog.setContentView(R.layout.custom_dialog);
		
		// OlderThreeVer returns true when the release does not start with "1.", "2." or "3.", so
		// newer systems get a white title divider and the rest get a dark grey window background.
		if (OlderThreeVer()) {
			brandAlertDialog(dialog);
		}
		
		if (!OlderThreeVer()) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#333333")));
		}
        
        Window window = dialog.getWindow(); 
		
		// Portrait example on a 1080x1920 screen with the newer-release branch: 1080 / 1.40 = 771
		// wide and 1920 / 1.55 = 1238 tall. A landscape 1920x1080 screen gives 1920 / 1.80 = 1066
		// by 1080 / 1.10 = 981. Any other orientation value keeps the layout's default window
		// size.
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {		    
		    if (OlderThreeVer()) {
		    	window.setLayout((int)(screen_width / 1.40), (int)(screen_height / 1.55));
		    }
		    if (!OlderThreeVer()) {
		    	window.setLayout((int)(screen_width / 1.33), (int)(screen_height / 1.55));
		    }
		}
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			window.setLayout((int)(screen_width / 1.80), (int)(screen_height / 1.10));			
		}
		
		// A stored 0 means no percent alert is saved, so the bar starts at 0 and the label shows
		// 0%.
		if (seekbar_save_percent != 0) {			
			default_seekbarper = seekbar_save_percent;
		}
		
		textview_percentage = (TextView) dialog.findViewById(R.id.textview_percentage);				
		text_icon_resize(textview_percentage, R.drawable.battery_notification2, 32, 40, 55, 28);
		textview_percentage.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(context.getResources().getDimension(R.dimen.text_size_lang) / 1.1));
		textview_percentage.setTextColor(Color.WHITE);
		textview_percentage.setText(dialog_p + " (%)");
		margins_text(textview_percentage, 50, 70, 50, 50);
		
		textview_percent_text = (TextView) dialog.findViewById(R.id.textview_percent_text);
		textview_percent_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(context.getResources().getDimension(R.dimen.text_size_lang) / 1.1));
		textview_percent_text.setText(dialog_l + ": " + default_seekbarper + "%");	
		margins_text(textview_percent_text, 50, 17, 50, 10);
		
		seekbar_percent = (SeekBar) dialog.findViewById(R.id.seekbar_percent);		
    	// Percent bar: the 0 height divisors make object_resize fall back to wrap-content height.
    	// The second call replaces the position on releases for which OlderThreeVer is false.
    	object_resize(seekbar_percent, 1.50, 0, 2.00, 0, 40, 10, 40, 5.50);
    	if (!OlderThreeVer()) {
    		object_resize(seekbar_percent, 1.50, 0, 2.00, 0, 40, 11.20, 40, 6.50);
    	}	
    	// The listener is attached only after this setProgress, so the initial value does not run
    	// it and calc_progress keeps its previous field value until the user moves the bar.
    	seekbar_percent.setProgress(default_seekbarper);    	
    	seekbar_changed(seekbar_percent, 0);
    	
    	linearlayout1 = (LinearLayout) dialog.findViewById(R.id.linearlayout1);    	
    	checkbox_percent = (CheckBox) dialog.findViewById(R.id.checkbox_percent);
    	checkbox_temperature = (CheckBox) dialog.findViewById(R.id.checkbox_temperature);
    	dialog_ok = (Button) dialog.findViewById(R.id.dialog_ok);
    	dialog_ok.setEnabled(true);
    	dialog_cancel = (Button) dialog.findViewById(R.id.dialog_cancel);
    	textview_checkbox = (TextView) dialog.findViewById(R.id.textview_checkbox);
    	textview_checkbox.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(context.getResources().getDimension(R.dimen.text_size_lang) / 1.1));    	
    	textview_checkbox.setTextColor(Color.parseColor("#AAAAAA"));
    	textview_checkbox.setText(dialog_a);
    	
    	// Must run before checkboxes(checkbox_percent, 0), because that call recolors the vibrate
    	// and sound labels and changes the clickability of the vibrate and sound boxes that are
    	// found here.
    	manage_vibrate_sound();
        
    	object_resize(linearlayout1, 4.00, 25, 6.00, 15, 1.98, 70, 2.50, 55);
    	
    	// Sets the box from the saved percent value. checkbox1 is raised to 1 here only, never
    	// lowered, so it starts from its field value of 0 on a fresh object.
    	checkboxes(checkbox_percent, 0);
    	if (checkbox_percent.isChecked()) {
			checkbox1 = 1;
		}
    	
    	linearlayout2 = (LinearLayout) dialog.findViewById(R.id.linearlayout2);
    	// Only the height of this layout is set, e.g. 1920 / 20 = 96 px in portrait on a
    	// 1920-pixel-tall screen.
    	linearlayout2_resize(linearlayout2, 20, 11);
    	
    	if (OlderThreeVer()) {
    		dialog_ok.setTextColor(Color.WHITE);
        	dialog_cancel.setTextColor(Color.WHITE);
    	}
    	dialog_ok.setText(dialog_s);
    	dialog_cancel.setText(context.getString(android.R.string.cancel));
    	dialog_ok.setPadding(0,0,0,0);
    	dialog_cancel.setPadding(0,0,0,0);
    	
    	// Index 0 marks the Save handler, which writes preferences; index 1 marks Cancel, which
    	// only refreshes MainActivity's alert state and dismisses.
    	buttons_action(dialog_ok, 0);
    	buttons_action(dialog_cancel, 1);
    	    	    			
		textview_temperature = (TextView) dialog.findViewById(R.id.textview_temperature);
		text_icon_resize(textview_temperature, R.drawable.thermometer_small, 32, 40, 55, 28);
		textview_temperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(context.getResources().getDimension(R.dimen.text_size_lang) / 1.1));
		textview_temperature.setTextColor(Color.WHITE);
		
		// Sets c_f from the stored unit before any temperature label is built.
		manage_temperature();
		 
		textview_temperature.setText(dialog_te + " (" + c_f + ")" );	
		margins_text(textview_temperature, 50, 4.80, 50, 2.70);
		
		// The saved high threshold keeps the unit it was stored in; temperature_convertor(0) below
		// rewrites it into the current unit before it is shown or used for progress.
		if (seekbar_save_temp_max != 0) {			
			default_seekbartemp = seekbar_save_temp_max;
		}
		
		temperature_convertor(0);
		
		textview_temp_text = (TextView) dialog.findViewById(R.id.textview_temp_text);
		textview_temp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(context.getResources().getDimension(R.dimen.text_size_lang) / 1.1));
		
		// 0 means no high threshold is saved, so "-" is shown instead of a number.
		if (default_seekbartemp == 0) {
			textview_temp_text.setText(dialog_hi + ": " + "-" + " (" + c_f + ")");
		} else {
			textview_temp_text.setText(dialog_hi + ": " + default_seekbartemp + " (" + c_f + ")");	
		}
		margins_text(textview_temp_text, 50, 3.92, 50, 2.22);
		
		seekbar_temp_max = (SeekBar) dialog.findViewById(R.id.seekbar_temp_max);
		object_resize(seekbar_temp_max, 1.50, 0, 3.70, 0, 40, 3.40, 40, 1.90);
    	if (!OlderThreeVer()) {
    		object_resize(seekbar_temp_max, 1.50, 0, 3.70, 0, 40, 3.450, 40, 2.00);
    	}
		// progress is the inverse of the mapping in seekbar_changed: value = progress + (min - 1)
		if (temp_manage == 0) {
			// Celsius example: a saved 30 gives progress 30 - 4 = 26. An unset 0 gives -4, which
			// the bar clamps to 0, the "-" position.
			seekbar_temp_max.setMax(seekbar_celsius_max);
			seekbar_temp_max.setProgress(default_seekbartemp - (seekbar_celsius_min - 1));
		}
		if (temp_manage == 1) {
			seekbar_temp_max.setMax(seekbar_far_max);
			seekbar_temp_max.setProgress(default_seekbartemp - (seekbar_far_min - 1));
		}    	
		seekbar_changed(seekbar_temp_max, 1); 
		
		// Same treatment as the high threshold, using temperature_convertor(1) and the
		// low-threshold fields.
		if (seekbar_save_temp_min != 0) {			
			default_seekbartemp2 = seekbar_save_temp_min;
		}
		
		temperature_convertor(1);
		
		textview_temp_text2 = (TextView) dialog.findViewById(R.id.textview_temp_text2);	
		textview_temp_text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(context.getResources().getDimension(R.dimen.text_size_lang) / 1.1));
		
		if (default_seekbartemp2 == 0) {
			textview_temp_text2.setText(dialog_lo + ": " + "-" + " (" + c_f + ")");
		} else {
			textview_temp_text2.setText(dialog_lo + ": " + default_seekbartemp2 + " (" + c_f + ")");
		}		
		margins_text(textview_temp_text2, 50, 2.90, 2.80, 2.22);
		
		seekbar_temp_min = (SeekBar) dialog.findViewById(R.id.seekbar_temp_min);
		// The third argument pair sizes the bar; the left divisors differ from the other bars, so
		// this bar sits further right in landscape (1920 / 3.2 = 600 px before the ratio).
		object_resize(seekbar_temp_min, 1.50, 0, 3.70, 0, 40, 2.605, 3.2, 1.9);
    	if (!OlderThreeVer()) {
    		object_resize(seekbar_temp_min, 1.50, 0, 3.70, 0, 40, 2.69, 3.2, 2.00);
    	}
		if (temp_manage == 0) {
			seekbar_temp_min.setMax(seekbar_celsius_max);
			seekbar_temp_min.setProgress(default_seekbartemp2 - (seekbar_celsius_min - 1));
		}
		if (temp_manage == 1) {
			seekbar_temp_min.setMax(seekbar_far_max);
			seekbar_temp_min.setProgress(default_seekbartemp2 - (seekbar_far_min - 1));
		} 		
		seekbar_changed(seekbar_temp_min, 2);
		
		linearlayout3 = (LinearLayout) dialog.findViewById(R.id.linearlayout3);
		textview_checkbox2 = (TextView) dialog.findViewById(R.id.textview_checkbox2);
		textview_checkbox2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(context.getResources().getDimension(R.dimen.text_size_lang) / 1.1));
		textview_checkbox2.setTextColor(Color.parseColor("#AAAAAA"));
    	textview_checkbox2.setText(dialog_a);
    	
    	object_resize(linearlayout3, 4.00, 25, 6.00, 15, 1.98, 4.85, 2.50, 2.75);
 
		// Runs after both temperature labels and the second vibrate and sound row exist, because
		// check 1 recolors all of them.
		checkboxes(checkbox_temperature, 1);
		if (checkbox_temperature.isChecked()) {
			checkbox2 = 1;
		}
				
		// Back press or an outside tap dismisses without writing anything; MainActivity is still
		// told the current saved state, as on Cancel.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface d) {
				d.dismiss();
				button_alert_checked();
			}
		});
	    				
		dialog.show();
				
		// Called after show, once the window requested FEATURE_LEFT_ICON has been created.
		dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon_notice_small);		
	 }
	
	/**
	 * Builds both vibrate and sound rows: the first pair belongs to the percent alert, the second
	 * to the temperature alert. Each box is initialized from its saved flag, and checkbox3 to
	 * checkbox6 are raised to 1 when the box starts checked.
	 */
	void manage_vibrate_sound() {
		
		linearlayout_vibrate1 = (LinearLayout) dialog.findViewById(R.id.linearlayout_vibrate1);
		textview_checkbox_vibrate1 = (TextView) dialog.findViewById(R.id.textview_checkbox_vibrate1);
		checkbox_vibrate1 = (CheckBox) dialog.findViewById(R.id.checkbox_vibrate1);
		textview_checkbox_vibrate1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(context.getResources().getDimension(R.dimen.text_size_lang) / 1.1)); 
		textview_checkbox_vibrate1.setTextColor(Color.parseColor("#AAAAAA"));
    	textview_checkbox_vibrate1.setText(dialog_vibr);
    	// Portrait example at 1080x1920 with ratio 1: width 1080 / 3.50 = 308, height 1920 / 25 =
    	// 76, left 1080 / 9.00 = 120, top 1920 / 6.80 = 282.
    	object_resize(linearlayout_vibrate1, 3.50, 25, 5.50, 14, 9.00, 6.80, 10, 3.80);
    	checkboxes(checkbox_vibrate1, 2);
    	if (checkbox_vibrate1.isChecked()) {
			checkbox3 = 1;
		}
		
		linearlayout_sound1 = (LinearLayout) dialog.findViewById(R.id.linearlayout_sound1);
		textview_checkbox_sound1 = (TextView) dialog.findViewById(R.id.textview_checkbox_sound1);
		checkbox_sound1 = (CheckBox) dialog.findViewById(R.id.checkbox_sound1);
		textview_checkbox_sound1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(context.getResources().getDimension(R.dimen.text_size_lang) / 1.1)); 
		textview_checkbox_sound1.setTextColor(Color.parseColor("#AAAAAA"));
    	textview_checkbox_sound1.setText(dialog_sound);
    	object_resize(linearlayout_sound1, 4, 25, 6, 14, 2.50, 6.80, 3, 3.80);
    	checkboxes(checkbox_sound1, 3);
    	if (checkbox_sound1.isChecked()) {
			checkbox4 = 1;
		}
    	
    	
    	linearlayout_vibrate2 = (LinearLayout) dialog.findViewById(R.id.linearlayout_vibrate2);
		textview_checkbox_vibrate2 = (TextView) dialog.findViewById(R.id.textview_checkbox_vibrate2);
		checkbox_vibrate2 = (CheckBox) dialog.findViewById(R.id.checkbox_vibrate2);
		textview_checkbox_vibrate2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(context.getResources().getDimension(R.dimen.text_size_lang) / 1.1)); 
		textview_checkbox_vibrate2.setTextColor(Color.parseColor("#AAAAAA"));
    	textview_checkbox_vibrate2.setText(dialog_vibr);
    	// Same sizes as the first vibrate row; only the top divisors differ, placing this row
    	// lower (1920 / 2.32 = 827 px in portrait before the ratio).
    	object_resize(linearlayout_vibrate2, 3.50, 25, 5.50, 14, 9.00, 2.32, 10, 1.645);
		checkboxes(checkbox_vibrate2, 4);
		if (checkbox_vibrate2.isChecked()) {
			checkbox5 = 1;
		}
		
		linearlayout_sound2 = (LinearLayout) dialog.findViewById(R.id.linearlayout_sound2);
		textview_checkbox_sound2 = (TextView) dialog.findViewById(R.id.textview_checkbox_sound2);
		checkbox_sound2 = (CheckBox) dialog.findViewById(R.id.checkbox_sound2);
		textview_checkbox_sound2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(context.getResources().getDimension(R.dimen.text_size_lang) / 1.1)); 
		textview_checkbox_sound2.setTextColor(Color.parseColor("#AAAAAA"));
    	textview_checkbox_sound2.setText(dialog_sound);
    	object_resize(linearlayout_sound2, 4, 25, 6, 14, 2.50, 2.32, 3, 1.645);
    	checkboxes(checkbox_sound2, 5);
    	if (checkbox_sound2.isChecked()) {
			checkbox6 = 1;
		}
	}
	
	/**
	 * Only clickability changes; the checked state and the checkbox3 to checkbox6 flags stay as
	 * they are, so a box checked earlier stays checked while its section is off.
	 */
	void vibrate_sound_onoff(int enabled) {
		// 0 1st section off
		if (enabled == 0) {
			checkbox_vibrate1.setClickable(false);
			checkbox_sound1.setClickable(false);
		}
		// 1 1st section on
		if (enabled == 1) {
			checkbox_vibrate1.setClickable(true);
			checkbox_sound1.setClickable(true);
		}
		// 2 2nd section off
		if (enabled == 2) {
			checkbox_vibrate2.setClickable(false);
			checkbox_sound2.setClickable(false);
		}
		// 3 2nd section on
		if (enabled == 3) {
			checkbox_vibrate2.setClickable(true);
			checkbox_sound2.setClickable(true);
		}
	}
	
	/**
	 * Codes 1 to 4 switch a flag on; ten times the same code switches it off. Each write commits
	 * at once, and save_shared_vars then reloads all fields and replaces editor, so callers
	 * compare against the stored flags before calling this.
	 */
	void vibrate_sound_save(int save) {
		// 1 percentage vibrate on
		if (save == 1) {
			editor.putInt("percentvibrate", 1); 
			editor.commit();			
		}
		// 10 percentage vibrate off
		if (save == 10) {
			editor.putInt("percentvibrate", 0); 
			editor.commit();			
		}
		// 2 percentage sound on
		if (save == 2) {
			editor.putInt("percentsound", 1); 
			editor.commit();			
		}
		// 20 percentage sound off
		if (save == 20) {
			editor.putInt("percentsound", 0); 
			editor.commit();			
		}
		// 3 temp vibrate on
		if (save == 3) {
			editor.putInt("tempvibrate", 1); 
			editor.commit();			
		}
		// 30 temp vibrate off
		if (save == 30) {
			editor.putInt("tempvibrate", 0); 
			editor.commit();			
		}
		// 4 temp sound on
		if (save == 4) {
			editor.putInt("tempsound", 1); 
			editor.commit();			
		}
		// 40 temp sound off
		if (save == 40) {
			editor.putInt("tempsound", 0); 
			editor.commit();			
		}
		
		// Refreshes percent_save_vibrate and the other flags so the final vibrate_sound call in
		// the Save handler passes the stored values.
		save_shared_vars();
	}
	
	/**
	 * Both buttons end by calling button_alert_checked and dismissing; only btn 0 writes
	 * preferences first. checkit records threshold changes (0 none, 1 saved or turned off, 2
	 * cleared to unset) and checkit2 records vibrate or sound flag changes; any of them triggers
	 * the "saved" toast.
	 */
	void buttons_action(Button button, final int btn) {	
		
		button.setOnClickListener(new View.OnClickListener(){

	  		public void onClick(View view) {
	  			
	  			if (btn == 0) {	
	  				
	  				int checkit = 0, checkit2 = 0;
	  				
	  				// calc_progress is set only by the bar listener, so an unmoved bar leaves it
	  				// at its field value, and values of 0 or 1 are not saved.
	  				if (checkbox1 == 1 && calc_progress > 1){
		  				editor.putInt("seekbarper", calc_progress);
						editor.commit();		
						editor.putInt("seekbarperlast", 0);
						editor.commit();
						// Reload so seekbar_save_percent passed to MainActivity already holds the
						// value just written.
						save_shared_vars();
						button_alert_active(1, seekbar_save_percent, seekbar_save_temp_min, seekbar_save_temp_max, temp_manage_when_save_max, temp_manage_when_save_min);
						checkit = 1;
					}			
				
					// Branch order matters. In Fahrenheit the unset position gives 40, which
					// passes the "> 4" test and is written, then the later "== 40" branch writes 0
					// under the same key, so the stored value ends as 0 and checkit ends as 2.
					// Each helper called here commits immediately and replaces editor.
					if (checkbox2 == 1) {				
						// max
						if (calc_progress2 > 4) {
							editor.putInt("seekbartempmax", calc_progress2);				
							temp_last_max_min_clear();
							checkit = 1;
							// Records which unit the high threshold was saved in, so
							// temperature_convertor can convert it if the unit changes later.
							temp_manage_when_save(0);
						}
						// max
						if (calc_progress2 == seekbar_celsius_min - 1) {
							editor.putInt("seekbartempmax", 0);	
							temp_last_max_min_clear();
							checkit = 2;
						}
						// max
						if (temp_manage == 1 && calc_progress2 == seekbar_far_min - 1) {
							editor.putInt("seekbartempmax", 0);	
							temp_last_max_min_clear();
							checkit = 2;
						}
						// min
						if (calc_progress3 > 4) {
							editor.putInt("seekbartempmin", calc_progress3);					
							temp_last_max_min_clear();
							checkit = 1;
							temp_manage_when_save(1);
						}
						// min
						if (calc_progress3 == seekbar_celsius_min - 1) {
							editor.putInt("seekbartempmin", 0);
							temp_last_max_min_clear();
							checkit = 2;
						}
						// min
						if (temp_manage == 1 && calc_progress3 == seekbar_far_min - 1) {
							editor.putInt("seekbartempmin", 0);
							temp_last_max_min_clear();
							checkit = 2;
						}				
						// After checkit == 2 the reported active flag depends only on whether a
						// percent alert remains saved.
						if (checkit == 1) {
							editor.commit();
							save_shared_vars();
							button_alert_active(1, seekbar_save_percent, seekbar_save_temp_min, seekbar_save_temp_max, temp_manage_when_save_max, temp_manage_when_save_min);
						}					
						if (checkit == 2 && seekbar_save_percent != 0) {													
							editor.commit();
							save_shared_vars();
							button_alert_active(1, seekbar_save_percent, seekbar_save_temp_min, seekbar_save_temp_max, temp_manage_when_save_max, temp_manage_when_save_min);
						}
						if (checkit == 2 && seekbar_save_percent == 0) {													
							editor.commit();
							save_shared_vars();
							button_alert_active(0, seekbar_save_percent, seekbar_save_temp_min, seekbar_save_temp_max, temp_manage_when_save_max, temp_manage_when_save_min);
						}
					}
					// percentage off
					if (checkbox1 == 0) {
						if (seekbar_save_percent != 0) {
							checkit = 1;
						}
						editor.putInt("seekbarper", 0);
						editor.commit();
						editor.putInt("seekbarperlast", 0);
						editor.commit();
						save_shared_vars();
						button_alert_active(0, seekbar_save_percent, seekbar_save_temp_min, seekbar_save_temp_max, temp_manage_when_save_max, temp_manage_when_save_min);
						vibrate_sound_save(10);
						vibrate_sound_save(20);
					}				
					// temp off
					if (checkbox2 == 0) {				
							if (seekbar_save_temp_max != 0 || seekbar_save_temp_min != 0) {
								checkit = 1;
							}
							editor.putInt("seekbartempmax", 0);
							editor.putInt("seekbartempmin", 0);				
							editor.commit();
							temp_last_max_min_clear();
							save_shared_vars();	
							button_alert_active(0, seekbar_save_percent, seekbar_save_temp_min, seekbar_save_temp_max, temp_manage_when_save_max, temp_manage_when_save_min);
							vibrate_sound_save(30);
							vibrate_sound_save(40);
					}	
					
					// The flags are stored only while the percent alert is on; checkit2 is raised
					// only when the new value differs from the stored one read before the write.
					if (checkbox1 == 1 && seekbar_percent.getProgress() > 0) {	
						if (checkbox3 == 1) {
							if (percent_save_vibrate == 0) {
								checkit2 = 1;
							}
							vibrate_sound_save(1);
						}
						if (checkbox3 == 0) {
							if (percent_save_vibrate != 0) {
								checkit2 = 1;
							}
							vibrate_sound_save(10);
						}
						if (checkbox4 == 1) {
							if (percent_save_sound == 0) {
								checkit2 = 1;
							}
							vibrate_sound_save(2);
						}
						if (checkbox4 == 0) {
							if (percent_save_sound != 0) {
								checkit2 = 1;
							}
							vibrate_sound_save(20);
						}
					}				
					
					// seekbar_save_temp_max and seekbar_save_temp_min were reloaded after the
					// writes above, so this tests the thresholds as just saved rather than as they
					// were when the dialog opened.
					if (checkbox2 == 1 && (seekbar_save_temp_max > 0 || seekbar_save_temp_min > 0)) {						
						if (checkbox5 == 1) {
							if (temp_save_vibrate == 0) {
								checkit2 = 1;
							}
							vibrate_sound_save(3);
						}
						if (checkbox5 == 0) {
							if (temp_save_vibrate != 0) {
								checkit2 = 1;
							}
							vibrate_sound_save(30);
						}
						if (checkbox6 == 1) {
							if (temp_save_sound == 0) {
								checkit2 = 1;
							}
							vibrate_sound_save(4);
						}
						if (checkbox6 == 0) {
							if (temp_save_sound != 0) {
								checkit2 = 1;
							}
							vibrate_sound_save(40);
						}
					}
					// With the temperature box checked but neither bound saved, the vibrate and
					// sound flags are forced off.
					if (checkbox2 == 1 && (seekbar_save_temp_max < 1 && seekbar_save_temp_min < 1)) {						
						vibrate_sound_save(30);
						vibrate_sound_save(40);
					}
					// The fields were reloaded by vibrate_sound_save, so MainActivity receives the
					// flags as stored.
					vibrate_sound(percent_save_vibrate, percent_save_sound, temp_save_vibrate, temp_save_sound);					
					if (checkit == 1 || checkit == 2 || checkit2 == 1) {
						Toast.makeText(context.getApplicationContext(), dialog_sd + ".", Toast.LENGTH_SHORT).show();
					}
	  			}
				// Runs for Save and Cancel alike, so MainActivity always ends with the state
				// currently saved in preferences.
				button_alert_checked();
	  			dialog.dismiss();
	  		}
		});		
	}
	
	/**
	 * Resets the three temperature "last" keys, each committed separately with the current editor.
	 */
	void temp_last_max_min_clear() {
		editor.putInt("seekbartempmaxlast", 0);
		editor.commit();
		editor.putInt("seekbartempminlast", 0);
		editor.commit();
		editor.putInt("seekbartempmaxminlast", 0);
		editor.commit();
	}
	
	/**
	 * check selects the box: 0 percent, 1 temperature, 2 and 3 percent vibrate and sound, 4 and 5
	 * temperature vibrate and sound. The initial state comes from the saved fields; a section
	 * counts as on when its threshold is nonzero, and is drawn in #AAAAAA when on and #555555 when
	 * off.
	 */
	void checkboxes (final CheckBox checkbox, final int check) {
		// 0 percentage
		if (check == 0) {
			if (seekbar_save_percent == 0) {
				textview_percent_text.setTextColor(Color.parseColor("#555555"));		
				textview_checkbox_vibrate1.setTextColor(Color.parseColor("#555555"));
				textview_checkbox_sound1.setTextColor(Color.parseColor("#555555"));
				checkbox.setChecked(false);
				vibrate_sound_onoff(0);
			} else {
				textview_percent_text.setTextColor(Color.parseColor("#AAAAAA"));
				textview_checkbox_vibrate1.setTextColor(Color.parseColor("#AAAAAA"));
				textview_checkbox_sound1.setTextColor(Color.parseColor("#AAAAAA"));
				checkbox.setChecked(true);
				vibrate_sound_onoff(1);
			}
		} 
		// 1 temp
		if (check == 1) {
			// Temperature counts as on when either bound is saved, e.g. max 45 with min 0.
			if (seekbar_save_temp_max == 0 && seekbar_save_temp_min == 0) {
				textview_temp_text.setTextColor(Color.parseColor("#555555"));
				textview_temp_text2.setTextColor(Color.parseColor("#555555"));
				textview_checkbox_vibrate2.setTextColor(Color.parseColor("#555555"));
				textview_checkbox_sound2.setTextColor(Color.parseColor("#555555"));
				checkbox.setChecked(false);
				vibrate_sound_onoff(2);
			}
			if (seekbar_save_temp_max != 0 || seekbar_save_temp_min != 0) {
				textview_temp_text.setTextColor(Color.parseColor("#AAAAAA"));
				textview_temp_text2.setTextColor(Color.parseColor("#AAAAAA"));
				textview_checkbox_vibrate2.setTextColor(Color.parseColor("#AAAAAA"));
				textview_checkbox_sound2.setTextColor(Color.parseColor("#AAAAAA"));
				checkbox.setChecked(true);
				vibrate_sound_onoff(3);
			}
		} 
		// 2 percentage vibrate
		if (check == 2) {
			if (percent_save_vibrate == 0) {
				checkbox.setChecked(false);
			} else {
				checkbox.setChecked(true);
			}
		}
		// 3 percentage sound
		if (check == 3) {
			if  (percent_save_sound == 0) {
				checkbox.setChecked(false);
			} else {
				checkbox.setChecked(true);
			}
		}
		// 4 temp vibrate
		if (check == 4) {
			if  (temp_save_vibrate == 0) {
				checkbox.setChecked(false);
			} else {
				checkbox.setChecked(true);
			}
		}
		// 5 temp sound
		if (check == 5) {
			if  (temp_save_sound == 0) {
				checkbox.setChecked(false);
			} else {
				checkbox.setChecked(true);
			}
		}
		
		// Clicks only update the colors, the clickability of the section's vibrate and sound boxes
		// and the checkbox1 to checkbox6 flags; nothing is stored until Save.
		checkbox.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				if (checkbox.isChecked()){
					// 0 percentage
					if (check == 0) {
						textview_percent_text.setTextColor(Color.parseColor("#AAAAAA"));
						textview_checkbox_vibrate1.setTextColor(Color.parseColor("#AAAAAA"));
						textview_checkbox_sound1.setTextColor(Color.parseColor("#AAAAAA"));
						checkbox1 = 1;	
						vibrate_sound_onoff(1);
					}
					//1 temp
					if (check == 1){
						textview_temp_text.setTextColor(Color.parseColor("#AAAAAA"));
						textview_temp_text2.setTextColor(Color.parseColor("#AAAAAA"));
						textview_checkbox_vibrate2.setTextColor(Color.parseColor("#AAAAAA"));
						textview_checkbox_sound2.setTextColor(Color.parseColor("#AAAAAA"));
						checkbox2 = 1;
						vibrate_sound_onoff(3);
					}
					// 2 percentage vibrate
					if (check == 2) {
						checkbox3 = 1;
					}
					// 3 percentage sound
					if (check == 3) {
						checkbox4 = 1;
					}
					// 4 temp vibrate
					if (check == 4) {
						checkbox5 = 1;
					}
					// 5 temp sound
					if (check == 5) {
						checkbox6 = 1;
					}
				}
				else{
					// 0 percentage
					if (check == 0) {
						textview_percent_text.setTextColor(Color.parseColor("#555555"));
						textview_checkbox_vibrate1.setTextColor(Color.parseColor("#555555"));
						textview_checkbox_sound1.setTextColor(Color.parseColor("#555555"));
						checkbox1 = 0;
						vibrate_sound_onoff(0);
					}
					//1 temp
					if (check == 1){
						textview_temp_text.setTextColor(Color.parseColor("#555555"));
						textview_temp_text2.setTextColor(Color.parseColor("#555555"));
						textview_checkbox_vibrate2.setTextColor(Color.parseColor("#555555"));
						textview_checkbox_sound2.setTextColor(Color.parseColor("#555555"));
						checkbox2 = 0;
						vibrate_sound_onoff(2);
					}
					// 2 percentage vibrate
					if (check == 2) {
						checkbox3 = 0;
					}
					// 3 percentage sound
					if (check == 3) {
						checkbox4 = 0;
					}
					// 4 temp vibrate
					if (check == 4) {
						checkbox5 = 0;
					}
					// 5 temp sound
					if (check == 5) {
						checkbox6 = 0;
					}
				}
			} 
		});
	}
	
	/**
	 * btn 1 marks an active alert and 0 an inactive one; all arguments are forwarded unchanged to
	 * MainActivity.
	 */
	void button_alert_active(int btn, int progress_percent, int progress_temp_min, int progress_temp_max, int temp_manage_when_save_max_, int temp_manage_when_save_min_) {
		MainActivity.button_alert_active(btn, progress_percent, progress_temp_min, progress_temp_max, temp_manage_when_save_max_, temp_manage_when_save_min_);
	}
	
	void vibrate_sound(int vibrate1, int sound1, int vibrate2, int sound2) {
		MainActivity.vibrate_sound(vibrate1, sound1, vibrate2, sound2);
	}
	
	/**
	 * The three checks run in sequence. When no percent alert is saved but a temperature bound is,
	 * MainActivity receives 0 and then 1.
	 */
	void button_alert_checked(){
		if (seekbar_save_percent == 0) {
			button_alert_active(0, seekbar_save_percent, seekbar_save_temp_min, seekbar_save_temp_max, temp_manage_when_save_max, temp_manage_when_save_min);
		}		
		if (seekbar_save_percent != 0) {
			button_alert_active(1, seekbar_save_percent, seekbar_save_temp_min, seekbar_save_temp_max, temp_manage_when_save_max, temp_manage_when_save_min);
		}
		if (seekbar_save_temp_min != 0 || seekbar_save_temp_max != 0) {
			button_alert_active(1, seekbar_save_percent, seekbar_save_temp_min, seekbar_save_temp_max, temp_manage_when_save_max, temp_manage_when_save_min);
		}
	}
	
	/**
	 * check 0 stores the current unit for the high threshold and 1 for the low threshold; the
	 * commit and reload replace editor, so later writes in the caller go to the new editor.
	 */
	void temp_manage_when_save(int check) {
		if (check == 0) {
			editor.putInt("tempwhensavemax", temp_manage);
		}
		if (check == 1) {
			editor.putInt("tempwhensavemin", temp_manage);
		}
		editor.commit();
		save_shared_vars();
	}
	
	/**
	 * Converts a saved bound into the current unit when it was stored in the other one. Example:
	 * 30 saved in Celsius shown in Fahrenheit becomes 30 * 1.8 + 32 = 86; 100 saved in Fahrenheit
	 * shown in Celsius becomes (100 - 32) / 1.8 = 37.7, truncated to 37. A stored 0 is left as 0.
	 */
	void temperature_convertor(int check) {
		if (check == 0) {
			if (seekbar_save_temp_max != 0 && temp_manage_when_save_max == 0 && temp_manage == 1) {
				default_seekbartemp = (int) (float) (default_seekbartemp * 1.8 + 32);
			}
			if (seekbar_save_temp_max != 0 && temp_manage_when_save_max == 1 && temp_manage == 0) {
				default_seekbartemp = (int) (float) ((default_seekbartemp - 32) / 1.8);
			}
		}
		if (check == 1) {	
			if (seekbar_save_temp_min != 0 && temp_manage_when_save_min == 0 && temp_manage == 1) {
				default_seekbartemp2 = (int) (float) (default_seekbartemp2 * 1.8 + 32);
			}
			if (seekbar_save_temp_min != 0 && temp_manage_when_save_min == 1 && temp_manage == 0) {
				default_seekbartemp2 = (int) (float) ((default_seekbartemp2 - 32) / 1.8);
			}
		}
	}
	
	/**
	 * temp_manage 0 selects the degree Celsius sign and 1 the degree Fahrenheit sign; any other
	 * value leaves c_f unchanged.
	 */
	void manage_temperature() {
		if (temp_manage == 0) {
			c_f = "\u2103";
		}
		if (temp_manage == 1) {
			c_f = "\u2109";
		}
	}
	
	/**
	 * Scales the drawable to a size derived from the screen and sets it as the left compound
	 * drawable. The resource has to be a BitmapDrawable for the cast. Portrait example at
	 * 1080x1920 with ratio 1: 1080 / 32 = 33 wide, 1920 / 40 = 48 high.
	 */
	void text_icon_resize (Object obj, int drawble, double width, double height, double width2, double height2) {
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			icon_width = (int) ((float) (screen_width / width) / calc_ratio);
			icon_height = (int) (screen_height / height);			
		}
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			icon_width = (int) ((float) (screen_width / width2) / calc_ratio);
			icon_height = (int) (screen_height / height2);
		}		
		dr = context.getResources().getDrawable(drawble);
        bitmap = ((BitmapDrawable) dr).getBitmap();
        d = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, icon_width, icon_height, true));
        ((TextView) obj).setCompoundDrawablesWithIntrinsicBounds(d,null,null,null); 
	}
	
	/**
	 * Looks up the platform's title divider by name and colors it white; it is called only after
	 * setContentView.
	 */
	public static void brandAlertDialog(Dialog dialog) {
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        dialog.findViewById(dividerId).setBackgroundColor(Color.WHITE);
    }
	
	/**
	 * Both values must already be set in MainActivity; a zero height would make calc_ratio divide
	 * by zero.
	 */
	void screen_size() {
		screen_width = MainActivity.screen_width_static;
		screen_height = MainActivity.screen_height_static;		
	}
	
	/**
	 * Gives the distance of the width/height ratio from 0.5625, plus 1.
	 */
	void calc_ratio(int width, int height) {		
		// Both operands are int, so the quotient is truncated: 1080 / 1920 gives 0 and 1920 / 1080
		// gives 1.
		float calc = width / height;
		// The three ifs run in sequence, each on the value left by the one before. 0 becomes
		// 0.5625, then matches the equality test and becomes 0, giving ratio 1. A quotient of 1
		// becomes 0.4375, then 0.5625 - 0.4375 = 0.125, giving ratio 1.125.
		if (calc > 0.5625) {
			calc = (float) (calc - 0.5625);
		}
		if (calc < 0.5625) {
			calc = (float) (0.5625 - calc);
		}
		if (calc == 0.5625) {
			calc = 0;
		}
		calc_ratio = 1 + calc;
	}
	
	/**
	 * The first four divisors apply in portrait and the last four in landscape; the width and both
	 * margins are also divided by calc_ratio. Any orientation value besides these two leaves all
	 * four at 0.
	 */
	void object_resize(Object obj, double width1, double height1, double width2, double height2, double left1, double top1, double left2, double top2) {
		
		int width = 0, height = 0, left = 0, top = 0;		
		
		// ratio
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			width = (int) ((float) (screen_width / width1) / calc_ratio);
			// A 0 divisor here yields Infinity, whose int cast is Integer.MAX_VALUE; the
			// wrap-content branch below replaces that height.
			height = (int) (screen_height / height1);
			left = (int) (float) ((screen_width / left1) / calc_ratio);
			top = (int) (float) ((screen_height / top1) / calc_ratio);
		}
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			width = (int) ((float) (screen_width / width2) / calc_ratio);
			height = (int) (screen_height / height2);
			left = (int) (float) ((screen_width / left2) / calc_ratio);
			top = (int) (float) ((screen_height / top2) / calc_ratio);
		}
		
		// width, height resize
		((View) obj).getLayoutParams().width=width;
        ((View) obj).getLayoutParams().height=height;
        // Both height divisors are tested whatever the orientation, so a 0 in either one forces a
        // wrap-content height, keeping the computed width.
        if (height1 == 0 || height2 == 0) {
        	((View) obj).setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)); 
		}
        
        // position to (left, top) 
        margins(obj, left, top);
	}
	
	/**
	 * Rebuilds the view's params as RelativeLayout.LayoutParams that carry the old width and
	 * height plus the new left and top margins.
	 */
	void margins(Object obj, int left, int top) {
		
		ViewGroup.MarginLayoutParams marginParams_level = new ViewGroup.MarginLayoutParams(((View) obj).getLayoutParams());
        marginParams_level.setMargins(left, top, 0, 0);
        RelativeLayout.LayoutParams layoutParams_textview = new RelativeLayout.LayoutParams(marginParams_level);        
        ((View) obj).setLayoutParams(layoutParams_textview);
        
        // A left margin of 0 is treated as a request to center the view horizontally in its
        // RelativeLayout.
        if (left == 0) {
			RelativeLayout.LayoutParams layoutParams =
		    (RelativeLayout.LayoutParams)((View) obj).getLayoutParams();
		    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		    ((View) obj).setLayoutParams(layoutParams);
		}      
        
	}
	
	/**
	 * The double arguments are overwritten with the computed pixel margins. Portrait example at
	 * 1080x1920 with ratio 1: left 1080 / 50 = 21, top 1920 / 70 = 27.
	 */
	void margins_text(Object obj, double left, double top, double left2, double top2) {		
        
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {        
        	left = (int) (float) (screen_width / left / calc_ratio);       
            top = (int) (float) (screen_height / top / calc_ratio);
		}
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {        
        	left = (int) (float) (screen_width / left2 / calc_ratio);       
            top = (int) (float) (screen_height / top2 / calc_ratio);
		}
		
		ViewGroup.MarginLayoutParams marginParams_level = new ViewGroup.MarginLayoutParams(((View) obj).getLayoutParams());
        marginParams_level.setMargins((int) left, (int) top, 0, 0);
        RelativeLayout.LayoutParams layoutParams_textview = new RelativeLayout.LayoutParams(marginParams_level);
        ((View) obj).setLayoutParams(layoutParams_textview);
        
        // As in margins, a computed left of 0 centers the view horizontally.
        if (left == 0) {
			RelativeLayout.LayoutParams layoutParams =
		    (RelativeLayout.LayoutParams)((View) obj).getLayoutParams();
		    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		    ((View) obj).setLayoutParams(layoutParams);
		}      
        
	}
	
	/**
	 * Only the height is changed in place; the width and position stay as the layout defined them.
	 */
	void linearlayout2_resize (LinearLayout linearlayout, double height1, double height2) {
		
		int height = 0;
				
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {        
            height = (int) (screen_height / height1);
		}
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {        
            height = (int) (screen_height / height2);
		}
		        
		((View) linearlayout).getLayoutParams().height=height;		        
	}
	
	/**
	 * seekbar picks the mapping: 0 percent, 1 high temperature, 2 low temperature. Results go to
	 * calc_progress, calc_progress2 and calc_progress3, which the Save handler reads.
	 */
	void seekbar_changed (Object obj, final int seekbar) {
		 
	    ((SeekBar) obj).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
	        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {      
	        	
	        	if (seekbar == 0) {
		        	// Out-of-range progress is pushed back into 2..91 with setProgress, which runs
		        	// this listener again with the clamped value and sets calc_progress there;
		        	// e.g. 95 becomes 91.
		        	if (progress < seekbar_min) {
		        		seekbar_percent.setProgress(seekbar_min);
		        		calc_progress = seekbar_min;
		        	}		        		        	 
		        	if (progress > seekbar_max) {
		        		seekbar_percent.setProgress(seekbar_max);		 
		        	}	        	
		        	if (progress >= seekbar_min && progress <= seekbar_max) {
		        		calc_progress = progress;
		    		}			 
		        	textview_percent_text.setText(dialog_l + ": " + calc_progress + " %");
	        	}
	        	
	        	if (seekbar == 1) {
	        		if (temp_manage == 0) {
	        			// Celsius example: progress 26 gives 26 + 4 = 30; progress 0 gives 4,
	        			// shown as "-".
	        			calc_progress2 = (int) ((float) progress + (seekbar_celsius_min - 1));
	        			if (calc_progress2 == seekbar_celsius_min - 1) {
	        				textview_temp_text.setText(dialog_hi + ": " + "-" + " (" + c_f + ")");
	        			} else {
	        				textview_temp_text.setText(dialog_hi + ": " + calc_progress2 + " (" + c_f + ")");
	        			}	        			
		        	}
	        		if (temp_manage == 1) {
	        			// Fahrenheit example: progress 46 gives 46 + 40 = 86; progress 0 gives 40,
	        			// shown as "-".
	        			calc_progress2 = (int) ((float) progress + (seekbar_far_min - 1));
	        			if (calc_progress2 == seekbar_far_min - 1) {
	        				textview_temp_text.setText(dialog_hi + ": " + "-" + " (" + c_f + ")");
	        			} else {
	        				textview_temp_text.setText(dialog_hi + ": " + calc_progress2 + " (" + c_f + ")");
	        			}
		        	}
	        	}
	        	
	        	if (seekbar == 2) {
	        		if (temp_manage == 0) {
	        			calc_progress3 = (int) ((float) progress + (seekbar_celsius_min - 1));
	        			if (calc_progress3 == seekbar_celsius_min - 1) {
	        				textview_temp_text2.setText(dialog_lo + ": " + "-" + " (" + c_f + ")");
	        			} else {
	        				textview_temp_text2.setText(dialog_lo + ": " + calc_progress3 + " (" + c_f + ")");
	        			}
		        	}
	        		if (temp_manage == 1) {
	        			calc_progress3 = (int) ((float) progress + (seekbar_far_min - 1));
	        			if (calc_progress3 == seekbar_far_min - 1) {
	        				textview_temp_text2.setText(dialog_lo + ": " + "-" + " (" + c_f + ")");
	        			} else {
	        				textview_temp_text2.setText(dialog_lo + ": " + calc_progress3 + " (" + c_f + ")");
	        			}
		        	}
	        	}
		        	
	        }

			public void onStartTrackingTouch(SeekBar seekBar) {}
			public void onStopTrackingTouch(SeekBar seekBar) {}
	    });	    
	}
	
	/**
	 * Orientation comes from MainActivity rather than from this dialog's own configuration.
	 */
	void get_orientation() {
		orientation = MainActivity.orientation_static;		
	}
	
	/**
	 * Strings are copied once per showDialog call, so later changes in MainActivity apply only to
	 * the next dialog.
	 */
	void dialog_translate () {
		
		dialog_t = MainActivity.dialog_title;
		dialog_p = MainActivity.dialog_percent;
		dialog_l = MainActivity.dialog_lower;
		dialog_a = MainActivity.dialog_active1;
		dialog_s = MainActivity.dialog_save;
		dialog_sd = MainActivity.dialog_saved;
		dialog_te = MainActivity.dialog_temp;
		dialog_hi = MainActivity.dialog_high;
		dialog_lo = MainActivity.dialog_low;
		dialog_vibr = MainActivity.dialog_vibr;
		dialog_sound = MainActivity.dialog_sound;
	}
	
	/**
	 * True when the release string does not start with "1.", "2." or "3.", e.g. "4.4" or "10".
	 */
	boolean OlderThreeVer() {
		return (!Build.VERSION.RELEASE.startsWith("1.")) && (!Build.VERSION.RELEASE.startsWith("2.")) && (!Build.VERSION.RELEASE.startsWith("3."));
	}
	
	public String version_of_android(){
		String androidOS = Build.VERSION.RELEASE;
		return androidOS;
	}
	
	/**
	 * Builds an interstitial and requests an ad; the listener shows it as soon as it has loaded.
	 */
	void ads_interstitial(){
		// Create the interstitial.
	    interstitial = new InterstitialAd(context);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();

	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);

	    // Set the AdListener.
	    interstitial.setAdListener(new AdListener() {
	      public void onAdLoaded() {
	        displayInterstitial();
	      }
	    });
	}
	
	/**
	 * Does nothing until the interstitial has finished loading.
	 */
	public void displayInterstitial() {
	  if (interstitial.isLoaded()) {
	    interstitial.show();
	  }
	}
	
	/**
	 * Releases starting with "2.2" skip the interstitial entirely.
	 */
	void show_ad_interstitial() {
		if (!version_of_android().startsWith("2.2")) {
			ads_interstitial();
		}
	}
	
	// load shared preferences
	void save_shared_vars() {
		// Reads every stored value from the app's private preferences file, with 0 as the default
		// for each missing key, and then creates a fresh editor that the write helpers use.
		preferences = context.getSharedPreferences("dontknow", Context.MODE_PRIVATE);
		seekbar_save_percent = preferences.getInt("seekbarper", 0);
		seekbar_save_percent_last = preferences.getInt("seekbarperlast", 0);
		temp_manage = preferences.getInt("temp", 0);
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
		editor = preferences.edit();
	}
}
