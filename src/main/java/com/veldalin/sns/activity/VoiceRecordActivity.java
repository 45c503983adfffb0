/*
 * Records a voice clip into a fixed cache file and uploads it. One button toggles. With no
 * recorder it starts recording, first asking for the microphone permission if needed; with a
 * recorder it stops, so the recorder field also serves as the recording flag. The measured length
 * in whole seconds decides whether upload is enabled. Upload sends the file and length to the
 * presenter, whose success opens the voice list and closes this screen.
 */
package com.veldalin.sns.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseMVPActivity;
import com.veldalin.sns.contract.VoiceRecordContract;
import com.veldalin.sns.presenter.VoiceRecordPresenter;
import com.veldalin.sns.util.ToastUtils;

import java.io.File;

/**
 * Records a voice with the microphone, uploads it, then shows the user's voices.
 */
public class VoiceRecordActivity extends BaseMVPActivity<VoiceRecordPresenter> implements VoiceRecordContract.View {

    @BindView(R.id.time_tv)
    TextView tvTime;
    @BindView(R.id.record_tv)
    TextView tvRecord;
    @BindView(R.id.upload_tv)
    TextView tvUpload;

    /**
     * The same path every time, so a new recording overwrites the previous one.
     */
    File voiceFile;
    /**
     * Non-null exactly while recording; each path that stops recording releases it and sets it to
     * null.
     */
    private MediaRecorder recorder;
    /**
     * elapsedRealtime when recording started, used to work out the length.
     */
    private long startTime;
    private int duration;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voice_record;
    }

    @Override
    protected VoiceRecordPresenter createPresenter() {
        return new VoiceRecordPresenter();
    }

    @Override
    protected void initView() {
        voiceFile = new File(getCacheDir(), "voice.m4a");
    }

    @OnClick(R.id.record_tv)
    public void recordOrStop() {
        if (recorder != null) {
            stopRecord();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        } else {
            // Uses request code 1; the result callback starts recording when permission is
            // granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as from a cancelled request, or a denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        }
    }

    private void startRecord() {
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Any failure during setup or start releases the partly configured recorder, so the
            // next tap starts fresh.
            releaseRecorder();
            ToastUtils.showToast("无法录音");
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        tvTime.setText("录音中…");
        tvRecord.setText("停止录音");
        // Upload stays off while recording, so an unfinished file cannot be sent.
        tvUpload.setEnabled(false);
    }

    private void stopRecord() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio came in
            releaseRecorder();
            ToastUtils.showToast("录音时间太短");
            tvRecord.setText("重新录音");
            return;
        }
        releaseRecorder();
        // Counts whole seconds, truncated: 2,700 ms gives 2, while 900 ms gives 0 and leaves
        // upload disabled.
        duration = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        tvRecord.setText("重新录音");
        tvTime.setText(duration + "\"");
        tvUpload.setEnabled(duration > 0);
    }

    private void releaseRecorder() {
        recorder.release();
        recorder = null;
    }

    @OnClick(R.id.upload_tv)
    public void upload() {
        presenter.uploadVoice(voiceFile, duration);
    }

    @Override
    public void uploadSuccess() {
        startActivity(new Intent(this, MyVoiceListActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the microphone if the screen closes in the middle of a recording.
        if (recorder != null) {
            releaseRecorder();
        }
        super.onDestroy();
    }
}
