/*
 * Shows a pull-to-refresh, paged list of comment records whose rows open the commenter's personal
 * page. initView wires the list and the refresh callbacks, and initData asks the presenter for the
 * first page. Results arrive through getCommentRecordListSuccess. The request side sets
 * isLoadMore, and the result side reads it to choose between replacing and appending rows and to
 * move pageIndex.
 */
package com.veldalin.sns.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.R;
import com.veldalin.sns.activity.PersonalCenterActivity;
import com.veldalin.sns.adapter.CommentRecordAdapter;
import com.veldalin.sns.base.BaseMVPFragment;
import com.veldalin.sns.bean.CommentRecordBean;
import com.veldalin.sns.contract.CommentRecordContract;
import com.veldalin.sns.presenter.CommenRecordPresenter;
import com.veldalin.sns.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CommentRecordFragment extends BaseMVPFragment<CommenRecordPresenter> implements CommentRecordContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CommentRecordAdapter adapter;

    /**
     * Next page for load-more. It rises only when a page arrives, so after a failed request the
     * same page is asked for again.
     */
    private int pageIndex = 1;
    private boolean isLoadMore;
    private boolean isFirstLoad = true;

    @Override
    protected CommenRecordPresenter createPresenter() {
        return new CommenRecordPresenter();
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommentRecordAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Names the fragment's adapter field explicitly, since the listener's parameter
                // called adapter hides it. The row's commenter id picks the profile to open.
                PersonalCenterActivity.startPersonalActivity(mContext, CommentRecordFragment.this.adapter.getData().get(position).getCommentMemberId());
            }
        });
        EmptyView emptyView = new EmptyView(mContext);
        emptyView.setEmptyImageRes(R.mipmap.no_fabulous);
        adapter.setEmptyView(emptyView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoadMore = false;
                // A refresh always asks for page 1. The result then resets pageIndex, so the
                // following load-more asks for page 2.
                presenter.getCommentList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                presenter.getCommentList(pageIndex);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getCommentList(pageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is set only in initView, so the check covers a fragment destroyed before its
        // view was built.
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void getCommentRecordListSuccess(List<CommentRecordBean> recordBeanList) {
        // Example: page 1 arrives with isLoadMore false, the data is replaced, and pageIndex goes
        // from 1 to 2. A load-more then appends page 2 and pageIndex becomes 3.
        if (isLoadMore) {
            adapter.addData(recordBeanList);
        } else {
            adapter.setNewData(recordBeanList);
            pageIndex = 1;
        }
        pageIndex++;
    }

    @Override
    public void showLoading() {
        // Only the first request shows the base loading indicator. Later requests use the refresh
        // layout's own.
        if (isFirstLoad) {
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
        return R.layout.fragment_comment_record;
    }

}
