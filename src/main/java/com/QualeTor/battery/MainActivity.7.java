package com.QualeTor.battery;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Activity that positions the battery information rows, their icons and the notification button
 * from the screen size, and picks a temperature image id.
 */
public class MainActivity extends Activity {
	
	/**
	 * This is the divisor for every layout size. While it is 0, a positive size divides to
	 * Infinity and the int cast gives Integer.MAX_VALUE, so it has to be set before any resize
	 * method runs.
	 */
	float calc_ratio=0;
	
	int screen_width, screen_height, textview_left, textview_top, textview_width, textview_space, icon_width, icon_height, notification_onoff;
	
	/**
	 * Only 0 and 1 select an image in imageview_battery_temperature_small.
	 */
	int temp_manage=0;
	float save_temp_fahrenheit=0;
	
	TextView textview_temp, textview_health, textview_capacity, textview_capacity_remain, textview_voltage, textview_tech;
	Button button_notif;

	ImageView imageBatteryState_small;
	
	void imageview_battery_temperature_small(int temperature) {
		// A new ImageView replaces the field on every call, and this method never adds it to a
		// layout.
		imageBatteryState_small = new ImageView(this);
		int idimage = 0;
		// temp_manage chooses the branch: 0 reads the argument and picks a b_t image, and 1 reads
		// save_temp_fahrenheit and picks a b_f image. Any other value leaves idimage at 0.
		if (temp_manage == 0) {
			// Integer division by 10 happens before either cast and truncates toward zero, so the
			// float cast changes nothing. For example 257 gives 25, -59 gives -5 and -61 gives -6,
			// and any value from -9 to 9 gives 0.
			int temp=(int) (float) (temperature/10);
			// These are independent ifs, not else-if. Their ranges never overlap and together
			// cover every int, so exactly one assignment runs. The same holds for the b_f checks
			// below.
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
			// Only the field is read here, and the temperature argument is ignored on this branch.
			// The cast truncates toward zero, so 98.6 gives 98 and 29.9 gives 29, which falls into
			// the below-30 image.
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
		// The chosen drawable id is stored only as the view's tag, and no image is set on the view
		// here. The tag is 0 when neither branch ran.
		imageBatteryState_small.setTag(idimage);
	}
	
	/**
	 * Sets up the first row and computes the top, spacing, left offset and icon size that the
	 * following row methods build on.
	 */
	void textview_temp_resize(int ads) {
		// Reset first so that orientation 1 places rows at the left edge. Orientation 2 overwrites
		// it with half the scaled width.
		textview_left=0;
		// For a result other than 1 or 2, only textview_left is reset here. Spacing, top, width
		// and icon size keep whatever values they held before.
		if (get_orientation() == 1) {
			// screen_height/15 is integer division done before the float divide by calc_ratio.
			// With a height of 1920 and a ratio of 1.5, the spacing is 128/1.5, truncated to 85.
			// The ads 0 top is 1920/2.25/1.5, about 568.9, truncated to 568.
			textview_space=(int) (screen_height/15/calc_ratio);
			// ads 1 uses a larger divisor, so the first row starts higher. Any other ads value
			// keeps the previous textview_top.
			if (ads == 0) {
			textview_top=(int) (float) (screen_height/2.25/calc_ratio);}
			if (ads == 1) {
			textview_top=(int) (float) (screen_height/2.4/calc_ratio);}
			textview_width=(int) (float) (screen_width/1.5/calc_ratio);
			icon_width=15;icon_height=28;
		}
		if (get_orientation() == 2) {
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
	
	void textview_health_resize() {
		// Each row moves the shared textview_top down by one textview_space. The rows stack as
		// intended only when each method is called once after textview_temp_resize, and a repeated
		// call moves its row down again.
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
	
	void button_notif_resize(int ads) {
		button_notif = (Button) findViewById(R.id.button_notif);
    	// The scaled size is cast to int before setTextSize, so the fraction is dropped. A 23 px
    	// dimension gives 20.
    	button_notif.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) (getResources().getDimension(R.dimen.text_size_lang)/1.15));
    	button_notif.setTextColor(Color.WHITE);
    	button_notif.setPadding(0, 0, 0, 0);
    	if (ads == 0) {
		// The two calls differ only in the last argument.
		object_resize(button_notif,3.4,18,4.5,11.5,5.5,2.8,1.95,10);}
    	if (ads == 1) {
		object_resize(button_notif,3.4,18,4.5,11.5,5.5,2.8,1.95,10.5);}
    	// Values other than 0 and 1 leave the button background unchanged.
    	if (notification_onoff == 0) {button_notif.setBackgroundResource(R.drawable.icon_notif_off);}
    	if (notification_onoff == 1) {button_notif.setBackgroundResource(R.drawable.icon_notif_on);}	
	}

	/**
	 * Uses the button_notif found by button_notif_resize, which must run first because the field
	 * is null until then. Both states share the same pressed image, and values other than 0 and 1
	 * set no actions.
	 */
	void button_notif_clickable() {
	if (notification_onoff == 0) {button_actions(button_notif,R.drawable.icon_notif_off,R.drawable.icon_notif_pressed,"notifications");}
	if (notification_onoff == 1) {button_actions(button_notif,R.drawable.icon_notif_on,R.drawable.icon_notif_pressed,"notifications");}
	}
}
