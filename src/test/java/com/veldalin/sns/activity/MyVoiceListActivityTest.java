/*
 * Robolectric test of the user's own voice list, driven through pull, tap and assertPlaying from
 * HomeTest. It checks the row count after each refresh or page, and that tapping a row's play
 * frame plays it while only that row's frame animation runs.
 */
package com.veldalin.sns.activity;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.HomeTest;
import com.veldalin.sns.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

public class MyVoiceListActivityTest extends HomeTest {

    @Test
    public void pagesRefreshAndPlaysTheTappedRowOnly() {
        loginAs(10001);
        MyVoiceListActivity activity = start(MyVoiceListActivity.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) activity.recyclerView.getAdapter();
        // The expected row count after the first load and after each of the four pulls; the fourth
        // pull passes true.
        int[] sizes = {3, 4, 4, 3, 4};
        for (int i = 0; i < sizes.length; i++) {
            if (i > 0) pull(activity.smartRefreshLayout, i == 3);
            assertEquals(sizes[i], adapter.getData().size());
        }
        // Tapping row 1 starts playback, and only row 1's frame animates; tapping row 0 afterwards
        // moves both to row 0.
        tap(adapter.getViewByPosition(1, R.id.play_frame_iv));
        assertPlaying(5, STARTED);
        assertAnimated(adapter, false, true);
        tap(adapter.getViewByPosition(0, R.id.play_frame_iv));
        assertPlaying(7, STARTED);
        assertAnimated(adapter, true, false);
    }

    /**
     * Checks, for rows 0 upward, whether each row's frame AnimationDrawable is running against the
     * flag at the same index.
     */
    private static void assertAnimated(BaseQuickAdapter<?, ?> adapter, boolean... rows) {
        for (int i = 0; i < rows.length; i++) {
            ImageView frame = (ImageView) adapter.getViewByPosition(i, R.id.play_frame_iv);
            assertEquals(rows[i], ((AnimationDrawable) frame.getDrawable()).isRunning());
        }
    }
}
