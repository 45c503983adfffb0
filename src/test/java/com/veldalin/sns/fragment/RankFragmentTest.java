/*
 * Tests the ranking fragment's three pages, for anchors and for users, and the page fragment's
 * setData split between podium and list. rank hosts a RankFragment with its type in the arguments,
 * page takes a page fragment from the pager adapter, and assertPodium compares the three podium
 * name views. The title highlight is checked to follow the pager in both directions.
 */
package com.veldalin.sns.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.HomeTest;
import com.veldalin.sns.adapter.ExamplePagerAdapter;
import com.veldalin.sns.adapter.RankAdapter;
import com.veldalin.sns.bean.RankBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class RankFragmentTest extends HomeTest {

    @Test
    public void threePagesOfAnchorsOrUsersWithTitlesInStep() {
        loginAs(10002);
        while (server.db.table("calls").size() > 0) server.db.table("calls").remove(0);
        // With the calls table emptied just above, page 2 has no entries and shows its empty view.
        RankFragment fragment = rank(RankFragment.TYPE_ANCHOR);
        RankItemFragment gift = page(fragment, 0), top = page(fragment, 1), call = page(fragment, 2);
        assertPodium(gift, "糖糖", "木子", "小鹿");
        // Beyond the three podium names, the gift page lists two more anchors.
        assertEquals(2, gift.rankRv.getAdapter().getItemCount());
        assertPodium(top, "糖糖", "小鹿", "木子");
        assertEquals(View.VISIBLE, call.emptyView.getVisibility());
        gift.rank3AvatarIv.performClick();
        // The third-place avatar opens 10001's profile, and list row 1 opens 10008's.
        assertEquals(10001, startedMember());
        clickRow(gift.rankRv, 1);
        assertEquals(10008, startedMember());

        CommonNavigator navigator = (CommonNavigator) fragment.magicIndicator.getNavigator();
        ((View) navigator.getPagerTitleView(2)).performClick();
        // Tapping title 2 moves the pager, and setting the pager back to 1 moves the white
        // highlight with it.
        assertEquals(2, fragment.viewPager.getCurrentItem());
        assertSelectedTitle(navigator, 2);
        fragment.viewPager.setCurrentItem(1);
        assertSelectedTitle(navigator, 1);
        assertPodium(page(rank(RankFragment.TYPE_USER), 0), "大卫", "阿杰", "可乐");
    }

    @Test
    public void setDataPutsThreeOnThePodiumAndTheRestInTheList() {
        RankItemFragment page = host(new RankItemFragment());
        List<RankBean.User> five = users("[{nickname:甲},{nickname:乙},{nickname:丙},{nickname:丁},{nickname:戊}]");
        // Five users put the first three on the podium and two in the list; the passed list itself
        // shrinks to 2, so setData removes the podium entries from it.
        page.setData(five);
        assertPodium(page, "甲", "乙", "丙");
        assertEquals(2, five.size());
        assertEquals("丁", ((RankAdapter) page.rankRv.getAdapter()).getData().get(0).getNickname());
        // With a single user only the first podium name changes, the second and third keep their
        // old text, and the list is empty.
        page.setData(users("[{nickname:己}]"));
        assertPodium(page, "己", "乙", "丙");
        assertEquals(0, page.rankRv.getAdapter().getItemCount());
        page.setData(users("[]"));
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
    }

    private static RankFragment rank(String type) {
        RankFragment fragment = new RankFragment();
        // The type goes into the arguments before host, so the fragment can read it when it is set
        // up.
        fragment.setArguments(new Bundle());
        fragment.getArguments().putString(RankFragment.TYPE, type);
        return host(fragment);
    }

    private static RankItemFragment page(RankFragment fragment, int index) {
        return (RankItemFragment) ((ExamplePagerAdapter) fragment.viewPager.getAdapter()).getItem(index);
    }

    private static void assertPodium(RankItemFragment page, String... names) {
        TextView[] views = {page.rank1NameTv, page.rank2NameTv, page.rank3NameTv};
        for (int i = 0; i < 3; i++) assertEquals(names[i], views[i].getText().toString());
    }

    private static void assertSelectedTitle(CommonNavigator navigator, int index) {
        for (int i = 0; i < 3; i++) {
            // A title counts as selected exactly when its text colour is white.
            assertEquals(i == index, ((TextView) navigator.getPagerTitleView(i)).getCurrentTextColor() == Color.WHITE);
        }
    }

    private static List<RankBean.User> users(String json) {
        return new Gson().fromJson(json, new TypeToken<List<RankBean.User>>() {
        }.getType());
    }
}
