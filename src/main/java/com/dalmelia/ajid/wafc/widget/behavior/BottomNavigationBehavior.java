/*
 * CoordinatorLayout behavior that slides its child off the bottom edge while content scrolls one
 * way and back when it scrolls the other. It accepts only vertical nested scrolls. Each pre-scroll
 * step picks the hide or show animation by the sign of dy and starts it only from the fully shown
 * or fully hidden state.
 */
package com.dalmelia.ajid.wafc.widget.behavior;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {

    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       View child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child,
                                  View target, int dx, int dy, int[] consumed) {

        // Positive dy hides: translationY runs from 0 to the child's height over 200 ms, and the
        // animator is built once, so it keeps the height measured at first use.
        if (dy  > 0) {

            if (hideAnimator == null) {
                hideAnimator = ObjectAnimator.ofFloat(child, "translationY", 0, child.getHeight());
                hideAnimator.setDuration(200);
            }

            // Starting only from the fully shown state keeps repeated scroll events from
            // restarting a hide, and lets a show already under way finish first.
            if (!hideAnimator.isRunning() && child.getTranslationY() <= 0) {

                hideAnimator.start();

            }

        } else if (dy  < 0) {

            if (showAnimator == null) {
                showAnimator = ObjectAnimator.ofFloat(child, "translationY", child.getHeight(), 0);
                showAnimator.setDuration(200);
            }

            // The show starts only once the child sits fully hidden at its height; consumed is
            // never written, so the whole scroll still reaches the content.
            if (!showAnimator.isRunning() && child.getTranslationY() >= child.getHeight()) {

                showAnimator.start();

            }

        }
    }
}
