/*
 * Shows one member's public page. The member id arrives in the memberId extra, which
 * startPersonalActivity sets and getBundleData reads. initView creates the album and video
 * fragments and the evaluation adapter, and initData asks the presenter for the member's data.
 * showPersonalCenter then fills the header and hands the photo list, video list and evaluations to
 * those fragments and that adapter. It therefore relies on initView having run first.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veldalin.sns.R;
import com.veldalin.sns.adapter.AnchorEvaluateAdapter;
import com.veldalin.sns.base.BaseMVPActivity;
import com.veldalin.sns.bean.PersonalCenterBean;
import com.veldalin.sns.contract.PersonalCenterContract;
import com.veldalin.sns.fragment.DataAlbumFragment;
import com.veldalin.sns.fragment.DataVideoFragment;
import com.veldalin.sns.presenter.PersonalCenterPresenter;
import com.veldalin.sns.util.GlideUtils;

/**
 * A member's personal center: profile, photos, videos and the evaluations the member received.
 */
public class PersonalCenterActivity extends BaseMVPActivity<PersonalCenterPresenter> implements PersonalCenterContract.View {

    /**
     * Extra key shared by startPersonalActivity and getBundleData.
     */
    public static final String MEMBER_ID = "memberId";

    @BindView(R.id.avatar_iv)
    ImageView ivAvatar;
    @BindView(R.id.nickname_tv)
    TextView tvNickname;
    @BindView(R.id.city_tv)
    TextView tvCity;
    @BindView(R.id.recycler_view)
    RecyclerView rvEvaluate;

    private int memberId;
    private DataAlbumFragment albumFragment;
    private DataVideoFragment videoFragment;
    private AnchorEvaluateAdapter evaluateAdapter;

    public static void startPersonalActivity(Context context, int memberId) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra(MEMBER_ID, memberId);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleData() {
        // Falls back to 0 when the extra is absent, and that id is then requested.
        memberId = getIntent().getIntExtra(MEMBER_ID, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter();
    }

    @Override
    protected void initView() {
        albumFragment = new DataAlbumFragment();
        videoFragment = new DataVideoFragment();
        // commitNow attaches the fragments synchronously, so they exist before showPersonalCenter
        // calls showPhotoList and showVideoList on them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.album_layout, albumFragment)
                .add(R.id.video_layout, videoFragment)
                .commitNow();
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new AnchorEvaluateAdapter();
        // The adapter attaches itself to the list here; setNewData later replaces its rows.
        evaluateAdapter.bindToRecyclerView(rvEvaluate);
    }

    @Override
    protected void initData() {
        // Keeps the base class's initData step ahead of the member request.
        super.initData();
        presenter.getPersonalCenter(memberId);
    }

    @Override
    public void showPersonalCenter(PersonalCenterBean bean) {
        GlideUtils.loadAvatar(bean.getPhoto(), ivAvatar);
        tvNickname.setText(bean.getNickname());
        // A null or empty city shows the str_city_empty placeholder instead.
        tvCity.setText(TextUtils.isEmpty(bean.getCity()) ? getString(R.string.str_city_empty) : bean.getCity());
        albumFragment.showPhotoList(bean.getPhotoList());
        videoFragment.showVideoList(bean.getVideoList());
        evaluateAdapter.setNewData(bean.getEvaluateList());
    }
}
