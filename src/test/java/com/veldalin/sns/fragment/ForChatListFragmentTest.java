/*
 * Tests the for-chat list fragment against the local test server. It logs in to both the app and
 * the TUIKit IM layer, hosts the fragment in a bare activity, then checks three things: the list
 * follows other users joining and leaving as the main looper clock advances, taps on a row start
 * the profile or video-call screen, and a call writes its row to the server database. The second
 * test posts a call directly, opens the video-call screen from the returned data, and checks that
 * hanging up ends the call row and opens its evaluation.
 */
package com.veldalin.sns.fragment;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;
import com.veldalin.sns.activity.CallEvaluateActivity;
import com.veldalin.sns.activity.PersonalCenterActivity;
import com.veldalin.sns.activity.VideoCallActivity;
import com.veldalin.sns.adapter.ForChatAdapter;
import com.veldalin.sns.bean.VideoCallBean;
import com.veldalin.sns.net.HttpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForChatListFragmentTest extends AppTest {

    /** What another user's app would send: a form to path as the seeded user id. */
    private static JsonObject post(int id, String path, String name, String value) throws Exception {
        // The URL is built on the in-process server's port, so path is relative, such as
        // "forchat/join"; the token header carries "token-" plus the id.
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path).header("token", "token-" + id)
                .post(new FormBody.Builder().add(name, value).build()).build();
        // Try-with-resources closes the response once its body is read; a reply that is not a JSON
        // object makes the parse throw.
        try (Response response = HttpUtil.getClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Lets the IM stand-in fetch the new messages (every second) until the list has size rows. */
    private static void pollIm(ForChatAdapter adapter, int size) {
        // Advancing virtual time by one second lets tasks scheduled in that window run; the await
        // then waits for exactly size rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> adapter.getData().size() == size);
    }

    /**
     * Index i counts from the top of the list, starting at zero.
     */
    private static int memberAt(ForChatAdapter adapter, int i) {
        return adapter.getData().get(i).getMemberId();
    }

    @Test
    public void listFollowsJoinAndLeaveAndCallOpensTheCallScreen() throws Exception {
        // App login and IM login are separate, and the IM one reports back through a callback, so
        // the fragment is only created after the flag is set.
        loginAs(10001);
        AtomicBoolean imLoggedIn = new AtomicBoolean();
        TUIKit.login("10001", "sig-10001", new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                imLoggedIn.set(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        await(imLoggedIn::get);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists before settle and
        // findViewById.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ForChatListFragment()).commitNow();
        settle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ForChatAdapter adapter = (ForChatAdapter) list.getAdapter();
        // With the seeded data the list opens with two users, 10007 on top and 10005 below.
        assertEquals(2, adapter.getData().size());
        assertEquals(10007, memberAt(adapter, 0));

        // a user joins while the list is open: on top
        assertEquals(200, post(10002, "forchat/join", "price", "20").get("code").getAsInt());
        pollIm(adapter, 3);
        assertEquals(10002, memberAt(adapter, 0));

        // A fixed measure and layout makes the RecyclerView create view holders; getViewByPosition
        // gives null for rows that are not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("20金币/分钟", ((TextView) adapter.getViewByPosition(0, R.id.call_price_tv)).getText().toString());
        adapter.getViewByPosition(0, R.id.avatar_iv).performClick();
        assertEquals(10002, nextStarted(PersonalCenterActivity.class).getIntExtra(PersonalCenterActivity.MEMBER_ID, 0));

        // Row 1 is now 10007, since 10002 was inserted above it.
        adapter.getViewByPosition(1, R.id.call_tv).performClick();
        settle();
        Intent call = nextStarted(VideoCallActivity.class);
        assertEquals("10007", call.getStringExtra("targetId"));
        // Calling takes 10007 off the for-chat table and creates a calls row in "calling" state at
        // price 50, a price set outside this test rather than the 20 posted above.
        assertNull(server.db.find("forchat", "userId", "10007"));
        JsonObject row = server.db.find("calls", "toId", "10007");
        assertEquals("calling", row.get("status").getAsString());
        assertEquals(50, row.get("price").getAsInt());

        // the called user has left for-chat: gone from the list
        pollIm(adapter, 2);
        // After the next poll the rows are 10002 and 10005, so the called user is the one removed.
        assertEquals(10005, memberAt(adapter, 1));
    }

    @Test
    public void hangUpEndsTheCallAndOpensItsEvaluation() throws Exception {
        loginAs(10001);
        // User 10001 calls 10005 through the server; the returned data object is turned into the
        // VideoCallBean the call screen expects.
        JsonObject data = post(10001, "forchat/call", "targetId", "10005").getAsJsonObject("data");
        Intent intent = new Intent().putExtra("videoCall", new Gson().fromJson(data, VideoCallBean.class)).putExtra("targetId", "10005");
        VideoCallActivity activity = start(VideoCallActivity.class, intent);
        assertEquals("大卫", ((TextView) activity.findViewById(R.id.nickname_tv)).getText().toString());

        click(activity, R.id.hang_up_tv);
        Intent evaluate = nextStarted(CallEvaluateActivity.class);
        // The evaluation screen gets the same roomId and target as the call, and the call screen
        // finishes.
        assertEquals(data.get("roomId").getAsInt(), evaluate.getIntExtra("roomId", 0));
        assertEquals("10005", evaluate.getStringExtra("targetId"));
        assertTrue(activity.isFinishing());
        JsonObject row = server.db.find("calls", "roomId", data.get("roomId").getAsString());
        assertEquals("ended", row.get("status").getAsString());
        // The calls row for that room is "ended" with a positive durationTime.
        assertTrue(row.get("durationTime").getAsInt() > 0);
    }
}
