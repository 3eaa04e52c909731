package com.QualeTor.battery;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class MainActivity extends Activity{
	
	// ************************************************************* //
	// * Start Variables * //
	// ************************************************************* //
	
	// Common Variables
	int screen_width;
	int screen_height;
	String a_c;
	String level_text;
	AlertDialog dialog;
	
	int dialog_eu_cookies;
	String dialog_eu_cookies_date;
	
	int first_time_policy;
	
	int interstitial_timer = 3;
	Handler handler_interstitial_countdown = new Handler();
	
	// ad save variables
	
	int checkbox_save_brightness = 0;
	
	int decrease_save_battery = 0;
	
	SharedPreferences preferences;
	
	SharedPreferences.Editor editor;
	
	int sound_end_charge = 0;
	
	int default_autoclose_seekbarper = 0;
	String dialog_a;
	String dialog_l;
	SeekBar seekbar_autoclose;
	TextView textview_autoclose;
	TextView textview_autoclose_percent;
	LinearLayout linearlayout_enabled;
	TextView textview_checkbox_enabled;
	CheckBox checkbox_enabled;
	LinearLayout linearlayout_wifi;
	TextView textview_checkbox_wifi;
	CheckBox checkbox_wifi;
	LinearLayout linearlayout_bluetooth;
	TextView textview_checkbox_bluetooth;
	CheckBox checkbox_bluetooth;
	LinearLayout linearlayout_data;
	TextView textview_checkbox_data;
	CheckBox checkbox_data;
	int autoclose_active;
	
	int autoclose_wifi_closed;
	int autoclose_bluetooth_closed;
	int autoclose_data_closed;
	
	// ************************************************************* //
	// * End Variables * //
	// ************************************************************* //
	
	
	
	// ************************************* //
	// * Start Code (ad interstitial) * //
	// ************************************* //
	
	
	ProgressDialog pdialog;
	Handler handler_interstitial = new Handler();
	
	// Dialog For Loading Interstitial Ad
	void dialog_loading_for_interstitial(){
		// Stays null when lang matches none of the codes below, leaving the title empty. lang must
		// already be loaded by save_shared_vars(), or matches() throws on null.
		String m = null;
		// matches() needs the whole string to match. None of these codes hold regex
		// metacharacters, so each test is an exact comparison.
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
		// Plain title on older versions; grey, small, bold HTML title otherwise.
		if (threeOlderVer() == true) pdialog.setTitle(m);
		if (threeOlderVer() == false) pdialog.setTitle(Html.fromHtml("<small><b><font color='" + "#444444" + "'>" + m + "</font></b></small>"));
		pdialog.setIcon(R.drawable.icon_ads);
		pdialog.setIndeterminate(true);
		// Neither back nor an outside touch can close it. Only hideAlertDialog() removes it.
		pdialog.setCancelable(false);
		pdialog.setCanceledOnTouchOutside(false);
		pdialog.show();
		// Keeps the screen from rotating while the loading spinner is showing.
		lock_unlock_orientation(1);
	}
	
	// Ad Interstitial Countdown Timer
	void ad_interstitial_countdown(){
		// Each tick shows the current value and schedules the next one 1.3 s later, so from 3 the
		// dialog reads 3, 2, 1, 0 over about 3.9 s. The timer is never reset here, so a second
		// countdown starts at 0 unless the field is set again.
		pdialog.setMessage(Html.fromHtml("<b>" + String.valueOf(interstitial_timer) + "</b>"));
		// Clears any pending tick first, so calling this again never leaves two countdowns running
		// at once.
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
		if (hide_dialog != null && hide_dialog.isShowing()) {
			Context context = ((ContextWrapper) hide_dialog.getContext()).getBaseContext();
			if (context != null) {
				if (context instanceof Activity) {
					// 1 means Android 4.1 or lower. Activity.isDestroyed() only exists from API 17
					// (4.2), so on these versions only isFinishing() is checked.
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
	
	public void dismissWithTryCatch() {
		try {
			// Dismisses the pdialog field, not the hide_dialog argument. Exceptions are swallowed
			// so that a dialog whose window is already gone does not crash the activity.
			pdialog.dismiss();
		} catch (final IllegalArgumentException e) {
			// Do nothing.
		} catch (final Exception e) {
			// Do nothing.
		}
	}
	
	// Show Ad Interstitial (not on android 2.2)
	void show_ad_interstitial(){
		// Version check is a plain prefix match on the release string, so "2.2" and "2.2.1" are
		// both skipped.
		if (version_of_android().startsWith("2.2") == false) {
			displayInterstitial();
		}
	}
	
	// Show Ad Interstitial Interval
	void show_ad_interstitial_interval() {
		// Removing pending callbacks first means that repeated calls within 2.5 s produce a single
		// interstitial attempt, 2.5 s after the last call.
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
		// 1 locks to the current orientation, still allowing the 180° flip through the sensor
		// variants. 0 unlocks. Any other value, or an orientation other than 1 or 2, leaves the
		// request unchanged.
		if (lck == 1) {
			if (get_orientation() == 1) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			}
			if (get_orientation() == 2) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		}
		if (lck == 0) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}
	
	// Android Version 4.1 or lower
	int androidUpFourOne() {
		// Returns 1 for releases starting "2.", "3.", "4.0" or "4.1", and 0 otherwise. For
		// example, "4.4.2" gives 0 and "4.1.2" gives 1.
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
	
	
	String lang;
	int temp_manage;
	int notification_manage;
	int notification_onoff;
	/**
	 * Static, so these values are shared by every instance of the activity and outlive it while
	 * the process lives.
	 */
	static int seekbar_save_percent;
	static int seekbar_save_percent_last;
	static int seekbar_save_temp_min;
	static int seekbar_save_temp_min_last;
	static int seekbar_save_temp_max;
	static int seekbar_save_temp_max_last;
	static int seekbar_save_temp_max_min_last;
	static int temp_manage_when_save_max;
	static int temp_manage_when_save_min;
	static int percent_save_vibrate;
	static int percent_save_sound;
	static int temp_save_vibrate;
	static int temp_save_sound;
	int remain_mah_last;
	int remain_level_last;
	int remain_level_last2;
	int remain_sec;
	int remain_sec2;
	int sound;
	int autoclose_checkbox;
	int autoclose_percent;
	int autoclose_wifi;
	int autoclose_bluetooth;
	int autoclose_data;
	
	int first_time_auto_lang = 0;
	
	// Load saved vars from preferences
	void save_shared_vars(){
		// Despite the method name, this only reads values. Every key falls back to 0 except notif,
		// notifonoff and sound (1), lang ("en") and the cookie date ("no_value").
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
		// The editor is kept for later writes. Nothing written through it persists until commit()
		// or apply() is called on it.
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
		public void showDialog(Activity activity){
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
			dialog.setTitle(Html.fromHtml("<font color='" + "#FFFFFF" + "'>" + a_c + "</font>"));
			// Alpha 250 of 255 leaves the black background almost opaque. Older versions replace
			// it with #333333 just below.
			ColorDrawable dialog_color = new ColorDrawable(0xff000000);
			dialog_color.setAlpha(250);
			dialog.getWindow().setBackgroundDrawable(dialog_color);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			if (threeOlderVer() == false) brandAlertDialog(dialog);
			if (threeOlderVer() == true) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#333333")));
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setContentView(R.layout.custom_dialog_economy);
			dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon_autoclose_small);
			Window window = dialog.getWindow();
			if (get_orientation() == 1) {
				// Example on a 1080×1920 screen, newer version, portrait: 1080/1.38 ≈ 782 px wide
				// and 1920/3.2 = 600 px tall. screen_height / 3 and screen_width / 2 are integer
				// divisions.
				if (threeOlderVer() == true) window.setLayout((int) (screen_width / 1.33), (int) (screen_height / 3)); // 1.33
				if (threeOlderVer() == false) window.setLayout((int) (screen_width / 1.38), (int) (screen_height / 3.2)); // 1.38 - 3.2
			}
			if (get_orientation() == 2) {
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
			// Shrinks the shared text size by 1.1, so 22 px becomes 20 px after the int cast.
			textview_autoclose.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_lang) / 1.1));
			textview_autoclose.setTextColor(Color.WHITE);
			textview_autoclose.setText(level_text + " (%)");
			// A stored 0 means no level was chosen, so the seekbar and label start at 0%.
			if (autoclose_percent != 0) default_autoclose_seekbarper = autoclose_percent;
			if (autoclose_percent == 0) default_autoclose_seekbarper = 0;
			margins_text(textview_autoclose, 50, 70, 50, 50); // Text Title Left
			
			textview_autoclose_percent.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_lang) / 1.1));
			textview_autoclose_percent.setText(dialog_l + ": " + default_autoclose_seekbarper + "%");
			margins_text(textview_autoclose_percent, 50, 17, 50, 10);
			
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
			// On older versions this second call runs after the first one above and sets the
			// layout again with its own values.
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
			// The data row is sized but always hidden, so only Wi-Fi and Bluetooth are offered.
			linearlayout_data.setVisibility(View.GONE);
			if (threeOlderVer() == true) object_resize(linearlayout_data, 5.0, 25, 7.0, 15, 2, 5.7, 2.8, 3.1); // Data checkbox resize
			
			// Listeners are attached after every view is found and before the dialog is shown.
			seekbar_autoclose_changed(seekbar_autoclose);
			checkbox_autoclose_enabled(checkbox_enabled);
			
			dialog.show();
			// Only a cancel (back key or outside touch, both enabled above) saves and
			// recalculates. A direct dismiss() would skip both steps.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener () { // Dialog on cancel listener
				@Override
				public void onCancel(DialogInterface dialog) {
					save_autoclose_checkboxes();
					// Runs after the checkbox state has been saved.
					calc_autoclose_interval();
				}
			});
		}
	}
	
	
	// ************************************************ //
	// * End Code (autoclose dialog settings) * //
	// ************************************************ //
	
	
}
