/*
 * Shows a pull-to-refresh list of users asking to chat, and lets the user start a video call with
 * one of them or open their profile. The first load happens when initData starts a refresh; the
 * refresh listener asks the presenter for page 1, showForChatList replaces the rows, and
 * hideLoading stops the spinner. After that, event-bus messages insert or remove single rows
 * without a reload. Tapping a call button stores the row's id in targetId, and
 * sendForChatRequestSuccess later reads it back to open the call screen.
 */
package com.veldalin.sns.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.R;
import com.veldalin.sns.activity.PersonalCenterActivity;
import com.veldalin.sns.activity.VideoCallActivity;
import com.veldalin.sns.adapter.ForChatAdapter;
import com.veldalin.sns.base.BaseMVPFragment;
import com.veldalin.sns.bean.ForChatUserBean;
import com.veldalin.sns.bean.IMBaseBean;
import com.veldalin.sns.bean.VideoCallBean;
import com.veldalin.sns.contract.ForChatListContract;
import com.veldalin.sns.presenter.ForChatListPrenter;
import com.veldalin.sns.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ForChatListFragment extends BaseMVPFragment<ForChatListPrenter> implements ForChatListContract.View {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ForChatAdapter forChatAdapter;
    private EmptyView emptyView;
    /**
     * Id of the row last tapped, as a string; shared between the click handler and
     * sendForChatRequestSuccess, so a reply to an earlier request opens the call with whichever
     * row was tapped most recently.
     */
    private String targetId;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        forChatAdapter = new ForChatAdapter();
        emptyView = new EmptyView(mContext);
        emptyView.setEmptyImageRes(R.mipmap.no_fans);
        emptyView.setEmptyText("暂无求聊用户");
        forChatAdapter.bindToRecyclerView(recyclerView);
        forChatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ForChatUserBean bean = forChatAdapter.getData().get(position);
                // Set on every child click, avatar taps included, so opening a profile also
                // changes the id a pending call reply will use.
                targetId = bean.getMemberId() + "";
                switch (view.getId()) {
                    case R.id.call_tv:
                        presenter.sendForChatRequest(targetId, "1");
                        break;
                    case R.id.avatar_iv:
                        PersonalCenterActivity.startPersonalActivity(mContext, bean.getMemberId());
                        break;
                    default:
                }
            }
        });
        // Load-more is off because every refresh asks for page 1 only; the list is never paged.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getForChatList(1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A zero-delay auto refresh fires onRefresh, which is the only place the list is
        // requested.
        smartRefreshLayout.autoRefresh(0);
    }

    @Override
    protected ForChatListPrenter createPresenter() {
        return new ForChatListPrenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_for_chat_fragment;
    }

    @Override
    public void showForChatList(List<ForChatUserBean> dataList) {
        forChatAdapter.setNewData(dataList);
        // The empty placeholder is attached only once data has arrived, so it does not appear
        // before the first response.
        forChatAdapter.setEmptyView(emptyView);
    }

    @Override
    public void sendForChatRequestSuccess(VideoCallBean videoCallBean) {
        VideoCallActivity.startVideoCallActivity(mContext, videoCallBean, targetId);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh animation each time loading ends, including the one started by
        // autoRefresh.
        smartRefreshLayout.finishRefresh();
    }

    @Subscribe
    public void onUserJoinedOrExitForChat(IMBaseBean<ForChatUserBean> forChatUser) {
        // A message of type "23" removes the first row whose member id matches the body; any other
        // type inserts the body at the top. No check for an existing row is made on insert, so a
        // repeated message adds the same member again.
        if ("23".equals(forChatUser.getType())) {
            for (int i = 0; i < forChatAdapter.getData().size(); i++) {
                if (forChatAdapter.getData().get(i).getMemberId() == forChatUser.getBody().getMemberId()) {
                    forChatAdapter.remove(i);
                    break;
                }
            }
        } else {
           forChatAdapter.addData(0, forChatUser.getBody());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public boolean isRegisterEventBus() {
        // Opts this fragment into event-bus delivery, which onUserJoinedOrExitForChat relies on.
        return true;
    }
}
