/*
 * Connects a CallRecordFragment to its layout. The constructor looks up the list and refresh views
 * by id and stores them in the fragment's fields, and unbind clears those fields again.
 */
package com.veldalin.sns.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CallRecordFragment_ViewBinding implements Unbinder {
  private CallRecordFragment target;

  public CallRecordFragment_ViewBinding(CallRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CallRecordFragment target = this.target;
    // target was cleared by the first unbind, so a second call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
