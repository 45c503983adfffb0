/*
 * Tests the recommendation fragment: the banner header and first page, taps on a banner page and a
 * row, paging by pull-up, and resetting by refresh. A second test shows the empty view under the
 * banner when no other user can be recommended.
 */
package com.veldalin.sns.fragment;

import android.content.Intent;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.HomeTest;
import com.veldalin.sns.R;
import com.veldalin.sns.webview.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class RecomendFragmentTest extends HomeTest {

    @Test
    public void bannerPagesRefreshAndTaps() {
        loginAs(10002);
        RecomendFragment fragment = host(new RecomendFragment());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) fragment.recyclerView.getAdapter();
        assertEquals(3, adapter.getData().size());
        ((ViewGroup) ((ViewGroup) fragment.recyclerView.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        // The banner is in the list's header; its first child's first child is the first banner
        // page, which opens the welcome page by URL.
        Intent web = nextStarted(WebViewActivity.class);
        assertEquals("新人福利", web.getStringExtra(WebViewActivity.TITLE));
        assertEquals(url("files/welcome.html"), web.getStringExtra(WebViewActivity.URL));
        clickRow(fragment.recyclerView, 2);
        // Row 2 opens 10003's profile.
        assertEquals(10003, startedMember());

        // Loading more appends pages: 3, then 6, then 8 items. Refresh resets to 3, and the next
        // load gives 6 again.
        pull(fragment.refreshLayout, false);
        assertEquals(6, adapter.getData().size());
        pull(fragment.refreshLayout, false);
        assertEquals(8, adapter.getData().size());
        pull(fragment.refreshLayout, true);
        assertEquals(3, adapter.getData().size());
        pull(fragment.refreshLayout, false);
        assertEquals(6, adapter.getData().size());
    }

    @Test
    public void noOneToRecommendShowsTheEmptyViewUnderTheBanner() {
        loginAs(10002);
        // Every user except 10002 is frozen, so nobody is recommended.
        server.db.rows("users", u -> true).forEach(u -> u.addProperty("frozen", u.get("id").getAsInt() != 10002));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) host(new RecomendFragment()).recyclerView.getAdapter();
        // Two items means the header plus the empty view, as the adapter counts an empty list
        // while keeping the header.
        assertEquals(2, adapter.getItemCount());
        assertNotNull(adapter.getEmptyView().getParent());
    }
}
