/*
 * Robolectric test of another member's personal center, opened as 10002 for member 10001. It
 * checks the profile text, and that a photo tap opens a viewer at the right index. It also checks
 * that a video tap starts VideoPlayActivity on the right file, and that evaluations list the
 * rater's nickname with colored tags.
 */
package com.veldalin.sns.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.veldalin.sns.HomeTest;
import com.veldalin.sns.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalCenterActivityTest extends HomeTest {

    @Test
    public void profilePhotosVideosAndEvaluations() {
        loginAs(10002);
        PersonalCenterActivity activity = start(PersonalCenterActivity.class, new Intent().putExtra(PersonalCenterActivity.MEMBER_ID, 10001));
        frame();
        assertEquals("小鹿", activity.tvNickname.getText().toString());
        assertEquals("上海", activity.tvCity.getText().toString());

        RecyclerView photos = activity.findViewById(R.id.album_layout).findViewById(R.id.recycler_view);
        assertEquals(3, photos.getAdapter().getItemCount());
        // Tapping the second of three photos must show a viewer dialog with exactly one "2/3"
        // label.
        clickRow(photos, 1);
        Dialog viewer = ShadowDialog.getLatestDialog();
        ArrayList<View> index = new ArrayList<>();
        viewer.getWindow().getDecorView().findViewsWithText(index, "2/3", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(viewer.isShowing() && index.size() == 1);

        RecyclerView videos = activity.findViewById(R.id.video_layout).findViewById(R.id.recycler_view);
        clickRow(videos, 1);
        // The started intent is run to read the VideoView's path, which must point at the second
        // video.
        VideoView video = start(VideoPlayActivity.class, nextStarted(VideoPlayActivity.class)).findViewById(R.id.video_view);
        assertEquals(url("files/video-2.mp4"), shadowOf(video).getVideoPath());

        assertEquals(2, activity.rvEvaluate.getAdapter().getItemCount());
        // The first evaluation's row is read through its view holder after the layout above.
        View row = activity.rvEvaluate.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("阿杰", ((TextView) row.findViewById(R.id.nickname_tv)).getText().toString());
        FlexboxLayout tags = row.findViewById(R.id.fexbox_layout);
        assertEquals("声音好听", ((TextView) tags.getChildAt(0)).getText().toString());
        // The first tag's background is a GradientDrawable filled with 0xFFFF6A6A.
        assertEquals(0xFFFF6A6A, ((GradientDrawable) tags.getChildAt(0).getBackground()).getColor().getDefaultColor());
    }
}
