/*
 * Robolectric test of the points screen. It shows the amount passed in the "integral" extra and
 * pages the user's point records, loading more when scrolled to the end.
 */
package com.veldalin.sns.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyIntegralActivityTest extends AppTest {

    @Test
    public void showsThePointsAndThePagedRecords() {
        // Twenty extra records for 10002, with createTime 0 to 19, are added to the server's own
        // records.
        for (int i = 0; i < 20; i++) {
            server.db.table("integrals").add(JsonParser.parseString("{userId: 10002, amount: 1, desc: '签到', createTime: " + i + "}"));
        }
        loginAs(10002);
        MyIntegralActivity activity = start(MyIntegralActivity.class, new Intent().putExtra("integral", 140));
        assertEquals("140", ((TextView) activity.findViewById(R.id.integral_amount_tv)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 400);
        // The first page holds 20 rows, and its top row is a "-30" record rather than one of the
        // "+1" records added above.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("-30", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.sum_tv)).getText().toString());
        // Scrolling far past the end triggers the next page, bringing the list to 23 rows.
        list.scrollBy(0, 100000);
        settle();
        assertEquals(23, list.getAdapter().getItemCount());
    }
}
