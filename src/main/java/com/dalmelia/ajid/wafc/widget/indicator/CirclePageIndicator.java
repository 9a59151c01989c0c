/*
 * Draws one dot per page of the attached ViewPager and fills the dot at the pager's current item.
 * setViewPager hooks three sources: selecting a page redraws, swapping the adapter moves the data
 * observer to the new adapter, and a change in the adapter's data remeasures and redraws.
 * Measuring and drawing both read the page count from the pager's adapter on every call, so
 * nothing is cached between them.
 */
package com.dalmelia.ajid.wafc.widget.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, with the current page's dot filled.
 */
public class CirclePageIndicator extends View {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius is 3dp and gap is 8dp, converted to pixels with the screen density; for example,
     * density 2 gives 6px and 16px.
     */
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;

    private final DataSetObserver pagesObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
        pagePaint.setColor(Color.LTGRAY);
        currentPaint.setColor(Color.DKGRAY);
    }

    /**
     * Follows the pager's page, and its adapter's page count as it changes.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                observe(newAdapter);
            }
        });
        observe(viewPager.getAdapter());
    }

    /**
     * Unregisters the old adapter before registering the new one, so only one adapter drives this
     * view. The final onChanged call remeasures at once, also when the new adapter is null.
     */
    private void observe(PagerAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(pagesObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(pagesObserver);
        }
        pagesObserver.onChanged();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The trailing +1 makes up for the int cast dropping fractions. Example: density 2 and 3
        // pages give 3*12 + 2*16 + 1 = 69px plus padding. resolveSize then keeps the result within
        // the parent's limits.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
                + Math.max(0, count - 1) * gap + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float rowWidth = count * 2 * radius + (count - 1) * gap;
        // Centres the row in the padded width; x starts at the first dot's centre, one radius in
        // from the row's left edge.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == current ? currentPaint : pagePaint);
            x += 2 * radius + gap;
        }
    }
}
