/*
 * Robolectric test of editing the nickname from the personal info screen. The edit screen refuses
 * a blank name and trims a valid one. Its result is then fed back to the info screen, which shows
 * the name and saves it locally and on the server while the account type stays "2".
 */
package com.veldalin.sns.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;
import com.veldalin.sns.util.UserPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PersonalInfoActivityTest extends AppTest {

    @Test
    public void emptyNicknameIsRefusedAChangedOneCommittedStoredAndShownAndTheAnchorStaysAnchor() {
        loginAs(10001);
        // A stored sex of "2" is shown as "女".
        UserPreferenceUtil.putString("userSex", "2");
        PersonalInfoActivity activity = start(PersonalInfoActivity.class);
        TextView nickname = activity.findViewById(R.id.nickname_tv);
        assertEquals("小鹿 女", nickname.getText() + " " + ((TextView) activity.findViewById(R.id.gender_tv)).getText());
        click(activity, R.id.nickname_layout);
        Intent intent = nextStarted(NicknameEditActivity.class);
        NicknameEditActivity edit = start(NicknameEditActivity.class, intent);
        EditText text = edit.findViewById(R.id.edit_text);
        assertEquals("小鹿", text.getText().toString());
        // A name made only of spaces is refused with a toast, and the edit screen stays open.
        text.setText("  ");
        click(edit, R.id.title_right_tv);
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        text.setText(" 小鹿鹿 ");
        click(edit, R.id.title_right_tv);
        // Robolectric does not route results between these separately started activities, so the
        // edit screen's result intent is delivered to the info screen directly.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        settle();
        JsonObject user = server.db.user(10001);
        // The trimmed "小鹿鹿" must appear on screen, in the preferences and on the server. The
        // account type must stay "2" both on the server and in "user_type".
        assertEquals("小鹿鹿 小鹿鹿 小鹿鹿 2 2", nickname.getText() + " " + UserPreferenceUtil.getString("nickName", "") + " "
                + user.get("nickname").getAsString() + " " + user.get("type").getAsString() + " " + UserPreferenceUtil.getString("user_type", ""));
    }
}
