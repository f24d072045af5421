package com.gs.xjsyh.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for a RecyclerView inside a scroll view: the RecyclerView is measured to the
 * full height of all its rows, and it does not scroll on its own; the outer scroll view does.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // With auto-measure the RecyclerView lays out every row while it is measured, so a
        // wrap_content height under a scroll view's unbounded spec covers all rows.
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // Neither direction scrolls, so every scroll and fling goes to the outer scroll view.
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
