/*
 * Opens screens in the order the app starts them, beginning with the launch intent. Each screen is
 * built through resume and printed. The main looper is then run five seconds ahead so that delayed
 * starts happen, and whatever was started meanwhile is queued. The walk ends once a round starts
 * no new activity.
 */
package com.welmebex.translator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a launcher does, lets the splash delay pass, and prints each screen that opens
 * with its visible texts. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Deque<Intent> toOpen = new ArrayDeque<>();
        toOpen.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        while (!toOpen.isEmpty()) {
            Activity activity = open(toOpen.poll());
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            // Five seconds covers the splash screen's delay before it opens the next screen.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // The host hands back the activities started meanwhile, newest first.
            Deque<Intent> started = new ArrayDeque<>();
            // Draining and pushing onto a stack turns newest-first back into start order. For
            // example, a splash that starts Main and then the interstitial returns the
            // interstitial first, yet Main is queued first.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.push(next);
            }
            toOpen.addAll(started);
        }
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component in the intent, and the class named there is built as the
        // activity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A hidden view is skipped together with its whole subtree. Children keep the same indent, so
     * output is flat, empty texts are left out, and images appear only by their content
     * description.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
