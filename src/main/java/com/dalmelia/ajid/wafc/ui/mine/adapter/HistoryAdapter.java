/*
 * Lists cars with one item_fragment_history_none row each, showing only the price number as text.
 */
package com.dalmelia.ajid.wafc.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    private List<CarVo> cars = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    public PriceHolder createHolder(ViewGroup parent, int viewType) {
        return new PriceHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fragment_history_none, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindPrice((PriceHolder) holder, position);
    }

    public void bindPrice(PriceHolder holder, int position) {
        // Concatenating with "" makes the argument a String, so setText shows the number itself.
        // The price is not scaled to 万 or given a ¥ sign, unlike in the other adapters.
        holder.priceView.setText(cars.get(position).getPrice() + "");
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    class PriceHolder extends RecyclerView.ViewHolder {
        private TextView priceView;

        public PriceHolder(View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.tv_home_price);

        }
    }
}
