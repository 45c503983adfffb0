/*
 * Base class for the app tests. Before each test it starts one shared in-process ApiServer if
 * needed, resets its data, clears the stored user session and points the app's base URL at the
 * server. loginAs writes a seeded user's session into preferences. start, click and settle drive
 * activities and then pump the main looper until OkHttp has no running call and the looper is
 * idle, so each assertion sees the finished UI.
 */
package com.veldalin.sns;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.veldalin.sns.net.HttpUtil;
import com.veldalin.sns.util.ConfigPreferenceUtil;
import com.veldalin.sns.util.UserPreferenceUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the API stand-in, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so one server serves every test in the JVM. It is created only on the first
     * startServer call.
     */
    protected static ApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // Port 0 lets the system choose a free port, and server.port() reports the one
            // actually bound.
            server = new ApiServer(0).start();
        }
        // Reset restores the seeded data before each test, so rows added or removed by one test do
        // not leak into the next.
        server.reset();
        UserPreferenceUtil.clear();
        ConfigPreferenceUtil.getInstance().putString("baseUrl", "http://127.0.0.1:" + server.port() + "/");
    }

    /** Stores a seeded user's session as a login would. */
    protected static JsonObject loginAs(int id) {
        JsonObject user = server.db.user(id);
        UserPreferenceUtil.putString("token", user.get("token").getAsString());
        UserPreferenceUtil.putString("userId", String.valueOf(id));
        UserPreferenceUtil.putString("nickName", user.get("nickname").getAsString());
        UserPreferenceUtil.putString("user_type", user.get("type").getAsString());
        UserPreferenceUtil.putString("user_sig", user.get("sig").getAsString());
        return user;
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    protected static void settle() {
        // Both conditions are needed. A reply arrives on OkHttp's thread and posts its callback to
        // the main looper, so an idle looper alone may come too early, and zero running calls
        // alone may miss callbacks still queued.
        await(() -> HttpUtil.getClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected static void await(BooleanSupplier condition) {
        // The deadline is ten seconds. Each pass first runs queued main-looper tasks, then checks
        // the condition, then sleeps 5 ms so background threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Past the deadline the test fails with "timed out" instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass modifies the caller's intent, making it explicit for type while keeping any
        // extras already put.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        // setup takes the activity through create, start and resume to visible. settle then waits
        // for the requests it fired.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** The activity that the app asked to start last, whose class must be type. */
    protected static Intent nextStarted(Class<?> type) {
        // Taking the intent removes it from the application's queue of started activities, so each
        // intent can be checked only once.
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Fails when the id is not in the activity's views or the view is disabled, because
        // clicking a disabled view would do nothing.
        assertTrue("no view " + id, view != null && view.isEnabled());
        view.performClick();
        settle();
    }
}
