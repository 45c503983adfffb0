// Stand-in for Tencent TUIKit (IM cloud, not to be had): a conversation list's adapter over a provider.
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public abstract class IConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected ConversationProvider provider;

    public void setDataProvider(ConversationProvider provider) {
        this.provider = provider;
        provider.attachAdapter(this);
        onDataSourceChanged();
    }

    public void releaseProvider() {
        if (provider != null) {
            provider.attachAdapter(null);
        }
    }

    public ConversationInfo getItem(int position) {
        return provider.getDataSource().get(position);
    }

    @Override
    public int getItemCount() {
        return provider == null ? 0 : provider.getDataSource().size();
    }

    public void onDataSourceChanged() {
        notifyDataSetChanged();
    }
}
