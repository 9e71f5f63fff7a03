/*
 * Lists the entries of the languages string array in a spinner and saves the picked entry's text
 * under KEY_LANGUAGE in the private PREFS_NAME preferences. On creation the saved text is looked
 * up in that same array to preselect it. The value stored is the item text, not its position.
 */
package com.welmebex.translator.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.welmebex.translator.adapters.LanguageSpinnerAdapter;
import com.chattranslatorkeyboard.texttranslator.translatorkeyboard.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks the language to translate into; the choice is kept and selected again on the next visit.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * Any code that reads the chosen language must use this file name and key.
     */
    public static final String PREFS_NAME = "settings";
    public static final String KEY_LANGUAGE = "language";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        final ArrayList<String> languages = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.languages)));
        final SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        Spinner spinner = findViewById(R.id.spinner_language);
        spinner.setAdapter(new LanguageSpinnerAdapter(getApplicationContext(), languages));
        // indexOf gives -1 when nothing is stored (default null) or the stored text is no longer
        // in the array, and max turns that into position 0.
        spinner.setSelection(Math.max(0, languages.indexOf(prefs.getString(KEY_LANGUAGE, null))));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                prefs.edit().putString(KEY_LANGUAGE, languages.get(position)).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
