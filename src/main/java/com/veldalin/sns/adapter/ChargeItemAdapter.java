/*
 * Binds recharge options as list rows showing the coin count and price, plus a bonus line that
 * appears only when the option has a nonzero donate amount.
 */
package com.veldalin.sns.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.ChargeItemBean;

public class ChargeItemAdapter extends BaseQuickAdapter<ChargeItemBean, BaseViewHolder> {


    public ChargeItemAdapter() {
        super(R.layout.rv_item_charge_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeItemBean bean) {

        helper.setText(R.id.coin_tv, String.valueOf(bean.getGoldCoin()));
        helper.setText(R.id.sum_tv, mContext.getString(R.string.str_sum, bean.getMoney()));
        // Visibility is set in both branches because a recycled holder may still show the previous
        // row's bonus.
        if (bean.getDonate() != 0) {
            helper.setVisible(R.id.donate_tv, true);
            helper.setText(R.id.donate_tv, mContext.getString(R.string.donate_sum, bean.getDonate()));
        } else {
            helper.setVisible(R.id.donate_tv, false);
        }
    }
}
