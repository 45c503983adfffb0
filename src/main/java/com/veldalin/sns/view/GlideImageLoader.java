/*
 * Feeds the banner library's pages: each path object is cast to BannerBean and its image URL
 * loaded with Glide, so the banner must be given BannerBean items.
 */
package com.veldalin.sns.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veldalin.sns.bean.BannerBean;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner page's image from its BannerBean.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(((BannerBean) path).getImageUrl()).into(imageView);
    }
}
