/*
 * Checks the call-records screen for user 10002. The answered tab shows durations and online
 * status, the missed tab shows unanswered calls, tapping a row opens that member's personal
 * center, and the back button finishes the screen.
 */
package com.veldalin.sns.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CallRecordActivityTest extends AppTest {

    private static String text(BaseQuickAdapter<?, ?> adapter, int position, int id) {
        return ((TextView) adapter.getViewByPosition(position, id)).getText().toString();
    }

    @Test
    public void answeredAndMissedTabsStatusTapAndBack() {
        // Marks 10004 as just seen, so 木子, the first answered row, shows 在线 while the second row
        // shows 离线.
        server.db.user(10004).addProperty("seen", System.currentTimeMillis());
        // a call still ringing is not missed yet
        server.db.table("calls").add(JsonParser.parseString("{roomId: 7100, fromId: 10006, toId: 10002, price: 20,"
                + " createTime: 1717300000000, durationTime: 0, status: calling}"));
        loginAs(10002);
        CallRecordActivity activity = start(CallRecordActivity.class);

        BaseQuickAdapter<?, ?>[] tabs = new BaseQuickAdapter<?, ?>[2];
        for (int i = 0; i < 2; i++) {
            Fragment tab = activity.getSupportFragmentManager().getFragments().get(i);
            RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
            // Both tab lists are laid out so their rows are bound and readable by position.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            tabs[i] = (BaseQuickAdapter<?, ?>) list.getAdapter();
        }
        assertEquals(2, tabs[0].getData().size());
        assertEquals("木子", text(tabs[0], 0, R.id.tv_nickname));
        // The duration is hours:minutes:seconds, so 01:02:05 stands for 3725 seconds.
        assertEquals("通话时长 01:02:05", text(tabs[0], 0, R.id.tv_chat_duraiton));
        assertEquals("在线", text(tabs[0], 0, R.id.tv_status));
        assertEquals("离线", text(tabs[0], 1, R.id.tv_status));
        assertEquals(1, tabs[1].getData().size());
        assertEquals("糖糖", text(tabs[1], 0, R.id.tv_nickname));
        assertEquals("无人接听", text(tabs[1], 0, R.id.tv_chat_duraiton));

        ((View) tabs[1].getViewByPosition(0, R.id.tv_nickname).getParent()).performClick();
        assertEquals(10003, nextStarted(PersonalCenterActivity.class).getIntExtra(PersonalCenterActivity.MEMBER_ID, 0));
        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }
}
