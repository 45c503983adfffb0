package com.veldalin.sns.util;

/**
 * Grid gaps for a list whose first headerCount items are full-width headers.
 */
public class GridAddHeadItemDecoration extends GridItemDecoration {

    public GridAddHeadItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerCount) {
        super(spanCount, spacing, spacing, includeEdge);
        this.headerCount = headerCount;
    }
}
