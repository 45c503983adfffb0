/*
 * Checks the comment-records screen. Row texts differ by logged-in user, a tap opens the
 * commenter, an empty list shows the empty view, and paging loads 10 rows then the rest. A row
 * with a video path shows a frame taken from that video, and recycled rows show none.
 */
package com.veldalin.sns.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class CommentActivityTest extends AppTest {

    private static BaseQuickAdapter<?, ?> comments(CommentActivity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
    }

    /** The text of a view of the first row. */
    private static String text(CommentActivity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) comments(activity).getViewByPosition(0, id)).getText().toString();
    }

    private static Bitmap frame(View view) {
        // Returns null both when there is no view and when the view has no drawable.
        Drawable drawable = view == null ? null : ((ImageView) view).getDrawable();
        return drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();
    }

    /** Scrolls a short list to its end, which loads more. */
    private static void loadMore(RecyclerView list) {
        list.measure(0, 0);
        // At 300 px only a few rows fit, so the 100000 px scroll reaches the last row and triggers
        // load-more.
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, 100000);
        settle();
    }

    @Test
    public void rowsFollowTheUserTypeTapOpensCommenterAndEmptyShowsEmptyView() {
        loginAs(10001);
        CommentActivity activity = start(CommentActivity.class);
        BaseQuickAdapter<?, ?> adapter = comments(activity);
        assertEquals(2, adapter.getData().size());
        // For 10001 the row says the comment was on their work, while 10002 below gets the reply
        // wording.
        assertEquals("评论了您的作品", text(activity, R.id.desc_tv));
        assertEquals("想和你视频聊天", text(activity, R.id.comment_tv));
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The tapped row opens the commenter, 10005.
        assertEquals(10005, nextStarted(PersonalCenterActivity.class).getIntExtra(PersonalCenterActivity.MEMBER_ID, 0));

        loginAs(10002);
        assertEquals("回复了您的评论", text(start(CommentActivity.class), R.id.desc_tv));

        loginAs(10003);
        adapter = comments(start(CommentActivity.class));
        assertEquals(0, adapter.getData().size());
        assertNotNull(adapter.getEmptyView().getParent());
    }

    @Test
    public void pagingAppendsPagesAndRefreshStartsOver() {
        // 12 rows for 10001 with rising createTime. Only the last, newest one has a video. With
        // the 2 seeded rows that makes 14, on a first page of 10 and a second of 4.
        for (int i = 0; i < 12; i++) {
            server.db.table("commentRecords").add(JsonParser.parseString("{memberId: 10001, commentMemberId: 10002,"
                    + " content: 评论, videoPath: '" + (i == 11 ? "http://v/1.mp4" : "") + "', createTime: " + (1716000000000L + i) + "}"));
        }
        // Registers an 8×8 frame at time 1 for the video URL, so the retriever can return a bitmap
        // for that row.
        ShadowMediaMetadataRetriever.addFrame("http://v/1.mp4", new HashMap<>(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)); // the third row's
        loginAs(10001);
        CommentActivity activity = start(CommentActivity.class);
        BaseQuickAdapter<?, ?> adapter = comments(activity);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(10, adapter.getData().size());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The frame loads in the background, so the test waits until row 2 shows a bitmap before
        // scrolling.
        await(() -> frame(adapter.getViewByPosition(2, R.id.pic_iv)) != null);
        loadMore(list);
        // the rows further down have no video path, and their views show no frame of another row
        for (int i = 0; i < list.getChildCount(); i++) {
            assertNull(frame(list.getChildAt(i).findViewById(R.id.pic_iv)));
        }
        assertEquals(14, adapter.getData().size());
        // The third load finds no more rows and leaves 14.
        loadMore(list);
        assertEquals(14, adapter.getData().size());

        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        settle();
        assertEquals(10, adapter.getData().size());
        loadMore(list);
        assertEquals(14, adapter.getData().size());
    }
}
