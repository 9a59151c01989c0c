/*
 * Both scroll queries return false, so the RecyclerView never scrolls its own content in either
 * direction.
 */
package com.dalmelia.ajid.wafc.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that lays out all its items and leaves scrolling to the page around it, for the small
 * image grids inside scrolling forms.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Passes its arguments unchanged to GridLayoutManager.
     */
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
