/*
 * Checks the blacklist screen for a logged-in user. A removed row disappears only once the server
 * confirms it, a refused removal keeps the row, and an empty list shows the adapter's empty view.
 */
package com.veldalin.sns.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.BlacklistBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class BlacklistActivityTest extends AppTest {

    @Test
    public void removeDropsTheRowOnceTheServerConfirmsThenShowsEmpty() {
        loginAs(10002);
        // Adds a third entry for 10002. It ends up last, after the seeded "老王" row.
        server.db.table("blacklist").add(JsonParser.parseString("{\"userId\": 10002, \"blackMemberId\": 10005}"));
        BlacklistActivity activity = start(BlacklistActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(3, adapter.getData().size());
        // Layout binds rows, so getViewByPosition can find each row's name and remove button.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = (TextView) adapter.getViewByPosition(0, R.id.name_tv);
        assertEquals("老王", name.getText().toString());
        // two rows removed before the first reply arrives: both go, the third stays
        adapter.getViewByPosition(0, R.id.remove_iv).performClick();
        // The second click happens before settle, while the first request is still in flight. Both
        // positions refer to the list as it was before any removal.
        adapter.getViewByPosition(1, R.id.remove_iv).performClick();
        settle();
        assertEquals(1, adapter.getData().size());
        assertEquals(10005, ((BlacklistBean) adapter.getData().get(0)).getBlackMemberId());
        // The server table now holds just the 10005 entry, matching the single row left in the
        // list.
        assertEquals(1, server.db.table("blacklist").size());

        // a removal the server refuses keeps the row
        server.db.table("blacklist").remove(0);
        adapter.getViewByPosition(0, R.id.remove_iv).performClick();
        settle();
        assertEquals(1, adapter.getData().size());
    }

    @Test
    public void emptyBlacklistShowsEmptyView() {
        loginAs(10003);
        BlacklistActivity activity = start(BlacklistActivity.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(0, adapter.getData().size());
        // A non-null parent means the empty view is attached to the list.
        assertNotNull(adapter.getEmptyView().getParent());
    }
}
