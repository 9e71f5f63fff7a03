/*
 * Drives MainActivity against a faked input method state: which IMEs are enabled and which one is
 * the default. The screen shows one stage: enable when the app's keyboard is not enabled, default
 * when it is enabled but another keyboard is the default, and disable plus continue when it is the
 * default. The tests also cover re-checking after settings or an input method change broadcast,
 * the tap events logged, and the option buttons.
 */
package com.welmebex.translator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.chattranslatorkeyboard.texttranslator.translatorkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The enabled list holds either one entry for this app's package or nothing. defaultPackage
     * becomes the package part of the stored default input method id, so passing this app's
     * package makes its keyboard the default.
     */
    private void setKeyboard(boolean enabled, String defaultPackage) {
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(enabled
                ? Collections.singletonList(new InputMethodInfo(app.getPackageName(), "Ime", "Keyboard", null))
                : Collections.emptyList());
        Settings.Secure.putString(app.getContentResolver(), "default_input_method", defaultPackage + "/.Ime");
    }

    /**
     * setup runs create through resume, so the returned screen has already read the current
     * keyboard state.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The visible steps, in order: enable, default, disable, continue. */
    private static String steps(Activity a) {
        // For example, "0011" means only the disable step and continue are visible.
        StringBuilder s = new StringBuilder();
        for (int id : new int[] {R.id.layout_enable_keyboard, R.id.layout_default_keyboard, R.id.layout_disable_keyboard, R.id.iv_continue}) {
            s.append(a.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return s.toString();
    }

    private static boolean logged(String text) {
        // The analytics library logs each event under tag FA as its name followed by key=value
        // pairs, so a substring such as screen_name=Main Activity matches one parameter.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void onboardingShowsTitleBannerAndTheStepThatFitsTheKeyboardState() {
        setKeyboard(false, "other.keyboard");
        MainActivity notEnabled = start();
        assertEquals("1000", steps(notEnabled));
        assertEquals(app.getString(R.string.ime_name), ((TextView) notEnabled.findViewById(R.id.tv_activity_name)).getText().toString());
        assertEquals(View.GONE, notEnabled.findViewById(R.id.tv_extra).getVisibility());
        // The banner shows here with no installer set, unlike on the select-language screen.
        assertEquals(1, ((android.view.ViewGroup) notEnabled.findViewById(R.id.layout_banner)).getChildCount());
        assertTrue(logged("screen_name=Main Activity"));

        // Each start() builds a fresh screen, which reads the state set just before it.
        setKeyboard(true, "other.keyboard");
        assertEquals("0100", steps(start()));

        setKeyboard(true, app.getPackageName());
        assertEquals("0011", steps(start()));
    }

    @Test
    public void enableStepOpensInputMethodSettingsAndComingBackEnabledShowsDefaultStep() {
        setKeyboard(false, "other.keyboard");
        MainActivity activity = start();
        activity.findViewById(R.id.tv_lang_setting).performClick();
        // Robolectric's receiveResult finds the request code from the intent, so the results below
        // must pass this same opened.intent.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, opened.intent.getAction());
        assertEquals(1120, opened.requestCode);
        assertTrue(logged("item_name=Language Setting"));

        // Backing out of the settings without enabling the keyboard keeps the enable step.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        assertEquals("1000", steps(activity));

        setKeyboard(true, "other.keyboard");
        // The result is still RESULT_CANCELED, so the switch to the default step comes from the
        // changed enabled list, not from the result code.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        assertEquals("0100", steps(activity));
    }

    @Test
    public void pickerTapsAreLoggedAndInputMethodChangeSwitchesStepsBothWays() {
        setKeyboard(true, "other.keyboard");
        MainActivity activity = start();
        activity.findViewById(R.id.tv_default_keyboard).performClick();
        assertTrue(logged("item_name=Choose input Language"));

        setKeyboard(true, app.getPackageName());
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        // Runs the main looper so the screen's receiver gets the broadcast before the check.
        ShadowLooper.idleMainLooper();
        assertEquals("0011", steps(activity));

        // Clears the earlier picker-tap entry, which has the same item name, so the next check
        // passes only on the disable step's own event.
        ShadowLog.clear();
        activity.findViewById(R.id.layout_disable_keyboard).performClick();
        assertTrue(logged("item_name=Choose input Language"));
        setKeyboard(true, "other.keyboard");
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals("0100", steps(activity));
    }

    @Test
    public void continueFinishesAndOptionsOpenAboutUsAndStoreListing() {
        setKeyboard(true, app.getPackageName());
        MainActivity activity = start();
        activity.findViewById(R.id.opt_about_us).performClick();
        // getNextStartedActivity returns the most recent start, here the one made by the about-us
        // option.
        assertEquals(AboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.opt_rate_us).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());

        activity.findViewById(R.id.iv_continue).performClick();
        assertTrue(activity.isFinishing());
    }
}
