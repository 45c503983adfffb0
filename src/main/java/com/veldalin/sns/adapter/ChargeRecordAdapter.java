/*
 * Binds recharge history rows showing the coins received, the creation time to the minute and the
 * paid amount through the str_sum string.
 */
package com.veldalin.sns.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.ChargeRecordBean;
import com.veldalin.sns.util.TimeUtils;

public class ChargeRecordAdapter extends BaseQuickAdapter<ChargeRecordBean, BaseViewHolder> {
    public ChargeRecordAdapter() {
        super(R.layout.rv_item_charge_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeRecordBean bean) {

        helper.setText(R.id.coin_amount_tv, String.valueOf(bean.getGoldCoin()));
        // The pattern shows date, hour and minute, with no seconds.
        helper.setText(R.id.time_tv, TimeUtils.timestampToStr(bean.getCreateTime(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.sum_tv, mContext.getString(R.string.str_sum, bean.getAmount()));
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Only the base class's recycling runs here.
        super.onViewRecycled(holder);
    }
}
