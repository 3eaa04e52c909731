package com.QualeTor.battery;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {

    TextView textview_estimate;

    static Button button_alert;

    SharedPreferences.Editor editor;

    static int seekbar_save_percent = 0, seekbar_save_temp_min = 0, seekbar_save_temp_max = 0;
    static int seekbar_save_percent_last = 0, seekbar_save_temp_max_min_last = 0, seekbar_save_temp_max_last = 0, seekbar_save_temp_min_last = 0;
    static int button_alert_activated = 0;
    static int percent_save_vibrate, temp_save_vibrate, percent_save_sound, temp_save_sound;
    int remain_mah = 0;
    int remain_level_last = 0, remain_level_last2 = 0;
    int remain_mah_last = 0;
    int remain_sec = 0, remain_sec2 = 0;
    String estimate_notif;
    int notification_manage;
    Handler handler = new Handler();
    Handler handler_timer = new Handler();
    Handler handler_estimate_interval = new Handler();
    int timer_sec = 0;
    int two_levels_estimate = 0, two_levels_estimate2 = 0;
    int sound;
    int sound_end_charge = 0;
    static int temp_manage_when_save_max = 0, temp_manage_when_save_min = 0;
    int save_level, save_battery_power;
    double battery_capacity;
    String dialog_n,
            es_b, ch_t,
            cal, ti_d, ti_d2, ti_h, ti_h2, ti_m, ti_m2, ti_s, ti_s2;
    int screen_width, screen_height;

    void estimate_resize() {
        // Cast to double so the width to height ratio is not cut to 0 by integer division.
        double calc_res = (double) screen_width / screen_height;
        textview_estimate = (TextView) findViewById(R.id.textview_estimate);
        textview_estimate.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_lang) / 1.15));
        textview_estimate.setTextColor(Color.parseColor("#555555"));
        textview_estimate.setTypeface(null, Typeface.ITALIC);
        margins_text(textview_estimate, 0, 3.23, 1.82, 41);
        // When get_orientation() is 1 and the ratio is 0.7 or more, the text sits a little higher.
        if (get_orientation() == 1 && calc_res >= 0.7)
            margins_text(textview_estimate, 0, 3.1, 1.82, 41);
    }

    void calc_estimate_backup() {
        if (save_battery_power == 0) {
            save_shared_vars();
            editor.putInt("remainmahlast", remain_mah);
            editor.commit();
            // A drop larger than estimate_percent_mha_safe() clears the stored estimate and last
            // mAh.
            if (remain_mah != remain_mah_last && remain_mah_last != 0) {
                int calc_safe = remain_mah_last - remain_mah;
                int calc_safe2 = estimate_percent_mha_safe();
                if (calc_safe > calc_safe2) {
                    editor.putInt("remainsec", 0);
                    editor.commit();
                    editor.putInt("remainmahlast", 0);
                    editor.commit();
                    save_shared_vars();
                }
            }
            if (remain_mah_last == 0) {
                save_shared_vars();
                timer_sec = 0;
                timer();
            }
            if (remain_mah_last != remain_mah && timer_sec == 0) {
                timer_sec = 0;
                timer();
            }
            if (remain_mah != remain_mah_last && remain_mah_last != 0 && timer_sec > 0) {
                // mAh drop per second since the last change; remaining seconds is mAh left over
                // that rate, e.g. a 10 mAh drop in 60 s with 2000 mAh left gives 12000 s.
                float calc_mah_persec = ((float) remain_mah_last - remain_mah) / timer_sec;
                double calc_remain_sec = remain_mah / calc_mah_persec;
                editor.putInt("remainsec", (int) calc_remain_sec);
                editor.commit();
                save_shared_vars();
                Toast.makeText(this, "" + calc_mah_persec, 1).show();
                timer_sec = 0;
                timer();
            }
            if (remain_sec != 0) {
                textview_estimate.setText("Εκτίμηση Μπαταρίας" + ": " + remain_sec + " sec");
            }

        }
    }

    /**
     * Returns level times capacity less one percent of that, e.g. level 50 and capacity 3000 give
     * 150000 - 1500 = 148500, cut to int.
     */
    int estimate_percent_mha_safe() {
        float calc_1 = (float) save_level / 100;
        calc_1 = (float) (calc_1 * battery_capacity);
        float calc_2 = (float) save_level + 0;
        int calc_3 = (int) ((float) (calc_2 * battery_capacity) - calc_1);
        return calc_3;
    }

    void calc_estimate() {
        if (save_battery_power == 0) {
            // Clear the charging state first, so switching modes always starts that mode's
            // estimate from scratch.
            if (remain_level_last2 != 0) {
                editor.putInt("remainlevellasttwo", 0);
                editor.commit();
            }
            if (remain_sec2 != 0) {
                editor.putInt("remainsectwo", 0);
                editor.commit();
            }
            if (two_levels_estimate2 != 0)
                two_levels_estimate2 = 0;
            save_shared_vars();
            // A jump of more than one level, or a rise while discharging, makes the last timing
            // meaningless, so the estimate and last level are cleared.
            if (remain_level_last != save_level && remain_level_last != 0) {
                int calc_safe = remain_level_last - save_level;
                if (calc_safe > 1 || calc_safe < 0) {
                    editor.putInt("remainsec", 0);
                    editor.commit();
                    editor.putInt("remainlevellast", 0);
                    editor.commit();
                    save_shared_vars();
                }
            }
            // Written only after the comparison above, so the next call compares against this
            // level.
            editor.putInt("remainlevellast", save_level);
            editor.commit();
            if (remain_level_last == 0) {
                timer_sec = 0;
                timer();
                save_shared_vars();
            }
            if (timer_sec == 0) {
                timer_sec = 0;
                timer();
            }
            if (remain_level_last != save_level && timer_sec == 0) {
                timer_sec = 0;
                timer();
            }
            // Needs a completed level step with the timer running. The estimate is seconds for the
            // last step times the level left, e.g. 90 s at 40 gives 3600 s.
            if (remain_level_last != save_level && remain_level_last != 0 && timer_sec > 0) {
                // seconds per level step times remaining levels
                double calc_remain_sec = timer_sec * save_level;
                // The first step is timed from a random point inside a level, so an estimate is
                // only stored from the second step on.
                if (two_levels_estimate < 2)
                    two_levels_estimate++;
                if (two_levels_estimate >= 2) {
                    editor.putInt("remainsec", (int) calc_remain_sec);
                    editor.commit();
                    save_shared_vars();
                }
                timer_sec = 0;
                timer();
            }
            if (remain_sec != 0) {
                estimate_notif = "" + es_b + ": " + calc_sec_to(remain_sec);
                textview_estimate.setText("" + es_b + ": " + calc_sec_to(remain_sec));
            }
            if (remain_sec == 0) {
                estimate_notif = "" + es_b + ": " + cal + "..";
                textview_estimate.setText("" + es_b + ": " + cal + "..");
            }
        }
        if (save_battery_power == 1) {
            // Same for the discharging state when in charging mode.
            if (remain_level_last != 0) {
                editor.putInt("remainlevellast", 0);
                editor.commit();
            }
            if (remain_sec != 0) {
                editor.putInt("remainsec", 0);
                editor.commit();
            }
            if (two_levels_estimate != 0)
                two_levels_estimate = 0;
            save_shared_vars();
            if (remain_level_last2 != save_level && remain_level_last2 != 0) {
                int calc_safe = save_level - remain_level_last2;
                if (calc_safe > 1 || calc_safe < 0) {
                    editor.putInt("remainsectwo", 0);
                    editor.commit();
                    editor.putInt("remainlevellasttwo", 0);
                    editor.commit();
                    save_shared_vars();
                }
            }
            editor.putInt("remainlevellasttwo", save_level);
            editor.commit();
            if (remain_level_last2 == 0) {
                timer_sec = 0;
                timer();
                save_shared_vars();
            }
            if (timer_sec == 0) {
                timer_sec = 0;
                timer();
            }
            if (remain_level_last2 != save_level && timer_sec == 0) {
                timer_sec = 0;
                timer();
            }
            // Charging estimate is the last step time times the levels left to 100, e.g. 120 s at
            // 80 gives 2400 s.
            if (remain_level_last2 != save_level && remain_level_last2 != 0 && timer_sec > 0) {
                int calc_remain_level2 = 100 - save_level;
                double calc_remain_sec2 = timer_sec * calc_remain_level2;
                if (two_levels_estimate2 < 2)
                    two_levels_estimate2++;
                if (two_levels_estimate2 >= 2) {
                    editor.putInt("remainsectwo", (int) calc_remain_sec2);
                    editor.commit();
                    save_shared_vars();
                }
                timer_sec = 0;
                timer();
                // Each new charging step re-arms the end-of-charge sound, so it plays again on the
                // next reach of 100.
                sound_end_charge = 0;
                editor.putInt("soundendcharge", 0);
                editor.commit();
                save_shared_vars();
            }
            if (remain_sec2 != 0) {
                estimate_notif = "" + ch_t + ": " + calc_sec_to(remain_sec2);
                textview_estimate.setText("" + ch_t + ": " + calc_sec_to(remain_sec2));
            }
            if (remain_sec2 == 0) {
                estimate_notif = "" + ch_t + ": " + cal + "..";
                textview_estimate.setText("" + ch_t + ": " + cal + "..");
            }
            // At 100 no estimate is shown; the sound plays once until sound_end_charge is reset.
            if (save_level == 100) {
                estimate_notif = "";
                textview_estimate.setText("");
            }
            if (save_level == 100 && sound_end_charge == 0) {
                sound(R.raw.end_charge);

                editor.putInt("soundendcharge", 1);
                editor.commit();
                save_shared_vars();
            }
        }
        manage_notification(notification_manage);

    }

    /**
     * Parts are picked by overwriting, so the later ifs win. Under a day, seconds are dropped once
     * hours show, e.g. 3725 gives "1 h, 2 m" and 0 gives "-". From a day up, only days plus hours
     * or minutes show, e.g. 90061 gives "1 d, 1 h". Returns null if no branch matches.
     */
    String calc_sec_to(int calc_calc) {
        String calc_print = null;
        String ti_d_p = null;
        String ti_h_p = null;
        String ti_m_p = null;
        String ti_s_p = null;

        if (calc_calc < 86400) {
            int calc_h = calc_calc / 3600;
            int calc_sec1 = calc_calc % 3600;
            int calc_m = calc_sec1 / 60;
            int calc_s = calc_calc % 60;
            if (calc_h == 1) ti_h_p = ti_h;
            if (calc_h > 1) ti_h_p = ti_h2;
            if (calc_m == 1) ti_m_p = ti_m;
            if (calc_m > 1) ti_m_p = ti_m2;
            if (calc_s == 1) ti_s_p = ti_s;
            if (calc_s > 1) ti_s_p = ti_s2;
            if (calc_h > 0 && calc_h <= 23 && calc_m > 0) calc_print = "" + calc_h + " " + ti_h_p + ", " + calc_m +
                    " " + ti_m_p;
            if (calc_h > 0 && calc_h <= 23 && calc_m == 0) calc_print = "" + calc_h + " " + ti_h_p;
            if (calc_h == 0 && calc_m > 0 && calc_s > 0) calc_print = "" + calc_m + " " + ti_m_p + ", " + calc_s + " " + ti_s_p;
            if (calc_h == 0 && calc_m > 0 && calc_s == 0) calc_print = "" + calc_m + " " + ti_m_p;
            if (calc_h == 0 && calc_m == 0) calc_print = "" + calc_s + " " + ti_s_p;
            if (calc_h == 0 && calc_m == 0 && calc_s == 0) calc_print = "-";
        }
        if (calc_calc >= 86400) {
            int calc_d = calc_calc / 86400;
            int calc_h = calc_calc / 60 / 60 % 24;
            int calc_m = calc_calc / 60 % 60;
            int calc_s = calc_calc % 60;
            if (calc_d == 1) ti_d_p = ti_d;
            if (calc_d > 1) ti_d_p = ti_d2;
            if (calc_h == 1) ti_h_p = ti_h;
            if (calc_h > 1) ti_h_p = ti_h2;
            if (calc_m == 1) ti_m_p = ti_m;
            if (calc_m > 1) ti_m_p = ti_m2;
            if (calc_h > 0) calc_print = "" + calc_d + " " + ti_d_p + ", " + calc_h + " " + ti_h_p;
            if (calc_h == 0) calc_print = "" + calc_d + " " + ti_d_p + ", " + calc_m + " " + ti_m_p;
            if (calc_h == 0 && calc_m == 0) calc_print = "" + calc_d + " " + ti_d_p;
            if (calc_h == 0 && calc_m == 0 && calc_s == 0) calc_print = "" + calc_d + " " + ti_d_p;
        }
        return calc_print;
    }

    /**
     * Repeated calls within 100 ms fold into one calc_estimate() run, since any pending run is
     * removed first.
     */
    void calc_estimate_interval() {
        handler_estimate_interval.removeCallbacksAndMessages(null);
        handler_estimate_interval.postDelayed(new Runnable() {
            @Override
            public void run() {
                calc_estimate();
                handler_estimate_interval.removeCallbacksAndMessages(null);
            }
        }, 100); // 1 sec is 1000
    }

    /**
     * Runs forever: each tick adds one to timer_sec and schedules the next. Removing callbacks
     * first keeps a single pending tick, and callers reset timer_sec themselves.
     */
    void timer() { // infinity loop
        handler_timer.removeCallbacksAndMessages(null);
        handler_timer.postDelayed(new Runnable() {
            @Override
            public void run() {
                timer_sec++;
                timer();
            }
        }, 1000); // 1 sec is 1000
    }

    void button_alert_resize(int dialog1) {
        button_alert = (Button) findViewById(R.id.button_alert);
        button_alert.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getResources().getDimension(R.dimen.text_size_lang) / 1.15));
        button_alert.setTextColor(Color.WHITE);
        button_alert.setText(dialog_n);
        button_alert.setPadding(0, 0, 0, 0);
        // Only the last sizing factor differs between dialog1 0 and 1, and only 0 forces the off
        // icon.
        if (dialog1 == 0)
            object_resize(button_alert, 3.4, 18, 4.5, 11.5, 1.9, 2.8, 1.31, 10);
        if (dialog1 == 1)
            object_resize(button_alert, 3.4, 18, 4.5, 11.5, 1.9, 2.8, 1.31, 10.5);
        if (dialog1 == 0)
            button_alert.setBackgroundResource(R.drawable.icon_alert_off);
    }

    /**
     * Same debounce for calc_notice(), with a 500 ms delay.
     */
    void calc_notice_interval() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                calc_notice();
                handler.removeCallbacksAndMessages(null);
            }
        }, 500); // 1 sec is 1000
    }

    static void vibrate_sound(int percent_save_vibrate1, int percent_save_sound1, int temp_save_vibrate1, int temp_save_sound1) {
        percent_save_vibrate = percent_save_vibrate1;
        percent_save_sound = percent_save_sound1;
        temp_save_vibrate = temp_save_vibrate1;
        temp_save_sound = temp_save_sound1;
    }

    /**
     * Uses the static button_alert, so button_alert_resize() must have run first. A value of 1 for
     * the percent and 3 for the temperature arguments means keep the current setting.
     */
    static void button_alert_active(int button_alert_activated1, int seekbar_save_percent1, int seekbar_save_temp_min1,
                                    int seekbar_save_temp_max1, int temp_manage_when_save_max1, int temp_manage_when_save_min1) {
        // The icon here reflects the thresholds before this call's updates; an activated flag of 0
        // or 1 below overrides it.
        if (seekbar_save_percent != 0 || seekbar_save_temp_min != 0 || seekbar_save_temp_max != 0)
            button_alert.setBackgroundResource(R.drawable.icon_alert_on);
        if (seekbar_save_percent == 0 && seekbar_save_temp_min == 0 && seekbar_save_temp_max == 0)
            button_alert.setBackgroundResource(R.drawable.icon_alert_off);
        if (seekbar_save_percent1 != 1) {
            seekbar_save_percent = seekbar_save_percent1;
            // Changing a threshold clears its last-seen value so its check starts over.
            seekbar_save_percent_last = 0;
        }
        if (seekbar_save_temp_min1 != 3) {
            seekbar_save_temp_min = seekbar_save_temp_min1;
            seekbar_save_temp_min_last = 0;
            seekbar_save_temp_max_min_last = 0;
        }
        if (seekbar_save_temp_max1 != 3) {
            seekbar_save_temp_max = seekbar_save_temp_max1;
            seekbar_save_temp_max_last = 0;
            seekbar_save_temp_max_min_last = 0;
        }
        if (seekbar_save_percent == 0) {
            seekbar_save_percent_last = 0;
        }
        if (temp_manage_when_save_max1 != 3)
            temp_manage_when_save_max = temp_manage_when_save_max1;
        if (temp_manage_when_save_min1 != 3)
            temp_manage_when_save_min = temp_manage_when_save_min1;

        if (button_alert_activated1 == 0) {
            button_alert.setBackgroundResource(R.drawable.icon_alert_off);
            button_alert_activated = 0;
        }
        if (button_alert_activated1 == 1) {
            button_alert.setBackgroundResource(R.drawable.icon_alert_on);
            button_alert_activated = 1;
        }
    }

}
