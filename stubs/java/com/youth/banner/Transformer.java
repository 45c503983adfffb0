// Stand-in for Banner's Transformer (outside library, not served): page transformer classes for Banner.setBannerAnimation.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Plain sliding pages: leaves every page as the ViewPager placed it. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0);
            page.setAlpha(1f);
        }
    }
}
