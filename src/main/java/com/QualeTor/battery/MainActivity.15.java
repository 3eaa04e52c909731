package com.QualeTor.battery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.text.Html;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class MainActivity extends Activity {
	
    TextView mainText,textview_brightness,textview_checkbox_bri;
    
    CheckBox checkbox_bri;
    
    SeekBar seekbar_brightness;
    
    LinearLayout linearlayout_bright;
    
    StringBuilder sb = new StringBuilder();
    int screen_width,screen_height,brightness_dialog_opened = 0;
    float get_brightness;
    String au_d,bri;
    
    AlertDialog dialog;
    
    public class ViewDialog_bright {
		 
	    public void showDialog(Activity activity){
	        final Dialog dialog = new Dialog(activity);
	        // The window feature has to be requested before setContentView, and the icon is set
	        // only after it.
	        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
	        dialog.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + bri + "</font>"));
	        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
	        // An alpha of 250 out of 255 leaves the black background almost opaque.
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
	        // The dialog size follows the screen size, e.g. a 1080x1920 portrait screen gives
	        // 771x492. In landscape both sides are divided by 2.2.
	        if (get_orientation() == Configuration.ORIENTATION_PORTRAIT)
	        	window.setLayout((int)(screen_width/1.4),(int)(screen_height/3.9));
	        if (get_orientation() == Configuration.ORIENTATION_LANDSCAPE)
	        	window.setLayout((int)(screen_width/2.2),(int)(screen_height/2.2));
	        textview_brightness = (TextView) dialog.findViewById(R.id.textview_brightness);
	        seekbar_brightness = (SeekBar) dialog.findViewById(R.id.seekbar_brightness);
	        // The text is set in pixels, at the dimension divided by 1.1 and truncated.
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
	        // The seek bar takes the raw 0 to 255 value, with the fraction dropped.
	        seekbar_brightness.setProgress((int)get_brightness);
	        // Brightness is on a 0 to 255 scale and shown as a truncated percentage, e.g. 128
	        // gives 128/255*100 = 50.19, shown as "50%".
	        textview_brightness.setText(String.valueOf((int)((get_brightness/255)*100)) + "%");
	        seekbar_changed(seekbar_brightness);
	        checkbox_brightness(checkbox_bri);
	        dialog.show();
	        // This flag stays 1 until the cancel listener below resets it to 0.
	        brightness_dialog_opened = 1;
	        // Without permission to write system settings, disable the controls and ask for it
	        if (androidOverSix() == 1 && !Settings.System.canWrite(MainActivity.this)) {
	        	seekbar_brightness.setEnabled(false);
	        	checkbox_bri.setEnabled(false);
	        	dialog_granted();
	        	dialog.dismiss();
	        }
	        // Back or a touch outside cancels the dialog, which clears the open flag and
	        // recalculates the brightness interval.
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
        	// A new builder on every broadcast, so the main text is cleared each time.
        	sb = new StringBuilder();
        	mainText.setText(sb);
        }
 
    }

}
