/*
 * Tests the voice fragment. No clip plays until the fragment becomes visible; playback then
 * follows the play button and the host's pause and resume. Like and dislike write favorites and
 * browses rows and move to the next clip, while on a lone clip both stay on it.
 */
package com.veldalin.sns.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.veldalin.sns.HomeTest;
import com.veldalin.sns.R;
import com.veldalin.sns.activity.FavoriteListActivity;
import com.veldalin.sns.activity.VoiceRecordActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

public class VoiceFramentTest extends HomeTest {

    @Test
    public void playsTheTopClipThenLikeAndDislikeMoveOn() {
        loginAs(10002);
        VoiceFrament fragment = host(new VoiceFrament());
        // No media player exists before setUserVisibleHint(true) makes the fragment visible.
        assertEquals(0, players.size());
        fragment.setUserVisibleHint(true);
        frame();
        assertPlaying(7, STARTED);
        assertEquals("1人喜欢", fragment.tvLikeAmount.getText().toString());
        tap(fragment.ivPlay);
        assertPlaying(7, PAUSED);
        tap(fragment.ivPlay);
        assertPlaying(7, STARTED);
        // Pausing the host activity pauses the clip, and resuming starts it again.
        hostController.pause();
        assertPlaying(7, PAUSED);
        hostController.resume();
        assertPlaying(7, STARTED);

        View root = fragment.getView();
        // Liking raises voice 7's likeTotal to 2, adds a favorite for it, and starts clip 6.
        tap(root.findViewById(R.id.like_iv));
        assertPlaying(6, STARTED);
        assertEquals(2, server.db.find("voices", "id", "7").get("likeTotal").getAsInt());
        assertEquals("7", ids("favorites"));
        // Disliking starts clip 5; the user's browse rows are voice 6 then 5, the list keeps six
        // items, and favorites still hold only 7.
        tap(root.findViewById(R.id.dislike_iv));
        assertPlaying(5, STARTED);
        assertEquals("65", ids("browses"));
        assertEquals(6, fragment.rvVoice.getAdapter().getItemCount());
        assertEquals("7", ids("favorites"));

        clickRow(fragment.rvVoice, 2);
        assertEquals(10001, startedMember());
        // The record button opens the recording screen, and the favorites list then holds the one
        // liked clip.
        tap(root.findViewById(R.id.record_tv));
        nextStarted(VoiceRecordActivity.class);
        RecyclerView favorites = start(FavoriteListActivity.class).findViewById(R.id.recycler_view);
        assertEquals(1, favorites.getAdapter().getItemCount());
    }

    @Test
    public void onTheLastClipNothingMovesAndTheLikeGoesToIt() {
        loginAs(10002);
        // Only the first voice row is kept.
        JsonArray voices = server.db.table("voices");
        while (voices.size() > 1) voices.remove(1);
        View root = host(new VoiceFrament()).getView();
        tap(root.findViewById(R.id.dislike_iv));
        tap(root.findViewById(R.id.like_iv));
        // Both taps leave clip 1 in place, giving two browse rows for voice 1 and one favorite for
        // it.
        assertEquals("11", ids("browses"));
        assertEquals("1", ids("favorites"));
    }

    /**
     * Joins the voiceIds of user 10002's rows in table order with no separator, so "65" means
     * voice 6 then 5.
     */
    private static String ids(String table) {
        StringBuilder ids = new StringBuilder();
        server.db.rows(table, f -> f.get("userId").getAsInt() == 10002).forEach(f -> ids.append(f.get("voiceId")));
        return ids.toString();
    }
}
