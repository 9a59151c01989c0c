/*
 * Binds CarVo records to rows inflated from item_fragment_feature, using the same price rules as
 * the home list. The difference is that a car whose leader or isDiscount flag is 1 goes through
 * one shared branch. Every branch sets the old-price view's visibility, so a reused row does not
 * keep the state of the car it showed before. Clicks reach the OnItemClickListener with the
 * position that bindItem stored as the row's tag.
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

public class PlatformAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CarVo> carList;
    private OnItemClickListener onItemClickListener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since buildViewHolder creates every holder this adapter returns.
        bindItem((PlatformViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return buildViewHolder(viewGroup, viewType);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PlatformAdapter(Context context, List<CarVo> carList) {
        this.context = context;
        this.carList = carList;
    }
    public PlatformViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_feature, parent, false);
        return new PlatformViewHolder(itemView);
    }

    public void bindItem(PlatformViewHolder viewHolder, int position) {
        // The click handler casts this tag back to Integer and passes it to the listener.
        viewHolder.itemView.setTag(position);
        // One formatter serves every price in this bind. "#.00" always prints two decimals, so
        // 238000 / 10000 = 23.8 gives "23.80".
        DecimalFormat fnum = new DecimalFormat("#.00");
        // Leader and discount cars share one branch.
        if(carList.get(position).getLeader()==1||carList.get(position).getIsDiscount()==1){
            // Example: originalPrice 300000 and discountPrice 268000 give "¥ 30.00万" struck
            // through and "¥ 26.80万" as the current price.
            double price = carList.get(position).getOriginalPrice();
           double zong=(price/10000);
            double price1 = carList.get(position).getDiscountPrice();
           double tem=(price1/10000);
            String zongs=fnum.format(zong);
            String tems=fnum.format(tem);
            viewHolder.oldPriceView.setVisibility(View.VISIBLE);
            viewHolder.oldPriceView.setText("¥ "+zongs+"万");
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing instead
            // of adding to them.
            viewHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            viewHolder.priceView.setText("¥ "+tems+"万");

        }else if(carList.get(position).getIsUs()==1){
            double price2 = carList.get(position).getOriginalPrice();
            double oldprice=(price2/10000);
            double price3 = carList.get(position).getPrice();
            double newprice=(price3/10000);
            String zongs=fnum.format(oldprice);
            String tems=fnum.format(newprice);
            viewHolder.oldPriceView.setVisibility(View.VISIBLE);
            viewHolder.oldPriceView.setText("¥ "+zongs+"万");
            viewHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            viewHolder.priceView.setText("¥ "+tems+"万");
        }else{
            // With no flag set, only price is shown and the old-price view is hidden.
            viewHolder.oldPriceView.setVisibility(View.GONE);
            viewHolder.priceView.setText("¥ "+fnum.format(carList.get(position).getPrice()/10000)+"万");
        }

        // An empty style list leaves imageView as it was. Only the first comma-separated entry of
        // the first style's image field is loaded.
        if (!carList.get(position).getListCarStyle().isEmpty()) {
            String images = carList.get(position).getListCarStyle().get(0).getImage();
            String images1[] = images.split(",");
            Glide.with(context).load(images1[0]).into(viewHolder.imageView);
        }
        // Brand and introduction are joined with two spaces into one label.
        viewHolder.brandView.setText(carList.get(position).getBrand() + "  " + carList.get(position).getIntroduction());
    }
    @Override
    public int getItemCount() {
        return carList.size();
    }
    /**
     * Finds its four views once per inflated layout and handles clicks on the whole row.
     */
    class PlatformViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemView;
        TextView priceView;
        TextView oldPriceView;
        TextView brandView;
        ImageView imageView;

        public PlatformViewHolder(View itemView) {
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
            // Clicks are dropped while no listener is set.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick((Integer) v.getTag());
            }
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
