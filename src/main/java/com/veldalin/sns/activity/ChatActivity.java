/*
 * Shows one chat and sends text into it through the chat kit. getBundleData reads the ChatInfo,
 * and initView builds the list, registers newMessages and loads the history. Two things reload the
 * whole list through loadMessages: a new message from the peer and a successful send. Kit answers
 * come back through Done, which drops successes that arrive after the screen is destroyed. The IM
 * listener is registered in initView and removed in onDestroy, and those two calls must stay
 * paired.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.view.TitleBar;

import java.util.List;

/**
 * A chat's messages and a text box that sends; the system notifications ("10000") are read-only.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Key shared by startChatActivity and getBundleData for the ChatInfo extra.
     */
    private static final String CHAT_INFO = "chatInfo";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.input_layout)
    View inputLayout;
    @BindView(R.id.edit_text)
    EditText editText;

    private ChatInfo chatInfo;
    private BaseQuickAdapter<TIMMessage, BaseViewHolder> adapter;

    /**
     * Reloads the history when a new batch holds a non-custom message sent by this chat's peer.
     * Messages from other chats are ignored.
     */
    private final IMEventListener newMessages = new IMEventListener() {
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                if (!msg.isCustom() && chatInfo.getId().equals(msg.getSender())) {
                    loadMessages();
                    // Returns after the first match, so a batch with several matching messages
                    // triggers only one reload.
                    return;
                }
            }
        }
    };

    public static void startChatActivity(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(CHAT_INFO, chatInfo);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleData() {
        // initView, the message listener and every kit call read chatInfo, so it must be set
        // before them.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra(CHAT_INFO);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        titleBar.setTitleText(chatInfo.getChatName());
        // Only the input row is hidden; the history still loads and shows as usual.
        if ("10000".equals(chatInfo.getId())) {
            inputLayout.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<TIMMessage, BaseViewHolder>(R.layout.rv_item_chat_message) {
            @Override
            protected void convert(BaseViewHolder helper, TIMMessage item) {
                // A message counts as mine whenever its sender is not the chat id, so it is drawn
                // on the END side with the chat_mine_bg background.
                boolean mine = !chatInfo.getId().equals(item.getSender());
                ((LinearLayout) helper.itemView).setGravity(mine ? Gravity.END : Gravity.START);
                TextView content = helper.getView(R.id.content_tv);
                content.setText(item.getText());
                content.setBackgroundResource(mine ? R.drawable.chat_mine_bg : R.drawable.chat_other_bg);
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // From here until onDestroy, new messages from every chat reach newMessages.
        TUIKit.addIMEventListener(newMessages);
        loadMessages();
    }

    /** Answers of the chat kit, dropped once the screen is gone. */
    private abstract class Done implements IUIKitCallBack {
        abstract void done(Object data);

        @Override
        public void onSuccess(Object data) {
            if (!isDestroyed()) {
                done(data);
            }
        }

        @Override
        public void onError(String module, int errCode, String errMsg) {
            ToastUtil.toastLongMessage(errMsg);
        }
    }

    private void loadMessages() {
        ChatManagerKit.loadChatMessages(chatInfo.getId(), new Done() {
            @Override
            void done(Object data) {
                // The kit answers with the message list of this chat, which replaces the whole
                // adapter data.
                adapter.setNewData((List<TIMMessage>) data);
                // Jumps to the last item so the newest message is in view after each load.
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    @OnClick(R.id.send_tv)
    public void onSendClicked() {
        // Trimmed, so text made only of whitespace is never sent.
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        ChatManagerKit.sendMessage(chatInfo.getId(), text, new Done() {
            @Override
            void done(Object data) {
                // The box is cleared only after a successful send, so text that failed to send
                // stays for another try.
                editText.setText("");
                loadMessages();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removed here, matching the add in initView, so the kit stops calling into a destroyed
        // screen.
        TUIKit.removeIMEventListener(newMessages);
        super.onDestroy();
    }
}
