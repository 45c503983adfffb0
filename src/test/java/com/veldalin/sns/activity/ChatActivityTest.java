/*
 * Checks the chat screen together with the conversation list from MessageFragmentTest. Opening a
 * chat marks it read, a sent message reaches the peer's conversation on the server, and the system
 * chat has no input and clears the system badge. The greet and system-notification screens open a
 * chat from the first row of their lists.
 */
package com.veldalin.sns.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;
import com.veldalin.sns.fragment.MessageFragment;
import com.veldalin.sns.fragment.MessageFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import apiserver.MessageApi;

import static org.junit.Assert.assertEquals;

public class ChatActivityTest extends AppTest {

    /**
     * The peer's id and name travel in a ChatInfo under the "chatInfo" extra.
     */
    private static ChatActivity chat(String id, String name) {
        ChatInfo info = new ChatInfo();
        info.setId(id);
        info.setChatName(name);
        return start(ChatActivity.class, new Intent().putExtra("chatInfo", info));
    }

    @Test
    public void messagesShowSendingReachesThePeerAndReadingDropsTheBadge() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment tab = MessageFragmentTest.open(host, 10002);
        IConversationAdapter talked = MessageFragmentTest.talked(tab);
        // Waits for the list to show 2 conversations and a system badge of 2 before any chat is
        // opened.
        await(() -> talked.getItemCount() == 2 && MessageFragmentTest.badge(tab, "badgeSysMsg") == 2);

        ChatActivity chat = chat("10003", "糖糖");
        assertEquals("糖糖", ((TextView) chat.findViewById(R.id.title_text_tv)).getText().toString());
        RecyclerView.Adapter<?> messages = ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter();
        // Opening the chat loads 3 messages and brings the first conversation's unread count to 0.
        await(() -> messages.getItemCount() == 3 && talked.getItem(0).getUnRead() == 0);
        ((EditText) chat.findViewById(R.id.edit_text)).setText("今晚八点");
        click(chat, R.id.send_tv);
        await(() -> messages.getItemCount() == 4);
        // Seen from 10003, the newest conversation is with 10002, holds the sent text and has one
        // unread message.
        JsonObject peerSide = MessageApi.conversations(server.db, "10003").get(0);
        assertEquals("10002", peerSide.get("id").getAsString());
        assertEquals("今晚八点", peerSide.get("lastMessage").getAsString());
        assertEquals(1, peerSide.get("unread").getAsInt());

        ChatActivity system = chat("10000", "系统通知");
        assertEquals(View.GONE, system.findViewById(R.id.input_layout).getVisibility());
        // Opening the system chat clears the system badge in the still-running message tab.
        await(() -> MessageFragmentTest.badge(tab, "badgeSysMsg") == 0);
    }

    @Test
    public void greetAndSystemScreensOpenTheirChats() {
        loginAs(10002);
        // Called after loginAs has stored the session.
        LoginActivity.initTUIKitLogin();
        // Each entry gives the screen class, the expected number of conversations, and the id and
        // name of the chat that its first row opens.
        for (Object[] screen : new Object[][]{{GreetActivity.class, 2, "10004", "木子"}, {SysNotificationActivity.class, 1, "10000", "系统通知"}}) {
            FragmentActivity activity = start((Class<FragmentActivity>) screen[0]);
            ConversationListLayout list = ((ConversationLayout) activity.findViewById(R.id.conversation_layout)).getConversationList();
            await(() -> list.getAdapter().getItemCount() == (int) screen[1]);
            // The list is laid out so child 0 exists and can be clicked.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1000);
            list.getChildAt(0).performClick();
            MessageFragmentTest.assertChat((String) screen[2], (String) screen[3]);
        }
    }
}
