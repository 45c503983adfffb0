/*
 * Parses a grade string and shows the matching icon; text that is not an integer counts as level 0
 * and hides the view.
 */
package com.veldalin.sns.util;

import android.widget.ImageView;

import com.veldalin.sns.R;

/**
 * The grade icon of levels 1 to 5; any other grade hides the view.
 */
public class GradeUtil {
    private static final int[] ICONS = {R.mipmap.grade_1, R.mipmap.grade_2, R.mipmap.grade_3, R.mipmap.grade_4, R.mipmap.grade_5};

    public static void showGrade(ImageView imageView, String grade) {
        int level;
        try {
            level = Integer.parseInt(grade);
        } catch (NumberFormatException e) {
            level = 0;
        }
        // Level n uses ICONS[n - 1], so "3" shows grade_3 and "6" or "-1" hides the view.
        if (level >= 1 && level <= ICONS.length) {
            imageView.setImageResource(ICONS[level - 1]);
            imageView.setVisibility(ImageView.VISIBLE);
        } else {
            imageView.setVisibility(ImageView.GONE);
        }
    }
}
