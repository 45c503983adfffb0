// Stand-in for Tencent TUIKit (IM cloud, not to be had): conversation rows (title with the unread
// count, last message and its time) and a listener told of each new list.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;

import java.util.List;

public class ConversationListAdapter extends IConversationAdapter {

    public interface OnConversationCountChangedListener {
        void onConversationCountChanged(List<ConversationInfo> dataList);
    }

    private OnConversationCountChangedListener countListener;

    public void setConversationCountChangedListener(OnConversationCountChangedListener listener) {
        countListener = listener;
    }

    @Override
    public void onDataSourceChanged() {
        super.onDataSourceChanged();
        if (countListener != null) {
            countListener.onConversationCountChanged(provider.getDataSource());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.addView(new TextView(parent.getContext()));
        TextView message = new TextView(parent.getContext());
        message.setSingleLine(true);
        message.setTextColor(Color.GRAY);
        row.addView(message);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationInfo info = getItem(position);
        ViewGroup row = (ViewGroup) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(info.getUnRead() > 0 ? info.getTitle() + "（" + info.getUnRead() + "条未读）" : info.getTitle());
        ((TextView) row.getChildAt(1)).setText(DateFormat.format("MM-dd HH:mm  ", info.getLastMessageTime()) + info.getLastMessage());
    }
}
