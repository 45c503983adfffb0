/*
 * Lays out every item at the top-left corner, stacked on top of one another, and can hide the
 * items beyond a chosen position.
 */
package com.veldalin.sns.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VoiceLayoutManager extends RecyclerView.LayoutManager {

    private boolean setUnderViewGone;
    /**
     * Defaults to 0, so only item 0 stays visible if hiding is on and no position is set.
     */
    private int underPostion;

    /**
     * Takes effect on the next layout pass.
     */
    public void setUnderPostion(int underPostion) {
        this.underPostion = underPostion;
    }

    public VoiceLayoutManager(boolean setUnderViewGone) {
        this.setUnderViewGone = setUnderViewGone;
    }

    public VoiceLayoutManager() {
    }



    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //先把所有的view先从RecyclerView中detach掉，然后标记为"垃圾"
        detachAndScrapAttachedViews(recycler);
        int items = getItemCount();

        // Adding views from the last position to the first means item 0 is added last and drawn on
        // top of the stack.
        for (int i = items - 1 ; i >= 0; i--) {
            final View view = recycler.getViewForPosition(i);

            // Visibility is left untouched when hiding is off. Example: with 5 items and
            // underPostion 2, items 3 and 4 become GONE and items 0 to 2 become VISIBLE.
            if (setUnderViewGone) {
                if (i > underPostion){
                    view.setVisibility(View.GONE);
                }else {
                    view.setVisibility(View.VISIBLE);
                }
            }
            //通知测量view的measured width 和 height
            measureChildWithMargins(view, 0, 0);
            //添加view
            addView(view);
            // Every child goes at (0, 0) with its own measured size, so they overlap.
            layoutDecorated(view, 0, 0, getDecoratedMeasuredWidth(view), getDecoratedMeasuredHeight(view));
        }

    }


}
