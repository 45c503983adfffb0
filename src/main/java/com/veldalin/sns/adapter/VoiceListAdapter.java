/*
 * Binds only the photo of each VoiceBean into avatar_iv through GlideUtils.loadAvatar; this
 * adapter shows none of the voice's other fields.
 */
package com.veldalin.sns.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.VoiceBean;
import com.veldalin.sns.util.GlideUtils;

/**
 * The stack of voice cards: the speaker's avatar on a disc.
 */
public class VoiceListAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {

    public VoiceListAdapter() {
        super(R.layout.rv_item_voice);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), helper.getView(R.id.avatar_iv));
    }
}
