/*
 * Builds a banner ad view for the banner placement id in string resources, appends it to the given
 * layout and asks it to load.
 */
package com.welmebex.translator.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.chattranslatorkeyboard.texttranslator.translatorkeyboard.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Base for screens that show a banner.
 */
public class AdBaseActivity extends AppCompatActivity {

    /**
     * Takes context and strings from the activity argument, not from this.
     */
    public void loadBannerAd(Activity activity, LinearLayout layout, AdSize adSize) {
        AdView adView = new AdView(activity, activity.getString(R.string.banner_placement_id), adSize);
        layout.addView(adView);
        adView.loadAd();
    }
}
