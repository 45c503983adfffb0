/*
 * Connects a DataAlbumFragment to its layout. The constructor looks up the list and the empty view
 * by id and stores them in the fragment's fields, and unbind clears those fields again.
 */
package com.veldalin.sns.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.veldalin.sns.view.EmptyView;

public class DataAlbumFragment_ViewBinding implements Unbinder {
  private DataAlbumFragment target;

  public DataAlbumFragment_ViewBinding(DataAlbumFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    DataAlbumFragment target = this.target;
    // target was cleared by the first unbind, so a second call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
