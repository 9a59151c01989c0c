/*
 * Lays out positions in four bands: headers from 0, then the wrapped adapter's items, then
 * footers, then one load-more slot when a view is set. getItemViewType gives each header and
 * footer its own negative type, so onCreateViewHolder can map that type back to the stored view.
 * Every other type, and every bind, goes to the wrapped adapter with the header count subtracted.
 * Changes the wrapped adapter reports are shifted by that same count before being passed on to
 * RecyclerView.
 */
package com.dalmelia.ajid.wafc.widget.drecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter: header views above its items, footer views below them, and a load-more view
 * last. Positions passed to the wrapped adapter are its own.
 */
public class DRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types run upward from Integer.MIN_VALUE by index, footer types upward from
     * MIN_VALUE/2 (-1073741824), and load-more sits at MIN_VALUE/4 (-536870912). The wrapped
     * adapter's own view types must stay outside these values, or its holders would be taken for
     * headers or footers.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE / 4;

    private final RecyclerView.Adapter adapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private View loadMoreView;

    public DRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Moves are passed on as a full refresh rather than as a shifted move.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Example: with 2 headers, a change at item 3 of the wrapped adapter is reported
                // at position 5.
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    /**
     * null removes it.
     */
    public void setLoadMoreView(View view) {
        loadMoreView = view;
        notifyDataSetChanged();
    }

    public boolean isHeaderPosition(int position) {
        return position < headerViews.size();
    }

    public boolean isFooterPosition(int position) {
        int firstFooter = headerViews.size() + adapter.getItemCount();
        return position >= firstFooter && position < firstFooter + footerViews.size();
    }

    public boolean isLoadMorePosition(int position) {
        // getItemViewType checks this after the footer test; when a load-more view is set, it is
        // always the last position.
        return loadMoreView != null && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + adapter.getItemCount() + footerViews.size() + (loadMoreView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER + position;
        } else if (isFooterPosition(position)) {
            // Example: 2 headers, 5 items, 1 footer and a load-more view give 9 positions.
            // Position 7 is footer index 0, position 8 is load-more, and position 6 goes to the
            // wrapped adapter as 4.
            return TYPE_FOOTER + position - headerViews.size() - adapter.getItemCount();
        } else if (isLoadMorePosition(position)) {
            return TYPE_LOAD_MORE;
        }
        return adapter.getItemViewType(position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            return new RecyclerView.ViewHolder(loadMoreView) {
            };
        } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            return new RecyclerView.ViewHolder(headerViews.get(viewType - TYPE_HEADER)) {
            };
        } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
            return new RecyclerView.ViewHolder(footerViews.get(viewType - TYPE_FOOTER)) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header, footer and load-more views are shown as given, so only the wrapped adapter's
        // items are ever bound.
        if (!isHeaderPosition(position) && !isFooterPosition(position) && !isLoadMorePosition(position)) {
            adapter.onBindViewHolder(holder, position - headerViews.size());
        }
    }
}
