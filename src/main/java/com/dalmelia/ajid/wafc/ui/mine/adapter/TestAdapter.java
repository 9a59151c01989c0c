/*
 * Shows car entries in a grid and picks one of two holders per item: the clickable row when the
 * item's deleted flag equals 1, and a row without click handling otherwise. Both holders show a
 * price in units of ten thousand, the brand with the introduction, and the first image of the
 * first style, loaded through Glide. getItemViewType hands each position back as its view type,
 * which lets createItemViewHolder look the item up in cars. Clicks reach the OnItemClickListener
 * set through setOnItemClickListener as the holder's adapter position.
 */
package com.dalmelia.ajid.wafc.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;
import com.dalmelia.ajid.wafc.widget.drecyclerview.DBaseRecyclerViewAdapter;
import com.dalmelia.ajid.wafc.widget.drecyclerview.DBaseRecyclerViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import com.bumptech.glide.Glide;

public class TestAdapter extends DBaseRecyclerViewAdapter<CarVo> {

    /**
     * The same list given to the superclass; createItemViewHolder and both holders index it by
     * position, so its owner must keep it in step with what the adapter was told.
     */
    private List<CarVo> cars;
    private Context context;
    /**
     * Read when a click happens, so a listener set after the holders exist still gets clicks;
     * while it is null, clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public TestAdapter(List<CarVo> cars, Context context) {
        super(cars, context);
        this.cars = cars;
        this.context = context;
    }

    /**
     * Every position is its own view type, so a holder built for one position is reused only for
     * that same position, and viewType can serve as a position into cars.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public DBaseRecyclerViewHolder<CarVo> createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is used as an index into the item list
        if (cars.get(viewType).getDeleted() == null) {
            return new NoneItemHolder(parent, R.layout.item_fragment_history_none, this);
        }
        // Only a deleted value equal to 1 gets the clickable layout; any other value falls through
        // to the plain one.
        if (cars.get(viewType).getDeleted().equals(1)) {
            return new ClickItemHolder(parent, R.layout.item_fragment_history, this);
        } else {
            return new NoneItemHolder(parent, R.layout.item_fragment_history_none, this);
        }
    }



    class NoneItemHolder extends DBaseRecyclerViewHolder<CarVo> {

        private TextView priceView, brandView;
        private ImageView imageView;

        public NoneItemHolder(ViewGroup parent, @LayoutRes int resId, DBaseRecyclerViewAdapter adapter) {
            super(parent, resId, adapter);
            priceView = findView(R.id.tv_home_price);
            brandView = findView(R.id.tv_brand);
            imageView = findView(R.id.iv_home);
        }

        @Override
        public void bindData(CarVo item, int position) {
            double price;
            // Leader is checked before isDiscount, and either flag at 1 selects the discount
            // price; e.g. a discount price of 85000 gives 8.5 and shows as 8.50.
            if (item.getLeader() == 1) {
                price = (double) item.getDiscountPrice() / 10000;
            } else if (item.getIsDiscount() == 1) {
                price = (double) item.getDiscountPrice() / 10000;
            } else {
                price = (double) item.getPrice() / 10000;
            }
            // The pattern has no required integer digit, so a value under one loses its leading
            // zero: a price of 5000 becomes 0.5 and shows as .50.
            DecimalFormat format = new DecimalFormat("#.00");

            // Two decimals always: 1230000 shows as "¥ 123.00万".
            priceView.setText("\u00a5 " + format.format(price) + "万");
            brandView.setText(item.getBrand() + "  " + item.getIntroduction());

            // The image comes from cars at this position, not from item; the first style's image
            // text is split on commas and only the first part is loaded, and an empty style list
            // leaves the image view untouched.
            if (!cars.get(position).getListCarStyle().isEmpty()) {
                String[] imgs = cars.get(position).getListCarStyle().get(0).getImage().split(",");
                Glide.with(context).load(imgs[0]).into(imageView);
            }
        }
    }

    class ClickItemHolder extends DBaseRecyclerViewHolder<CarVo> implements View.OnClickListener {

        private TextView priceView, brandView;
        private ImageView imageView;

        public ClickItemHolder(ViewGroup parent, @LayoutRes int resId, DBaseRecyclerViewAdapter adapter) {
            super(parent, resId, adapter);
            priceView = findView(R.id.tv_home_price);
            brandView = findView(R.id.tv_brand);
            imageView = findView(R.id.iv_home);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(CarVo item, int position) {
            double price;
            if (item.getLeader() == 1) {
                price = (double) item.getDiscountPrice() / 10000;
            } else if (item.getIsDiscount() == 1) {
                price = (double) item.getDiscountPrice() / 10000;
            } else {
                price = (double) item.getPrice() / 10000;
            }
            DecimalFormat format = new DecimalFormat("#.00");
            priceView.setText("\u00a5 " + format.format(price) + "万");
            brandView.setText(item.getBrand() + "  " + item.getIntroduction());


            if (!cars.get(position).getListCarStyle().isEmpty()) {
                String[] imgs = cars.get(position).getListCarStyle().get(0).getImage().split(",");
                Glide.with(context).load(imgs[0]).into(imageView);
            }

        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

}
