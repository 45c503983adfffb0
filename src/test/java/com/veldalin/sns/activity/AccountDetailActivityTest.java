/*
 * Checks the account-detail screen's two tabs against seeded server data. A user sees sent gifts
 * and can clear them, while an anchor sees received gifts and withdrawals loaded page by page.
 * list() lays out a tab's RecyclerView so the adapter can return row views by position.
 */
package com.veldalin.sns.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AccountDetailActivityTest extends AppTest {

    private static RecyclerView list(AccountDetailActivity activity, int tab) {
        // Fragment index 0 is the gifts tab and 1 the withdrawals tab, in the fragment manager's
        // order.
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // A laid-out list binds rows, without which getViewByPosition has no view to return. The
        // 400 px height keeps only a few rows on screen.
        list.layout(0, 0, 1080, 400);
        return list;
    }

    @Test
    public void sentGiftsNewestFirstAndClearEmptiesThemOnServerAndList() {
        loginAs(10002);
        AccountDetailActivity activity = start(AccountDetailActivity.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(activity, 0).getAdapter();
        assertEquals(2, adapter.getData().size());
        assertEquals("糖糖 跑车x1", ((TextView) adapter.getViewByPosition(0, R.id.nickname_tv)).getText() + " " + ((TextView) adapter.getViewByPosition(0, R.id.desc_tv)).getText());
        // The title's right-hand button clears the list. The adapter empties only after the server
        // reply, which click waits for.
        click(activity, R.id.title_right_tv);
        assertEquals(0, adapter.getData().size());
        // cleared for the sender only: the anchor who received one still has it
        loginAs(10003);
        // User 10003's gift list still holds all 3 rows, so the clear removed only the sender's
        // entries.
        assertEquals(3, list(start(AccountDetailActivity.class), 0).getAdapter().getItemCount());
    }

    @Test
    public void anchorSeesGiftsReceivedAndWithdrawalsPageByPage() {
        // Adds 21 withdrawals for 10001 with createTime 0 to 20. Together with the seeded ones
        // that makes 23: a first page of 20, then 3 more after load-more.
        for (int i = 0; i < 21; i++) {
            server.db.table("withdrawals").add(JsonParser.parseString("{userId: 10001, amount: '1', status: 2, createTime: " + i + "}"));
        }
        loginAs(10001);
        AccountDetailActivity activity = start(AccountDetailActivity.class);
        BaseQuickAdapter<?, ?> gifts = (BaseQuickAdapter<?, ?>) list(activity, 0).getAdapter();
        assertEquals(2, gifts.getData().size());
        assertEquals("棒棒糖x10", ((TextView) gifts.getViewByPosition(0, R.id.desc_tv)).getText().toString());
        click(activity, R.id.withdraw_tab_tv);
        RecyclerView withdrawals = list(activity, 1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) withdrawals.getAdapter();
        assertEquals(20, adapter.getData().size());
        // The first row is a seeded ¥50 withdrawal, since the added rows all have older times.
        assertEquals("¥50 处理中", ((TextView) adapter.getViewByPosition(0, R.id.desc_tv)).getText() + " "
                + ((TextView) adapter.getViewByPosition(0, R.id.sum_tv)).getText());
        // Scrolling far beyond the end reaches the last row, which triggers load-more.
        withdrawals.scrollBy(0, 100000);
        settle();
        assertEquals(23, adapter.getData().size());
    }
}
