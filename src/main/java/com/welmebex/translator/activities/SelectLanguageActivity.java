/*
 * Screen with one tappable language row that opens SettingsActivity. Both the banner ad and the ad
 * call after the tap depend on ApplicationClass.isInstalledFromStore. That check runs once in
 * onCreate and again on each tap.
 */
package com.welmebex.translator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmebex.translator.ads.AdBaseActivity;
import com.welmebex.translator.utils.ApplicationClass;
import com.chattranslatorkeyboard.texttranslator.translatorkeyboard.R;
import com.facebook.ads.AdSize;

public class SelectLanguageActivity extends AdBaseActivity {
    TextView languageText;
    LinearLayout bannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        this.languageText = findViewById(R.id.tv_select_language);
        this.bannerLayout = findViewById(R.id.layout_banner);
        if (ApplicationClass.isInstalledFromStore(this)) {
            super.loadBannerAd(this, bannerLayout, AdSize.BANNER_HEIGHT_50);
        }
        languageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built from the application context but started through this
                // activity, so no new-task flag is needed.
                Intent i = new Intent(SelectLanguageActivity.this.getApplicationContext(), SettingsActivity.class);
                SelectLanguageActivity.this.startActivity(i);
                if (ApplicationClass.isInstalledFromStore(SelectLanguageActivity.this.getApplicationContext())) {
                    // Runs after startActivity has been called, while SettingsActivity is being
                    // opened.
                    ApplicationClass.maybeShowAd();
                }
            }
        });
    }
}
