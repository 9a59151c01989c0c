/*
 * onLeave keeps the selected colour while leavePercent is below 0.5, and onEnter takes it from 0.5
 * on, so the leaving and entering titles swap colours at the same point of the scroll. At exactly
 * 0.5 the leaving title is already normal and the entering one already selected.
 */
package com.dalmelia.ajid.wafc.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title whose colour flips between normal and selected halfway through the pager's scroll
 * from one page to the next.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent < 0.5f ? getSelectedColor() : getNormalColor());
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent < 0.5f ? getNormalColor() : getSelectedColor());
    }
}
