/*
 * Shows CarVo entries as cards from item_fragment_hot, each with its price in ten-thousands, its
 * brand, and one Glide image. Click handling is shared: the adapter is registered on every card,
 * bindItem writes the row index into the card's tag, and onClick passes that index to the
 * OnItemClickListener if one is set. The list passed in is stored directly, not copied, so its
 * current size and contents drive the adapter.
 */
package com.dalmelia.ajid.wafc.ui.type.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.CarStyle;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.text.DecimalFormat;
import java.util.List;

import com.bumptech.glide.Glide;

public class HotAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<CarVo> cars;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; taps before that are dropped.
     */
    private OnItemClickListener listener;

    public HotAdapter(Context context, List<CarVo> cars) {
        this.context = context;
        this.cars = cars;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The index comes from the tag, which is rewritten on every bind, so it matches the
            // row the card shows now.
            listener.onItemClick((Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * All cards share this adapter as their click listener, so the row cannot be fixed at creation
     * time.
     */
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_hot, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        itemView.setOnClickListener(this); // 将自身注册为添加上
        return holder;
    }
    public void bindItem(ItemViewHolder holder, int position) {
        // Must be refreshed on each bind because holders are reused for other rows.
        holder.rootView.setTag(position);
        double d1 = cars.get(position).getPrice();
        // Example: a price of 189900 becomes 18.99 and shows as "¥ 18.99万"; 150000 becomes 15.0
        // and shows as 15.00.
        d1 = d1 / 10000;
        DecimalFormat    df   =new    DecimalFormat("#.00");
        String price = df.format(d1);
        holder.price.setText("¥ " + price + "万");
        holder.brand.setText(cars.get(position).getBrand());
        List<CarStyle> style = cars.get(position).getListCarStyle();
        // An empty style list leaves the image as it was. Only the first comma-separated image of
        // the first style is loaded.
        if (!style.isEmpty()) {
            String[] image = style.get(0).getImage().split(",");
            Glide.with(context).load(image[0]).into(holder.image);
        }

    }


    @Override
    public int getItemCount() {
        return cars.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView price, sign, brand;
        ImageView image;
        View rootView;


        public ItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            price = itemView.findViewById(R.id.tv_home_price);
            sign = itemView.findViewById(R.id.tv_home_sign);
            brand = itemView.findViewById(R.id.tv_brand);
            image = itemView.findViewById(R.id.iv_home);
        }
    }

    /**
     * Gets the row index read from the tapped card's tag.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);

    }
}
