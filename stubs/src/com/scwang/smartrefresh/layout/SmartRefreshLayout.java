// Stand-in for SmartRefreshLayout (not served): pull-to-refresh on SwipeRefreshLayout, plus load-more at the end of the list inside.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.LoadMoreListener;
import unnamed.RefreshLayout;
import unnamed.RefreshListener;

/**
 * A pull down shows the spinner and calls the refresh listener once; finishRefresh hides the
 * spinner. Load-more is on once a load-more listener is set, until setEnableLoadMore(false): when
 * the first RecyclerView inside is scrolled down to its end, the listener is called once and
 * isLoading() holds until finishLoadMore.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean loading;
    private RecyclerView list;

    private final Runnable stopRefreshing = new Runnable() {
        @Override
        public void run() {
            setRefreshing(false);
        }
    };

    private final Runnable stopLoading = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Load-more starts only from a downward scroll that reaches the end, so a list too
            // short to scroll never loads more. SmartRefreshLayout also starts it when the footer
            // is pulled up past the list's end.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * No header or footer view is drawn here: refresh shows SwipeRefreshLayout's spinner and
     * loading shows nothing. SmartRefreshLayout shows header and footer views that move with the
     * content.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = listener != null;
    }

    /**
     * Turns load-more on or off.
     */
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        removeCallbacks(stopRefreshing);
        if (delayed <= 0) {
            stopRefreshing.run();
        } else {
            postDelayed(stopRefreshing, delayed);
        }
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0);
    }

    @Override
    public void finishLoadMore(int delayed) {
        removeCallbacks(stopLoading);
        if (delayed <= 0) {
            stopLoading.run();
        } else {
            postDelayed(stopLoading, delayed);
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private void startLoadMore() {
        if (!enableLoadMore || loading || loadMoreListener == null || isRefreshing()) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RecyclerView found = findList(this);
        if (found != list) {
            if (list != null) {
                list.removeOnScrollListener(endListener);
            }
            list = found;
            if (list != null) {
                list.addOnScrollListener(endListener);
            }
        }
    }

    /**
     * The list may sit deeper than the direct child, so a pull only refreshes when it is at its top.
     */
    @Override
    public boolean canChildScrollUp() {
        return (list != null && list.canScrollVertically(-1)) || super.canChildScrollUp();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(stopRefreshing);
        removeCallbacks(stopLoading);
        super.onDetachedFromWindow();
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
