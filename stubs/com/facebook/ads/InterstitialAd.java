// Stand-in for the Facebook Audience Network SDK (an ad service, not served here): loading always
// succeeds, and showing opens AudienceNetworkActivity and uses the loaded ad up.
package com.facebook.ads;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void loadAd() {
        // Loads at once here, unlike the SDK, which loads asynchronously.
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        context.startActivity(new Intent(context, AudienceNetworkActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
