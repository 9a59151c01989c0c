/*
 * Binds CarVo records to rows built from item_fragment_home. Each row shows brand and
 * introduction, a price in units of 10,000 and, for flagged cars, a struck-through original price.
 * bindItem picks one of four price layouts from the car's flags, checked in the order leader,
 * isDiscount, isUs, so a car with several flags gets the first match. As in the other adapters
 * here, the bound position is stored as the row's tag and handed to the OnItemClickListener when
 * the row is clicked. The constructor's list is held by reference and read on every bind.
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

public class HomeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CarVo> carList;
    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from this adapter comes from buildViewHolder, so the cast to HomeViewHolder
        // holds.
        bindItem((HomeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return buildViewHolder(viewGroup, viewType);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeAdapter(Context context, List<CarVo> carList) {
        this.context = context;
        this.carList = carList;
    }


    public HomeViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_home, parent, false);
        return new HomeViewHolder(itemView);
    }


    public void bindItem(HomeViewHolder viewHolder, int position) {
        // A leader car shows originalPrice struck through and discountPrice as the current price.
        if(carList.get(position).getLeader()==1){
            // Visibility is set in every branch because holders are reused. A row last bound
            // through the final branch has its old-price view gone and must be shown again.
            viewHolder.oldPriceView.setVisibility(View.VISIBLE);
            double price = carList.get(position).getOriginalPrice();
            // Both prices are shown in units of 10,000. An originalPrice of 258000 gives 25.8 and
            // a discountPrice of 238000 gives 23.8, so the label reads "¥ 23.80万".
            double zong=(price/10000);
            double price1 = carList.get(position).getDiscountPrice();
           double tem=(price1/10000);
            DecimalFormat fnum = new DecimalFormat("#.00");
            String zongs=fnum.format(zong);
            String tems=fnum.format(tem);
            viewHolder.priceView.setText("¥ "+tems+"万");
            viewHolder.oldPriceView.setText("¥ "+zongs+"万");
            viewHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else if(carList.get(position).getIsDiscount()==1){
            viewHolder.oldPriceView.setVisibility(View.VISIBLE);
            double price = carList.get(position).getOriginalPrice();
            double zong=(price/10000);
            double price1 = carList.get(position).getDiscountPrice();
            double tem=(price1/10000);
            DecimalFormat fnum = new DecimalFormat("#.00");
            String zongs=fnum.format(zong);
            String tems=fnum.format(tem);
            viewHolder.priceView.setText("¥ "+tems+"万");
            viewHolder.oldPriceView.setText("¥ "+zongs+"万");
            viewHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else if(carList.get(position).getIsUs()==1){
            viewHolder.oldPriceView.setVisibility(View.VISIBLE);
            double price = carList.get(position).getOriginalPrice();
            double zong=(price/10000);
            double price1 = carList.get(position).getPrice();
            double tem=(price1/10000);
            DecimalFormat fnum = new DecimalFormat("#.00");
            String zongs=fnum.format(zong);
            String tems=fnum.format(tem);
            viewHolder.priceView.setText("¥ "+tems+"万");
            viewHolder.oldPriceView.setText("¥ "+zongs+"万");
            viewHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else{
            // With no flag equal to 1, only price is shown (156000 gives "¥ 15.60万") and the
            // struck-through view is hidden.
            viewHolder.oldPriceView.setVisibility(View.GONE);
            double price1 = carList.get(position).getPrice();
            double tem=(price1/10000);
            DecimalFormat fnum = new DecimalFormat("#.00");
            String tems=fnum.format(tem);
            viewHolder.priceView.setText("¥ "+tems+"万");
        }

        // onClick reads this tag back as an Integer, so it is set on every bind to follow
        // recycling.
        viewHolder.itemView.setTag(position);
        viewHolder.brandView.setText(carList.get(position).getBrand()+"  "+carList.get(position).getIntroduction());
        // An empty style list leaves itemImage as it was. Only the first comma-separated entry of
        // the first style's image field is loaded.
        if (!carList.get(position).getListCarStyle().isEmpty()) {
            String images = carList.get(position).getListCarStyle().get(0).getImage();
            String images1[] = images.split(",");
            Glide.with(context).load(images1[0]).into(viewHolder.itemImage);
        }
    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    /**
     * Looks up its views once per inflated layout and sends clicks on the whole row to the
     * listener.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemView;
        TextView priceView;
        TextView signView;
        TextView brandView;
        TextView oldPriceView;
        ImageView itemImage;

        public HomeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            priceView = itemView.findViewById(R.id.tv_home_price);
            signView = itemView.findViewById(R.id.tv_home_sign);
            brandView = itemView.findViewById(R.id.tv_brand);
            oldPriceView = itemView.findViewById(R.id.old_price);
            itemImage = itemView.findViewById(R.id.iv_home);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Without a listener, a click does nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick((Integer) v.getTag());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
