/*
 * Binds gift spending rows into the account detail layout with the other user's avatar and
 * nickname, the gift and count, the amount as a plain number, and a time formatted by
 * TimeUtils.getChatTime.
 */
package com.veldalin.sns.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.GiftCostBean;
import com.veldalin.sns.util.GlideUtils;
import com.veldalin.sns.util.TimeUtils;

public class GiftCostAdapter extends BaseQuickAdapter<GiftCostBean, BaseViewHolder> {

    public GiftCostAdapter() {
        super(R.layout.rv_item_account_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftCostBean bean) {
        GlideUtils.loadAvatar(bean.getPhoto(),helper.getView(R.id.avatar_iv));
        helper.setText(R.id.nickname_tv,bean.getNickname());
        // No spaces are added, so a gift named "Rose" with number 3 shows "Rosex3".
        helper.setText(R.id.desc_tv,bean.getGiftName()+"x"+bean.getNumber());
        helper.setText(R.id.sum_tv,String.valueOf(bean.getAmount()));
        helper.setText(R.id.time_tv, TimeUtils.getChatTime(bean.getCreateTime()));
    }
}
