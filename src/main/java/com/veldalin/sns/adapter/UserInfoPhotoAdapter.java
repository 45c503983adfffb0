/*
 * Shows each PhotoBean of a profile as one image in rv_item_user_photo. It loads photoPath through
 * GlideImageLoader with default_avatar passed alongside it, and the row has no text and no click
 * wiring.
 */
package com.veldalin.sns.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.PhotoBean;
import com.veldalin.sns.util.GlideImageLoader;

public class UserInfoPhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    public UserInfoPhotoAdapter(Context context) {
        super(R.layout.rv_item_user_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        GlideImageLoader.with(mContext).showImage(item.getPhotoPath(), helper.getView(R.id.photo_iv), mContext.getDrawable(R.drawable.default_avatar));
    }
}
