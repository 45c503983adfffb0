/*
 * Robolectric tests of the fan list and watch list screens, run while logged in as 10002. Each
 * list's rows are read through its BaseQuickAdapter after a forced layout. The fan test checks the
 * count and the attention labels, narrows the list by search text, and checks the name highlight
 * and the grade icon. It then follows and unfollows against the fake server's attentions table and
 * opens the fan's personal center. The watch-list test checks that cancelling attention removes
 * the row.
 */
package com.veldalin.sns.activity;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FansListActivityTest extends AppTest {

    /**
     * Lays the list out at a fixed 1080x1920 size so rows get bound views that getViewByPosition
     * can find. Callers fetch it again after the data changes (as after the search) so they read
     * the newly bound rows.
     */
    private static BaseQuickAdapter<?, ?> adapter(FansListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /**
     * Reads the attention label of one row, which shows "取消关注" when followed and "+关注" when not.
     */
    private static String attention(BaseQuickAdapter<?, ?> adapter, int position) {
        return ((TextView) adapter.getViewByPosition(position, R.id.attention_tv)).getText().toString();
    }

    @Test
    public void fansAreSearchedHighlightedAndAttentionTurnsOver() {
        loginAs(10002);
        FansListActivity activity = start(FansListActivity.class);
        BaseQuickAdapter<?, ?> adapter = adapter(activity);
        assertEquals("3 取消关注 +关注", adapter.getData().size() + " " + attention(adapter, 0) + " " + attention(adapter, 1));
        // Clearing 10005's grade before the search means the row that the search rebinds must hide
        // an icon it may have shown for a graded fan.
        server.db.user(10005).addProperty("grade", "");
        ((EditText) activity.findViewById(R.id.search_edt)).setText("卫");
        settle();
        adapter = adapter(activity);
        assertEquals(1, adapter.getData().size());
        // the row that showed a graded fan shows no grade for one without
        assertEquals(View.GONE, adapter.getViewByPosition(0, R.id.grade_iv).getVisibility());
        Spanned name = (Spanned) ((TextView) adapter.getViewByPosition(0, R.id.name_tv)).getText();
        // The search text "卫" is at index 1 of "大卫", so the highlight span is expected to cover 1
        // to 2.
        Object span = name.getSpans(0, 2, ForegroundColorSpan.class)[0];
        assertEquals("大卫 1 2", name + " " + name.getSpanStart(span) + " " + name.getSpanEnd(span));
        adapter.getViewByPosition(0, R.id.attention_tv).performClick();
        settle();
        // Following adds a row to the attentions table, making 6, and unfollowing below takes it
        // back to 5.
        assertEquals("取消关注 6", attention(adapter, 0) + " " + server.db.table("attentions").size());
        adapter.getViewByPosition(0, R.id.attention_tv).performClick();
        settle();
        assertEquals("+关注 5", attention(adapter, 0) + " " + server.db.table("attentions").size());
        adapter.getViewByPosition(0, R.id.avatar_iv).performClick();
        assertEquals(10005, nextStarted(PersonalCenterActivity.class).getIntExtra(PersonalCenterActivity.MEMBER_ID, 0));
    }

    @Test
    public void cancelInTheWatchListRemovesTheRow() {
        loginAs(10002);
        WatchListActivity activity = start(WatchListActivity.class);
        BaseQuickAdapter<?, ?> adapter = adapter(activity);
        assertEquals("取消关注 取消关注", attention(adapter, 0) + " " + attention(adapter, 1));
        adapter.getViewByPosition(0, R.id.attention_tv).performClick();
        settle();
        // Cancelling drops the row from the adapter, leaving 1, and the attentions table goes down
        // to 4.
        assertEquals(1 + " " + 4, adapter.getData().size() + " " + server.db.table("attentions").size());
    }
}
