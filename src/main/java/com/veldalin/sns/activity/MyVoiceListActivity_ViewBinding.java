/*
 * Fills MyVoiceListActivity's three view fields from its layout and clears them again on unbind.
 * Each lookup fails with an error naming the field if the id is missing or has the wrong view
 * type. An instance can be unbound only once.
 */
package com.veldalin.sns.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.veldalin.sns.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyVoiceListActivity_ViewBinding implements Unbinder {
  private MyVoiceListActivity target;

  public MyVoiceListActivity_ViewBinding(MyVoiceListActivity target) {
    // Uses the window's decor view as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  public MyVoiceListActivity_ViewBinding(MyVoiceListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyVoiceListActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
