/*
 * Launches MainActivity in Robolectric with the base URL stored in config. It then keeps replacing
 * the current activity with the one it started, as long as the current one is finishing. Finally
 * it lets the main looper run for two seconds and prints every visible text, depth first, from the
 * final activity's view tree.
 */
package com.veldalin.sns;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalin.sns.activity.MainActivity;
import com.veldalin.sns.util.ConfigPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/**
 * The app's host (README): launches the launcher activity against the running API stand-in
 * (-Dapp.baseUrl, default http://127.0.0.1:8080/) and prints the texts that the screen shows.
 * Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() {
        // The base URL comes from -Dapp.baseUrl and is written to config before any activity is
        // built.
        ConfigPreferenceUtil.getInstance().putString("baseUrl", System.getProperty("app.baseUrl", "http://127.0.0.1:8080/"));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowApplication app = Shadows.shadowOf(activity.getApplication());
        android.content.Intent next;
        // getNextStartedActivity is called before isFinishing is checked, so the started intent is
        // taken off the queue even when the loop then stops. An activity that starts another but
        // stays open ends the loop and is the one printed.
        while ((next = app.getNextStartedActivity()) != null && activity.isFinishing()) {
            activity = Robolectric.buildActivity(classOf(next), next).setup().get();
        }
        // Runs posted tasks, and any delayed tasks that fall due within two seconds of virtual
        // time, so replies and their UI updates are drawn before printing.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        print(activity.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(android.content.Intent intent) {
        try {
            // The class is read from the intent's explicit component, and a name that cannot be
            // loaded fails the run as an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Non-empty text is printed as is. Empty text falls back to the hint in brackets. With
            // neither, nothing is printed, but children are still visited.
            if (tv.getText().length() > 0) {
                System.out.println(tv.getText());
            } else if (tv.getHint() != null) {
                System.out.println("[" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
