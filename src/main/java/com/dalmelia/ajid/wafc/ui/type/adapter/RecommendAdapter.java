/*
 * Binds CarVo entries to cards from item_fragment_home. Each card shows a price in units of ten
 * thousand, the brand followed by the introduction, and the first image of the first style via
 * Glide. Only the card at position 0 shows its sign view. Each ItemViewHolder registers itself as
 * its card's click listener at creation and forwards taps to the adapter's OnItemClickListener.
 * That listener can be set or replaced at any time, because the holder reads the outer field on
 * each click.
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

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read when a click happens, not when a holder is created, so a listener set after the list
     * appears still receives taps.
     */
    private OnItemClickListener listener;
    private List<CarVo> cars;
    private Context context;
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    public RecommendAdapter(Context context, List<CarVo> cars) {
        this.context = context;
        this.cars = cars;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_home, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Both branches set visibility because holders are recycled; without the else branch,
            // a holder reused from row 0 would keep the sign visible on another row.
            if (position == 0) {
                ((ItemViewHolder) holder).sign.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).sign.setVisibility(View.GONE);
            }
            // The click handler below does not read this tag; it uses getAdapterPosition.
            holder.itemView.setTag(position);
            double d1 = cars.get(position).getPrice();
            // The price is shown in ten-thousands with two decimals: 235000 becomes 23.5, shown as
            // 23.50.
            d1 = d1 / 10000;
            DecimalFormat    df   =new    DecimalFormat("#.00");
            String price = df.format(d1);
            ((ItemViewHolder) holder).price.setText("¥ " + price + "万");
            ((ItemViewHolder) holder).brand.setText(cars.get(position).getBrand() + "  " + cars.get(position).getIntroduction());
            List<CarStyle> style = cars.get(position).getListCarStyle();
            // An empty style list leaves the image as it was. Only the first comma-separated image
            // of the first style is loaded.
            if (!style.isEmpty()) {
                String[] image = style.get(0).getImage().split(",");
                Glide.with(context).load(image[0]).into(((ItemViewHolder) holder).image);
            }
        }
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView price, sign, brand;
        ImageView image;
        View rootView;


        public ItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Registered once at creation, so every later tap on this card reaches onClick below.
            rootView.setOnClickListener(this);
            price = itemView.findViewById(R.id.tv_home_price);
            sign = itemView.findViewById(R.id.tv_home_sign);
            brand = itemView.findViewById(R.id.tv_brand);
            image = itemView.findViewById(R.id.iv_home);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Passes the holder's current adapter position minus one: a tap on the card at
                // position 3 reports 2. Nothing is reported while listener is null.
                listener.onItemClick(getAdapterPosition() - 1);
            }
        }
    }
    public interface OnItemClickListener {
        public void onItemClick(int position);

    }
}
