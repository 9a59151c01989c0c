// Stand-in for FlycoTabLayout's SlidingTabLayout (not served): a row of title tabs that follows a ViewPager, with message badges.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per title, sharing the width equally. The selected tab is the pager's current page and
 * has a line under it that slides with the pager; tapping a tab selects its page. Each tab has a
 * badge (hidden until a count is shown) at its top right.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private int currentTab;
    private float currentOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentTab = position;
            currentOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /**
     * Builds one tab per title and follows viewPager from now on.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        // Unlike FlycoTabLayout, which throws IllegalStateException when the pager or its adapter
        // is null, when titles is null or empty, or when the title count differs from the page
        // count, this stub checks none of these: empty titles build no tabs, and any title count
        // is accepted.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            tabsContainer.addView(createTab(i, titles[i]), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0f;
        updateTabSelection(currentTab);
    }

    private View createTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine();
        tab.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        MsgView badge = new MsgView(getContext());
        badge.setVisibility(View.GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        badgeParams.topMargin = (int) (4 * density);
        badgeParams.rightMargin = (int) (4 * density);
        tab.addView(badge, badgeParams);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        return tab;
    }

    /**
     * The title view of the tab at position, or null if there is no such tab.
     */
    public TextView getTitleView(int position) {
        View tab = tabsContainer.getChildAt(position);
        return tab == null ? null : (TextView) ((ViewGroup) tab).getChildAt(0);
    }

    /**
     * Shows the badge of the tab at position with num (99+ above 99).
     */
    public void showMsg(int position, int num) {
        // FlycoTabLayout uses the last tab for a position past the end, and shows a small dot with
        // no text for num of 0 or less; this stub does nothing for a missing tab and writes num as
        // it is, so 0 shows "0".
        MsgView badge = getMsgView(position);
        if (badge == null) {
            return;
        }
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the badge of the tab at position.
     */
    public void hideMsg(int position) {
        // Past the last tab FlycoTabLayout hides the last tab's badge; here nothing happens.
        MsgView badge = getMsgView(position);
        if (badge != null) {
            badge.setVisibility(View.GONE);
        }
    }

    /**
     * The badge of the tab at position, or null if there is no such tab.
     */
    public MsgView getMsgView(int position) {
        View tab = tabsContainer.getChildAt(position);
        return tab == null ? null : (MsgView) ((ViewGroup) tab).getChildAt(1);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = getTitleView(i);
            boolean selected = i == position;
            title.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || getWidth() == 0) {
            return;
        }
        int center = tab.getLeft() + (int) (tab.getWidth() * (0.5f + currentOffset));
        scrollTo(center - getWidth() / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0f) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        float lineWidth = 20 * density;
        float center = (left + right) / 2;
        float bottom = getHeight();
        canvas.drawRect(center - lineWidth / 2, bottom - 2 * density, center + lineWidth / 2, bottom, indicatorPaint);
    }

    /**
     * A tab's message badge: white text on a red rounded background with a white outline.
     */
    public static class MsgView extends TextView {
        private final GradientDrawable background = new GradientDrawable();
        private final float density;

        public MsgView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            setTextColor(Color.WHITE);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            setGravity(Gravity.CENTER);
            int padding = (int) (4 * density);
            setPadding(padding, 0, padding, 0);
            setMinWidth((int) (16 * density));
            setMinHeight((int) (16 * density));
            background.setColor(Color.parseColor("#FD481F"));
            background.setCornerRadius(8 * density);
            setStrokeWidth(1);
            setBackground(background);
        }

        /**
         * Width in dp of the white outline; 0 removes it.
         */
        public void setStrokeWidth(int strokeWidth) {
            background.setStroke((int) (strokeWidth * density), Color.WHITE);
            invalidate();
        }
    }
}
