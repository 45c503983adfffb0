/*
 * Robolectric test of recording a voice clip and uploading it. Starting the recording, advancing
 * the clock and stopping sets the shown duration. Bytes are written to the activity's voice file,
 * and the upload opens the voice list, whose single row must carry the duration and a URL serving
 * those bytes.
 */
package com.veldalin.sns.activity;

import android.Manifest;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.HomeTest;
import com.veldalin.sns.bean.VoiceBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VoiceRecordActivityTest extends HomeTest {

    @Test
    public void recordsUploadsAndListsTheVoice() throws Exception {
        loginAs(10002);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceRecordActivity activity = start(VoiceRecordActivity.class);
        activity.tvRecord.performClick();
        assertEquals("停止录音", activity.tvRecord.getText().toString());
        // Advancing the main looper by five seconds drives the timer, so stopping shows 5".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(activity.tvRecord);
        assertEquals("5\"", activity.tvTime.getText().toString());
        try (FileOutputStream out = new FileOutputStream(activity.voiceFile)) {
            out.write("voice-bytes".getBytes("UTF-8")); // what a recorder writes; the shadow writes none
        }
        tap(activity.tvUpload);

        // The intent that the upload started is run, so the list loads from the fake server.
        MyVoiceListActivity list = start(MyVoiceListActivity.class, nextStarted(MyVoiceListActivity.class));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.recyclerView.getAdapter();
        VoiceBean voice = (VoiceBean) rows.getData().get(0);
        assertEquals(1, rows.getData().size());
        assertEquals(5, voice.getDuration());
        // Reading the uploaded file back through its URL checks that the recorded bytes reached
        // the server unchanged.
        assertEquals("voice-bytes", new Scanner(new URL(voice.getFilePath()).openStream(), "UTF-8").nextLine());
    }
}
