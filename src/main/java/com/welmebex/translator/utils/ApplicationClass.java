package com.welmebex.translator.utils;

import android.app.Application;
import android.content.Context;

import com.chattranslatorkeyboard.texttranslator.translatorkeyboard.R;
import com.facebook.ads.InterstitialAd;

/**
 * Loads the interstitial at start, for the screens to show later.
 */
public class ApplicationClass extends Application {
    /**
     * Set in onCreate, so the static methods work only once the application has started.
     */
    private static InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_placement_id));
        interstitialAd.loadAd();
    }

    /**
     * True only when the Play Store recorded the install; a null or other installer gives false.
     */
    public static boolean isInstalledFromStore(Context context) {
        return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    /**
     * Unlike maybeShowAd, this does nothing when no ad is loaded.
     */
    public static void showLoadedAd() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    // Shows the loaded interstitial, or loads one for the next call when none is loaded.
    public static void maybeShowAd() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd();
        }
    }
}
