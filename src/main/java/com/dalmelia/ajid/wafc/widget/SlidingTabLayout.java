/*
 * Extends the library tab bar with one method that writes a new title straight into an
 * already-built tab's TextView, leaving the rest of the tab layout as the library made it.
 */
package com.dalmelia.ajid.wafc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The tab bar of the mine tab: FlycoTabLayout's SlidingTabLayout, with tab titles that can change
 * after the tabs are built.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    /**
     * Only the two-argument constructor is declared, the one used when the view is inflated from a
     * layout.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing when there is no tab at position.
     */
    public void setTabTitle(int position, String title) {
        // getTitleView comes from the library base class, and the null check keeps a missing title
        // view from throwing.
        TextView titleView = getTitleView(position);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
