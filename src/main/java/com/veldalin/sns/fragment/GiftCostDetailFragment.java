/*
 * Lists the current user's gift spending records, loading one page when the fragment starts and
 * letting its host clear all records. initData reads the user id and user type from preferences,
 * derives the query type, and requests page 1; the results come back through showCostList.
 * clearGiftCostRecord sends a clear request with the same stored user id, and
 * clearCostRecordSuccess empties the list afterwards, so clearing needs initData to have run
 * first.
 */
package com.veldalin.sns.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veldalin.sns.R;
import com.veldalin.sns.adapter.GiftCostAdapter;
import com.veldalin.sns.base.BaseMVPFragment;
import com.veldalin.sns.bean.GiftCostBean;
import com.veldalin.sns.contract.GiftCostContract;
import com.veldalin.sns.presenter.GiftCostPresenter;
import com.veldalin.sns.util.UserPreferenceUtil;
import com.veldalin.sns.view.EmptyView;

import java.util.List;

/**
 * <p>描述：礼物消费消息列表</p>
 */
public class GiftCostDetailFragment extends BaseMVPFragment<GiftCostPresenter> implements GiftCostContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private GiftCostAdapter giftCostAdapter;
    private String userId;
    /**
     * Fixed sort argument sent with every request; nothing in this fragment changes it.
     */
    private String sortType = "1";
    private String queryType;
    /**
     * Stays 1: this fragment has no refresh or load-more, so only the first page is ever
     * requested.
     */
    private int pageIndex = 1;
    private EmptyView emptyView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_account_detail;
    }


    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        giftCostAdapter = new GiftCostAdapter();
        giftCostAdapter.bindToRecyclerView(recyclerView);
        // Created up front but attached only when a load returns nothing.
        emptyView = new EmptyView(mContext);
    }

    @Override
    protected void initData() {
        super.initData();
        userId = UserPreferenceUtil.getString("userId", "");
        String userType = UserPreferenceUtil.getString("user_type", "1");
        // A stored user type of "2" gives query type "2"; any other value, including the default
        // "1", gives "1".
        queryType = "2".equals(userType) ? "2" : "1";
        presenter.getGiftCostList(userId, sortType, pageIndex, queryType);
    }

    @Override
    protected GiftCostPresenter createPresenter() {
        return new GiftCostPresenter();
    }


    @Override
    public void showCostList(List<GiftCostBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            // Once attached, the empty view stays attached and is shown whenever later data is
            // empty.
            giftCostAdapter.setEmptyView(emptyView);
        }
        giftCostAdapter.setNewData(dataList);
    }

    @Override
    public void clearCostRecordSuccess() {
        // Passing null clears every row from the adapter.
        giftCostAdapter.setNewData(null);
    }

    public void clearGiftCostRecord() {
        // Uses the userId read in initData; before that it is still null.
        presenter.clearGiftCostRecord(userId);
    }

}
