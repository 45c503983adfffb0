package com.veldalin.sns.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.VoiceBean;
import com.veldalin.sns.util.TimeUtils;

/**
 * A recorded voice: a play control (a frame animation), its length and when it was recorded.
 */
public class MyRecordVoiceAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {

    public MyRecordVoiceAdapter() {
        super(R.layout.rv_item_my_voice);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {
        helper.setText(R.id.duration_tv, item.getDuration() + "\"");
        helper.setText(R.id.time_tv, TimeUtils.timestampToStr(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.addOnClickListener(R.id.play_frame_iv);
    }
}
