/*
 * Base class for the home-tab fragment tests. Before each test every MediaPlayer created reports a
 * 60 s duration, and its shadow is recorded in players. host puts a fragment into a bare
 * FragmentActivity. frame, pull and tap advance the main looper and feed touches. url and
 * startedMember help compare against server paths and member ids.
 */
package com.veldalin.sns;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalin.sns.activity.PersonalCenterActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Home tabs' tests: a fragment host, frames, drags, the media players made. */
public abstract class HomeTest extends AppTest {
    /**
     * Static and replaced by each host call, so it holds the host of the most recent fragment
     * only.
     */
    protected static ActivityController<FragmentActivity> hostController;
    /**
     * Filled in creation order by the create listener, so its last entry is the newest player.
     */
    protected final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void media() {
        // MediaInfo(60000, 0) gives each source a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    protected void assertPlaying(int voiceId, ShadowMediaPlayer.State state) {
        // Only the newest player is checked. If no player was created, get(-1) throws.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(url("files/voice-" + voiceId + ".wav")), player.getDataSource());
        assertEquals(state, player.getState());
    }

    protected static String url(String path) {
        return "http://127.0.0.1:" + server.port() + "/" + path;
    }

    protected static <F extends Fragment> F host(F fragment) {
        hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment to the content view synchronously, so its view exists
        // when this method returns.
        hostController.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the first layout
        frame();
        return fragment;
    }

    /** Settles and runs the next second (layout, animations, media). */
    protected static void frame() {
        settle();
        // One second of virtual time between two settles lets animations and delayed tasks run,
        // and lets any requests they start finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** Drags the refresh layout down (refresh, from the list's top) or up (load more) and lets go. */
    protected static void pull(View layout, boolean down) {
        if (down) {
            ((RecyclerView) layout.findViewById(R.id.recycler_view)).scrollToPosition(0);
            frame();
        }
        // The drag starts 10 px below the top for a pull down, or 10 px above the bottom for a
        // pull up. d gives the sign of the movement.
        float x = layout.getWidth() / 2f, y = down ? 10 : layout.getHeight() - 10, d = down ? 1 : -1;
        // Trace: touch down at 0 ms, 30 px at 100 ms, 400 px at 200 ms, still 400 px at 2000 ms,
        // then release there. The last 1.8 s without movement leaves no velocity.
        int[] moved = {0, 30, 400, 400, 400}, times = {0, 100, 200, 2000, 2000}; // held still at the end: no fling
        for (int i = 0; i < 5; i++) {
            // Event 0 is the touch down, event 4 the release, and events 1 to 3 are moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(0, times[i], action, x, y + d * moved[i], 0));
        }
        frame();
    }

    protected static void tap(View view) {
        view.performClick();
        frame();
    }

    protected static void clickRow(RecyclerView list, int position) {
        // The row must already be laid out, otherwise findViewHolderForAdapterPosition returns
        // null. No frame is run, so the caller settles.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static int startedMember() {
        // Returns 0 when the started intent carries no member id.
        return nextStarted(PersonalCenterActivity.class).getIntExtra(PersonalCenterActivity.MEMBER_ID, 0);
    }
}
