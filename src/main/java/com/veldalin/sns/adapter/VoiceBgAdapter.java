package com.veldalin.sns.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.VoiceBean;
import com.veldalin.sns.util.GlideUtils;

/**
 * The blurred backgrounds behind the voice cards; the first one is on top.
 */
public class VoiceBgAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {

    public VoiceBgAdapter() {
        super(R.layout.rv_item_voice_bg);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {
        GlideUtils.loadBlurAvatar(item.getPhoto(), helper.getView(R.id.photo_iv));
    }
}
