/*
 * Abstract RecyclerView scroll listener base that holds a private scroll offset starting at 0.
 */
package com.dalmelia.ajid.wafc.widget.drecyclerview;

import android.support.v7.widget.RecyclerView;

public abstract class DRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private int scrollOffset = 0;

}
