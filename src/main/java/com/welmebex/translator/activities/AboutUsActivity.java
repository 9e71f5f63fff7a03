/*
 * Shows the About Us screen: sets the toolbar and title, logs the screen view, and fills the
 * version line from the installed package's versionName.
 */
package com.welmebex.translator.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welmebex.translator.utils.AnalyticsHelper;
import com.chattranslatorkeyboard.texttranslator.translatorkeyboard.R;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setSupportActionBar(findViewById(R.id.toolbar1));
        ((TextView)findViewById(R.id.tv_activity_name)).setText("About Us");
        new AnalyticsHelper(this).logScreen(this, "About Us");
        TextView versionText = findViewById(R.id.tv_version_no);
        try {
            // Flags 0 is enough because only versionName is read. If the lookup throws, the stack
            // trace is printed and the version view keeps its layout text.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionText.setText("Version " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
