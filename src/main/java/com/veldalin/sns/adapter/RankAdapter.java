/*
 * Fills each rank row with its place, avatar, nickname and city.
 */
package com.veldalin.sns.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.RankBean;
import com.veldalin.sns.util.GlideUtils;

/**
 * The ranks from 4 on; the first three stand on the podium above the list.
 */
public class RankAdapter extends BaseQuickAdapter<RankBean.User, BaseViewHolder> {

    public RankAdapter() {
        super(R.layout.rv_item_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean.User item) {
        // This list starts at fourth place, so the rank is the row position plus 4: position 0
        // shows 4 and position 6 shows 10.
        helper.setText(R.id.rank_tv, String.valueOf(helper.getLayoutPosition() + 4));
        GlideUtils.loadAvatar(item.getPhoto(), helper.getView(R.id.avatar_iv));
        helper.setText(R.id.nickname_tv, item.getNickname());
        // A null or empty city shows the str_city_empty placeholder.
        helper.setText(R.id.city_tv, TextUtils.isEmpty(item.getCity()) ? mContext.getString(R.string.str_city_empty) : item.getCity());
    }
}
