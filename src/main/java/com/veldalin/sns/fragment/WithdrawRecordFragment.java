/*
 * Lists the user's withdrawal records on a paged list with pull-to-refresh and load-more. initData
 * reads userId from preferences and requests the first page. A refresh requests page 1 and
 * replaces the data, while load-more requests pageIndex and appends. isRefresh tells
 * showWithdrawList which kind of request a response answers, and pageIndex then points at the next
 * page.
 */
package com.veldalin.sns.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veldalin.sns.R;
import com.veldalin.sns.adapter.WithdrawAdapter;
import com.veldalin.sns.base.BaseMVPFragment;
import com.veldalin.sns.bean.WithdrawRecordBean;
import com.veldalin.sns.contract.WithdrawContract;
import com.veldalin.sns.presenter.WithdrawPresenter;
import com.veldalin.sns.util.UserPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class WithdrawRecordFragment extends BaseMVPFragment<WithdrawPresenter> implements WithdrawContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private WithdrawAdapter withdrawAdapter;

    private String userId;
    /**
     * The next page to request; it starts at 1.
     */
    private int pageIndex = 1;
    /**
     * Set by the last gesture and false at first, so the first load appends.
     */
    private boolean isRefresh;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_withdraw;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        withdrawAdapter = new WithdrawAdapter();
        withdrawAdapter.bindToRecyclerView(recyclerView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Asks for page 1 directly and leaves pageIndex alone until the response arrives.
                presenter.getWithdrawList(userId, 1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getWithdrawList(userId, pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to an empty string when no userId is stored.
        userId = UserPreferenceUtil.getString("userId", "");
        presenter.getWithdrawList(userId, pageIndex);
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public void showWithdrawList(List<WithdrawRecordBean> withdrawList) {
        if (isRefresh) {
            withdrawAdapter.setNewData(withdrawList);
            // A refresh resets pageIndex to 1 and the increment below makes it 2; after three
            // pages, a refresh moves it from 4 back to 2.
            pageIndex = 1;
        } else {
            withdrawAdapter.addData(withdrawList);
        }
        pageIndex++;
    }

    @Override
    public void showLoading() {
        // The base loading view appears only on the first load. Refresh and load-more rely on the
        // refresh layout's own indicators.
        if (1 == pageIndex && !isRefresh) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both finish calls run, so whichever gesture started the request ends.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
