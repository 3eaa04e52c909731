package com.QualeTor.battery;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends Activity {

	static String
	dialog_title, dialog_percent, dialog_active1,
	dialog_save,dialog_lower,dialog_high, dialog_saved, dialog_temp,
	dialog_sound, dialog_vibr, dialog_low;

	ImageView imageBatteryState;
	ImageView imageBatteryState_large;
	ImageView imageBatteryState_small;
	TextView textview_level;

	/**
	 * The static fields are shared by every instance and outlive the activity. Note that the
	 * parameter order (lower before active, high after temp) differs from the field declaration
	 * order.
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

	String g_b;
	String oh_b;
	String d_b;
	String ov_b;
	String f_b;
	String u_b;
	String translate_health;

	/**
	 * Any health value that matches no branch is kept as passed. A matched value is replaced by
	 * the matching field, which is null if that field was never assigned.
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
     * Read by level_right_position: 0 selects the divisor 10 and 1 selects 11.
     */
    int banner_loaded = 0;

	/**
	 * Created when the activity instance is constructed, so it posts to that thread's looper.
	 */
	Handler handler_health = new Handler();

	/**
	 * Debounce: each call first drops every pending callback and message on this handler, so of
	 * calls arriving within 50 ms only the last health value reaches manage_health. Anything else
	 * posted to handler_health is cancelled too.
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

	float calc_ratio;
	int save_level;
	int screen_height;
	int screen_width;

	void textview_level_resize() {
        textview_level = (TextView) findViewById(R.id.textview_level);
		textview_level.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.text_size_title_dialog) * 3);
		textview_level.setTextColor(Color.WHITE);

		int padding_left = 0;
		int padding_top = 0;

		// Other get_orientation() values leave both paddings at 0.
		if (get_orientation() == 1) {
			// The integer division truncates before the float divide. For example, 1920 / 25 = 76,
			// then 76 / 1.5 = 50.67, which is cast to 50 px.
			padding_top = (int) (screen_height / 25 / calc_ratio);
		}

		if (get_orientation() == 2) {
			padding_left = (int) (screen_width / 6 / calc_ratio);
			padding_top = (int) (screen_height / 10 / calc_ratio);
		}

		margins(textview_level, padding_left, padding_top);
	}

	/**
	 * Reuses textview_level without looking it up, so textview_level_resize must have run first or
	 * this hits a null view.
	 */
	void textview_level_resize_resume() {
		// The cast to double matters here; integer division would give 0 for any portrait screen.
		double screen_ratio = (double) screen_width / screen_height;
		int padding_left = 0;
		int padding_top = 0;

		if (get_orientation() == 1) {
			padding_top = (int) (screen_height / 25 / calc_ratio);

			// Wider portrait screens get a smaller top margin. For example, 1080/1920 = 0.56 keeps
			// height/25, while 1200/1600 = 0.75 switches to height/36.
			if (screen_ratio >= 0.7) {
				padding_top = (int) (screen_height / 36 / calc_ratio);
			}
		}

		if (get_orientation() == 2) {
			padding_left = (int) (screen_width / 6 / calc_ratio);
			padding_top = (int) (screen_height / 10 / calc_ratio);
		}

		margins(textview_level, padding_left, padding_top);
	}



	/**
	 * Only landscape (get_orientation() == 2) moves the label. The checks run in order and later
	 * ones override earlier ones. A save_level of 100 uses width/7, 10..99 uses width/6, and below
	 * 10 uses width/5.5. Above 100 nothing is set.
	 */
	void level_right_position() {
        // top divisor depends on whether the banner is shown
        int banner_array[]={10,11};
        // banner_loaded must be 0 or 1. Any other value leaves this divisor at 0, and the integer
        // division below then throws ArithmeticException.
        int banner_loaded_var = 0;

        if (banner_loaded == 0){
            banner_loaded_var = banner_array[0];
        }
        if (banner_loaded == 1){
            banner_loaded_var = banner_array[1];
        }

        if (get_orientation() == 2) {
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

    void imageview_battery_level_resize() {
		imageBatteryState = (ImageView) findViewById(R.id.imageview_batteryState);
		int width_imageview = 0;
		int height_imageview = 0;
		int padding_top = 0;
		int padding_left = 0;
		if (get_orientation() == 1) {
			width_imageview = (int) (screen_width / 2 / calc_ratio);
			// Unlike the other values here, the portrait height is not divided by calc_ratio.
			height_imageview = (screen_height / 5);
			padding_top = (int) (screen_height / 8 / calc_ratio);
		}
		if (get_orientation() == 2) {
			width_imageview = (int) (screen_width / 3 / calc_ratio);
			height_imageview = (int) (screen_height / 1.5);
			padding_left = (int) (screen_width / 15 / calc_ratio);
			// 5.1 makes this a double division, truncated through float to int. For example, 1080
			// / 5.1 / 1.0 = 211.76, which becomes 211.
			padding_top = (int) (float) (screen_height / 5.1 / calc_ratio);

			// Landscape draws the portrait battery image turned a quarter turn around its centre.
			rotate(imageBatteryState, -90.0f);
		}
		((ViewGroup.LayoutParams) imageBatteryState.getLayoutParams()).width = width_imageview;
		((ViewGroup.LayoutParams) imageBatteryState.getLayoutParams()).height = height_imageview;
		margins(imageBatteryState, padding_left, padding_top);

	}

	/**
	 * imageview must be a View, or the cast throws ClassCastException.
	 */
	private void rotate(final Object imageview,  float degree) {
		RotateAnimation rotateAnim = new RotateAnimation(0.0f, degree,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

		// Zero duration and fill-after apply the rotation instantly and keep it after the
		// animation ends.
		rotateAnim.setDuration(0);
		rotateAnim.setFillAfter(true);
		(  (View) imageview).startAnimation(rotateAnim);
	}

	/**
	 * Landscape only; other orientations leave the margins as they are. The top divisor is 5.7
	 * instead of 5.1 in imageview_battery_level_resize. For example, at height 1080 and ratio 1.0
	 * that gives 189 px instead of 211 px.
	 */
	void imageview_battery_ads() {
		if (get_orientation() == 2) {
			margins(imageBatteryState,
					(int) (screen_width / 15 / calc_ratio),
					(int) (float) (screen_height / 5.7 / calc_ratio));

		}
	}

	/**
	 * Every threshold that level reaches overwrites the image, so the highest one not above level
	 * wins. For example, 4 shows battery_3 and 97 shows battery_95. A negative level leaves the
	 * current image unchanged.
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
	 * Builds two new, detached ImageViews on every call and stores the chosen drawable resource id
	 * in their tags, not as their image. Both get the same id.
	 */
	void imageview_battery_level_small(final int level) {
		imageBatteryState_small = new ImageView(this);
		imageBatteryState_large = new ImageView(this);

		int drawable = 0;

		// This scale has no step at 3, unlike imageview_battery_level. lollipopOlderVer() picks
		// between the two drawable sets at each step.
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

		// A negative level leaves the tag at 0, which is not a drawable id.
		imageBatteryState_small.setTag(drawable);
		imageBatteryState_large.setTag(drawable);

	}

	/**
	 * Replaces only imageBatteryState_small; imageBatteryState_large keeps whatever the last
	 * imageview_battery_level_small call put there.
	 */
	void imageview_battery_percent_small(final int level) {
		imageBatteryState_small = new ImageView(this);

		int drawable = 0;

		// Levels 0..99 each map to exactly one drawable. Anything of 100 or above maps to b_100,
		// and a negative level leaves the tag at 0.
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

}
