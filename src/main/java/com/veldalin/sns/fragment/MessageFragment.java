/*
 * Builds the message screen: shortcut buttons with unread badges, a closable banner, and the IM
 * conversation list from the Tencent IM UI kit. initView creates the badges before registering the
 * unread watcher, because the watcher writes into them, and then sets up the conversation list,
 * whose data loads asynchronously. initData asks the presenter for banners, which come back
 * through loadBannerSuccess. The watcher is kept in a field so onDestroyView can unregister the
 * same instance.
 */
package com.veldalin.sns.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldalin.sns.R;
import com.veldalin.sns.activity.CallRecordActivity;
import com.veldalin.sns.activity.ChatActivity;
import com.veldalin.sns.activity.CommentActivity;
import com.veldalin.sns.activity.GreetActivity;
import com.veldalin.sns.base.BaseMVPFragment;
import com.veldalin.sns.bean.BannerBean;
import com.veldalin.sns.chat.helper.ConversationLayoutHelper;
import com.veldalin.sns.contract.MessageContract;
import com.veldalin.sns.presenter.MessagePresenter;
import com.veldalin.sns.view.GlideImageLoader;
import com.veldalin.sns.webview.WebViewActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * <p>描述：（消息界面）</p>
 */
public class MessageFragment extends BaseMVPFragment<MessagePresenter> implements MessageContract.MessageView {

    @BindView(R.id.btn_comment_msg)
    TextView btnCommentMsg;
    @BindView(R.id.btn_system_msg)
    TextView btnSystemMsg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.btn_say_hi)
    TextView btnSayHi;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner_layout)
    RelativeLayout rlBanner;
    @BindView(R.id.btn_call_record)
    TextView btnCallRecord;


    /**
     * Created in initView and anchored to the buttons; the unread watcher updates the system and
     * say-hi badges.
     */
    private Badge badgeSysMsg;

    private Badge badgeCommentMsg;

    private Badge badgeSayHiMsg;

    /**
     * Holds the exact instance given to the kit, since removal needs that same object.
     */
    private ConversationManagerKit.MessageUnreadWatcher unreadWatcher;

    /**
     * 创建消息界面的fragment
     */
    public static MessageFragment create() {
        return new MessageFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        // Badges must exist before updateUnreadMsgCount registers the watcher, or an early unread
        // callback would find them null.
        setSysMsgCounts();
        setCommentMsgCounts();
        setSayHiMsgCounts();
        initBanner();
        updateUnreadMsgCount();
        initMessage();
    }

    private void initMessage() {
        // The adapter's count listener decides whether the clear button is shown.
        final ConversationListAdapter adapter = new ConversationListAdapter();
        adapter.setConversationCountChangedListener(new ConversationListAdapter.OnConversationCountChangedListener() {
            @Override
            public void onConversationCountChanged(List<ConversationInfo> dataList) {
                // The clear button is hidden for no list, an empty list, or a list whose single
                // entry is the customer-service conversation; for example one service conversation
                // hides it, while two conversations show it.
                if (dataList == null) {
                    tvClear.setVisibility(View.GONE);
                } else if (dataList.isEmpty()) {
                    tvClear.setVisibility(View.GONE);
                } else if (1 == dataList.size() && dataList.get(0).isCustomServiceConversation()) {
                    tvClear.setVisibility(View.GONE);
                } else {
                    tvClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapter is attached empty; its data provider is set only when the asynchronous load
        // succeeds.
        mConversationLayout.getConversationList().setAdapter(adapter);
        ConversationManagerKit.getInstance().loadtalkedConversations(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The callback data is cast to ConversationProvider; any other type would throw
                // here.
                ConversationProvider provider = (ConversationProvider) data;
                adapter.setDataProvider(provider);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure the adapter keeps no provider and the user only sees a toast.
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });
        ConversationLayoutHelper.customizeConversation(mConversationLayout);
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                startChatActivity(conversationInfo);
            }
        });
    }


    /**
     * 启动聊天界面
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo info = new ChatInfo();
        // Group conversations open as group chats and everything else as one-to-one, carrying over
        // the conversation id and title.
        info.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        info.setId(conversationInfo.getId());
        info.setChatName(conversationInfo.getTitle());
        ChatActivity.startChatActivity(getContext(), info);
    }

    @Override
    protected void initData() {
        super.initData();
        // Banner results arrive through loadBannerSuccess or loadBannerFail.
        presenter.getMsgBannerListChange();
    }

    private void setSysMsgCounts() {
        // The true flags give padding and text size in dp; the badge sits at the button's top-end
        // corner with no shadow.
        badgeSysMsg = new QBadgeView(getActivity()).bindTarget(btnSystemMsg)
                .setBadgePadding(3, true)
                .setGravityOffset(0, 0, true)
                .setBadgeTextSize(11, true)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setShowShadow(false)
                .setBadgeBackgroundColor(Color.parseColor(getString(R.string.color_FF3523)));
    }

    private void setCommentMsgCounts() {
        badgeCommentMsg = new QBadgeView(getActivity()).bindTarget(btnCommentMsg)
                .setBadgePadding(3, true)
                .setGravityOffset(0, 0, true)
                .setBadgeTextSize(11, true)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setShowShadow(false)
                .setBadgeBackgroundColor(Color.parseColor(getString(R.string.color_FF3523)));
    }


    private void setSayHiMsgCounts() {
        badgeSayHiMsg = new QBadgeView(getActivity()).bindTarget(btnSayHi)
                .setBadgePadding(3, true)
                .setGravityOffset(0, 0, true)
                .setBadgeTextSize(11, true)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setShowShadow(false)
                .setBadgeBackgroundColor(Color.parseColor(getString(R.string.color_FF3523)));
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }


    @OnClick({R.id.btn_call_record, R.id.btn_say_hi, R.id.btn_system_msg, R.id.btn_comment_msg, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_call_record://通话记录
                CallRecordActivity.startCallRecordActivity(getContext());
                break;
            case R.id.btn_say_hi://打招呼
                GreetActivity.startSayHiActivity(getContext());
                break;
            case R.id.btn_system_msg://系统通知
                ChatInfo chatInfoSystemNotification = new ChatInfo();
                chatInfoSystemNotification.setType(TIMConversationType.C2C);
                // System notifications open as a one-to-one chat with this fixed peer id.
                chatInfoSystemNotification.setId("10000");
                chatInfoSystemNotification.setChatName(getString(R.string.system_notification));
                ChatActivity.startChatActivity(mContext, chatInfoSystemNotification);
                break;
            case R.id.tv_clear:
                // Asks the kit to clear the talked conversations.
                ConversationManagerKit.getInstance().clearTalkedConversation();
                break;
            case R.id.btn_comment_msg://评论消息
                CommentActivity.startCommentActivity(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void loadBannerSuccess(final List<BannerBean> dataList) {
        // With no banners the whole banner area is hidden and the banner is never configured or
        // started.
        if (dataList == null || dataList.isEmpty()) {
            rlBanner.setVisibility(View.GONE);
            return;
        }
        rlBanner.setVisibility(View.VISIBLE);
        // Both the wrapper and the banner view are made visible, since either may have been hidden
        // before.
        banner.setVisibility(View.VISIBLE);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(dataList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        // The click position indexes the same list handed to setImages, passing that banner's name
        // and jump URL to the web view.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerBean bannerBean = dataList.get(position);
                WebViewActivity.starWebActivity(mContext, bannerBean.getBannerName(), bannerBean.getJumpUrl());
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void loadBannerFail(String errorMsg) {
    }

    @Override
    public void showMessageItemSuccess() {
    }

    @Override
    public void showMesssageItemFail() {
    }


    // close button of the banner
    @OnClick(R.id.banner_close_iv)
    public void hideBanner() {
        // Hides only the wrapper layout; the banner view inside it is left configured.
        rlBanner.setVisibility(View.GONE);
    }

    /**
     * 监听未读信息数量
     */
    private void updateUnreadMsgCount() {
        // The assignment inside the call stores the same watcher object that is registered.
        ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int total, int totalSystemCount, int greetCount) {
                // The total count is not used; only the system and greeting counts are shown.
                badgeSysMsg.setBadgeNumber(totalSystemCount);
                badgeSayHiMsg.setBadgeNumber(greetCount);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so the kit stops calling into badges bound to
        // released views.
        ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher);
        super.onDestroyView();
    }

    private void initBanner() {

    }
}
