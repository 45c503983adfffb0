/*
 * Shows one of two record lists and lets the tab labels switch between them. initView creates both
 * fragments, puts them in the same container and calls showTab with the gift label. Each later tab
 * click goes through showTab, which marks the chosen label as selected and shows its fragment
 * while hiding the other. Both fragments stay attached for the activity's life, so switching tabs
 * never recreates them.
 */
package com.veldalin.sns.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.fragment.GiftCostDetailFragment;
import com.veldalin.sns.fragment.WithdrawRecordFragment;
import com.veldalin.sns.view.TitleBar;

/**
 * The gift records and the withdraw records under two titles; the title bar's action clears the
 * gift records.
 */
public class AccountDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.gift_tab_tv)
    TextView tvGiftTab;
    @BindView(R.id.withdraw_tab_tv)
    TextView tvWithdrawTab;

    /**
     * Created in initView and kept, so showTab can show or hide them and the title bar action can
     * reach the gift list.
     */
    private GiftCostDetailFragment giftCostFragment;
    private WithdrawRecordFragment withdrawFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initView() {
        giftCostFragment = new GiftCostDetailFragment();
        withdrawFragment = new WithdrawRecordFragment();
        // Both fragments are added to one container in a single transaction, and each stays until
        // showTab hides it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, giftCostFragment).add(R.id.container, withdrawFragment).commit();
        showTab(tvGiftTab);
        // The right action of the title bar always clears the gift records, whichever tab is
        // showing.
        titleBar.setOnRightTvClickListener(() -> giftCostFragment.clearGiftCostRecord());
    }

    @OnClick({R.id.gift_tab_tv, R.id.withdraw_tab_tv})
    public void showTab(View tab) {
        // Decided by identity: any view other than the gift label, including the withdraw label,
        // selects the withdraw tab.
        boolean gift = tab == tvGiftTab;
        tvGiftTab.setSelected(gift);
        tvWithdrawTab.setSelected(!gift);
        getSupportFragmentManager().beginTransaction()
                .show(gift ? giftCostFragment : withdrawFragment).hide(gift ? withdrawFragment : giftCostFragment).commit();
    }
}
