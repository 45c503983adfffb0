/*
 * Looks up the refresh layout and the recycler view by id inside a source view and assigns them to
 * the activity's fields, then sets both fields back to null on unbind.
 */
package com.veldalin.sns.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForChatListActivity_ViewBinding implements Unbinder {
  private ForChatListActivity target;

  /**
   * Binds against the window's decor view, so the activity's content must already be set; a view
   * missing from it makes the required lookup throw.
   */
  public ForChatListActivity_ViewBinding(ForChatListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForChatListActivity_ViewBinding(ForChatListActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ForChatListActivity target = this.target;
    // A binding can be cleared only once, because the first call nulls target and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
