/*
 * Finds the recycler view and the refresh layout by id in RecomendFragment's inflated layout and
 * assigns them to its fields. unbind clears both fields and throws IllegalStateException if called
 * again after the first time.
 */
package com.veldalin.sns.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecomendFragment_ViewBinding implements Unbinder {
  private RecomendFragment target;

  public RecomendFragment_ViewBinding(RecomendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecomendFragment target = this.target;
    // target is nulled just below, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
