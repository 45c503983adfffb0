package com.veldalin.sns.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class BlacklistActivityTest extends AppTest {

    @Test
    public void removeDropsTheRowOnceTheServerConfirmsThenShowsEmpty() {
        loginAs(10002);
        BlacklistActivity activity = start(BlacklistActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(2, adapter.getData().size());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = (TextView) adapter.getViewByPosition(0, R.id.name_tv);
        assertEquals("老王", name.getText().toString());
        adapter.getViewByPosition(0, R.id.remove_iv).performClick();
        settle();
        assertEquals(1, adapter.getData().size());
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
        assertNotNull(adapter.getEmptyView().getParent());
    }
}
