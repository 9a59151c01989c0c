// Stand-in for HeaderViewAdapter's HeaderRecyclerView (not served): a RecyclerView with header and footer views around its adapter.
package com.donkingliang.headerviewadapter.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter given to setAdapter is wrapped: the headers come first, then its items, then the
 * footers. Its own positions and change notices are shifted by the number of headers, so it sees
 * positions from 0; getAdapterPosition() of its holders counts the headers too. Headers and
 * footers stay across setAdapter calls and take the full width in grid and staggered layouts.
 */
public class HeaderRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 0x10000;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private WrapperAdapter wrapper;

    public HeaderRecyclerView(Context context) {
        this(context, null);
    }

    public HeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapper != null) {
            wrapper.release();
        }
        wrapper = adapter == null ? null : new WrapperAdapter(adapter);
        super.setAdapter(wrapper);
        applyGridSpans();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applyGridSpans();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        footers.add(view);
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public int getFootersCount() {
        return footers.size();
    }

    private boolean isHeaderOrFooter(int position) {
        return wrapper != null && (position < headers.size() || position >= headers.size() + wrapper.inner.getItemCount());
    }

    private void applyGridSpans() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        GridLayoutManager.SpanSizeLookup current = grid.getSpanSizeLookup();
        if (current instanceof FullSpanLookup) {
            return;
        }
        grid.setSpanSizeLookup(new FullSpanLookup(grid, current));
    }

    private static void makeFullSpan(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams params;
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            params = (StaggeredGridLayoutManager.LayoutParams) lp;
        } else if (lp != null) {
            params = new StaggeredGridLayoutManager.LayoutParams(lp);
        } else {
            params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.setFullSpan(true);
        view.setLayoutParams(params);
    }

    /**
     * Headers and footers span the whole row; the items keep the spans of the earlier lookup.
     */
    private class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup items;

        FullSpanLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup items) {
            this.grid = grid;
            this.items = items;
        }

        @Override
        public int getSpanSize(int position) {
            return isHeaderOrFooter(position) ? grid.getSpanCount() : items.getSpanSize(position - headers.size());
        }
    }

    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressWarnings("unchecked")
    private class WrapperAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
            }
        };

        WrapperAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        private boolean isFixed(int viewType) {
            return viewType >= TYPE_HEADER && viewType < TYPE_FOOTER + 0x10000;
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            int count = inner.getItemCount();
            if (position < headers.size()) {
                return TYPE_HEADER + position;
            }
            if (position >= headers.size() + count) {
                return TYPE_FOOTER + position - headers.size() - count;
            }
            return inner.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= TYPE_HEADER && viewType < TYPE_FOOTER) {
                return new FixedViewHolder(headers.get(viewType - TYPE_HEADER));
            }
            if (isFixed(viewType)) {
                return new FixedViewHolder(footers.get(viewType - TYPE_FOOTER));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isFixed(holder.getItemViewType())) {
                if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    makeFullSpan(holder.itemView);
                }
                return;
            }
            inner.onBindViewHolder(holder, position - headers.size());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isFixed(holder.getItemViewType())) {
                onBindViewHolder(holder, position);
                return;
            }
            inner.onBindViewHolder(holder, position - headers.size(), payloads);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!isFixed(holder.getItemViewType())) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!isFixed(holder.getItemViewType())) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!isFixed(holder.getItemViewType())) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            return isFixed(holder.getItemViewType()) || inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
