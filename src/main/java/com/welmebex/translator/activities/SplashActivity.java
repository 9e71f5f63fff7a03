package com.welmebex.translator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.welmebex.translator.utils.ApplicationClass;
import com.chattranslatorkeyboard.texttranslator.translatorkeyboard.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashActivity extends AppCompatActivity {
    /**
     * 5000 ms, so the splash stays for 5 seconds.
     */
    private static int SPLASH_DELAY_MS = 5000;
    Runnable navigateToMain = new Runnable() {
        @Override
        public void run() {
            SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
            SplashActivity.this.finish();
            ApplicationClass.showLoadedAd();
        }
    };
    /**
     * Created with the creating thread's looper, so the delayed runnable runs on the main thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Creating the instance here starts analytics before the main screen opens.
        FirebaseAnalytics.getInstance(this);
        // The splash finishes once it has opened MainActivity, so it does not stay in the back stack.
        this.handler.postDelayed(this.navigateToMain, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends opens nothing.
        this.handler.removeCallbacks(this.navigateToMain);
        super.onDestroy();
    }
}
