/*
 * Lists the members linked to the user by attention, searched by nickname, through a presenter.
 * initData and every search call getFansList with isAttentionList() and the current keywords, and
 * the presenter answers through showFansList. A click on a row's button calls setAttention with
 * the row position, and the answer comes back through attentionChanged, which updates only that
 * row. Overriding isAttentionList to return true switches the title, the empty text, the adapter
 * mode, the request and the click behaviour to the watch list.
 */
package com.veldalin.sns.activity;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.veldalin.sns.R;
import com.veldalin.sns.adapter.FansAdapter;
import com.veldalin.sns.base.BaseMVPActivity;
import com.veldalin.sns.bean.FansBean;
import com.veldalin.sns.contract.FansContract;
import com.veldalin.sns.presenter.FansPresenter;
import com.veldalin.sns.view.EmptyView;
import com.veldalin.sns.view.TitleBar;

import java.util.List;

/**
 * The user's fans (WatchListActivity: the members the user attends), searched by nickname, with
 * attention added or cancelled on each row.
 */
public class FansListActivity extends BaseMVPActivity<FansPresenter> implements FansContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.search_edt)
    EditText edtSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private FansAdapter fansAdapter;
    /**
     * Starts empty and is replaced by each search, so initData loads the list without a filter.
     */
    private String keyWords = "";

    /**
     * The single switch between the two lists; this class returns false and so shows the fans.
     */
    protected boolean isAttentionList() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fans_list;
    }

    @Override
    protected FansPresenter createPresenter() {
        return new FansPresenter();
    }

    @Override
    protected void initView() {
        titleBar.setTitleText(isAttentionList() ? "我的关注" : "我的粉丝");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fansAdapter = new FansAdapter();
        fansAdapter.setAttention(isAttentionList());
        fansAdapter.bindToRecyclerView(recyclerView);
        EmptyView emptyView = new EmptyView(this);
        emptyView.setEmptyText(isAttentionList() ? "暂无关注~" : "暂无粉丝~");
        fansAdapter.setEmptyView(emptyView);
        // A click on the avatar opens that member's page, and a click on any other child view
        // changes attention.
        fansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FansBean bean = fansAdapter.getData().get(position);
            if (view.getId() == R.id.avatar_iv) {
                PersonalCenterActivity.startPersonalActivity(this, bean.getMemberId());
            } else {
                // The flag is always false in the watch list. In the fans list it is true only
                // when isFavorite is 0, so a fan with isFavorite 0 gets true and one with 1 gets
                // false.
                presenter.setAttention(bean.getMemberId(), !isAttentionList() && bean.getIsFavorite() == 0, position);
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getFansList(isAttentionList(), keyWords);
    }

    @OnTextChanged(value = R.id.search_edt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearch() {
        // Runs after every edit, so each typed character sends a new request with the trimmed
        // text.
        keyWords = edtSearch.getText().toString().trim();
        // Passed to the adapter as well as the presenter, so the adapter and the request use the
        // same text.
        fansAdapter.updateKeyWords(keyWords);
        presenter.getFansList(isAttentionList(), keyWords);
    }

    @Override
    public void showFansList(List<FansBean> list) {
        fansAdapter.setNewData(list);
    }

    /**
     * A cancel in the watch list drops the row; elsewhere the row's button turns over.
     */
    @Override
    public void attentionChanged(int position, boolean attended) {
        if (isAttentionList()) {
            // Relies on position still pointing at the row that was clicked when the request was
            // sent.
            fansAdapter.remove(position);
        } else {
            // Stores the new state in the row's bean and redraws only that row, so the button
            // reflects it and the next click sends the opposite flag.
            fansAdapter.getData().get(position).setIsFavorite(attended ? 1 : 0);
            fansAdapter.notifyItemChanged(position);
        }
    }
}
