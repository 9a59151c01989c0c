/*
 * Shows CarVo records in RecyclerView rows inflated from item_fragment_feature. Each row has brand
 * and introduction, a struck-through original price, a discount price and one image. RecyclerView
 * calls onCreateViewHolder and onBindViewHolder, which hand off to buildViewHolder and bindItem.
 * bindItem stores the row position as the item view's tag, and the holder's click handler passes
 * that tag to the listener set through setOnItemClickListener. The constructor's list is held by
 * reference and read on every bind and count.
 */
package com.dalmelia.ajid.wafc.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.text.DecimalFormat;
import java.util.List;

import com.bumptech.glide.Glide;

public class FeatureAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CarVo> carList;
    private OnItemClickListener onItemClickListener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from buildViewHolder.
        bindItem((FeatureViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return buildViewHolder(viewGroup, viewType);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FeatureAdapter(Context context, List<CarVo> carList) {
        this.context = context;
        this.carList = carList;
    }
    public FeatureViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_feature, parent, false);
        return new FeatureViewHolder(itemView);
    }

    public void bindItem(FeatureViewHolder viewHolder, int position) {
        // onClick casts this tag back to Integer, so it must be an Integer and be reset on every
        // bind as holders are reused.
        viewHolder.itemView.setTag(position);
        double price = carList.get(position).getOriginalPrice();
        // Prices are shown in units of 10,000 (万). For example, 123456 becomes 12.3456, and the
        // label shows it with two decimals, 12.35.
        double tem = (price / 10000);
        // The pattern always prints two decimals: 230000 gives 23.0, shown as "23.00".
        DecimalFormat fnum = new DecimalFormat("#.00");
        String prices = fnum.format(tem);
        viewHolder.oldPriceView.setText("¥ " + prices + "万");
        // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing
        // rather than adding to them.
        viewHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        viewHolder.brandView.setText(carList.get(position).getBrand() + "  " + carList.get(position).getIntroduction());
        // An empty style list leaves imageView as it was. The first style's image field is a
        // comma-separated list and only its first entry is loaded, so "a.jpg,b.jpg" loads "a.jpg".
        if (!carList.get(position).getListCarStyle().isEmpty()) {
            String images = carList.get(position).getListCarStyle().get(0).getImage();
            String images1[] = images.split(",");
            Glide.with(context).load(images1[0]).into(viewHolder.imageView);
        }
        // The current price scales discountPrice the same way as the original price.
        double priceNew = carList.get(position).getDiscountPrice();
        double tems = (priceNew / 10000);
        fnum.format(tems);
        viewHolder.priceView.setText("¥ " + fnum.format(tems) + "万");
    }
    @Override
    public int getItemCount() {
        return carList.size();
    }
    /**
     * Looks up its four views once per inflated layout and forwards clicks on the whole row.
     */
    class FeatureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemView;
        TextView priceView;
        TextView oldPriceView;
        TextView brandView;
        ImageView imageView;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            priceView = itemView.findViewById(R.id.tv_home_price);
            brandView = itemView.findViewById(R.id.tv_brand);
            imageView = itemView.findViewById(R.id.iv_home);
            oldPriceView = itemView.findViewById(R.id.old_price);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks made before a listener is set are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick((Integer) v.getTag());
            }
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
