/*
 * Adapts Glide to the photo viewer's ImageLoader: each call loads the URL into the given view with
 * the given placeholder, using the Context captured by with.
 */
package com.veldalin.sns.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hitomi.tilibrary.loader.ImageLoader;

/**
 * Loads the photo viewer's images with Glide.
 */
public class GlideImageLoader {

    public static ImageLoader with(Context context) {
        return (imageUrl, imageView, placeholder) -> Glide.with(context).load(imageUrl)
                .apply(new RequestOptions().placeholder(placeholder)).into(imageView);
    }
}
