/*
 * Connects ForChatListFragment's refresh layout and recycler view to the views of the inflated
 * layout, and nulls them again on unbind.
 */
package com.veldalin.sns.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForChatListFragment_ViewBinding implements Unbinder {
    private ForChatListFragment target;

    public ForChatListFragment_ViewBinding(ForChatListFragment target, View source) {
        this.target = target;

        // Butterknife's required lookup throws if the id is missing from the layout or has another
        // view type, so a layout change surfaces here rather than as a later null field.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ForChatListFragment target = this.target;
        // The target is nulled on first unbind, so a second call fails here instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
