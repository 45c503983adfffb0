/*
 * Binds call-record rows with an avatar, nickname, time, a duration line and an online/offline
 * badge. One constructor flag decides, for the whole list, whether rows show the formatted call
 * duration or the fixed "无人接听" text. Received and unanswered records therefore need separate
 * adapter instances.
 */
package com.veldalin.sns.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.CallRecordBean;
import com.veldalin.sns.util.GlideUtils;
import com.veldalin.sns.util.TimeUtils;

public class CallRecordAdapter extends BaseQuickAdapter<CallRecordBean, BaseViewHolder> {

    /**
     * Set once in the constructor and applied to every row, not decided per record.
     */
    private boolean isReceived;

    public CallRecordAdapter(boolean isReceived) {
        super(R.layout.rv_call_record_item);
        this.isReceived = isReceived;

    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecordBean bean) {
        GlideUtils.loadAvatar(bean.getPhoto(), helper.getView(R.id.head_img));
        helper.setText(R.id.tv_nickname, bean.getNickname());
        if (isReceived) {
            // The duration in seconds is formatted by TimeUtils.secondsToHMS and placed into the
            // video_chat_duration string.
            helper.setText(R.id.tv_chat_duraiton, mContext.getString(R.string.video_chat_duration, TimeUtils.secondsToHMS(bean.getDurationTime())));
        } else {
            helper.setText(R.id.tv_chat_duraiton, "无人接听");
        }
        helper.setText(R.id.tv_time, TimeUtils.timestampToStr(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Status 0 means offline; any other value, not only 1, shows online.
        if (bean.getStatus() == 0) {
            Drawable statusDrawable = mContext.getResources().getDrawable(R.drawable.user_offline_status_bg);
            // setCompoundDrawables uses the drawable's current bounds, so they are set to its
            // minimum size; without them it would draw at zero size.
            statusDrawable.setBounds(0, 0, statusDrawable.getMinimumWidth(), statusDrawable.getMinimumHeight());
            tvStatus.setCompoundDrawables(statusDrawable, null, null, null);
            tvStatus.setText("离线");
        } else {
            Drawable statusDrawable = mContext.getResources().getDrawable(R.drawable.user_online_status_bg);
            statusDrawable.setBounds(0, 0, statusDrawable.getMinimumWidth(), statusDrawable.getMinimumHeight());
            tvStatus.setCompoundDrawables(statusDrawable, null, null, null);
            tvStatus.setText("在线");
        }
    }
}
