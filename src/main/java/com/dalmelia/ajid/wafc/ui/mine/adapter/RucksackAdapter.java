/*
 * Shows gifts in a RecyclerView headed by an add tile. Position 0 is always the add tile (type
 * 101), and every later position is a gift row (type 102) bound from the same index in gifts. The
 * count stays gifts.size(), so the entry at index 0 is not shown as a gift, and an empty list
 * shows no add tile either. Taps on both kinds of row go to one OnItemClickListener.
 */
package com.dalmelia.ajid.wafc.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.RealityExchange;

import java.util.List;

import unnamed.RoundedCornersTransformation;

public class RucksackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RealityExchange> gifts;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public RucksackAdapter(Context context, List<RealityExchange> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 101 gets a gift row.
        if (viewType == 101)
            return new AddHolder(LayoutInflater.from(context).inflate(R.layout.item_integration_add, parent, false));
        else
            return new GiftHolder(LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add tile has nothing to bind.
        if (holder instanceof GiftHolder) {
            ((GiftHolder) holder).nameView.setText(gifts.get(position).getGift().getName());
            ((GiftHolder) holder).numberView.setText("x" + gifts.get(position).getNumber());
            // Fresh options are built on each bind: a failed load shows home_main, and the image
            // passes through RoundedCornersTransformation with 5 as its corner argument.
            RequestOptions requestOption = new RequestOptions();
            requestOption.error(R.mipmap.home_main);
            requestOption.transform(new RoundedCornersTransformation(context,5));
            Glide.with(context).load(gifts.get(position).getGift().getImage()).apply(requestOption).into(((GiftHolder) holder).imageView);
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 gifts the rows are the add tile, then gifts 1 and 2.
        if (position == 0) return 101;
        return 102;
    }

    class GiftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;
        private TextView numberView;
        private ImageView imageView;

        public GiftHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            numberView = itemView.findViewById(R.id.tv_number);
            imageView = itemView.findViewById(R.id.iv_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getPosition gives the holder's layout position, which counts the add tile at 0,
                // so it equals the gift's index in gifts.
                listener.onItemClick(v, getPosition());
            }
        }
    }

    class AddHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public AddHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Unlike gift rows, the add tile reports no position.
                listener.onAddClick();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onAddClick();
    }
}
