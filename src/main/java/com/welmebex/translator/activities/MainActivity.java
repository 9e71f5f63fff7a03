/*
 * Guides the user through turning on this app's keyboard in three steps: enable it in system
 * settings, make it the default, then continue or change it. onCreate picks which of those layouts
 * is visible from the enabled input-method list and the system default-input-method setting.
 * Afterwards, the result from the settings screen and a receiver for input-method-change
 * broadcasts switch the layouts. The receiver is registered in onCreate and unregistered in
 * onDestroy, so it only updates views while this activity exists. Taps on the floating option menu
 * go to onClick.
 */
package com.welmebex.translator.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmebex.translator.ads.AdBaseActivity;
import com.welmebex.translator.utils.AnalyticsHelper;
import com.chattranslatorkeyboard.texttranslator.translatorkeyboard.R;
import com.facebook.ads.AdSize;
import com.joaquimley.faboptions.FabOptions;

public class MainActivity extends AdBaseActivity implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult for the input-method settings screen and
     * matched in onActivityResult.
     */
    public static int REQUEST_CODE_INPUT_METHOD_SETTINGS = 1120;
    LinearLayout defaultKeyboardLayout;
    LinearLayout enableKeyboardLayout;
    LinearLayout disableKeyboardLayout;
    InputMethodChangeReceiver inputMethodReceiver;
    TextView langSettingText;
    TextView defaultKeyboardText;
    ImageView continueButton;
    LinearLayout bannerLayout;
    AnalyticsHelper eventTracker;
    /**
     * Set only once, in onCreate; later checks call isKeyboardEnabled afresh instead of reading
     * this field.
     */
    public boolean keyboardEnabled;

    public boolean isKeyboardEnabled() {
        boolean found = false;
        // True when any enabled input method belongs to this package. The loop does not stop at
        // the first match, and an empty list gives false.
        for (InputMethodInfo im : ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList()) {
            if (im.getPackageName().equals(getPackageName())) {
                found = true;
            }
        }
        return found;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CANCELED changes the layouts; any other result leaves them as they are.
        if (resultCode == RESULT_CANCELED) {
            // After returning from input-method settings, the default-keyboard step is shown
            // only if the keyboard was enabled there; else the enable step stays.
            if (requestCode == REQUEST_CODE_INPUT_METHOD_SETTINGS && isKeyboardEnabled()) {
                this.enableKeyboardLayout.setVisibility(View.GONE);
                this.defaultKeyboardLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Also reached for a cancelled result with any other request code.
            this.enableKeyboardLayout.setVisibility(View.VISIBLE);
            this.defaultKeyboardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.inputMethodReceiver = new InputMethodChangeReceiver();
        // Registered before the views are looked up; the receiver only touches them when a
        // broadcast is delivered on the main thread, after onCreate has returned.
        registerReceiver(this.inputMethodReceiver, new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED));
        this.continueButton = findViewById(R.id.iv_continue);
        this.defaultKeyboardLayout = findViewById(R.id.layout_default_keyboard);
        this.enableKeyboardLayout = findViewById(R.id.layout_enable_keyboard);
        this.disableKeyboardLayout = findViewById(R.id.layout_disable_keyboard);
        this.bannerLayout = findViewById(R.id.layout_banner);
        // bannerLayout must be found before the ad is loaded into it.
        super.loadBannerAd(this, bannerLayout, AdSize.BANNER_HEIGHT_90);
        setSupportActionBar(findViewById(R.id.toolbar1));
        ((TextView) findViewById(R.id.tv_activity_name)).setText(R.string.ime_name);
        findViewById(R.id.tv_extra).setVisibility(View.GONE);
        FabOptions fabOptions = findViewById(R.id.fab_options);
        fabOptions.setButtonsMenu(R.menu.menu_faboptions);
        fabOptions.setBackgroundColor(this, Color.WHITE);
        // Option taps from the floating menu reach this activity's onClick(View).
        fabOptions.setOnClickListener(this);
        this.eventTracker = new AnalyticsHelper(this);
        this.eventTracker.logScreen(this, "Main Activity");
        this.langSettingText = findViewById(R.id.tv_lang_setting);
        this.defaultKeyboardText = findViewById(R.id.tv_default_keyboard);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the activities in this task and removes the task from the recents list.
                MainActivity.this.finishAndRemoveTask();
            }
        });
        this.langSettingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.eventTracker.logEvent("Language Setting", "Tapped");
                // Opens the system input-method settings; the return from that screen lands in
                // onActivityResult with this request code.
                MainActivity.this.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), MainActivity.REQUEST_CODE_INPUT_METHOD_SETTINGS);
            }
        });
        this.defaultKeyboardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both this row and the disable row open the system picker and log the same event
                // name, so the logged events cannot tell them apart.
                MainActivity.this.eventTracker.logEvent("Choose input Language", "Tapped");
                ((InputMethodManager) MainActivity.this.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
            }
        });
        this.disableKeyboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.eventTracker.logEvent("Choose input Language", "Tapped");
                ((InputMethodManager) MainActivity.this.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
            }
        });
        // Three cases follow. Not enabled shows only the enable step. Enabled but not default
        // shows only the default step. Enabled and default shows the continue button and the
        // disable row.
        this.keyboardEnabled = isKeyboardEnabled();
        if (this.keyboardEnabled) {
            // DEFAULT_INPUT_METHOD holds a flattened component name of the form package/class, so
            // containing this package name means one of this app's input methods is the default.
            if (!Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD).contains(getPackageName())) {
                this.enableKeyboardLayout.setVisibility(View.GONE);
                this.continueButton.setVisibility(View.GONE);
                this.disableKeyboardLayout.setVisibility(View.GONE);
                this.defaultKeyboardLayout.setVisibility(View.VISIBLE);
                return;
            }
            this.continueButton.setVisibility(View.VISIBLE);
            this.disableKeyboardLayout.setVisibility(View.VISIBLE);
            this.defaultKeyboardLayout.setVisibility(View.GONE);
            this.enableKeyboardLayout.setVisibility(View.GONE);
            return;
        }
        this.continueButton.setVisibility(View.GONE);
        this.disableKeyboardLayout.setVisibility(View.GONE);
        this.enableKeyboardLayout.setVisibility(View.VISIBLE);
        this.defaultKeyboardLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would stay registered
        // past this activity.
        unregisterReceiver(this.inputMethodReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.opt_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                return;
            case R.id.opt_rate_us:
                // Any exception from building or starting the view intent, such as no app handling
                // it, is ignored, and nothing opens.
                try {
                    // The store page address is built from this app's package name.
                    String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // Other option ids do nothing.
            default:
                return;
        }
    }

    /**
     * Inner, non-static class so it can reach the activity's views. It only changes the continue
     * button, the disable row and the default row, and leaves the enable row as it is.
     */
    public class InputMethodChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent filter already limits delivery to input-method changes; this check
            // repeats that.
            if (intent.getAction().equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {
                // Same package-name test as in onCreate. If this app is now the default, the final
                // step shows; otherwise the default step comes back.
                if (Settings.Secure.getString(MainActivity.this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD).contains(MainActivity.this.getPackageName())) {
                    MainActivity.this.continueButton.setVisibility(View.VISIBLE);
                    MainActivity.this.disableKeyboardLayout.setVisibility(View.VISIBLE);
                    MainActivity.this.defaultKeyboardLayout.setVisibility(View.GONE);
                    return;
                }
                MainActivity.this.continueButton.setVisibility(View.GONE);
                MainActivity.this.disableKeyboardLayout.setVisibility(View.GONE);
                MainActivity.this.defaultKeyboardLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
