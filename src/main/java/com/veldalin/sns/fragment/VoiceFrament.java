/*
 * Shows voice clips as a stack of swipeable cards and plays the clip at currentPos. Pages of clips
 * from the presenter are appended to two adapters: the card list and a background list. Like and
 * dislike slide the front card off-screen, advance currentPos, drop the head of the background
 * list, play the next clip and ask for another page once the last loaded card is reached. Playback
 * follows the page state: it plays only when data has loaded and the fragment is both resumed and
 * visible, and pauses otherwise. An endless spin on the current card and a short swing of the
 * pointer image show whether a clip is playing.
 */
package com.veldalin.sns.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.R;
import com.veldalin.sns.activity.PersonalCenterActivity;
import com.veldalin.sns.activity.VoiceRecordActivity;
import com.veldalin.sns.adapter.VoiceBgAdapter;
import com.veldalin.sns.adapter.VoiceListAdapter;
import com.veldalin.sns.base.BaseMVPFragment;
import com.veldalin.sns.bean.VoiceBean;
import com.veldalin.sns.contract.VoiceContract;
import com.veldalin.sns.presenter.VoicePresenter;
import com.veldalin.sns.util.AudioUtil;
import com.veldalin.sns.util.DpPxConversion;
import com.veldalin.sns.util.SystemUtils;
import com.veldalin.sns.util.VoiceLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class VoiceFrament extends BaseMVPFragment<VoicePresenter> implements VoiceContract.View {

    @BindView(R.id.play_pointer_iv)
    ImageView ivPlayPointer;
    @BindView(R.id.voice_bg_rv)
    RecyclerView rvVocieBg;
    @BindView(R.id.voice_rv)
    RecyclerView rvVoice;
    @BindView(R.id.play_iv)
    ImageView ivPlay;
    @BindView(R.id.like_amount_tv)
    TextView tvLikeAmount;

    private VoiceListAdapter voiceAdapter;
    private VoiceBgAdapter bgAdapter;

    /**
     * pageIndex is the next page to request: it starts at 1 and goes up after each successful
     * load. currentPos indexes voiceAdapter's data and marks the card being played.
     */
    private int pageIndex = 1, currentPos;
    /**
     * Holds every clip received so far, across all pages.
     */
    private List<VoiceBean> voiceList = new ArrayList<>();
    /**
     * Null means the next play builds a new spin. A non-null animator is resumed instead, so it
     * must be cancelled and nulled before the current card changes.
     */
    private ObjectAnimator rotateAnimator;
    /**
     * Built once on first play and reused on every later play.
     */
    private RotateAnimation rotateAnimation;
    private VoiceLayoutManager voiceLayoutManager;

    /**
     * Created in initData, so every playback method needs initData to have run.
     */
    private AudioUtil audioUtil;

    //当前是否喜欢,是否正在播放
    private boolean isLike, isPlay, isInitData, isResume, isVisibleToUser;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_voice;
    }

    @Override
    protected void initView() {
        // Places the pointer at 3/7 of the display width; for 1080 px that is 3240 / 7 = 462 px,
        // using integer division.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPlayPointer.getLayoutParams();
        layoutParams.setMarginStart(SystemUtils.getDisplayWidth(mContext) * 3 / 7);

        RelativeLayout.LayoutParams tvLikeLayoutParams = (RelativeLayout.LayoutParams) tvLikeAmount.getLayoutParams();
        // The like count and the play button get fixed dp offsets, converted to pixels for this
        // screen.
        tvLikeLayoutParams.topMargin = DpPxConversion.dp2px(mContext, 235);

        RelativeLayout.LayoutParams ivPlayLayoutParams = (RelativeLayout.LayoutParams) ivPlay.getLayoutParams();
        ivPlayLayoutParams.topMargin = DpPxConversion.dp2px(mContext, 162);

        voiceLayoutManager = new VoiceLayoutManager(true);
        rvVoice.setLayoutManager(voiceLayoutManager);
        voiceAdapter = new VoiceListAdapter();
        voiceAdapter.bindToRecyclerView(rvVoice);
        voiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a card opens the personal center of that clip's member.
                PersonalCenterActivity.startPersonalActivity(mContext, voiceAdapter.getData().get(position).getMemberId());
            }
        });

        rvVocieBg.setLayoutManager(new VoiceLayoutManager());
        bgAdapter = new VoiceBgAdapter();
        bgAdapter.bindToRecyclerView(rvVocieBg);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getVoiceList(pageIndex);
        audioUtil = new AudioUtil();
    }

    @Override
    protected VoicePresenter createPresenter() {
        return new VoicePresenter();
    }

    @Override
    public void getVoiceListSuccess(List<VoiceBean> voiceList) {
        // New items are always added to voiceList. When the page is null or empty, the whole
        // accumulated list is appended to both adapters; otherwise only the new page is. In both
        // cases pageIndex advances and isInitData is set.
        if (voiceList != null)
            this.voiceList.addAll(voiceList);
        if (voiceList == null || voiceList.isEmpty()) {
            // Both adapters receive the same appends, so the background list equals the card list
            // with its first currentPos items removed.
            voiceAdapter.addData(this.voiceList);
            bgAdapter.addData(this.voiceList);
        } else {
            voiceAdapter.addData(voiceList);
            bgAdapter.addData(voiceList);
        }
        pageIndex++;
        // Playback in setUserVisibleHint, onResume and onPause stays inert until this flag is set.
        isInitData = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isInitData) {
            // Plays only when the fragment is also resumed; a visible but paused page stays
            // silent.
            if (isResume && isVisibleToUser) {
                playAudio();
            } else {
                pausePlay();
            }
        }
    }

    @Override
    public void getVoiceFail() {

    }

    private void playAudio() {
        // A clip that AudioUtil reports as paused is resumed; otherwise the clip at currentPos
        // starts from its file path.
        if (audioUtil.isPause()) {
            continuePlay();
        } else {
            startPlay();
        }
    }

    private void startPlay() {
        setPlayView();
        audioUtil.play(voiceAdapter.getData().get(currentPos).getFilePath(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // stopPlay resets only the views and the spin; the player is left to AudioUtil.
                stopPlay();
            }
        });
    }

    private void continuePlay() {
        setPlayView();
        audioUtil.resume();
    }

    private void setPlayView() {
        isPlay = true;
        // Returns null when the card is not laid out; then only the pointer, the button and the
        // like count change.
        View view = voiceAdapter.getViewByPosition(currentPos, R.id.content_layout);
        if (view != null)
            startRotateAnimator(view);
        startRotateAnimation();
        ivPlay.setImageResource(R.mipmap.audio_pause);
        int likeAmount = voiceAdapter.getData().get(currentPos).getLikeTotal();
        // The like count is formatted into the voice_like_amount string resource.
        tvLikeAmount.setText(getString(R.string.voice_like_amount, likeAmount));
    }

    public void stopPlay() {
        // The animator and the item view are missing when the card was not laid out at play.
        // Dropping the animator makes the next play create a fresh spin from 0 degrees.
        if (rotateAnimator != null)
            rotateAnimator.cancel();
        rotateAnimator = null;
        setPauseView();
        View view = voiceAdapter.getViewByPosition(currentPos, R.id.content_layout);
        // Stands the card upright again after the spin is cancelled.
        if (view != null)
            view.setRotation(0);
    }

    public void pausePlay() {
        // The spin is paused rather than cancelled, so the next play continues it from the same
        // angle.
        audioUtil.pause();
        setPauseView();
    }

    private void setPauseView() {
        isPlay = false;
        if (rotateAnimator != null)
            rotateAnimator.pause();
        // Because fillAfter holds the pointer at 18 degrees, clearing the animation returns it to
        // rest.
        ivPlayPointer.clearAnimation();
        ivPlay.setImageResource(R.mipmap.audio_play);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResume = true;
        // Resuming plays only when the page is also visible and loaded.
        if (isVisibleToUser && isInitData) {
            playAudio();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        // Pauses only after the first load, because before it there is nothing to pause.
        if (isInitData) {
            pausePlay();
        }
    }

    private void startRotateAnimation() {
        if (rotateAnimation == null) {
            // Swings 0 to 18 degrees around the view's top-left corner (pivot 0, 0 relative to
            // self) over 600 ms and holds the end angle.
            rotateAnimation = new RotateAnimation(0f, 18f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            rotateAnimation.setDuration(600);
            rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            rotateAnimation.setFillAfter(true);
        }
        ivPlayPointer.startAnimation(rotateAnimation);
    }

    private void startRotateAnimator(View view) {
        if (rotateAnimator == null) {
            // One full turn every 15 seconds at constant speed, repeating forever. The animator
            // stays tied to the view it was built with.
            rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(15000);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.start();
        } else {
            rotateAnimator.resume();
        }
    }

    @OnClick(R.id.like_iv)
    public void setLike() {
        // isLike sets the direction in which the outgoing card slides.
        isLike = true;
        // The id is read before switchVoice removes the head of bgAdapter, so the like goes to
        // the clip that was on screen.
        int voiceId = bgAdapter.getData().get(0).getId();
        switchVoice();
        presenter.setVoiceLike(voiceId);
    }

    @OnClick(R.id.dislike_iv)
    public void setDislike() {
        isLike = false;
        switchVoice();
    }

    @OnClick(R.id.play_iv)
    public void playOrPauseAudio() {
        // Toggles on isPlay. The play branch resumes a paused clip, else starts the clip again.
        if (isPlay) {
            pausePlay();
        } else {
            playAudio();
        }
    }

    private void switchVoice() {
        // Advances only when a card follows currentPos. On the last card nothing moves, but
        // browseVoice still reports the background head.
        if (currentPos < voiceAdapter.getData().size() - 1) {
            voiceLayoutManager.setUnderPostion(currentPos + 1);
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
                rotateAnimator = null;
            }
            // Runs before the increment, so it moves the outgoing card.
            startTranslateAnimation();

            currentPos++;

            // Removing the head keeps background index 0 on the clip at currentPos.
            bgAdapter.getData().remove(0);
            bgAdapter.notifyDataSetChanged();

            startPlay();

            // Requests more when the new card is the last one loaded; with 10 cards, reaching
            // index 9 fetches pageIndex.
            if (currentPos == voiceAdapter.getData().size() - 1)
                presenter.getVoiceList(pageIndex);
        }
        // Reports the clip now at the background head, which is the current clip.
        presenter.browseVoice(bgAdapter.getData().get(0).getId());
    }

    private void startTranslateAnimation() {
        int width = SystemUtils.getDisplayWidth(mContext);
        // The outgoing card drops by 0.2 × width and slides one full width, right for a like and
        // left for a dislike, over 500 ms; at 1080 px that is 216 px down and ±1080 px across.
        voiceAdapter.getViewByPosition(currentPos, R.id.content_layout)
                .animate()
                .translationY(0.2f * width)
                .translationX(isLike ? width : -width).setDuration(500).start();
    }

    @OnClick(R.id.record_tv)
    public void recordVocie(){
        startActivity(new Intent(mContext, VoiceRecordActivity.class));
    }

    @Override
    public void onDestroy() {
        // audioUtil is null if initData never ran. Otherwise playEndOrFail ends playback before
        // the fragment goes.
        if (audioUtil != null)
            audioUtil.playEndOrFail();
        super.onDestroy();
    }
}
