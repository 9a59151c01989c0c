/*
 * Shows saved cars in a RecyclerView with two row layouts, chosen by each car's deleted flag. Cars
 * flagged 1 get the home-style row, which is tapped as a whole; all other cars get the collection
 * row, whose delete icon is its only touch target. Binding picks a price display from the car's
 * flags, scales raw amounts to 万 with two decimals, and loads the first image of the first style
 * with Glide. Both row kinds report through the one OnDeleteClickListener: delete taps call
 * onDeleteClick and home-row taps call onItemClick.
 */
package com.dalmelia.ajid.wafc.ui.mine.adapter;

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

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CarVo> cars;
    /**
     * This listener is shared by both holder types. While it is null, taps do nothing.
     */
    private OnDeleteClickListener deleteListener;

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public CollectionAdapter(Context context, List<CarVo> cars) {
        this.context = context;
        this.cars = cars;
    }

    @Override
    public int getItemViewType(int position) {
        // The null check comes first, so the comparison with 1 below only runs on a value. Null, 0
        // and every value other than 1 all map to type 0.
        if (cars.get(position).getDeleted() == null) return 0;
        if (cars.get(position).getDeleted() == 1) return 1;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates item_fragment_home into a HomeHolder, and every other type inflates
        // item_fragment_collection_none into a CollectionHolder. As a result, the holder class
        // seen in onBindViewHolder mirrors the deleted flag.
        if (viewType == 1)
             return new HomeHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fragment_home, parent, false));
        else
            return new CollectionHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fragment_collection_none, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branches are tried in the order leader, isDiscount, isUs, so a car with several
        // flags set shows the first match. For example, a car with leader 1 and isUs 1 shows its
        // discount price, not getPrice.
        if (holder instanceof HomeHolder) {
            double oldPrice, price;
            if (cars.get(position).getLeader() == 1) {
                ((HomeHolder) holder).oldPriceView.setVisibility(View.VISIBLE);
                // Dividing by 10000.0 gives the amount in 万; for example, 158000 becomes 15.8 and
                // is shown as "¥ 15.80万".
                oldPrice = cars.get(position).getOriginalPrice() / 10000.0;
                price = cars.get(position).getDiscountPrice() / 10000.0;
                // The "#.00" pattern always prints two decimals, so 20 becomes "20.00".
                DecimalFormat df = new DecimalFormat("#.00");
                ((HomeHolder) holder).priceView.setText("¥ " + df.format(price) + "万");
                ((HomeHolder) holder).oldPriceView.setText("¥ " + df.format(oldPrice) + "万");
                ((HomeHolder) holder).oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  // 添加移除线并去锯齿
            } else if (cars.get(position).getIsDiscount() == 1) {
                ((HomeHolder) holder).oldPriceView.setVisibility(View.VISIBLE);
                oldPrice = cars.get(position).getOriginalPrice() / 10000.0;
                price = cars.get(position).getDiscountPrice() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.00");
                ((HomeHolder) holder).priceView.setText("¥ " + df.format(price) + "万");
                ((HomeHolder) holder).oldPriceView.setText("¥ " + df.format(oldPrice) + "万");
                ((HomeHolder) holder).oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  // 添加移除线并去锯齿
            } else if (cars.get(position).getIsUs() == 1) {
                ((HomeHolder) holder).oldPriceView.setVisibility(View.VISIBLE);
                oldPrice = cars.get(position).getOriginalPrice() / 10000.0;
                // For isUs cars the current price comes from getPrice rather than
                // getDiscountPrice, and it is still shown against the struck-through original
                // price.
                price = cars.get(position).getPrice() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.00");
                ((HomeHolder) holder).priceView.setText("¥ " + df.format(price) + "万");
                ((HomeHolder) holder).oldPriceView.setText("¥ " + df.format(oldPrice) + "万");
                ((HomeHolder) holder).oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  // 添加移除线并去锯齿
            } else {
                ((HomeHolder) holder).oldPriceView.setVisibility(View.GONE);
                // For a plain price, oldPriceView is hidden but its paint is not reset, so a
                // recycled row keeps the strike-through flags while gone. Every branch that shows
                // the view sets those flags again.
                price = cars.get(position).getPrice() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.00");
                ((HomeHolder) holder).priceView.setText("¥ " + df.format(price) + "万");
            }
            ((HomeHolder) holder).brandView.setText(cars.get(position).getBrand() + "  " + cars.get(position).getIntroduction());
            // An empty style list leaves photoView as it was. The first style's getImage is split
            // on commas, and only the first path is loaded.
            if (!cars.get(position).getListCarStyle().isEmpty()) {
                String[] img = cars.get(position).getListCarStyle().get(0).getImage().split(",");
                // Glide is bound to the adapter's context rather than the row's, so loads follow
                // that context's lifecycle.
                Glide.with(context).load(img[0]).into(((HomeHolder) holder).photoView);
            }
        } else if (holder instanceof CollectionHolder) {
            // The collection row has no isUs branch, so a car with only isUs set shows getPrice
            // alone with the old price hidden, unlike in the home row.
            double oldPrice, price;
            if (cars.get(position).getLeader() == 1) {
                ((CollectionHolder) holder).oldPriceView.setVisibility(View.VISIBLE);
                oldPrice = cars.get(position).getOriginalPrice() / 10000.0;
                price = cars.get(position).getDiscountPrice() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.00");
                ((CollectionHolder) holder).priceView.setText("¥ " + df.format(price) + "万");
                ((CollectionHolder) holder).oldPriceView.setText("¥ " + df.format(oldPrice) + "万");
                ((CollectionHolder) holder).oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  // 添加移除线并去锯齿
            } else if (cars.get(position).getIsDiscount() == 1) {
                ((CollectionHolder) holder).oldPriceView.setVisibility(View.VISIBLE);
                oldPrice = cars.get(position).getOriginalPrice() / 10000.0;
                price = cars.get(position).getDiscountPrice() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.00");
                ((CollectionHolder) holder).priceView.setText("¥ " + df.format(price) + "万");
                ((CollectionHolder) holder).oldPriceView.setText("¥ " + df.format(oldPrice) + "万");
                ((CollectionHolder) holder).oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  // 添加移除线并去锯齿
            } else {
                ((CollectionHolder) holder).oldPriceView.setVisibility(View.GONE);
                price = cars.get(position).getPrice() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.00");
                ((CollectionHolder) holder).priceView.setText("¥ " + df.format(price) + "万");
            }
            ((CollectionHolder) holder).brandView.setText(cars.get(position).getBrand() + "  " + cars.get(position).getIntroduction());
            // Same rule as the home layout: no style loads no image, and only the first image is used.
            if (!cars.get(position).getListCarStyle().isEmpty()) {
                String[] img = cars.get(position).getListCarStyle().get(0).getImage().split(",");
                Glide.with(context).load(img[0]).into(((CollectionHolder) holder).photoView);
            }

        }
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Only the delete icon gets a listener, so tapping elsewhere on a collection row does nothing
     * here.
     */
    class CollectionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView photoView, deleteView;
        TextView brandView, priceView, oldPriceView;

        public CollectionHolder(View itemView) {
            super(itemView);
            brandView = itemView.findViewById(R.id.tv_brand);
            priceView = itemView.findViewById(R.id.tv_home_price);
            oldPriceView = itemView.findViewById(R.id.old_price);
            photoView = itemView.findViewById(R.id.iv_home);
            deleteView = itemView.findViewById(R.id.iv_delete);
            deleteView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (deleteListener != null) {
                // Only the current adapter position is reported. The adapter itself never removes
                // anything from cars.
                deleteListener.onDeleteClick(getAdapterPosition());
            }
        }
    }

    /**
     * This is the row for cars whose deleted flag is 1. It has no delete icon, and the whole row
     * is clickable.
     */
    class HomeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView photoView;
        TextView brandView, priceView, oldPriceView;

        public HomeHolder(View itemView) {
            super(itemView);
            brandView = itemView.findViewById(R.id.tv_brand);
            priceView = itemView.findViewById(R.id.tv_home_price);
            oldPriceView = itemView.findViewById(R.id.old_price);
            photoView = itemView.findViewById(R.id.iv_home);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (deleteListener != null) {
                // The tap goes through deleteListener's onItemClick, so one listener object
                // handles both row kinds.
                deleteListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
        void onItemClick(int position);
    }
}
