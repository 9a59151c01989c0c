/*
 * Installs its own SpanSizeLookup on the grid the first time getItemOffsets runs. Span sizes,
 * header room and header drawing then share one group arithmetic: indexInGroup counts back to a
 * group's first item, and isLastInGroup compares with the next item. Positions at or past
 * itemCount stay single cells with no header. getGroupName must return a non-null name for every
 * grouped position, because names are compared with equals and measured.
 */
package com.dalmelia.ajid.wafc.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Group headers for a grid. Items with the same getGroupName follow each other; each group starts
 * on a new row under a header with the group's name. The last item of a group takes the rest of
 * its row (at one column's width), so the next group starts on a new row.
 */
public abstract class GridDecoration extends RecyclerView.ItemDecoration {
    private final int itemCount;
    private final int spanCount;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    /**
     * Take spanCount 3. A group of 4 items ends at index 3, and 3 % 3 = 0 gives a span of 3. A
     * group of 5 ends at index 4 and spans 2. A group of 3 already fills its row, so its last item
     * spans 1.
     */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return isGrouped(position) && isLastInGroup(position)
                    ? spanCount - indexInGroup(position) % spanCount : 1;
        }
    };

    /**
     * @param itemCount the number of grouped items, the first ones of the list
     * @param spanCount the columns of the grid
     */
    public GridDecoration(int itemCount, int spanCount) {
        this.itemCount = itemCount;
        this.spanCount = spanCount;
        backgroundPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.DKGRAY);
    }

    /**
     * The name of the group of item position; it is shown in the group's header.
     */
    public abstract String getGroupName(int position);

    /**
     * The header's background colour.
     */
    public void setColor(int color) {
        backgroundPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager
                && ((GridLayoutManager) layoutManager).getSpanSizeLookup() != spanSizeLookup) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(spanSizeLookup);
            // Rows laid out before the lookup was in place are laid out again.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    // Posting runs the request after the current layout pass, which is the pass
                    // that calls getItemOffsets.
                    parent.requestLayout();
                }
            });
        }
        int position = parent.getChildAdapterPosition(view);
        if (!isGrouped(position)) {
            return;
        }
        // Every item in the group's first row is lowered, so the row stays level. With spanCount
        // 3, indices 0 to 2 all get the header room, though only index 0 draws the header.
        if (indexInGroup(position) < spanCount) {
            outRect.top = getHeaderHeight(parent);
        }
        int extraSpans = spanSizeLookup.getSpanSize(position) - 1;
        if (extraSpans > 0 && layoutManager != null) {
            int width = layoutManager.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // The extra spans become empty room on the right, so the view stays one column wide. A
            // width of 900, spanCount 3 and 2 extra spans give a right offset of 600 and a 300
            // pixel item.
            outRect.right = extraSpans * width / spanCount;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int headerHeight = getHeaderHeight(parent);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                parent.getResources().getDisplayMetrics()));
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGrouped(position) && indexInGroup(position) == 0) {
                int bottom = child.getTop();
                c.drawRect(left, bottom - headerHeight, right, bottom, backgroundPaint);
                String name = getGroupName(position);
                textPaint.getTextBounds(name, 0, name.length(), textBounds);
                // The text is indented by a third of the header height, and its bounds are roughly
                // centred. A header of 96 and a text height of 30 put the baseline 33 above the
                // row's top.
                c.drawText(name, left + headerHeight / 3f,
                        bottom - (headerHeight - textBounds.height()) / 2f, textPaint);
            }
        }
    }

    private boolean isGrouped(int position) {
        return position >= 0 && position < itemCount;
    }

    private boolean isLastInGroup(int position) {
        // The end check comes first, so getGroupName is never asked for position itemCount.
        return position == itemCount - 1 || !getGroupName(position).equals(getGroupName(position + 1));
    }

    private int indexInGroup(int position) {
        String name = getGroupName(position);
        int first = position;
        // Walks back one item at a time, so the cost grows with the length of the group.
        while (first > 0 && name.equals(getGroupName(first - 1))) {
            first--;
        }
        return position - first;
    }

    private int getHeaderHeight(RecyclerView parent) {
        // Truncated, not rounded: at density 2.75 the 32 dp header is 88 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                parent.getResources().getDisplayMetrics());
    }
}
