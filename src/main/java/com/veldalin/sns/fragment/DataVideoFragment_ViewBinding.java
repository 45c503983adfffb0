/*
 * Binds DataVideoFragment's recyclerView field to the view with id recycler_view inside source
 * when constructed, failing if that view is absent or not a RecyclerView; unbind nulls the field
 * and drops the fragment reference.
 */
package com.veldalin.sns.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalin.sns.R;

public class DataVideoFragment_ViewBinding implements Unbinder {
  private DataVideoFragment target;

  public DataVideoFragment_ViewBinding(DataVideoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataVideoFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
