package com.QualeTor.battery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.Locale;

public class MainActivity extends Activity {

	static int orientation_static;
	static int screen_height_static;
	static int screen_width_static;

	String a_c;
	String ab;
	String bri;
	String ex;
	String fi_s;
	String lang;
	String p_p;

	AlertDialog.Builder alert_message;
	AlertDialog dialog;

	int autoclose_active;
	int notification_onoff;

	TextView textview_level;

	TextView mainText;
	Button button_settings1;

	Button button_settings2;

	SharedPreferences.Editor editor;

	float calc_ratio;

	int screen_height;
	int screen_width;
	int textview_width;

	private Menu menu;
 
	int checkbox_save_brightness = 0;

	int first_time_auto_lang = 0;
	int consentState_google = 0;

	Handler handler_menu = new Handler();

	void button_settings_resize(int ads) {

		// These fields are cached here, so button_settings_resize must run before either clickable
		// method uses them.
		button_settings1 = (Button) findViewById(R.id.button_settings1);
		button_settings2 = (Button) findViewById(R.id.button_settings2);

		// ads 0 and 1 only move the top position a little. Any other value leaves both buttons at
		// their layout size.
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

	void button_settings1_clickable() {			
		if(notification_onoff==1){
			button_actions(button_settings1, R.drawable.icon_settings,R.drawable.icon_settings_pressed,"settings_notif");
		}
		// The disabled state passes the same drawable for normal and pressed, with an empty action
		// name.
		if(notification_onoff==0){
			button_actions(button_settings1, R.drawable.icon_settings_disabled,R.drawable.icon_settings_disabled,"");
		}
	}

	void button_settings2_clickable() {			
		button_actions(button_settings2, R.drawable.icon_settings,R.drawable.icon_settings_pressed,"settings_temp");
	}

	void object_resize(Object object, double width1, double height1, double width2, double height2, double left1,
			double top1, double left2, double top2) {

		int width = 0;
		int height = 0;
		int left = 0;
		int top = 0;

		// portrait
		if(get_orientation()==1){
			// Portrait is configuration orientation 1 and landscape is 2. Any other value leaves
			// the size and margins at 0. Width and margins are divided by calc_ratio but height is
			// not. With a 1080x1920 screen, width1 21.0 and calc_ratio 1, the width is 51 px and
			// height1 38.0 gives 50 px.
			width = (int) ((float) (screen_width/width1) / calc_ratio);
			height = (int) (screen_height/height1);
			left = (int) (float) (screen_width/left1/calc_ratio);
			top = (int) (float) (screen_height/top1/calc_ratio);
		}
		// landscape
		if(get_orientation()==2){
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

		// margins() copies the view's current layout params, so width and height must be set
		// before this call or the new size is lost.
		margins(object, left, top);
	}

	void main_textview_resize() {

		int textview_top = screen_height/2;

		mainText = (TextView) findViewById(R.id.mainText);

		// text size
		textview_level.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_lang) * 3);	
		mainText.setTextColor(Color.WHITE);

		// A left margin of 0 makes margins() center the text horizontally. The top sits at half
		// the screen height.
		margins(mainText, 0, textview_top);
	}

	void textview_template(TextView textview_name) {
		// resource
		textview_name.setBackgroundResource(R.drawable.drawable_button_temp);
		ViewGroup.LayoutParams params = textview_name.getLayoutParams();
		params.width = textview_width;	          
		textview_name.setLayoutParams(params);

		//text position
		textview_name.setGravity(Gravity.LEFT);
	}

	void margins(Object object, int left_margin_num, int top_margin_num) {

		//TextView layout	          
		ViewGroup.MarginLayoutParams marginParams_level = new ViewGroup.MarginLayoutParams(((View) object).getLayoutParams());

		marginParams_level.setMargins(left_margin_num, top_margin_num, 0, 0);
		// A fresh RelativeLayout.LayoutParams is built on every call, so rules added earlier, such
		// as CENTER_HORIZONTAL, are dropped. A left margin of 0 always means centered, never flush
		// left.
		RelativeLayout.LayoutParams layoutParams_textview = new RelativeLayout.LayoutParams(marginParams_level);
		((View) object).setLayoutParams(layoutParams_textview);

		//centering the text horizontally
		if(left_margin_num==0){
			// The cast holds because the params were just set to RelativeLayout.LayoutParams.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((View) object).getLayoutParams();
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			((View) object).setLayoutParams(lp);
		}	   
	}

	void input_icon(Object object, int icon, int option1, int option2, String direction) {
		Drawable image1 = getResources().getDrawable(icon);
		// setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
		// first. option1 or option2 of 0 throws ArithmeticException.
		image1.setBounds(0, 0, (int) (screen_width/option1/calc_ratio), (int) (screen_height/option2/calc_ratio));
		// matches() needs the whole string to be "left" or "right". Any other direction leaves the
		// compound drawables unchanged.
		if(direction.matches("left")){
			((TextView) object).setCompoundDrawables(image1, null, null, null);
		}
		if(direction.matches("right")){
			((TextView) object).setCompoundDrawables(null, null, image1, null);  
		}		      
	}

	/**
	 * calc_ratio ends as 1 plus the distance of the width/height quotient from 0.5625, so it is
	 * never below 1. Sizes divided by it can only shrink. A screen_height of 0 throws
	 * ArithmeticException.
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

	void screen_size() {

		Display display = getWindowManager().getDefaultDisplay();	            	
		screen_width = display.getWidth();
		screen_height = display.getHeight();

		screen_size_static(screen_width,screen_height);
	}

	/**
	 * Static copies so code without an activity instance can read the last measured screen size.
	 */
	static public void screen_size_static(int size1, int size2) {
		screen_width_static = size1;
		screen_height_static = size2;
	}

	int get_orientation(){

		int orientation = getResources().getConfiguration().orientation;
		return orientation;
	}

	static public void get_orientation_static(int orientation) {
		orientation_static = orientation;
	}

	void margins_text(Object object, double left, double top, double left2, double top2) {

		int left_margin_num = 0;
		int top_margin_num = 0;

		// portrait
		if(get_orientation()==1){
			left_margin_num = (int) (float) (screen_width/left/calc_ratio);
			top_margin_num = (int) (float) (screen_height/top/calc_ratio);
		}
		// landscape
		if(get_orientation()==2){
			left_margin_num = (int) (float) (screen_width/left2/calc_ratio);
			top_margin_num = (int) (float) (screen_height/top2/calc_ratio);
		}

		ViewGroup.MarginLayoutParams marginParams_level = new ViewGroup.MarginLayoutParams(((View) object).getLayoutParams());

		marginParams_level.setMargins(left_margin_num, top_margin_num, 0, 0);
		RelativeLayout.LayoutParams layoutParams_textview = new RelativeLayout.LayoutParams(marginParams_level);
		((View) object).setLayoutParams(layoutParams_textview);

		//centering the text horizontally when the left value of the current orientation is zero
		if(get_orientation()==1 && left==0.0 || get_orientation()==2 && left2==0.0){
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((View) object).getLayoutParams();
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			((View) object).setLayoutParams(lp);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {

		menu.add(0, 0, 0,  ab+"..").setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);			
		menu.add(0, 1, 0,  bri).setIcon(R.drawable.icon_brightness).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, 3, 0,  a_c).setIcon(R.drawable.icon_autoclose).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);		
		menu.add(0, 2, 0,  fi_s).setIcon(R.drawable.icon_star).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		menu.add(0, 4, 0,  p_p).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);	
		menu.add(0, 5, 0, ex).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

		// Kept so menu_translate can retitle items later. Until the options menu has been created
		// this field is null.
		this.menu = menu;		

		//auto close
		if(autoclose_active==0){	
			// getItem() indexes by insertion order, not by item id. Ids 3 and 2 were added in
			// swapped order, so index 2 is the auto close item (id 3) and index 3 is the star item
			// (id 2). menu_translate relies on the same order.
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

	void menu_translate() {

		menu.getItem(0).setTitle(ab);
		menu.getItem(1).setTitle(bri);
		menu.getItem(2).setTitle(a_c);
		menu.getItem(3).setTitle(fi_s);
		menu.getItem(4).setTitle(p_p);
		menu.getItem(5).setTitle(ex);
	}

	void auto_set_language() {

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

		// Runs after the language is stored, so the flag is written only once a language has been
		// saved.
		first_time_auto_lang();
	}

	void first_time_auto_lang() {

		// commit() writes synchronously before save_shared_vars runs.
		editor.putInt("firsttimeautolang", 1);
		editor.commit();    				

		save_shared_vars();    				
	}

	void update_language_data(String name) {	

		// "hi" is stored as "in"
		if(name.matches("hi")){name = "in";}

		editor.putString("lang", name);
		editor.commit();    				

		save_shared_vars();    				
	}

	void menu_translate_interval() {

		// Clearing first means calls made within 100 ms collapse into a single menu_translate run.
		handler_menu.removeCallbacksAndMessages(null);	       	
		handler_menu.postDelayed(new Runnable() {
			public void run() {	
				menu_translate();

				handler_menu.removeCallbacksAndMessages(null);
			}  
		}, 100);	
	}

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
			// The notification is cancelled before the program exits.
			cancelNotif(); 
			exit_program(); 
			break;

		}//switch
		// Every item counts as handled, including ids outside the switch.
		return true;    
	}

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

		// getButton() returns a button only after show(). Setting a View listener replaces the
		// dialog's own click handling, so dismiss is called here.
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
	 * The ab parameter shadows the field of the same name.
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

		// getButton() needs the dialog shown first. The GDPR button stays visible only when
		// consentState_google is 4.
		if(consentState_google!=4){
			Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			positiveButton.setVisibility(View.GONE);
		}

		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
			}	      	   
		});
	}
}
