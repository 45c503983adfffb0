/*
 * Screen for posting a paid chat request. The user picks a price from a list supplied by the
 * presenter and taps a pulsing wave view to join. initView restores the last chosen price from
 * preferences, and initData fetches the price list. Each onResume starts the wave animation and
 * asks for the current request status. forchatStatus, filled by the status and join callbacks,
 * blocks price changes and repeat joins while a request is active, and currentPrice is shared by
 * the label, the popup and the join call.
 */
package com.veldalin.sns.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseMVPFragment;
import com.veldalin.sns.bean.JoinChatResultBean;
import com.veldalin.sns.bean.LivePriceBean;
import com.veldalin.sns.contract.ForChatContract;
import com.veldalin.sns.popup.ForChatPricePopup;
import com.veldalin.sns.presenter.ForChatPresenter;
import com.veldalin.sns.util.DpPxConversion;
import com.veldalin.sns.util.ToastUtils;
import com.veldalin.sns.util.UserPreferenceUtil;
import com.veldalin.sns.view.WaveView;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class ForChatFragment extends BaseMVPFragment<ForChatPresenter> implements ForChatContract.ForChatView {

    private static final int STATUS_IN_CHAT = 1;//求聊中状态
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.rl_price_set)
    RelativeLayout rlPriceSet;
    @BindView(R.id.wave_view)
    WaveView waveView;
    @BindView(R.id.for_chat_tv)
    TextView tvForChat;

    private String currentPrice;
    private String userId;
    private List<LivePriceBean> livePricelist;
    private ForChatPricePopup forChatPricePopup;
    /**
     * Starts at 0, so until a status reply arrives the price can be changed and a join can be
     * sent.
     */
    private int forchatStatus;

    @Override
    protected void initView() {
        initWaveView();
        // An empty value means no price has been chosen yet, and getLivePriceSuccess then picks a
        // default.
        currentPrice = UserPreferenceUtil.getString("live_price", "");
        userId = UserPreferenceUtil.getString("userId", "");
        if (!TextUtils.isEmpty(currentPrice)) {
            tvCurrentPrice.setText(getString(R.string.str_call_price, currentPrice));
        }
        rlPriceSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (STATUS_IN_CHAT == forchatStatus) {
                    ToastUtils.showToast("您正处在求聊中，暂不能更改悬赏价格");
                } else {
                    showPriceListPopup();
                }
            }
        });
    }

    private void initWaveView() {
        waveView.setDuration(4000);
        waveView.setInitialRadius(DpPxConversion.dp2px(mContext, 30));
        waveView.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public void onResume() {
        super.onResume();
        waveView.start();
        // The status is fetched on every resume, so forchatStatus and the label are refreshed each
        // time the screen returns.
        presenter.getForchatStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        waveView.stop();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getLivePriceChange();
    }

    @Override
    protected ForChatPresenter createPresenter() {
        return new ForChatPresenter();
    }

    @Override
    public void getLivePriceSuccess(List<LivePriceBean> beanList) {
        livePricelist = beanList;
        // A popup opened before the list arrived is built again with it at the next opening.
        forChatPricePopup = null;
        if (livePricelist != null) {
            if (TextUtils.isEmpty(currentPrice) && !livePricelist.isEmpty()) {
                // Example: with five prices pos is 2, the third entry, and with four prices pos is
                // also 2. This default is shown but not saved to preferences.
                int pos = livePricelist.size() / 2;
                currentPrice = String.valueOf(beanList.get(pos).getPrice());
                tvCurrentPrice.setText(getString(R.string.str_call_price, currentPrice));
            }
            for (LivePriceBean livePriceBean : livePricelist) {
                // Marks as selected each entry whose price text equals currentPrice. A price
                // missing from the list leaves every entry unmarked.
                if (currentPrice.equals(String.valueOf(livePriceBean.getPrice()))) {
                    livePriceBean.setSelected(true);
                }
            }
        }
    }

    @Override
    public void getLivePriceFail(String reason) {

    }

    @Override
    public void joinChatSuccess(JoinChatResultBean joinChatResultBean) {
        // forchatStatus takes the returned status, which decides whether later taps may join again
        // or open the price popup.
        forchatStatus = joinChatResultBean.getStatus();
        tvForChat.setText("求聊\n中");
    }

    @Override
    public void getForchatStatusSuccess(JoinChatResultBean bean) {
        forchatStatus = bean.getStatus();
        if (STATUS_IN_CHAT == forchatStatus) {
            tvForChat.setText("求聊\n中");
        }
        else {
            tvForChat.setText("发布\n求聊");
        }
    }

    @OnClick(R.id.wave_view)
    public void joinChat() {
        // Taps do nothing while a request is active. Without a price, the user is asked to set one
        // before any request is sent.
        if (forchatStatus != STATUS_IN_CHAT) {
            if (TextUtils.isEmpty(currentPrice)) {
                ToastUtils.showToast("请设置求聊价格");
            }
            else {
                presenter.joinForChat(currentPrice);
            }
        }
    }

    private void showPriceListPopup() {
        // The popup is built once and reused until a price list arrives, so it keeps the list
        // reference livePricelist held at its opening.
        if (forChatPricePopup == null) {
            forChatPricePopup = new ForChatPricePopup(mContext, livePricelist);
            forChatPricePopup.setOnOkListener(new ForChatPricePopup.OnOkListener() {
                @Override
                public void setOk(String price) {
                    currentPrice = price;
                    tvCurrentPrice.setText(getString(R.string.str_call_price, currentPrice));
                    // Stored under the same live_price key that initView reads, so the choice is
                    // restored when the view is built again.
                    UserPreferenceUtil.putString("live_price", currentPrice);
                }
            });
        }
        new XPopup.Builder(getContext())
                .isRequestFocus(false)
                .asCustom(forChatPricePopup).show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_for_chat;
    }
}
