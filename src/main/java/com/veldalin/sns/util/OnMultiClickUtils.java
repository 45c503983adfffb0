package com.veldalin.sns.util;

import android.content.Context;
import android.os.SystemClock;

public class OnMultiClickUtils {
    /** A second click within this many milliseconds is refused. */
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * True when the click may go ahead: no accepted click came within the last second.
     */
    public static boolean isMultiClickClick(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
