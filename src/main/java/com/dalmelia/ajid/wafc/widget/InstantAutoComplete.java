/*
 * enoughToFilter always returns true, so text of any length, including empty, is enough to filter.
 * What shows is whatever the adapter's filter returns for the current text.
 */
package com.dalmelia.ajid.wafc.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * An AutoCompleteTextView whose suggestions show without typing: all of them while the field is
 * empty, and again each time it gets the focus.
 */
public class InstantAutoComplete extends AppCompatAutoCompleteTextView {

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The parent handles the focus change first. The drop-down opens only when there is an
        // adapter and the window is visible, and losing focus adds nothing.
        if (focused && getAdapter() != null && getWindowVisibility() == VISIBLE) {
            performFiltering(getText(), 0);
            showDropDown();
        }
    }
}
