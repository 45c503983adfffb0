/*
 * Shows a pull-to-refresh, paged list of call records, either dialled or received calls depending
 * on a flag read from the fragment arguments. initView wires the list and the refresh callbacks,
 * and initData asks the presenter for the first page. Results come back through
 * showCallRecordSuccess. The request side sets isLoadMore, and the result side reads it to decide
 * between replacing and appending rows and to move pageIndex.
 */
package com.veldalin.sns.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.R;
import com.veldalin.sns.activity.PersonalCenterActivity;
import com.veldalin.sns.adapter.CallRecordAdapter;
import com.veldalin.sns.base.BaseMVPFragment;
import com.veldalin.sns.bean.CallRecordBean;
import com.veldalin.sns.contract.CallRecordContract;
import com.veldalin.sns.presenter.CallRecordPresenter;
import com.veldalin.sns.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CallRecordFragment extends BaseMVPFragment<CallRecordPresenter> implements CallRecordContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CallRecordAdapter adapter;

    /**
     * Next page for load-more. It rises only when a page arrives, so after a failed request the
     * same page is asked for again.
     */
    private int pageIndex = 1;
    private boolean isLoadMore;
    private boolean isFirstLoad = true;

    private boolean isReceived = false;//false:拨打，true:接听

    @Override
    protected CallRecordPresenter createPresenter() {
        return new CallRecordPresenter();
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With arguments present but no "isReceive" key, the flag becomes true. With no
            // arguments at all, it keeps its false default. The adapter below receives the value,
            // so the flag must be read first.
            isReceived = arguments.getBoolean("isReceive", true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CallRecordAdapter(isReceived);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Names the fragment's adapter field explicitly, since the listener's own
                // parameter called adapter hides it.
                List<CallRecordBean> callRecordBeans = CallRecordFragment.this.adapter.getData();
                PersonalCenterActivity.startPersonalActivity(getActivity(), callRecordBeans.get(position).getMemberId());
            }
        });
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.setEmptyImageRes(R.mipmap.no_call_record);
        adapter.setEmptyView(emptyView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoadMore = false;
                // A refresh always asks for page 1. The result then resets pageIndex, so the next
                // load-more asks for page 2.
                presenter.getCallRecordList(1, isReceived);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                presenter.getCallRecordList(pageIndex, isReceived);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // pageIndex is still 1 and isLoadMore is false here, so the first result replaces the
        // adapter data.
        presenter.getCallRecordList(pageIndex, isReceived);
    }

    @Override
    public void showCallRecordSuccess(List<CallRecordBean> callRecordBeans) {
        // Example: page 1 arrives, the data is replaced, and pageIndex is reset to 1 and raised to
        // 2. A load-more then appends page 2 and raises pageIndex to 3. The counter rises on every
        // success, an empty page included.
        if (isLoadMore) {
            adapter.addData(callRecordBeans);
        } else {
            adapter.setNewData(callRecordBeans);
            pageIndex = 1;
        }
        pageIndex++;
    }

    @Override
    public void showLoading() {
        if (isFirstLoad) {
            // Only the first request shows the base loading indicator. Refreshes and load-mores
            // use the refresh layout's own.
            super.showLoading();
            isFirstLoad = false;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends both the refresh and load-more states, whichever one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_call_record;
    }

}
