/*
 * Binds rows of users available to chat with, showing avatar, nickname, city with a fallback text
 * when empty, a call price built from getSkingV, and a grade icon.
 */
package com.veldalin.sns.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.ForChatUserBean;
import com.veldalin.sns.util.GlideUtils;
import com.veldalin.sns.util.GradeUtil;

public class ForChatAdapter extends BaseQuickAdapter<ForChatUserBean, BaseViewHolder> {

    public ForChatAdapter() {
        super(R.layout.rv_item_for_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForChatUserBean bean) {

        GlideUtils.loadAvatar(bean.getPhoto(), helper.getView(R.id.avatar_iv));
        helper.setText(R.id.nickname_tv, bean.getNickname());
        helper.setText(R.id.city_tv, !TextUtils.isEmpty(bean.getCity()) ? bean.getCity() : mContext.getString(R.string.str_city_empty));
        helper.setText(R.id.call_price_tv, mContext.getString(R.string.forchat_price, bean.getSkingV()));
        // Both ids are registered in one call; the host's item-child-click listener tells them
        // apart by view id.
        helper.addOnClickListener(R.id.avatar_iv, R.id.call_tv);
        GradeUtil.showGrade(helper.getView(R.id.grade_iv), bean.getGrade());
    }
}
