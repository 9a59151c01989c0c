/*
 * getItemOffsets leaves room above rows or beside items, and onDraw paints dividers and titles
 * into that room beneath the rows. onDrawOver then paints the pinned title on top of the rows. All
 * three read the same keys and titleHeight. Offsets are read again only at the next layout, while
 * drawing follows at once, so after setKeys or setTitleHeight the list needs a new layout to line
 * up.
 */
package com.dalmelia.ajid.wafc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Dividers between the rows of a list, and titles above the rows where a group starts (the keys:
 * adapter position to title). In a vertical list the title of the group at the top stays in
 * place while its rows scroll under it, until the next title pushes it up.
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final int dividerWidth;
    private final int dividerHeight;
    private final int textPadding;
    private int titleHeight;
    /**
     * Empty by default, which gives a vertical list dividers only and no titles.
     */
    private Map<Integer, String> keys = new HashMap<>();

    /**
     * @param color           the colour of the dividers and of the title background
     * @param dividerWidthDp  the divider between the items of a horizontal list, in dp
     * @param dividerHeightDp the divider between the rows of a vertical list, in dp
     */
    public FloatingItemDecoration(Context context, int color, float dividerWidthDp, float dividerHeightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 1 dp at density 2.75 gives 3.25,
        // which casts to 3.
        dividerWidth = (int) (dividerWidthDp * density + 0.5f);
        dividerHeight = (int) (dividerHeightDp * density + 0.5f);
        textPadding = (int) (16 * density + 0.5f);
        titleHeight = (int) (32 * density + 0.5f);
        backgroundPaint.setColor(color);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * In pixels.
     */
    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    /**
     * The map is kept, not copied: later changes to it show on the next drawing.
     */
    public void setKeys(Map<Integer, String> keys) {
        this.keys = keys;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isHorizontal(parent)) {
            // The first item gets no gap on its left. In a vertical list a keyed row gets the
            // title room instead of a divider. An unkeyed row at position 0 gets no room, and
            // neither does a detached view at position -1.
            outRect.left = position > 0 ? dividerWidth : 0;
        } else if (keys.containsKey(position)) {
            outRect.top = titleHeight;
        } else if (position > 0) {
            outRect.top = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (horizontal) {
                if (position > 0) {
                    c.drawRect(child.getLeft() - dividerWidth, child.getTop(), child.getLeft(),
                            child.getBottom(), backgroundPaint);
                }
            } else if (keys.containsKey(position)) {
                // Fills the titleHeight gap that getItemOffsets reserved above the row.
                drawTitle(c, parent, keys.get(position), child.getTop() - titleHeight);
            } else if (position > 0) {
                c.drawRect(parent.getPaddingLeft(), child.getTop() - dividerHeight,
                        parent.getWidth() - parent.getPaddingRight(), child.getTop(), backgroundPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (isHorizontal(parent) || parent.getChildCount() == 0) {
            return;
        }
        // The first child is the topmost row. With keys {3, 10} and a top row at position 1, there
        // is no group yet, so nothing is pinned.
        String title = getGroupTitle(parent.getChildAdapterPosition(parent.getChildAt(0)));
        if (title == null) {
            return;
        }
        int top = parent.getPaddingTop();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (keys.containsKey(parent.getChildAdapterPosition(child))) {
                // The next group's title pushes this one up.
                top = Math.min(top, child.getTop() - 2 * titleHeight);
                break;
            }
        }
        drawTitle(c, parent, title, top);
    }

    /**
     * The title of the group position belongs to: the one of the nearest key at or before it.
     */
    private String getGroupTitle(int position) {
        // start stays -1 while no key qualifies, so negative keys never match. With keys {0: A, 5:
        // B}, position 7 gives B and position 4 gives A. Every key is checked on every frame.
        int start = -1;
        for (int key : keys.keySet()) {
            if (key <= position && key > start) {
                start = key;
            }
        }
        return start < 0 ? null : keys.get(start);
    }

    private void drawTitle(Canvas c, RecyclerView parent, String title, int top) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                top + titleHeight, backgroundPaint);
        // A null title value draws the background only.
        if (title != null) {
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            c.drawText(title, parent.getPaddingLeft() + textPadding,
                    top + (titleHeight + textBounds.height()) / 2f, textPaint);
        }
    }

    private boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so a vertical grid counts as vertical.
        // Any layout manager outside that family is treated as vertical too.
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }
}
