/*
 * Binds recharge options as grid cells sized to a third of the screen width. The option whose bean
 * is marked selected gets a highlighted border, and the rest get a plain one.
 */
package com.veldalin.sns.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.ChargeItemBean;
import com.veldalin.sns.util.DpPxConversion;
import com.veldalin.sns.util.SystemUtils;

public class ChargeItemGridAdapter extends BaseQuickAdapter<ChargeItemBean, BaseViewHolder> {

    public ChargeItemGridAdapter() {
        super(R.layout.rv_item_charge_grid_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeItemBean bean) {

        LinearLayout contentLayout = helper.getView(R.id.content_layout);
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        // Screen width minus 40dp of margins, split into three columns; at 1080px and 3x density
        // this is (1080 - 120) / 3 = 320px. Integer division drops any remainder.
        params.width = (SystemUtils.getDisplayWidth(mContext) - DpPxConversion.dp2px(mContext,40)) / 3;

        // Both branches set a background, so a recycled cell never keeps the previous option's
        // highlight.
        if (bean.isSelect()){
            contentLayout.setBackgroundResource(R.drawable.stroke_f78361_corner_8_bg);
        }else {
            contentLayout.setBackgroundResource(R.drawable.stroke_eeeeee_corner_8_bg);
        }
        helper.setText(R.id.coin_tv, String.valueOf(bean.getGoldCoin()));
        helper.setText(R.id.sum_tv, mContext.getString(R.string.str_sum, bean.getMoney()));
    }
}
