/*
 * Shows recommended members in a two-column grid headed by an image banner, with pull-to-refresh
 * and load-more paging. initData issues the first banner and page-1 requests, then sets up the
 * adapter and listeners. The presenter reports back through getBannerSuccess/Fail and
 * getRecomendListSuccess/Fail. pageIndex and isRefresh are shared between the listeners, which set
 * them before requesting, and the success callback, which reads them to replace or append rows.
 */
package com.veldalin.sns.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.R;
import com.veldalin.sns.activity.PersonalCenterActivity;
import com.veldalin.sns.adapter.RecomendAdapter;
import com.veldalin.sns.base.BaseMVPFragment;
import com.veldalin.sns.bean.BannerBean;
import com.veldalin.sns.bean.RecomendBean;
import com.veldalin.sns.contract.RecomendContract;
import com.veldalin.sns.presenter.RecomendPresenter;
import com.veldalin.sns.util.DpPxConversion;
import com.veldalin.sns.util.GridAddHeadItemDecoration;
import com.veldalin.sns.view.EmptyView;
import com.veldalin.sns.view.GlideImageLoader;
import com.veldalin.sns.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 推荐
 */
public class RecomendFragment extends BaseMVPFragment<RecomendPresenter> implements RecomendContract.RecomendView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page number to request; it starts at 1 and advances after each successful load.
     */
    private int pageIndex = 1;
    /**
     * The loading dialog appears only once, on the first showLoading call.
     */
    private boolean isShowloading = true;
    /**
     * Set by the refresh and load-more listeners; it tells getRecomendListSuccess whether to
     * replace or append. It starts true, so the first load replaces.
     */
    private boolean isRefresh = true;

    private RecomendAdapter recomendAdapter;
    private EmptyView emptyView;
    private View headView;
    private Banner mBanner;

    @Override
    protected RecomendPresenter createPresenter() {
        return new RecomendPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recomend;
    }

    @Override
    protected void initView() {

        // Inflated without a parent; initData later adds it to the adapter as the grid's header,
        // and the banner lives inside it.
        headView = getLayoutInflater().inflate(R.layout.banner_list_head, null);
        mBanner = headView.findViewById(R.id.banner);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getBannerChange();
        presenter.getRecomendChange(pageIndex);
        recomendAdapter = new RecomendAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // Spacing is 7 dp converted to pixels for a two-column grid.
        recyclerView.addItemDecoration(new GridAddHeadItemDecoration(2, DpPxConversion.dp2px(getContext(), 7.0f), true, 1));
        recyclerView.setLayoutManager(gridLayoutManager);
        recomendAdapter.addHeaderView(headView);
        recyclerView.setAdapter(recomendAdapter);
        recomendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes getData(), so the header does not shift it.
                int memberId = recomendAdapter.getData().get(position).getMemberId();
                PersonalCenterActivity.startPersonalActivity(getContext(), memberId);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh always asks for page 1, whatever pageIndex holds.
                presenter.getRecomendChange(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // pageIndex already points one past the last loaded page.
                presenter.getRecomendChange(pageIndex);
            }
        });
    }

    /**
     * 幻灯片
     */
    @Override
    public void getBannerSuccess(List<BannerBean> beanList) {
        // With no banners the whole header is hidden, not just the banner.
        if (beanList == null || beanList.isEmpty()) {
            headView.setVisibility(View.GONE);
        } else {
            headView.setVisibility(View.VISIBLE);
            //设置banner样式
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            mBanner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            mBanner.setImages(beanList);
            //设置banner动画效果
            mBanner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            mBanner.isAutoPlay(true);
            //设置轮播时间
            mBanner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            mBanner.setIndicatorGravity(BannerConfig.RIGHT);
            //设置点击事件
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes the beanList captured by this listener, which is the list
                    // given to setImages.
                    BannerBean bannerBean = beanList.get(position);
                    WebViewActivity.starWebActivity(mContext, bannerBean.getBannerName(), bannerBean.getJumpUrl());
                }
            });
            //banner设置方法全部调用完毕时最后调用
            mBanner.start();
        }


    }

    @Override
    public void getBannerFail(String msg) {
        headView.setVisibility(View.GONE);

    }

    @Override
    public void getRecomendListSuccess(List<RecomendBean> beanList) {
        // Trace: the initial page 1 load leaves pageIndex at 2, load-more fetches 2 and appends,
        // leaving 3, and a refresh fetches 1, resets to 1 and then increments back to 2.
        if (isRefresh) {
            pageIndex = 1;
            recomendAdapter.setNewData(beanList);
        } else {
            recomendAdapter.addData(beanList);
        }

        pageIndex++;
        // Only the first call creates the empty view; later calls do nothing.
        addEmptyView();

    }

    @Override
    public void showLoading() {
        // Later loads show only the refresh layout's own header or footer indicator.
        if (isShowloading) {
            isShowloading = false;
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends both gestures, because this method does not track which one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getRecomendListFail(String msg) {

        // pageIndex is left unchanged, so the next load-more asks for the same page again.
        addEmptyView();
    }

    private void addEmptyView() {
        if (emptyView == null) {
            emptyView = new EmptyView(mContext);
            emptyView.setEmptyText("暂无推荐");
            emptyView.setEmptyImageRes(R.mipmap.no_fans);
            // Keeps the banner header visible together with the empty view when there are no
            // items.
            recomendAdapter.setHeaderAndEmpty(true);
            recomendAdapter.setEmptyView(emptyView);
        }
    }
}
