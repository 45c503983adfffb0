/*
 * Shows the user's coin balance and charges it through a presenter and the payment service.
 * initData asks for the charge items and records, and showChargeItems preselects the first item.
 * buy creates an order for the selected item, and the payment client pays it. A paid result
 * triggers confirmPaid, and chargeSuccess then stores and shows the new amount and reloads the
 * records. The title bar action opens a share dialog built from the intent's ShareVo.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.payment.sdk.PayClient;
import com.veldalin.sns.R;
import com.veldalin.sns.adapter.ChargeItemGridAdapter;
import com.veldalin.sns.adapter.ChargeRecordAdapter;
import com.veldalin.sns.base.BaseMVPActivity;
import com.veldalin.sns.bean.ChargeItemBean;
import com.veldalin.sns.bean.ChargeRecordBean;
import com.veldalin.sns.bean.ShareVo;
import com.veldalin.sns.contract.ChargeContract;
import com.veldalin.sns.presenter.ChargePresenter;
import com.veldalin.sns.util.ToastUtils;
import com.veldalin.sns.util.UserPreferenceUtil;
import com.veldalin.sns.view.ShareDialog;
import com.veldalin.sns.view.TitleBar;

import java.util.List;

/**
 * The coin balance, the charge items (one selected) bought through the payment service, the
 * charge records and sharing.
 */
public class MyCoinActivity extends BaseMVPActivity<ChargePresenter> implements ChargeContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.coin_amount_tv)
    TextView tvCoinAmount;
    @BindView(R.id.charge_item_rv)
    RecyclerView rvChargeItem;
    @BindView(R.id.record_rv)
    RecyclerView rvRecord;

    /**
     * The adapter's item beans hold the selection, which select keeps and buy reads.
     */
    private ChargeItemGridAdapter chargeItemAdapter;
    private ChargeRecordAdapter chargeRecordAdapter;
    private ShareDialog shareDialog;

    public static void startActivity(Context context, ShareVo shareVo) {
        Intent intent = new Intent(context, MyCoinActivity.class);
        intent.putExtra("shareVo", shareVo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_coin;
    }

    @Override
    protected ChargePresenter createPresenter() {
        return new ChargePresenter();
    }

    @Override
    protected void initView() {
        // The balance comes from preferences (0 when the value is missing) until chargeSuccess
        // writes a new one.
        tvCoinAmount.setText(String.valueOf(UserPreferenceUtil.getInt("coinAmount", 0)));
        // The charge items are laid out three to a row.
        rvChargeItem.setLayoutManager(new GridLayoutManager(this, 3));
        chargeItemAdapter = new ChargeItemGridAdapter();
        chargeItemAdapter.bindToRecyclerView(rvChargeItem);
        chargeItemAdapter.setOnItemClickListener((adapter, view, position) -> select(position));
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        chargeRecordAdapter = new ChargeRecordAdapter();
        chargeRecordAdapter.bindToRecyclerView(rvRecord);
        titleBar.setOnRightTvClickListener(() -> {
            // Built on the first tap and then reused, always with the ShareVo put in by
            // startActivity.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(this, (ShareVo) getIntent().getSerializableExtra("shareVo"));
            }
            shareDialog.show();
        });
    }

    @Override
    protected void initData() {
        presenter.getChargeItems();
        presenter.getChargeRecords();
    }

    /**
     * Leaves exactly the given position selected; for example, select(2) on four items marks only
     * the third one.
     */
    private void select(int position) {
        List<ChargeItemBean> items = chargeItemAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelect(i == position);
        }
        // Refreshes every row, since both the old and the new selection change.
        chargeItemAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.buy_tv)
    public void buy() {
        // Scans every item; because select leaves only one item marked, at most one order is
        // created. An empty list creates none.
        for (ChargeItemBean item : chargeItemAdapter.getData()) {
            if (item.isSelect()) {
                presenter.createOrder(item.getId());
            }
        }
    }

    @Override
    public void showChargeItems(List<ChargeItemBean> list) {
        chargeItemAdapter.setNewData(list);
        // A fresh list always starts with its first item chosen; on an empty list the loop in
        // select does nothing.
        select(0);
    }

    @Override
    public void showChargeRecords(List<ChargeRecordBean> list) {
        chargeRecordAdapter.setNewData(list);
    }

    /**
     * Coins are credited only when the payment service answers paid.
     */
    @Override
    public void createOrderSuccess(int orderId) {
        // The order id is handed to the payment client as a string, and its callback reports paid
        // or a message.
        PayClient.pay(String.valueOf(orderId), (paid, message) -> {
            if (paid) {
                presenter.confirmPaid(orderId);
            } else {
                // An unpaid result only shows the client's message; no order is confirmed.
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    public void chargeSuccess(int money) {
        // money replaces the stored balance rather than adding to it, so the shown value and the
        // cached value stay equal for the next visit.
        UserPreferenceUtil.putInt("coinAmount", money);
        tvCoinAmount.setText(String.valueOf(money));
        ToastUtils.showToast("充值成功");
        // Reloaded so the new charge appears in the record list.
        presenter.getChargeRecords();
    }
}
