/*
 * Adds mSpace of vertical spacing below every item, and above the first item when enabled. With a
 * space of 10, items are 10 apart, and the first item also gets 10 on top if top space is on.
 */
package com.veldalin.sns.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    private boolean enableTopSpace;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = mSpace;
        // Only adapter position 0 gets the top offset, so items in the middle never get double
        // spacing.
        if (enableTopSpace && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mSpace;
        }
    }

    /**
     * Top spacing is off with this constructor.
     */
    public VerticalItemDecoration(int mSpace) {
        this.mSpace = mSpace;
    }

    public VerticalItemDecoration(int mSpace, boolean enableTopSpace) {
        this.mSpace = mSpace;
        this.enableTopSpace = enableTopSpace;
    }

}
