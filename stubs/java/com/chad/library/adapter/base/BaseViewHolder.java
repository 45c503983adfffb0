// Stand-in for BRVAH's BaseViewHolder (outside library, not served): a view holder with cached child lookups, setters and child-click wiring.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder setText(int viewId, int strId) {
        ((TextView) getView(viewId)).setText(strId);
        return this;
    }

    /** true: VISIBLE, false: INVISIBLE (keeps its space). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Clicks on these child views go to the adapter's OnItemChildClickListener (position excludes the header). */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int id : viewIds) {
            View child = getView(id);
            if (child == null) continue;
            child.setClickable(true);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (adapter == null || adapter.onItemChildClickListener == null || position == RecyclerView.NO_POSITION) return;
                    adapter.onItemChildClickListener.onItemChildClick(adapter, v, position - adapter.getHeaderLayoutCount());
                }
            });
        }
        return this;
    }
}
