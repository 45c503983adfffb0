/*
 * Robolectric tests of the coin purchase screen for user 10002, using a stub payment client whose
 * outcome is set statically. A helper records which charge item is selected as a row of digits.
 * Another helper joins the shown balance, the record count, the server's coin balance and the size
 * of the charges table into one string, so each case is a single comparison.
 */
package com.veldalin.sns.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.payment.sdk.PayClient;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.ChargeItemBean;
import com.veldalin.sns.util.UserPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyCoinActivityTest extends AppTest {

    /**
     * The paid flag is static, so it is reset to unpaid after each test.
     */
    @After
    public void unpaid() {
        PayClient.setPaid(false);
    }

    /**
     * One digit per charge item, in order: "010000" means six items with only the second selected.
     */
    private static String selected(List<?> items) {
        String s = "";
        for (Object item : items) {
            s += ((ChargeItemBean) item).isSelect() ? 1 : 0;
        }
        return s;
    }

    /**
     * Yields "shown-balance record-count server-coins charges-count", for example "120 0 120 1".
     */
    private static String state(MyCoinActivity activity) {
        return ((TextView) activity.findViewById(R.id.coin_amount_tv)).getText() + " " + ((RecyclerView) activity.findViewById(R.id.record_rv)).getAdapter().getItemCount()
                + " " + server.db.find("accounts", "userId", "10002").get("coin").getAsInt() + " " + server.db.table("charges").size();
    }

    @Test
    public void chargeItemsWithOneSelectedAndAnUnpaidPurchaseCreditsNothing() {
        loginAs(10002);
        // The shown balance comes from this preference, not from the server.
        UserPreferenceUtil.putInt("coinAmount", 120);
        MyCoinActivity activity = start(MyCoinActivity.class);
        RecyclerView items = activity.findViewById(R.id.charge_item_rv);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 600);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) items.getAdapter();
        assertEquals("100000", selected(adapter.getData()));
        items.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("010000", selected(adapter.getData()));
        click(activity, R.id.buy_tv);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The unpaid purchase leaves both balances at 120 and no record is listed, although the
        // charges table holds one row.
        assertEquals("120 0 120 1", state(activity));
    }

    @Test
    public void aPaidPurchaseCreditsCoinsAndAddsARecord() {
        PayClient.setPaid(true);
        loginAs(10002);
        MyCoinActivity activity = start(MyCoinActivity.class);
        click(activity, R.id.buy_tv);
        // With payment reported, the default first item raises the balance from 120 to 180 on
        // screen and on the server. It also lists one record, adds a charges row, and sets the VIP
        // due time to a future time.
        assertEquals("180 1 180 2", state(activity));
        assertEquals(180, UserPreferenceUtil.getInt("coinAmount", 0));
        assertTrue(server.db.find("accounts", "userId", "10002").get("vipDueTime").getAsLong() > System.currentTimeMillis());
    }
}
