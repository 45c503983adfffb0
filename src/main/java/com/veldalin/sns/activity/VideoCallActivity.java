/*
 * Shows who is on a video call and ends the call. The call details and the other party's id arrive
 * as extras from startVideoCallActivity. Hang-up, by the button or the back key, asks the
 * presenter to end the room. Only the success callback opens the call evaluation and closes this
 * screen.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseMVPActivity;
import com.veldalin.sns.bean.VideoCallBean;
import com.veldalin.sns.contract.VideoCallContract;
import com.veldalin.sns.presenter.VideoCallPresenter;
import com.veldalin.sns.util.GlideUtils;

/**
 * The video call (stand-in: no camera or media): who is called, and hang-up, which ends the call
 * on the server and opens its evaluation.
 */
public class VideoCallActivity extends BaseMVPActivity<VideoCallPresenter> implements VideoCallContract.View {
    @BindView(R.id.avatar_iv)
    ImageView ivAvatar;
    @BindView(R.id.nickname_tv)
    TextView tvNickname;

    /**
     * Call details, read in getBundleData; initView and the hang-up path use its photo, nickname
     * and room id.
     */
    private VideoCallBean videoCallBean;
    private String targetId;

    public static void startVideoCallActivity(Context context, VideoCallBean bean, String targetId) {
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("videoCall", bean);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleData() {
        // VideoCallBean travels as a Serializable extra; an absent extra leaves this null.
        videoCallBean = (VideoCallBean) getIntent().getSerializableExtra("videoCall");
        targetId = getIntent().getStringExtra("targetId");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_call;
    }

    @Override
    protected VideoCallPresenter createPresenter() {
        return new VideoCallPresenter();
    }

    @Override
    protected void initView() {
        GlideUtils.loadAvatar(videoCallBean.getPhoto(), ivAvatar);
        tvNickname.setText(videoCallBean.getNickname());
    }

    @OnClick(R.id.hang_up_tv)
    public void hangUp() {
        presenter.hangUp(videoCallBean.getRoomId());
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the screen directly; it ends the call the same way the button does,
        // so the screen closes only from hangUpSuccess.
        hangUp();
    }

    @Override
    public void hangUpSuccess() {
        CallEvaluateActivity.startCallEvaluateActivity(this, videoCallBean.getRoomId(), targetId, videoCallBean.getPhoto());
        finish();
    }
}
