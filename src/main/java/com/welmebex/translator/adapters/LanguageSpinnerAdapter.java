/*
 * Spinner adapter over a list of language names. It builds a fresh black, 18sp TextView for every
 * row, and only the closed view carries a dropdown icon.
 */
package com.welmebex.translator.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.chattranslatorkeyboard.texttranslator.translatorkeyboard.R;

import java.util.ArrayList;

public class LanguageSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private final Context context;
    /**
     * The caller's list is kept, not copied, so the count and the rows read its current contents.
     */
    private ArrayList<String> languages;

    public LanguageSpinnerAdapter(Context applicationContext, ArrayList<String> languageNames) {
        this.languages = languageNames;
        this.context = applicationContext;
    }

    @Override
    public int getCount() {
        return this.languages.size();
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup parent) {
        // The recycled view argument is ignored, so each call allocates a new TextView.
        TextView textView = new TextView(this.context);
        // Padding is given in pixels, so the spacing looks smaller as screen density grows.
        textView.setPadding(16, 16, 16, 16);
        textView.setTextSize(18.0f);
        // Dropdown rows are left-aligned and vertically centred.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(this.languages.get(i));
        textView.setTextColor(Color.parseColor("#000000"));
        return textView;
    }

    @Override
    public Object getItem(int i) {
        return this.languages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an id only stays with an item while the list order does
        // not change.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        TextView textView = new TextView(this.context);
        // The closed spinner centres its text.
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(16, 16, 16, 16);
        textView.setTextSize(18.0f);
        // The icon goes in the right-hand slot, after the centred text.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown, 0);
        textView.setText(this.languages.get(i));
        textView.setTextColor(Color.parseColor("#000000"));
        return textView;
    }
}
