/*
 * Returns the display width in pixels from the context's resources.
 */
package com.veldalin.sns.util;

import android.content.Context;

public class SystemUtils {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
