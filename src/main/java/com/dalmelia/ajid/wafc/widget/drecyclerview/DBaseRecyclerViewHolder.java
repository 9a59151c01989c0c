/*
 * Base view holder tied to one DBaseRecyclerViewAdapter. The constructor inflates the item layout
 * and copies the adapter's DRecyclerViewAdapter and both click listeners into fields, so listeners
 * set on the adapter afterwards do not reach existing holders. Subclasses fill in views through
 * bindData and look them up with findView.
 */
package com.dalmelia.ajid.wafc.widget.drecyclerview;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DBaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public DRecyclerViewAdapter owner;

    DBaseRecyclerViewAdapter.ItemClickListener itemClickListener;
    DBaseRecyclerViewAdapter.ItemLongClickListener itemLongClickListener;

    public DBaseRecyclerViewAdapter adapter;

    public DBaseRecyclerViewHolder(ViewGroup parent, @LayoutRes int resId,DBaseRecyclerViewAdapter adapter) {
        // Inflating against parent with attachToRoot false gives the view the right layout params
        // and leaves attaching it to RecyclerView.
        super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
        this.owner = adapter.getRecyclerAdapter();
        this.adapter = adapter;
        this.itemLongClickListener = adapter.getItemLongClickListener();
        this.itemClickListener = adapter.getItemClickListener();
    }

    public abstract void bindData(T data,final int position);

    protected <T extends View> T findView(@IdRes int id)
    {
        // The cast is unchecked, so asking for the wrong view type fails only where the result is
        // used.
        return (T)itemView.findViewById(id);
    }

}
