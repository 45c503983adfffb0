/*
 * Fills each row of a recommendation list from a RecomendBean: the photo is loaded through
 * GlideImageLoader with the default_avatar drawable passed alongside it, then the nickname and the
 * city are set.
 */
package com.veldalin.sns.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.RecomendBean;
import com.veldalin.sns.util.GlideImageLoader;

public class RecomendAdapter extends BaseQuickAdapter<RecomendBean, BaseViewHolder> {

    public RecomendAdapter() {
        super(R.layout.rv_item_recomend);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecomendBean item) {
        GlideImageLoader.with(mContext).showImage(item.getPhoto(), helper.getView(R.id.photo_iv), mContext.getDrawable(R.drawable.default_avatar));
        helper.setText(R.id.nickname_tv, item.getNickname());
        // TextUtils.isEmpty is true for null as well as "", so either case shows the
        // str_city_empty text instead of a blank city.
        helper.setText(R.id.city_tv, TextUtils.isEmpty(item.getCity()) ? mContext.getString(R.string.str_city_empty) : item.getCity());
    }
}
