/*
 * Staggered grid layout manager that reuses a GridLayoutManager span lookup to mark wide items as
 * full span. Before each measure pass it sets full span on every position whose lookup size is
 * above 1, then measures normally.
 */
package com.dalmelia.ajid.wafc.widget.drecyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class DStaggeredGridLayoutManager extends StaggeredGridLayoutManager{

    private final String className = this.getClass().getSimpleName();

    GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public DStaggeredGridLayoutManager( int spanCount, int orientation)
    {
        super(spanCount,orientation);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        // spanSizeLookup must be assigned before the first measure, because it is queried for
        // every position.
        for(int i=0;i<getItemCount();i++)
        {
            if(spanSizeLookup.getSpanSize(i) > 1)
            {
                try {
                    // Fetches or creates the view for the position so its layout params can be
                    // flagged; any exception is printed and skipped, so measuring goes on for the
                    // remaining positions.
                    View view = recycler.getViewForPosition(i);
                    if (view != null) {
                        StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        p.setFullSpan(true);
                    }
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
