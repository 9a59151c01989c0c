/*
 * Generic RecyclerView adapter base over a list of T. RecyclerView's create call goes through
 * createHolder to the subclass's createItemViewHolder. Its bind call casts the holder to
 * DBaseRecyclerViewHolder and hands it the item at that position through bindData. Holders read
 * the click listeners and the DRecyclerViewAdapter through the getters while they are being
 * constructed.
 */
package com.dalmelia.ajid.wafc.widget.drecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class DBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {

    protected abstract DBaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder passed in must be a DBaseRecyclerViewHolder, or this cast throws.
        bindHolder((DBaseRecyclerViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface ItemLongClickListener
    {}

    public interface ItemClickListener
    {}

    public ItemLongClickListener getItemLongClickListener() {
        return itemLongClickListener;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public DRecyclerViewAdapter getRecyclerAdapter() {
        return recyclerAdapter;
    }

    private List<T> items;
    private Context context;

    ItemClickListener itemClickListener;
    ItemLongClickListener itemLongClickListener;

    private DRecyclerViewAdapter recyclerAdapter;

    /**
     * The list is stored by reference, so the item count and binding follow later changes made to
     * it.
     */
    public DBaseRecyclerViewAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public DBaseRecyclerViewHolder createHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

    public void bindHolder(DBaseRecyclerViewHolder holder, final int position)
    {
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
