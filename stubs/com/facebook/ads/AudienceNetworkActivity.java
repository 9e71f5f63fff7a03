// Stand-in for the Facebook Audience Network SDK (an ad service, not served here): the full-screen
// interstitial, a placeholder that Back closes.
package com.facebook.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AudienceNetworkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView ad = new TextView(this);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFFBDBDBD);
        ad.setTextColor(0xFF212121);
        ad.setText("Interstitial Ad");
        setContentView(ad);
    }
}
