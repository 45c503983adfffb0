/*
 * Renders withdrawal records in the rv_item_integral row layout: desc_tv gets the amount through
 * the str_sum format, sum_tv gets a status label and time_tv gets the creation time as yyyy-MM-dd
 * HH:mm.
 */
package com.veldalin.sns.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.WithdrawRecordBean;
import com.veldalin.sns.util.TimeUtils;

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawRecordBean, BaseViewHolder> {

    private static final String[] STATUS = {"处理中", "已到账", "已驳回"};

    public WithdrawAdapter() {
        super(R.layout.rv_item_integral);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordBean bean) {
        helper.setText(R.id.desc_tv, mContext.getString(R.string.str_sum, bean.getAmount()));
        // status indexes STATUS directly, so it must be 0, 1 or 2, in the order WithdrawRecordBean
        // documents; any other value throws ArrayIndexOutOfBoundsException.
        helper.setText(R.id.sum_tv, STATUS[bean.getStatus()]);
        helper.setText(R.id.time_tv, TimeUtils.timestampToStr(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));
    }
}
