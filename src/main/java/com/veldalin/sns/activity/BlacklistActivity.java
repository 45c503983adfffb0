/*
 * Shows the signed-in user's blacklist in a RecyclerView and lets a tap on a row's child view ask
 * the presenter to unblock that member. initView builds the adapter, click handler and empty view.
 * initData then requests the first page with the stored user id. The presenter answers through
 * showBlacklist and removeBlacklistSuccess, and a row leaves the list only when that second
 * callback arrives with its member id.
 */
package com.veldalin.sns.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.R;
import com.veldalin.sns.adapter.BlacklistAdapter;
import com.veldalin.sns.base.BaseMVPActivity;
import com.veldalin.sns.bean.BlacklistBean;
import com.veldalin.sns.contract.BlacklistContract;
import com.veldalin.sns.presenter.BlacklistPresenter;
import com.veldalin.sns.util.UserPreferenceUtil;
import com.veldalin.sns.view.EmptyView;

import java.util.List;

/**
 * 黑名单
 */
public class BlacklistActivity extends BaseMVPActivity<BlacklistPresenter> implements BlacklistContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Nothing in this class changes pageIndex, so only page 1 is ever requested.
     */
    private int pageIndex = 1;
    private BlacklistAdapter blacklistAdapter;
    private EmptyView emptyView;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        blacklistAdapter = new BlacklistAdapter();
        blacklistAdapter.bindToRecyclerView(recyclerView);
        blacklistAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row stays in the list until the server confirms the removal.
                presenter.removeBlacklist(blacklistAdapter.getData().get(position).getBlackMemberId());
            }
        });
        emptyView = new EmptyView(this);
        emptyView.setEmptyImageRes(R.mipmap.no_blacklist);
        emptyView.setEmptyText("暂无黑名单~");
    }

    @Override
    protected BlacklistPresenter createPresenter() {
        return new BlacklistPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // When no user id is stored, an empty string is sent.
        String userId = UserPreferenceUtil.getString("userId", "");
        presenter.getBlacklist(userId, pageIndex);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void showBlacklist(List<BlacklistBean> list) {
        // The empty view is attached only once a reply arrives, so the "no blacklist" image
        // doesn't flash while the first request is pending. With an empty list the adapter shows
        // it in place of rows.
        blacklistAdapter.setEmptyView(emptyView);
        blacklistAdapter.setNewData(list);
    }

    @Override
    public void removeBlacklistSuccess(int blackMemberId) {
        // Removes the confirmed member's row, wherever earlier removals have moved it.
        for (int i = 0; i < blacklistAdapter.getData().size(); i++) {
            // The match is by member id, not by the clicked position, because positions shift as
            // other rows are removed. The break stops after the first match.
            if (blacklistAdapter.getData().get(i).getBlackMemberId() == blackMemberId) {
                blacklistAdapter.remove(i);
                break;
            }
        }
    }
}
