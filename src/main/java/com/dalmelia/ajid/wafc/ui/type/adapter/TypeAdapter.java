/*
 * Binds CarVo entries to one of two card layouts, chosen for the whole list by the viewType field.
 * A value of 0 gives a HomeViewHolder with a single Glide image; any other value gives a
 * BannerViewHolder whose carousel shows every image of the first style. Both bind paths use the
 * car's flags to choose between a plain price and a current price beside a struck-through
 * original, all in units of ten thousand. Taps on a card, and in the banner layout taps on the
 * carousel, report the holder's adapter position to the OnItemClickListener. BannerImageLoader
 * supplies the carousel's Glide loading.
 */
package com.dalmelia.ajid.wafc.ui.type.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.CarStyle;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BannerClickListener;
import unnamed.BaseBannerImageLoader;

public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener listener;
    private List<CarVo> cars;
    private Context context;
    /**
     * Applies to every row at once: 0 selects the home layout and any other value selects the
     * banner layout.
     */
    private int viewType = 0;
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holders already created keep the layout they were inflated with; RecyclerView only sees the
     * new value through getItemViewType.
     */
    public void setViewType(int vt) {
        this.viewType = vt;
    }

    public int getViewType() {
        return this.viewType;
    }

    public TypeAdapter(Context context, List<CarVo> cars) {
        this.context = context;
        this.cars = cars;
    }

    @Override
    public int getItemViewType(int index) {
        // Ignores index, so all rows share one view type and the two layouts never mix in one
        // list.
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero value, not only 1, selects the banner layout.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_home, parent, false);
            return new HomeViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_type, parent, false);
            return new BannerViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeViewHolder) {
            // The click handlers use getAdapterPosition, not this tag.
            holder.itemView.setTag(position);
            // The flags are checked in order: leader, then isDiscount, then isUs, and the first
            // one equal to 1 wins. A leader car that also has isDiscount set to 1 therefore takes
            // this branch.
            if (cars.get(position).getLeader() == 1) {
                ((HomeViewHolder) holder).oldPrice.setVisibility(View.VISIBLE);
                // Leader cars show discountPrice as the current price and originalPrice struck
                // through: an original of 300000 and a discount of 268000 show 26.80 beside a
                // struck 30.00.
                double d1 = cars.get(position).getOriginalPrice();
                d1 = d1 / 10000;
                String oldPrice = new    DecimalFormat("#.00").format(d1);

                double d2 = cars.get(position).getDiscountPrice();
                d2 = d2 / 10000;
                // The setFlags call below replaces all of the paint's flags with only
                // strike-through and anti-aliasing.
                String price = new    DecimalFormat("#.00").format(d2);

                ((HomeViewHolder) holder).price.setText("¥ " + price + "万");
                ((HomeViewHolder) holder).oldPrice.setText("¥ " + oldPrice + "万");
                ((HomeViewHolder) holder).oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else if (cars.get(position).getIsDiscount() == 1) {
                ((HomeViewHolder) holder).oldPrice.setVisibility(View.VISIBLE);
                // Discounted cars use the same pair as leader cars: discountPrice as the current
                // price and originalPrice struck through.
                double d1 = cars.get(position).getOriginalPrice();
                d1 = d1 / 10000;
                String oldPrice = new    DecimalFormat("#.00").format(d1);

                double d2 = cars.get(position).getDiscountPrice();
                d2 = d2 / 10000;
                String price = new    DecimalFormat("#.00").format(d2);

                ((HomeViewHolder) holder).price.setText("¥ " + price + "万");
                ((HomeViewHolder) holder).oldPrice.setText("¥ " + oldPrice + "万");
                ((HomeViewHolder) holder).oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else if (cars.get(position).getIsUs() == 1) {
                ((HomeViewHolder) holder).oldPrice.setVisibility(View.VISIBLE);
                // isUs cars keep originalPrice struck through but show price, not discountPrice,
                // as the current price. Only the home layout has this case; the banner path below
                // has no isUs branch.
                double d1 = cars.get(position).getOriginalPrice();
                d1 = d1 / 10000;
                String oldPrice = new    DecimalFormat("#.00").format(d1);

                double d2 = cars.get(position).getPrice();
                d2 = d2 / 10000;
                String price = new    DecimalFormat("#.00").format(d2);

                ((HomeViewHolder) holder).price.setText("¥ " + price + "万");
                ((HomeViewHolder) holder).oldPrice.setText("¥ " + oldPrice + "万");
                ((HomeViewHolder) holder).oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                ((HomeViewHolder) holder).oldPrice.setVisibility(View.GONE);
                // With no flag set, oldPrice is hidden so a recycled card shows no leftover struck
                // price, and the price stands alone: 99000 shows as 9.90.
                double d1 = cars.get(position).getPrice();
                d1 = d1 / 10000;
                DecimalFormat    df   =new    DecimalFormat("#.00");
                String price = df.format(d1);
                ((HomeViewHolder) holder).price.setText("¥ " + price + "万");
            }
            ((HomeViewHolder) holder).brand.setText(cars.get(position).getBrand() + "  " + cars.get(position).getIntroduction());
            // This branch expects a non-null style list; an empty one leaves the image as it was.
            // Only the first comma-separated image of the first style is loaded.
            List<CarStyle> style = cars.get(position).getListCarStyle();
            if (!style.isEmpty()) {
                String[] image = style.get(0).getImage().split(",");
                Glide.with(context).load(image[0]).into(((HomeViewHolder) holder).image);
            }
        } else if (holder instanceof BannerViewHolder) {
            // A null or empty style list leaves urls empty. Otherwise every comma-separated image of
            // the first style goes into the carousel.
            List<Object> urls = new ArrayList<>();
            // Unlike the home branch, this one also checks for a null style list.
            if (cars.get(position).getListCarStyle() != null && !cars.get(position).getListCarStyle().isEmpty()) {
                // An image string such as "a.jpg,b.jpg" splits into two carousel pages.
                String[] image = cars.get(position).getListCarStyle().get(0).getImage().split(",");
                urls.addAll(Arrays.asList(image));
            }

            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.banner.setBannerStyle(Banner.NUM_INDICATOR);
            // On every bind the banner is restyled, given a new loader and image list, and
            // restarted, because a recycled holder still carries the previous row's images.
            bannerViewHolder.banner.setImageLoader(new BannerImageLoader());
            bannerViewHolder.banner.setImages(urls); //  设置图片URL集合
            bannerViewHolder.banner.setIndicatorGravity(6);
            bannerViewHolder.banner.start(); // 开始轮播

            ((BannerViewHolder) holder).title.setText(cars.get(position).getBrand().toString() + "  " +
                    cars.get(position).getIntroduction());
            // Same leader-then-isDiscount order and same price pairs as the home branch, but
            // without the isUs case.
            if (cars.get(position).getLeader() == 1) {
                ((BannerViewHolder) holder).oldPrice.setVisibility(View.VISIBLE);
                double d1 = cars.get(position).getOriginalPrice();
                d1 = d1 / 10000;
                String oldPrice = new    DecimalFormat("#.00").format(d1);

                double d2 = cars.get(position).getDiscountPrice();
                d2 = d2 / 10000;
                String price = new    DecimalFormat("#.00").format(d2);

                ((BannerViewHolder) holder).price.setText("¥ " + price + "万");
                ((BannerViewHolder) holder).oldPrice.setText("¥ " + oldPrice + "万");
                ((BannerViewHolder) holder).oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else if (cars.get(position).getIsDiscount() == 1) {
                ((BannerViewHolder) holder).oldPrice.setVisibility(View.VISIBLE);
                double d1 = cars.get(position).getOriginalPrice();
                d1 = d1 / 10000;
                String oldPrice = new    DecimalFormat("#.00").format(d1);

                double d2 = cars.get(position).getDiscountPrice();
                d2 = d2 / 10000;
                String price = new    DecimalFormat("#.00").format(d2);

                ((BannerViewHolder) holder).price.setText("¥ " + price + "万");
                ((BannerViewHolder) holder).oldPrice.setText("¥ " + oldPrice + "万");
                ((BannerViewHolder) holder).oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                ((BannerViewHolder) holder).oldPrice.setVisibility(View.GONE);
                // Plain price only; oldPrice was hidden just above.
                double d1 = cars.get(position).getPrice();
                d1 = d1 / 10000;
                DecimalFormat    df   =new    DecimalFormat("#.00");
                String price = df.format(d1);
                ((BannerViewHolder) holder).price.setText("¥ " + price + "万");
            }
        }
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }


    /**
     * Card with one image, brand text and prices; it registers itself as the card's click listener
     * when created.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView price, sign, brand, oldPrice;
        ImageView image;
        View rootView;


        public HomeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            rootView.setOnClickListener(this);
            price = itemView.findViewById(R.id.tv_home_price);
            sign = itemView.findViewById(R.id.tv_home_sign);
            brand = itemView.findViewById(R.id.tv_brand);
            oldPrice = itemView.findViewById(R.id.old_price);
            image = itemView.findViewById(R.id.iv_home);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Reports the adapter position as is, with no offset.
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Card with a carousel, title and prices; both a card tap and a carousel tap reach the same
     * listener.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;
        Banner banner;
        TextView title, price, oldPrice;

        public BannerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            rootView.setOnClickListener(this);
            banner = itemView.findViewById(R.id.banner);
            title = itemView.findViewById(R.id.tv_title);
            price = itemView.findViewById(R.id.tv_price);
            oldPrice = itemView.findViewById(R.id.old_price);

            banner.setOnBannerListener(new BannerClickListener() {
                @Override
                public void onBannerClick(int i) {
                    if (listener != null) {
                        // The carousel page index i is not passed on; the listener gets the card's
                        // adapter position, the same value a tap elsewhere on the card gives.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Receives the adapter position of the tapped card.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);

    }

    // banner 加载图片回调类
    public class BannerImageLoader extends BaseBannerImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            // mipmap home_main is shown until the load finishes, and FIT_XY stretches each image
            // to fill the page regardless of its aspect ratio.
            options.placeholder(R.mipmap.home_main);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }
}
