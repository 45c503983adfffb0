package com.veldalin.sns.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veldalin.sns.bean.BannerBean;
import com.youth.banner.loader.ImageLoader;

/**
 * The Banner's image loader: each entry is a BannerBean.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(imageView).load(((BannerBean) path).getBannerUrl()).into(imageView);
    }
}
