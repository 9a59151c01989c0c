/*
 * Tells a GridLayoutManager how many columns each position takes: header, footer and load-more
 * positions reported by DRecyclerViewAdapter span spanSize, and all other positions take one.
 */
package com.dalmelia.ajid.wafc.widget.drecyclerview;

import android.support.v7.widget.GridLayoutManager;

public class DSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

    private DRecyclerViewAdapter adapter;
    private int spanSize;

    public DSpanSizeLookup(DRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isSpan =  adapter.isHeaderPosition(position) || adapter.isFooterPosition(position) || adapter.isLoadMorePosition(position);
        // With a spanSize of 3, a header at position 0 gets 3 and an ordinary item gets 1.
        return isSpan ? spanSize : 1;
    }
}
