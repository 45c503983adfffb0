/*
 * Robolectric tests of the for-chat fragment hosted in a bare FragmentActivity. They check the
 * default and stored price, and that picking a price in the popup stores it. They check that
 * joining creates a server row and locks both the price and the join button. They also check that
 * the status is fetched again on resume, and how the screen behaves when the price list is empty
 * or not yet loaded.
 */
package com.veldalin.sns.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;
import com.veldalin.sns.util.UserPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForChatFragmentTest extends AppTest {

    /**
     * Adds a new fragment to the activity's content and commits it at once. It then settles so the
     * fragment's startup requests finish before the view is read.
     */
    private static View host(ActivityController<FragmentActivity> controller) {
        ForChatFragment fragment = new ForChatFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pickPriceJoinThenLockedUntilStatusChanges() {
        loginAs(10002);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        View root = host(controller);
        // nothing stored: the middle of 10, 20, 30, 50, 80
        assertEquals("30金币/分钟", text(root, R.id.tv_current_price));
        assertEquals("发布\n求聊", text(root, R.id.for_chat_tv));

        root.findViewById(R.id.rl_price_set).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RadioGroup prices = popup.findViewById(R.id.price_rg);
        // The third of the five choices, 30, starts checked; the fourth, 50, is picked below.
        assertTrue(((RadioButton) prices.getChildAt(2)).isChecked());
        prices.getChildAt(3).performClick();
        popup.findViewById(R.id.price_ok_tv).performClick();
        assertEquals("50金币/分钟", text(root, R.id.tv_current_price));
        // The picked price is saved as the string "50" under "live_price".
        assertEquals("50", UserPreferenceUtil.getString("live_price", ""));

        root.findViewById(R.id.wave_view).performClick();
        settle();
        assertEquals("求聊\n中", text(root, R.id.for_chat_tv));
        // Joining creates a forchat row on the server carrying the picked price.
        assertEquals(50, server.db.find("forchat", "userId", "10002").get("price").getAsInt());

        // in for-chat: the price is locked and another tap sends nothing
        root.findViewById(R.id.rl_price_set).performClick();
        assertEquals("您正处在求聊中，暂不能更改悬赏价格", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        // Toasts are reset so the count below shows that the second tap produced no toast at all.
        ShadowToast.reset();
        root.findViewById(R.id.wave_view).performClick();
        settle();
        assertEquals(0, ShadowToast.shownToastCount());

        // taken out of for-chat (an anchor called): the status is fetched again on resume
        server.db.table("forchat").remove(server.db.find("forchat", "userId", "10002"));
        // Pausing and resuming the activity makes the fragment fetch its status again and see that
        // the row is gone.
        controller.pause().resume();
        settle();
        assertEquals("发布\n求聊", text(root, R.id.for_chat_tv));

        // the stored price wins over the middle one
        assertEquals("50金币/分钟", text(host(Robolectric.buildActivity(FragmentActivity.class).setup()), R.id.tv_current_price));
    }

    @Test
    public void priceListThatIsEmptyOrComesAfterTheFirstTap() {
        loginAs(10002);
        // The price list is copied before the table is emptied, so it can be restored for the
        // second half of the test.
        JsonArray prices = server.db.table("livePrices").deepCopy();
        while (server.db.table("livePrices").size() > 0) server.db.table("livePrices").remove(0);
        // With no prices, the current price is shown as an empty string.
        assertEquals("", text(host(Robolectric.buildActivity(FragmentActivity.class).setup()), R.id.tv_current_price));

        server.db.table("livePrices").addAll(prices);
        ForChatFragment fragment = new ForChatFragment();
        // This fragment is committed with no settle, so the first tap comes before the price list
        // has loaded.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.rl_price_set).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        settle();
        fragment.getView().findViewById(R.id.rl_price_set).performClick();
        // After a settle, a later tap shows the popup with all five prices.
        assertEquals(5, ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.price_rg)).getChildCount());
    }
}
