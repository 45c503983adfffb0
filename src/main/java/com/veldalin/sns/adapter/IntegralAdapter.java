/*
 * Fills each points-record row with its description, signed amount and creation time.
 */
package com.veldalin.sns.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.IntegralBean;
import com.veldalin.sns.util.TimeUtils;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {

    public IntegralAdapter() {
        super(R.layout.rv_item_integral);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean bean) {
        helper.setText(R.id.desc_tv, bean.getDesc());
        // Positive amounts get a "+" prefix, negatives already carry "-", and 0 shows bare: 5
        // shows "+5" and -3 shows "-3".
        helper.setText(R.id.sum_tv, (bean.getAmount() > 0 ? "+" : "") + bean.getAmount());
        helper.setText(R.id.time_tv, TimeUtils.timestampToStr(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));
    }
}
