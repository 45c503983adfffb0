/*
 * Tests the message tab: the conversation list, the unread badges, taps opening chats, clearing,
 * the banner, and recovery after a logout and fresh login. The static helpers open, talked,
 * assertChat and badge are public so other tests can reuse them. open logs in to the app, then to
 * IM, and only then creates and commits the fragment. Badge counts are read by reflection from
 * private Badge fields of the fragment.
 */
package com.veldalin.sns.fragment;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;
import com.veldalin.sns.activity.ChatActivity;
import com.veldalin.sns.activity.LoginActivity;
import com.veldalin.sns.activity.LoginActivityTest;
import com.veldalin.sns.activity.MainActivity;
import com.veldalin.sns.activity.SettingActivity;
import com.veldalin.sns.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import apiserver.ImApi;
import q.rorbin.badgeview.Badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageFragmentTest extends AppTest {

    /**
     * Both fields are set by the private open(int) so each test can reach the host and the
     * fragment.
     */
    private FragmentActivity host;
    private MessageFragment fragment;

    /** The message tab of a logged-in user, hosted in a plain activity. */
    public static MessageFragment open(FragmentActivity host, int userId) {
        loginAs(userId);
        LoginActivity.initTUIKitLogin();
        MessageFragment fragment = MessageFragment.create();
        // commitNow makes the fragment's view exist when settle returns, which talked relies on.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    public static IConversationAdapter talked(MessageFragment fragment) {
        // getView is non-null only after the fragment has been committed, as open does.
        ConversationLayout layout = fragment.getView().findViewById(R.id.conversation_layout);
        return (IConversationAdapter) layout.getConversationList().getAdapter();
    }

    /** The chat that was started: its peer and title. */
    public static void assertChat(String id, String title) {
        // Reads the ChatInfo that the next started ChatActivity intent carries as a serializable
        // extra.
        ChatInfo chat = (ChatInfo) nextStarted(ChatActivity.class).getSerializableExtra("chatInfo");
        assertEquals(id, chat.getId());
        assertEquals(title, chat.getChatName());
    }

    public static int badge(MessageFragment fragment, String name) {
        // The field is looked up by name at run time, so renaming it in MessageFragment fails here
        // when the test runs, not when it compiles.
        return ReflectionHelpers.<Badge>getField(fragment, name).getBadgeNumber();
    }

    private void open(int userId) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = open(host, userId);
    }

    @Test
    public void talkedConversationsBadgesTapsAndClear() {
        open(10002);
        IConversationAdapter adapter = talked(fragment);
        // Both conditions sit in one await because the list and the system-message badge load
        // separately; user 10002 starts with two conversations and a system badge of 2.
        await(() -> adapter.getItemCount() == 2 && badge(fragment, "badgeSysMsg") == 2);
        assertEquals(2, badge(fragment, "badgeSayHiMsg"));
        assertEquals("糖糖", adapter.getItem(0).getTitle());
        assertEquals(1, adapter.getItem(0).getUnRead());
        View clear = host.findViewById(R.id.tv_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());

        ConversationListLayout list = ((ConversationLayout) host.findViewById(R.id.conversation_layout)).getConversationList();
        // Laying out the list gives it child views to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        list.getChildAt(0).performClick();
        assertChat("10003", "糖糖");
        // The system-message button opens a chat with the fixed peer 10000.
        click(host, R.id.btn_system_msg);
        assertChat("10000", "系统通知");

        // clearing keeps only the customer service, and then "clear" hides
        click(host, R.id.tv_clear);
        await(() -> adapter.getItemCount() == 1);
        assertTrue(adapter.getItem(0).isCustomServiceConversation());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void bannerOpensItsPageAndCloses() {
        open(10002);
        View bannerLayout = host.findViewById(R.id.banner_layout);
        assertEquals(View.VISIBLE, bannerLayout.getVisibility());
        // The banner's first child is its ViewPager; it is measured and laid out so its pages
        // become clickable children.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) host.findViewById(R.id.banner)).getChildAt(0);
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 200);
        pager.getChildAt(0).performClick();
        assertEquals("新人福利", nextStarted(WebViewActivity.class).getStringExtra(WebViewActivity.TITLE));
        click(host, R.id.banner_close_iv);
        assertEquals(View.GONE, bannerLayout.getVisibility());
    }

    @Test
    public void loneCustomerServiceHidesClearAndNoBannersHideTheBanner() {
        // Index 1 is removed before index 0 because removing 0 first would shift the other row
        // down to 0.
        server.db.table("msgBanners").remove(1);
        server.db.table("msgBanners").remove(0);
        // User 10005 has only the customer-service conversation, so clear stays hidden, and with
        // no banner rows the banner layout is hidden too.
        open(10005);
        IConversationAdapter adapter = talked(fragment);
        await(() -> adapter.getItemCount() == 1);
        assertEquals(View.GONE, host.findViewById(R.id.tv_clear).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.banner_layout).getVisibility());
    }

    @Test
    public void logOutAndInAgainBringsUpAWorkingMessageTab() {
        loginAs(10002);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The settings screen's logout is followed by the login screen, whose intent is consumed
        // below.
        click(start(SettingActivity.class), R.id.logout_tv);
        first.destroy(); // the login screen clears the task
        nextStarted(LoginActivity.class);
        // Logs back in by SMS; the new MainActivity's tab must then show the same two
        // conversations as before.
        LoginActivityTest.smsLogin("13800000002");
        nextStarted(MainActivity.class);

        MainActivity main = start(MainActivity.class);
        MessageFragment fragment = null;
        // If several MessageFragments were present, the last one found wins; if none is found,
        // fragment stays null and talked throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                fragment = (MessageFragment) f;
            }
        }
        IConversationAdapter adapter = talked(fragment);
        await(() -> adapter.getItemCount() == 2);
        // A message written from 10003 to 10002 into the server database must reach the re-created
        // tab once a second of virtual time passes, showing the IM side works after the second
        // login.
        ImApi.send(server.db, "10003", "10002", "text", "你好");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "你好".equals(adapter.getItem(0).getLastMessage()));
    }
}
