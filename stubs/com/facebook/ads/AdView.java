// Stand-in for the Facebook Audience Network SDK (an ad service, not served here): a banner that
// shows a grey placeholder of the requested height once loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        // Shows a placeholder, unlike the SDK, which fetches an ad.
        setHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFBDBDBD);
        setTextColor(0xFF212121);
        setText("Ad");
    }
}
