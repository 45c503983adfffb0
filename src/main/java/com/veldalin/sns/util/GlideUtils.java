/*
 * Loads avatars with Glide, using the default avatar both while loading and on error; loadAvatar
 * crops the image to a circle, and loadBlurAvatar decodes it at only 24 by 24 pixels.
 */
package com.veldalin.sns.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.veldalin.sns.R;

public class GlideUtils {

    public static void loadAvatar(String url, ImageView imageView) {
        Drawable placeholder = imageView.getContext().getDrawable(R.drawable.default_avatar);
        Glide.with(imageView).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * A tiny copy scaled up to the view's size, which blurs it.
     */
    public static void loadBlurAvatar(String url, ImageView imageView) {
        Drawable placeholder = imageView.getContext().getDrawable(R.drawable.default_avatar);
        // override fixes the decode size whatever the view's size, so the ImageView stretches the
        // small bitmap.
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().override(24, 24).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
