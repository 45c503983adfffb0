/*
 * Plays one video picked from a list. startAcitivity puts the list and an index into the intent,
 * and initView picks that entry and starts playback at once in the bound VideoView.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.VideoView;

import butterknife.BindView;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.bean.VideoBean;

import java.util.ArrayList;

/**
 * Plays one video of a list.
 */
public class VideoPlayActivity extends BaseActivity {

    private static final String VIDEO_LIST = "videoList";
    public static final String POSITION = "position";

    @BindView(R.id.video_view)
    VideoView videoView;

    public static void startAcitivity(Context context, ArrayList<VideoBean> videoList, int position) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(VIDEO_LIST, videoList);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_play;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        // The list travels as a Serializable ArrayList, which is why the cast is unchecked.
        ArrayList<VideoBean> videoList = (ArrayList<VideoBean>) getIntent().getSerializableExtra(VIDEO_LIST);
        // A missing position defaults to 0, the first video.
        VideoBean video = videoList.get(getIntent().getIntExtra(POSITION, 0));
        // A non-empty local path wins over the remote one; for example, a video with both set
        // plays the local file.
        videoView.setVideoPath(TextUtils.isEmpty(video.getLocalPath()) ? video.getVideoPath() : video.getLocalPath());
        videoView.start();
    }
}
