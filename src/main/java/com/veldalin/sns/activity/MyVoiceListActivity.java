/*
 * Shows the user's recorded voices in a RecyclerView with pull-to-refresh and load-more paging,
 * and plays a clip with a looping frame animation when a child view in a row is tapped. initData,
 * refresh and load-more all ask the presenter for one page, and showMyVoiceList receives it.
 * isRefresh tells showMyVoiceList whether to replace or append the adapter data, and pageIndex
 * then moves to the next page to fetch. One AudioUtil and one animationDrawable are shared across
 * taps, so starting a new clip stops the previous row's animation.
 */
package com.veldalin.sns.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.R;
import com.veldalin.sns.adapter.MyRecordVoiceAdapter;
import com.veldalin.sns.base.BaseMVPActivity;
import com.veldalin.sns.bean.VoiceBean;
import com.veldalin.sns.contract.MyVoiceListContract;
import com.veldalin.sns.presenter.MyVoiceListPresenter;
import com.veldalin.sns.util.AudioUtil;
import com.veldalin.sns.view.EmptyView;
import com.veldalin.sns.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyVoiceListActivity extends BaseMVPActivity<MyVoiceListPresenter> implements MyVoiceListContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MyRecordVoiceAdapter adapter;

    /**
     * Next page to request; it starts at 1 and showMyVoiceList raises it after each delivered
     * page.
     */
    private int pageIndex = 1;

    /**
     * Lets the base class loading indicator appear only for the first request; later requests show
     * only SmartRefreshLayout's own header or footer.
     */
    private boolean isShowLoading = true;
    /**
     * The listeners set this before each request, and showMyVoiceList reads it. It starts true, so
     * the initial load replaces the adapter data as a refresh would.
     */
    private boolean isRefresh = true;

    /**
     * Animation of the row played most recently, kept so the next tap can stop and rewind it and
     * playback completion can stop it.
     */
    private AnimationDrawable animationDrawable;

    private AudioUtil audioUtil;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyRecordVoiceAdapter();
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter is a raw BaseQuickAdapter, so the row item must be cast
                // back to VoiceBean.
                VoiceBean voiceBean = (VoiceBean) adapter.getData().get(position);
                playVoice(voiceBean.getFilePath());
                playAnimation(adapter, position);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always asks for page 1, not pageIndex; showMyVoiceList then resets
                // pageIndex to match.
                presenter.getMyVoiceList(1);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // After the first page has loaded, pageIndex is 2, so the first load-more asks for
                // page 2.
                presenter.getMyVoiceList(pageIndex);
            }
        });
        // The adapter shows this view while its data list is empty.
        EmptyView emptyView = new EmptyView(MyVoiceListActivity.this);
        adapter.setEmptyView(emptyView);
    }

    private void playAnimation(BaseQuickAdapter adapter, int position) {
        ImageView imageView = (ImageView) adapter.getViewByPosition(position, R.id.play_frame_iv);
        // Stops and rewinds the previous row's animation to frame 0, so only the newly tapped row
        // animates.
        if(animationDrawable != null){
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);          //恢复到播放之前的状态,回到第一针
        }

        // The play_frame_iv image must hold an AnimationDrawable, as the cast requires.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.setOneShot(false);        //设置是否为循环播放
        animationDrawable.start();
    }

    private void playVoice(String filePath) {
        // Created on the first tap and reused for every later clip, which lets onDestroy stop
        // whatever is playing.
        if (audioUtil == null){
            audioUtil = new AudioUtil();
        }
        audioUtil.play(filePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stops the most recently started animation without rewinding it, so it stays on
                // whatever frame it reached.
                animationDrawable.stop();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // On this first call pageIndex is 1 and isRefresh is true, so the result replaces the
        // empty list.
        presenter.getMyVoiceList(pageIndex);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_voice_list;
    }

    @Override
    protected MyVoiceListPresenter createPresenter() {
        return new MyVoiceListPresenter();
    }

    @Override
    public void showMyVoiceList(List<VoiceBean> voiceBeanList) {
        // Trace: the initial load replaces the data, then pageIndex becomes 2. A load-more appends
        // page 2 and sets 3. A refresh sets 1, replaces the data, then sets 2.
        if (isRefresh){
            pageIndex = 1;
            adapter.setNewData(voiceBeanList);
        }else{
            adapter.addData(voiceBeanList);
        }
        // Runs for every delivered list, including an empty one.
        pageIndex++;
    }

    @Override
    public void showLoading() {
        if (isShowLoading) {
            super.showLoading();
            isShowLoading = false;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both indicators are finished because this method does not record whether a refresh or a
        // load-more started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped only if a player exists and is currently playing.
        if (audioUtil != null && audioUtil.isPlay()){
            audioUtil.stopPlay();
        }
    }
}
