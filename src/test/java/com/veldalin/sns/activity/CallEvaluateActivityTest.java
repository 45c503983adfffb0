/*
 * Checks the post-call evaluation screen against one ended call seeded before each test. The user
 * side picks like and dislike tags and uses the More dialog to blacklist and report. The anchor
 * side sees the room's revenue instead of tags. open() passes roomId 1, the other party's id and
 * an empty avatar.
 */
package com.veldalin.sns.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CallEvaluateActivityTest extends AppTest {

    /** An ended call of 150 s at 20 coins/min: anchor 10001 called user 10002; 66 coins of gifts. */
    @Before
    public void endedCall() {
        // 150 s at 20 coins per minute. The 60 coins expected for the anchor is 3 × 20, with 150 s
        // counted as three whole minutes.
        server.db.table("calls").add(JsonParser.parseString("{\"roomId\": 1, \"fromId\": 10001, \"toId\": 10002, \"price\": 20,"
                + " \"createTime\": 1700000000000, \"durationTime\": 150, \"status\": \"ended\"}"));
        // A single 66-coin gift from the user to the anchor in room 1, which the anchor's gift
        // revenue line shows.
        server.db.table("roomGifts").add(JsonParser.parseString("{\"roomId\": 1, \"fromId\": 10002, \"toId\": 10001, \"amount\": 66}"));
    }

    private static CallEvaluateActivity open(String targetId) {
        return start(CallEvaluateActivity.class, new Intent().putExtra("roomId", 1).putExtra("targetId", targetId).putExtra("targetAvatar", ""));
    }

    /** Opens More and returns its blacklist item. */
    private static TextView more(CallEvaluateActivity activity) {
        click(activity, R.id.title_right_iv);
        // The More menu opens as a dialog, so its blacklist item is found in the latest dialog.
        return ShadowDialog.getLatestDialog().findViewById(R.id.more_blacklist_tv);
    }

    @Test
    public void userEvaluatesWithAtMostTwoTagsAndUsesMore() {
        loginAs(10002);
        CallEvaluateActivity activity = open("10001");
        FlexboxLayout like = activity.findViewById(R.id.like_tag_layout);
        FlexboxLayout dislike = activity.findViewById(R.id.dislike_tag_layout);
        assertEquals(4, like.getChildCount());
        assertEquals("不礼貌", ((CheckBox) dislike.getChildAt(0)).getText().toString());

        // blacklist: add, then the menu offers removal, then remove
        TextView blacklist = more(activity);
        assertEquals("加入黑名单", blacklist.getText().toString());
        blacklist.performClick();
        settle();
        // Exactly one row links 10002 to 10001, so a repeated add would fail this check.
        assertEquals(1, server.db.rows("blacklist", r -> r.get("userId").getAsInt() == 10002 && r.get("blackMemberId").getAsInt() == 10001).size());
        // More is opened again because the item's label reflects the state at the time the dialog
        // opens.
        blacklist = more(activity);
        assertEquals("移出黑名单", blacklist.getText().toString());
        blacklist.performClick();
        settle();
        // Back to the 2 seeded rows, so removal deleted only the row just added.
        assertEquals(2, server.db.table("blacklist").size());

        // report: an empty description is refused
        more(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.more_report_tv).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // With an empty description the submit is refused by a toast and the dialog stays open.
        report.findViewById(R.id.report_submit_tv).performClick();
        assertEquals("请填写举报内容", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());
        ((EditText) report.findViewById(R.id.report_desc_edt)).setText("言语骚扰");
        report.findViewById(R.id.report_submit_tv).performClick();
        settle();
        assertEquals("举报成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("言语骚扰", server.db.find("reports", "fromId", "10002").get("description").getAsString());

        // the intent of a new call brings its tags once, with none checked
        like.getChildAt(0).performClick();
        activity.onNewIntent(new Intent().putExtra("roomId", 1).putExtra("targetId", "10001").putExtra("targetAvatar", ""));
        settle();
        assertEquals(4, like.getChildCount());
        assertFalse(((CheckBox) like.getChildAt(0)).isChecked());

        // a third tag unchecks the oldest; the dislike side keeps its own checks
        for (int i = 0; i < 3; i++) {
            like.getChildAt(i).performClick();
        }
        assertFalse(((CheckBox) like.getChildAt(0)).isChecked());
        activity.findViewById(R.id.rb_dislike).performClick();
        dislike.getChildAt(0).performClick();
        // Switching back to like means the dislike check is not sent: the evaluation has type 1
        // and only the like labels.
        activity.findViewById(R.id.rb_like).performClick();
        click(activity, R.id.confirm_tv);
        JsonObject evaluation = server.db.find("evaluations", "roomId", "1");
        assertEquals("1", evaluation.get("type").getAsString());
        assertEquals("[2,3]", evaluation.get("labelIds").toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anchorSeesTheRevenueOfTheRoomAndItsBlacklistStatus() {
        loginAs(10001);
        // The anchor already has 10002 blacklisted, so More offers removal from the start.
        server.db.table("blacklist").add(JsonParser.parseString("{\"userId\": 10001, \"blackMemberId\": 10002}"));
        CallEvaluateActivity activity = open("10002");
        // The anchor gets no tag section. Only the revenue lines and the confirm button count.
        assertEquals(View.GONE, activity.findViewById(R.id.evaluate_layout).getVisibility());
        assertEquals("聊天收益：60金币", ((TextView) activity.findViewById(R.id.chat_revenue_tv)).getText().toString());
        assertEquals("礼物收益：66金币", ((TextView) activity.findViewById(R.id.gift_revenue_tv)).getText().toString());
        assertEquals("移出黑名单", more(activity).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        click(activity, R.id.confirm_tv);
        assertTrue(activity.isFinishing());
    }
}
