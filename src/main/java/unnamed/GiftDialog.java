/*
 * Builds and shows a gift-exchange dialog. DialogBuilder holds a context, a content view inflated
 * from a layout, optional size and cancel-on-outside settings, and fills that view with a gift's
 * details, click listeners or extra child views. create copies these settings into a GiftDialog,
 * and onCreate installs the content view and sizes and centres the window. updateCountAndPrice
 * later rewrites the count and total in the same view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.Gift;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 礼品dialog
 */

public class GiftDialog extends AlertDialog {


    private Context context;
    private int width, height;
    private boolean cancelable;
    private View contentView;


    /**
     * Only copies the builder's settings; the view is attached to the window later, in onCreate.
     */
    private GiftDialog(DialogBuilder builder) {
        super(builder.context);
        this.context = builder.context;
        this.width = builder.width;
        this.height = builder.height;
        this.cancelable = builder.cancelable;
        this.contentView = builder.contentView;

    }

    /**
     * Passes themeResId on to AlertDialog so that the dialog uses that theme.
     */
    private GiftDialog(DialogBuilder builder, int themeResId) {
        super(builder.context, themeResId);
        this.context = builder.context;
        this.width = builder.width;
        this.height = builder.height;
        this.cancelable = builder.cancelable;
        this.contentView = builder.contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCanceledOnTouchOutside(this.cancelable);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is centred, with weight 1 on both axes, and takes the builder's size where
        // one was set.
        lp.gravity = Gravity.CENTER;
        // A width or height of 0, the builder's default, leaves the window's own size in place.
        if (width > 0) lp.width = width;
        if (height > 0) lp.height = height;
        lp.horizontalWeight = 1.0f;
        lp.verticalWeight = 1.0f;
        window.setAttributes(lp);

    }

    /**
     * 更新兑换数量和价格
     *
     * @param count
     */
    public void updateCountAndPrice(int count, int price) {
        TextView tvCount = contentView.findViewById(R.id.tv_count);
        TextView tvPay = contentView.findViewById(R.id.tv_pay);
        // Appending "" makes a String; setText given a bare int would treat it as a resource id.
        tvCount.setText(count + "");
        updateDownArrow(count);
        // For example, count 3 at price 50 sets tv_count to 3 and tv_pay to 150.
        tvPay.setText((price * count) + "");
    }

    private void updateDownArrow(int count) {
        ImageView downView = contentView.findViewById(R.id.iv_down);
        // Counts of 1 or below get the order_down_no image and higher counts get order_down, so
        // the arrow image changes once the count reaches 1.
        if (count <= 1) {
            downView.setImageResource(R.mipmap.order_down_no);
        } else {
            downView.setImageResource(R.mipmap.order_down);
        }
    }

    public static final class DialogBuilder {
        private Context context;
        /**
         * -1 means no theme; create then uses the constructor without a theme id.
         */
        private int theme = -1;
        private int width, height;
        private boolean cancelable;
        private View contentView;
        private Animation animation;


        public DialogBuilder(Context context) {
            this.context = context;
        }


        public DialogBuilder inflateView(int res) {
            // With a null root, no parent applies the layout's root layout attributes. This call
            // must come before the methods below, which all look up views in contentView.
            this.contentView = LayoutInflater.from(context).inflate(res, null);
            return this;
        }


        public DialogBuilder setWidth(int width) {
            // Stores the value returned by DensityUtil.dpToPx; onCreate applies it only if it is
            // above 0.
            this.width = DensityUtil.dpToPx(width);
            return this;
        }

        public DialogBuilder setHeight(int height) {
            this.height = DensityUtil.dpToPx(height);
            return this;
        }


        /**
         * Defaults to false, so unless this is set, touching outside does not dismiss the dialog.
         */
        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        public DialogBuilder setClickListener(int viewId, View.OnClickListener clickListener) {
            this.contentView.findViewById(viewId).setOnClickListener(clickListener);
            return this;
        }

        public DialogBuilder bindGift(Gift gift) {
            TextView tvMoney = contentView.findViewById(R.id.tv_money);
            TextView tvPay = contentView.findViewById(R.id.tv_pay);
            TextView tvRemark = contentView.findViewById(R.id.tv_remark);
            TextView tvName = contentView.findViewById(R.id.tv_name);
            TextView tvSy = contentView.findViewById(R.id.tv_sy);
            ImageView ivImg = contentView.findViewById(R.id.iv_img);
            tvMoney.setText(gift.getCost() + "");
            // tv_pay starts at the single-item cost, matching what updateCountAndPrice shows for a
            // count of 1.
            tvPay.setText(gift.getCost() + "");
            tvRemark.setText(gift.getRemark());
            tvName.setText(gift.getName());
            tvSy.setText("（剩余" + gift.getCount() + "件）");
            Glide.with(context).load(gift.getImage()).into(ivImg);
            return this;
        }


        public DialogBuilder startLoading(int viewId) {
            ImageView img = contentView.findViewById(viewId);
            this.animation = AnimationUtils.loadAnimation(this.context, R.anim.dialog_loading_animation);
            // The animation starts at once on the content view, before the dialog is created or
            // shown.
            img.startAnimation(animation);
            return this;
        }

        /**
         * 动态添加view
         *
         * @param viewId
         * @param views
         */
        public DialogBuilder addViews(int viewId, List<View> views) {
            LinearLayout linearLayout = contentView.findViewById(viewId);
            // Views are appended in list order and an empty list adds nothing; a view that already
            // has a parent makes addView throw.
            for (View view : views
                    ) {
                linearLayout.addView(view);
            }
            return this;

        }


        public GiftDialog create() {
            if (this.theme != -1) {
                return new GiftDialog(this, this.theme);

            } else {
                return new GiftDialog(this);

            }
        }


    }
}
