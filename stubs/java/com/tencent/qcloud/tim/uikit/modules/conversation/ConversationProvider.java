// Stand-in for Tencent TUIKit (IM cloud, not to be had): the conversations of one list, reloaded
// by ConversationManagerKit; tells its adapter of each change.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private List<ConversationInfo> dataSource = new ArrayList<>();
    private IConversationAdapter adapter;

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    void setDataSource(List<ConversationInfo> list) {
        dataSource = list;
        if (adapter != null) {
            adapter.onDataSourceChanged();
        }
    }

    public void attachAdapter(IConversationAdapter adapter) {
        this.adapter = adapter;
    }
}
