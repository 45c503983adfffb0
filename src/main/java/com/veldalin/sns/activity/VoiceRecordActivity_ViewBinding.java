/*
 * Binds VoiceRecordActivity's time, record and upload views. The record and upload views serve
 * both as fields and as click targets, calling recordOrStop() and upload() through debounced
 * listeners. unbind() sets the fields to null and removes both listeners.
 */
package com.veldalin.sns.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;

public class VoiceRecordActivity_ViewBinding implements Unbinder {
  private VoiceRecordActivity target;

  /**
   * Kept so that unbind() can detach their listeners.
   */
  private View recordView, uploadView;

  public VoiceRecordActivity_ViewBinding(VoiceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceRecordActivity_ViewBinding(final VoiceRecordActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'tvTime'", TextView.class);
    // Looked up once as a plain View for the listener, then cast to TextView for the field;
    // castView throws if it is not a TextView.
    recordView = Utils.findRequiredView(source, R.id.record_tv, "field 'tvRecord' and method 'recordOrStop'");
    target.tvRecord = Utils.castView(recordView, R.id.record_tv, "field 'tvRecord'", TextView.class);
    recordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recordOrStop();
      }
    });
    // Same lookup-then-cast pattern as the record button.
    uploadView = Utils.findRequiredView(source, R.id.upload_tv, "field 'tvUpload' and method 'upload'");
    target.tvUpload = Utils.castView(uploadView, R.id.upload_tv, "field 'tvUpload'", TextView.class);
    uploadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upload();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() throw.
    this.target = null;

    target.tvTime = null;
    target.tvRecord = null;
    target.tvUpload = null;
    recordView.setOnClickListener(null);
    recordView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
