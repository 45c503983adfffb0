/*
 * Shows the user's points records page by page, with pull-to-refresh to reload and load-more to
 * append. pageIndex holds the next page to ask for and isRefresh tells showIntegralList whether to
 * replace or append the rows. Both listeners set isRefresh before calling the presenter, and
 * showLoading reads both fields to show the blocking loader only on the very first load.
 */
package com.veldalin.sns.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veldalin.sns.R;
import com.veldalin.sns.adapter.IntegralAdapter;
import com.veldalin.sns.base.BaseMVPFragment;
import com.veldalin.sns.bean.IntegralBean;
import com.veldalin.sns.contract.IntegralContract;
import com.veldalin.sns.presenter.IntegralPresenter;
import com.veldalin.sns.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * <p>描述：（用户的积分）</p>
 */
public class IntegralFragment extends BaseMVPFragment<IntegralPresenter> implements IntegralContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private IntegralAdapter integralAdapter;
    /**
     * Next page to request; starts at 1 and is advanced each time a list is delivered.
     */
    private int pageIndex = 1;
    /**
     * False until the user first pulls to refresh; each gesture sets it before its request.
     */
    private boolean isRefresh;


    @Override
    protected void initData() {
        super.initData();
        // The initial load runs with isRefresh false, so its rows are appended to the empty
        // adapter and showLoading shows the full loader.
        presenter.getIntegralList(pageIndex);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_integral;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        integralAdapter = new IntegralAdapter();
        integralAdapter.bindToRecyclerView(recyclerView);
        EmptyView emptyView = new EmptyView(mContext);

        // Attached before any data, so the placeholder shows until the first rows arrive.
        integralAdapter.setEmptyView(emptyView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Asks for page 1 directly; pageIndex is only reset when the reply reaches
                // showIntegralList.
                presenter.getIntegralList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Requests the page held in pageIndex, for example 2 after one delivered page.
                presenter.getIntegralList(pageIndex);
            }
        });
    }

    @Override
    protected IntegralPresenter createPresenter() {
        return new IntegralPresenter();
    }

    @Override
    public void showLoading() {
        // True only for the initial load: after any delivered page pageIndex exceeds 1, and a pull
        // sets isRefresh to true.
        if (1 == pageIndex && !isRefresh) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        refreshLayout.finishRefresh();
        // One hideLoading serves both gestures, so both animations are finished each time.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showIntegralList(List<IntegralBean> dataList) {
        if (isRefresh) {
            integralAdapter.setNewData(dataList);
            // Resetting to 1 and then incrementing below leaves 2, so the next load-more asks for
            // page 2.
            pageIndex = 1;
        } else {
            integralAdapter.addData(dataList);
        }
        // Runs for an empty page as well, so an empty reply still moves to the next page number.
        pageIndex++;
    }
}
