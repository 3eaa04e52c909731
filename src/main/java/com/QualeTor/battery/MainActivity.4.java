package com.QualeTor.battery;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;

public class MainActivity extends Activity {
    String lang;
    Spinner spinner_language;
    ArrayList<String> languages;

    /**
     * The Handler binds to the calling thread's Looper, so dialog_policy2 runs on that thread
     * after 800 ms.
     */
    void dialog_policy_interval() {
        Handler handler_policy = new Handler();
        handler_policy.removeCallbacksAndMessages(null);
        handler_policy.postDelayed(new Runnable() {
            public void run() {
                dialog_policy2();
            }
        }, 800L);
    }

    /**
     * The order of these entries fixes the spinner positions that the lang checks below and
     * spinner_language_values rely on.
     */
    void input_languages() {
        languages = new ArrayList<>();
        languages.add("English");
        languages.add("Español");
        languages.add("Português");
        languages.add("Deutsch");
        languages.add("Français");
        languages.add("Italiano");
        languages.add("Русский");
        languages.add("हिन्दी");
        languages.add("Ελληνικά");

        //initialize array spinner
        input_languages_spinner(languages);

        //listen language selection
        spinner_language_selected(languages);
    }

    void input_languages_spinner(ArrayList<String> languages) {
        spinner_language = findViewById(R.id.spinner_language);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, languages) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(Color.GRAY);
                textView.setBackgroundResource(R.drawable.drawable_shape_spinner);
                // The language text size is divided by 1.2 and truncated to whole pixels. For
                // example, 36px becomes 30px.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ((getResources().getDimension(R.dimen.text_size_lang)) / 1.2));
                textView.setGravity(Gravity.CENTER);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_language.setAdapter(adapter);

        //Select the current language in the spinner
        if (lang.matches("en")) {
            spinner_language.setSelection(0);
        }
        if (lang.matches("es")) {
            spinner_language.setSelection(1);
        }
        if (lang.matches("pt")) {
            spinner_language.setSelection(2);
        }
        if (lang.matches("de")) {
            spinner_language.setSelection(3);
        }
        if (lang.matches("fr")) {
            spinner_language.setSelection(4);
        }
        if (lang.matches("it")) {
            spinner_language.setSelection(5);
        }
        if (lang.matches("ru")) {
            spinner_language.setSelection(6);
        }
        if (lang.matches("in")) {
            spinner_language.setSelection(7);
        }
        if (lang.matches("el")) {
            spinner_language.setSelection(8);
        }
    }

    void spinner_language_selected(ArrayList<String> languages) {
        spinner_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            String text_language;

            // This can also fire for the initial selection when the spinner is laid out.
            // update_language may then receive the current code.
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                text_language = (String) parentView.getItemAtPosition(position);

                for (int i = 0; i < languages.size(); i++) {
                    // The == check compares object identity. It passes only because the adapter
                    // hands back the same String objects that input_languages stored, so any item
                    // must come from that list.
                    if (languages.get(i) == text_language) {
                        spinner_language_values(text_language);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Each name must equal a list entry exactly. An unlisted name triggers no update.
     */
    void spinner_language_values(String language) {
        if (language.matches("English")) {
            update_language("en");
        }
        if (language.matches("Español")) {
            update_language("es");
        }
        if (language.matches("Português")) {
            update_language("pt");
        }
        if (language.matches("Deutsch")) {
            update_language("de");
        }
        if (language.matches("Français")) {
            update_language("fr");
        }
        if (language.matches("Italiano")) {
            update_language("it");
        }
        if (language.matches("Русский")) {
            update_language("ru");
        }
        if (language.matches("हिन्दी")) {
            update_language("in");
        }
        if (language.matches("Ελληνικά")) {
            update_language("el");
        }
    }
}
