/*
 * Tests the smaller screens. It covers the splash delay and what the splash opens, leaving the
 * splash early, the about-us texts, the select-language screen with and without ads depending on
 * the installer, and the settings spinner keeping its choice. Started activities are read back
 * from the application's record of starts.
 */
package com.welmebex.translator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.chattranslatorkeyboard.texttranslator.translatorkeyboard.R;
import com.facebook.ads.AudienceNetworkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The classes of the activities started so far, in the order they were started. */
    private List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            names.add(0, i.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void splashOpensOnboardingAfterFiveSecondsAndShowsLoadedInterstitial() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 4900 ms nothing has started, and the next 100 ms reaches the 5000 ms delay.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertTrue(started().isEmpty());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The onboarding screen starts first, then the interstitial loaded when the application
        // was created is shown.
        assertEquals(List.of(MainActivity.class.getName(), AudienceNetworkActivity.class.getName()), started());
        // Back on the onboarding screen leaves the app instead of returning to the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Destroying the splash before the delay must drop its pending start, which is checked by
        // running the looper past the delay.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(started().isEmpty());
    }

    @Test
    public void aboutUsShowsTextsAndManifestVersion() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("About Us", ((TextView) activity.findViewById(R.id.tv_activity_name)).getText().toString());
        // The version text comes from the manifest version name.
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.tv_version_no)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv2)).getText().length() > 0);
        // get(0) requires the screen view to be the first analytics event logged.
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.contains("screen_name=About Us"));
    }

    @Test
    public void selectLanguageOpensSettingsWithoutAdsWhenNotFromStore() {
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        // With no installer set the store check fails, so no banner is added.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.layout_banner)).getChildCount());
        activity.findViewById(R.id.tv_select_language).performClick();
        // The tap opens only the settings, and the interstitial loaded at app start is not shown.
        assertEquals(List.of(SettingsActivity.class.getName()), started());
    }

    @Test
    public void selectLanguageShowsBannerAndInterstitialWhenFromStore() {
        // Sets the installer to the package name that ApplicationClass.isInstalledFromStore
        // compares against.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.layout_banner)).getChildCount());
        activity.findViewById(R.id.tv_select_language).performClick();
        assertEquals(List.of(SettingsActivity.class.getName(), AudienceNetworkActivity.class.getName()), started());

        // The interstitial is used up: the next tap loads another instead of showing one.
        activity.findViewById(R.id.tv_select_language).performClick();
        assertEquals(List.of(SettingsActivity.class.getName()), started());
    }

    @Test
    public void settingsListsLanguagesAndKeepsTheChoice() {
        Spinner spinner = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.spinner_language);
        String[] languages = app.getResources().getStringArray(R.array.languages);
        assertEquals(languages.length, spinner.getAdapter().getCount());
        // getSelectedView is the closed spinner's view, and index 2 of getCompoundDrawables is the
        // right-hand drawable, which must be present.
        TextView closed = (TextView) spinner.getSelectedView();
        assertEquals(languages[0], closed.getText().toString());
        assertNotNull(closed.getCompoundDrawables()[2]);

        // Idling lets the spinner deliver the new selection to the listener that saves it. Index 3
        // needs at least four languages.
        spinner.setSelection(3);
        ShadowLooper.idleMainLooper();
        // A fresh activity reads the saved text and preselects its position.
        spinner = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.spinner_language);
        assertEquals(3, spinner.getSelectedItemPosition());
    }
}
