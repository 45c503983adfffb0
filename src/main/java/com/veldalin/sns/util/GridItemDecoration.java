/*
 * Computes each grid cell's offsets so columns share the spacing evenly, and pads the outer edges
 * as well when includeEdge is set. Items before headerCount get no offsets, and positions count
 * from the first cell.
 */
package com.veldalin.sns.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid, and around its edges when includeEdge.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount, horizontal, vertical;
    private final boolean includeEdge;
    /** full-width items before the cells, which get no gaps */
    int headerCount;

    public GridItemDecoration(int spanCount, int horizontal, int vertical, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A negative result covers both header rows and NO_POSITION, which is -1.
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and horizontal 30, the columns get left/right 30/10, 20/20 and
            // 10/30, so every gap and both edges come to 30; only the first row gets a top gap.
            outRect.set(horizontal - column * horizontal / spanCount, position < spanCount ? vertical : 0,
                    (column + 1) * horizontal / spanCount, vertical);
        } else {
            // In the same example without edges: 0/20, 10/10 and 20/0, so 30 between columns and
            // nothing at the sides.
            outRect.set(column * horizontal / spanCount, position < spanCount ? 0 : vertical,
                    horizontal - (column + 1) * horizontal / spanCount, 0);
        }
    }
}
