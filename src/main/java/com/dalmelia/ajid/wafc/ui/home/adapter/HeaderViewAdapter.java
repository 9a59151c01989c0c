/*
 * Wraps another RecyclerView adapter, placing header views before its items and footer views after
 * them. Positions split into three ranges: headers first, then inner items shifted by the header
 * count, then footers. getItemViewType, onCreateViewHolder and onBindViewHolder all follow that
 * split. Each header or footer carries its own view type, and onCreateViewHolder wraps the stored
 * view directly instead of asking the inner adapter.
 */
package com.dalmelia.ajid.wafc.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter innerAdapter;//真正的适配器
    private List<HeaderItem> headerList = new ArrayList<>();
    private List<HeaderItem> footerList = new ArrayList<>();

    public HeaderViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    /**
     * Its viewType must differ from every type the inner adapter returns, since findViewByType
     * claims any matching type first.
     */
    class HeaderItem {
        View view;
        int viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = findViewByType(viewType);
        if (view != null) {
            //自定义 ViewHolder 将头尾View 添加进去
            return new HeaderViewHolder(view);
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders already contain their fixed view, so nothing is bound for
        // them.
        if (isHeaderPosition(position) || isFooterPosition(position)) {

        } else {
            int inner = position - headerCount();
            innerAdapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    public int getItemCount() {
        // A null inner adapter counts as zero items here.
        return headerList.size() + footerList.size() + (innerAdapter == null ? 0 : innerAdapter.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        //返回的是viewType
        if (isHeaderPosition(position)) {
            return headerList.get(position).viewType;
        } else if (isFooterPosition(position)) {
            // Example: with 2 headers, 5 inner items and 1 footer, position 7 maps to footer index
            // 7 - 2 - 5 = 0.
            return footerList.get(position - headerList.size() - innerAdapter.getItemCount()).viewType;
        } else {
            int innerPoi = position - headerCount();
            return innerAdapter.getItemViewType(innerPoi);
        }
    }
    public boolean isHeaderPosition(int position) {
        return position < headerCount();
    }

    public boolean isFooterPosition(int position) {
        // Counts from the end: with 8 items and 1 footer, only position 7 gives 8 - 7 = 1 <= 1.
        // With no footers, no valid position qualifies.
        return (getItemCount() - position) <= footerCount();
    }

    public int headerCount() {
        return headerList.size();
    }

    public int footerCount() {
        return footerList.size();
    }

    private View findViewByType(int viewType) {
        for (HeaderItem headerItem : headerList) {
            if (headerItem.viewType == viewType) {
                return headerItem.view;
            }
        }

        for (HeaderItem footerItem : footerList) {
            if (footerItem.viewType == viewType) {
                return footerItem.view;
            }
        }
        return null;
    }
}
