/*
 * Shows orders in a list built on DBaseRecyclerViewAdapter, with an optional footer row after the
 * last order. The orderType given to the constructor picks one row holder for the whole list: 0
 * uses DefaultOrderViewHolder, 1 uses FinishedOrderViewHolder and any other value uses
 * ResponseOrderViewHolder. getItemViewType, getItemCount and bindHolder share the hasHeader and
 * hasFooter flags, so the footer index sits one past the last order and is never looked up in the
 * order list. Taps on finished and response rows are turned into order ids and passed to
 * OnOrderClickListener.
 */
package com.dalmelia.ajid.wafc.ui.inbox.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.Order;
import com.dalmelia.ajid.wafc.widget.drecyclerview.DBaseRecyclerViewAdapter;
import com.dalmelia.ajid.wafc.widget.drecyclerview.DBaseRecyclerViewHolder;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;

public class OrderAdapter extends DBaseRecyclerViewAdapter {
    private Context context;
    /**
     * Same list that is handed to the superclass. Holders and click handlers index it with adapter
     * positions, which line up with list indexes because no header row comes before the orders.
     */
    private List<Order.OrderBean> orders;
    private int orderType = 0;
    private OnOrderClickListener listener;
    private View footerView;
    private boolean hasHeader = false;
    private boolean hasFooter = false;

    public OrderAdapter(Context context, List<Order.OrderBean> orders, int orderType) {
        super(orders, context);
        this.context = context;
        this.orders = orders;
        this.orderType = orderType;
    }


    public void setOnItemClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the footer on and refreshes the whole list, so the extra row counted by getItemCount
     * appears; calling it again only repeats the refresh.
     */
    public void showFooter(View footerView) {
        this.footerView = footerView;
        hasFooter = true;
        notifyDataSetChanged();
    }


    /**
     * item显示类型：4370 头部，4371 底部，4369 普通
     */
    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return 4370;
        }
        if (hasHeader && hasFooter) {
            // With both a header and a footer, the footer comes after the header and all the
            // orders, at orders.size() + 1.
            if (position == orders.size() + 1) {
                return 4371;
            } else {
                return 4369;
            }
        } else if (!hasHeader && hasFooter) {
            // With only a footer and 3 orders, positions 0 to 2 are normal rows and position 3 is
            // the footer.
            if (position == orders.size()) {
                return 4371;
            } else {
                return 4369;
            }
        } else {
            return 4369;
        }
    }

    @Override
    public int getItemCount() {
        // One row beyond the base count is reserved for the footer once showFooter is called.
        return super.getItemCount() + (hasFooter ? 1 : 0); //  底部状态栏View显示
    }

    @Override
    public DBaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The footer type is checked first, so the footer gets the empty BaseViewHolder whatever
        // orderType is.
        if (viewType == 4371) {
            return new BaseViewHolder(parent, R.layout.foot_view, this);
        }
        // Every non-footer row shares one holder class chosen by orderType; any value other than 0
        // or 1 falls through to the response layout.
        if (orderType == 0) {
            return new DefaultOrderViewHolder(parent, R.layout.item_order, this);
        } else if (orderType == 1) {
            return new FinishedOrderViewHolder(parent, R.layout.item_order_finsh, this);
        } else {
            return new ResponseOrderViewHolder(parent, R.layout.item_order_resonse, this);
        }
    }

    @Override
    public void bindHolder(DBaseRecyclerViewHolder holder, int position) {
        // Data is bound only when there is no header. The footer index orders.size() has no bean,
        // so binding stops there.
        if (!hasHeader) {
            if (hasFooter && position == orders.size()) {
                return;
            }
            // The holder gets the bean and its position. The holders also call
            // orders.get(position) themselves, which gives the same bean because positions are not
            // shifted by a header.
            holder.bindData(orders.get(position), position);
        }
    }


    /**
     * Every callback receives an order id taken from the bean, not a list position.
     */
    public interface OnOrderClickListener {

        void onItemClick(int id);

        void onResponseClick(int id);

        void onConfirmClick(int id);
    }

    /**
     * Holder for the footer row; its bindData has nothing to do because bindHolder returns before
     * binding the footer position.
     */
    public class BaseViewHolder extends DBaseRecyclerViewHolder {

        public BaseViewHolder(ViewGroup parent, int res, DBaseRecyclerViewAdapter adapter) {
            super(parent, res, adapter);
        }

        @Override
        public void bindData(Object o, int position) {

        }
    }


    /**
     * Row for orderType 1. Besides the order details, it shows or hides a sign marker and shows
     * either a confirm button or an order-id link, depending on the order's sign state.
     */
    class FinishedOrderViewHolder extends DBaseRecyclerViewHolder<Order.OrderBean> implements View.OnClickListener {
        boolean checked = false;
        TextView titleText;
        TextView colorText;
        TextView countText;
        TextView moneyText;
        TextView orderIdText;
        TextView confirmButton;
        TextView dateText;
        ImageView carImage;
        ImageView signImage;
        LinearLayout contentLayout;
        TextView orderNoText;


        public FinishedOrderViewHolder(ViewGroup parent, int res, DBaseRecyclerViewAdapter adapter) {
            super(parent, res, adapter);
            titleText = findView(R.id.tv_title);
            colorText = findView(R.id.tv_color);
            countText = findView(R.id.tv_count);
            moneyText = findView(R.id.tv_money);
            orderIdText = findView(R.id.tv_orderid);
            confirmButton = findView(R.id.tv_confire);
            dateText = findView(R.id.tv_date);
            carImage = findView(R.id.iv_car);
            signImage = findView(R.id.iv_sign);
            orderNoText = findView((R.id.tv_title_order));
            contentLayout = findView(R.id.linearlayout);

            // Tapping the order-id text reports the row's order id through onItemClick, via this
            // holder's onClick.
            orderIdText.setOnClickListener(this);

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition is read at tap time, so the id belongs to the order
                        // currently shown in this row, even after recycling.
                        listener.onConfirmClick(orders.get(getAdapterPosition()).getId());
                    }
                }
            });

        }


        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(orders.get(getAdapterPosition()).getId());
            }
        }

        @Override
        public void bindData(final Order.OrderBean bean, int position) {

            // When carStyleVo is null, none of the row's views is updated.
            if (bean.getCarStyleVo() != null) {
                titleText.setText(bean.getCarStyleVo().getCar().getBrand() + "" + "  " + bean.getCarStyleVo().getCar().getIntroduction());
                colorText.setText("选定颜色：" + bean.getCarStyleVo().getColorName());
                countText.setText("数量：" + bean.getNumber() + "台");
                orderNoText.setText("订单编号：" + orders.get(position).getNo());
                // The creation time is turned into text, and formatDate parses it back and
                // reformats it as yyyy-MM-dd.
                dateText.setText(formatDate(bean.getCreateTime().toString()));

                double price = 0.0;
                // The unit price is discountPrice for leader or discounted cars and price
                // otherwise, divided by 10000 into 万.
                if (orders.get(position).getCarStyleVo().getCar().getLeader() == 1) {

                    price = ((double) orders.get(position).getCarStyleVo().getCar().getDiscountPrice()) / Double.parseDouble("10000.0");

                } else if (orders.get(position).getCarStyleVo().getCar().getIsDiscount() == 1) {

                    price = ((double) orders.get(position).getCarStyleVo().getCar().getDiscountPrice()) / Double.parseDouble("10000.0");

                } else {

                    price = ((double) orders.get(position).getCarStyleVo().getCar().getPrice()) / Double.parseDouble("10000.0");

                }
                // The total is unit price times quantity: 150000 per car is 15.0, and 2 cars give
                // 30.0, shown as "金额：30.00万".
                double total = price * bean.getNumber();
                DecimalFormat df = new DecimalFormat("#.00");

                moneyText.setText("金额：" + df.format(total) + "万");

                String [] imgStr = bean.getCarStyleVo().getImage().split(",");
                // The row image is loaded from the order's remit value rather than from the
                // style's image list.
                Glide.with(context).load(bean.getRemit()).into(carImage);
                // The sign marker is hidden only when checkBill is exactly 1 and shown for any
                // other value; both branches set it, so recycled rows are reset.
                if (bean.getCheckBill() == 1) {
                    signImage.setVisibility(View.GONE);
                } else {
                    signImage.setVisibility(View.VISIBLE);
                }

                // An order whose isSign is null or 0 shows the confirm button. Any other value
                // shows the order-id link instead, so exactly one of the two is visible.
                if (bean.getIsSign() == null || bean.getIsSign() == 0) {
                    confirmButton.setVisibility(View.VISIBLE);
                    orderIdText.setVisibility(View.GONE);
                } else {
                    confirmButton.setVisibility(View.GONE);
                    orderIdText.setVisibility(View.VISIBLE);
                }
            }


        }


    }

    /**
     * Row for orderType 0; it only displays the order and sets no click listeners, so
     * OnOrderClickListener is never called from this row.
     */
    class DefaultOrderViewHolder extends DBaseRecyclerViewHolder<Order.OrderBean> {
        boolean checked = false;
        TextView titleText;
        TextView colorText;
        TextView countText;
        TextView moneyText;
        TextView orderNoText;
        ImageView carImage;
        LinearLayout contentLayout;


        public DefaultOrderViewHolder(ViewGroup parent, int res, DBaseRecyclerViewAdapter adapter) {
            super(parent, res, adapter);
            titleText = findView(R.id.tv_title);
            colorText = findView(R.id.tv_color);
            countText = findView(R.id.tv_count);
            moneyText = findView(R.id.tv_money);
            carImage = findView(R.id.iv_car);
            contentLayout = findView(R.id.conslayout);
            orderNoText = findView((R.id.tv_title_order));

        }

        @Override
        public void bindData(final Order.OrderBean bean, int position) {

            if (bean.getCarStyleVo() != null) {
                titleText.setText(bean.getCarStyleVo().getCar().getBrand() + "" + "  " + bean.getCarStyleVo().getCar().getIntroduction());
                colorText.setText("选定颜色：" + bean.getCarStyleVo().getColorName());
                countText.setText("数量：" + bean.getNumber() + "台");
                orderNoText.setText("订单编号：" + orders.get(position).getNo());

                double price = 0.0;

                if (orders.get(position).getCarStyleVo().getCar().getLeader() == 1) {

                    price = ((double) orders.get(position).getCarStyleVo().getCar().getDiscountPrice()) / Double.parseDouble("10000.0");

                } else if (orders.get(position).getCarStyleVo().getCar().getIsDiscount() == 1) {

                    price = ((double) orders.get(position).getCarStyleVo().getCar().getDiscountPrice()) / Double.parseDouble("10000.0");

                } else {

                    price = ((double) orders.get(position).getCarStyleVo().getCar().getPrice()) / Double.parseDouble("10000.0");

                }
                // As in the finished row, the total is unit price times quantity: 3 cars at 120000
                // give 36.0, shown as "36.00万".
                double total = price * bean.getNumber();
                DecimalFormat df = new DecimalFormat("#.00");
                moneyText.setText("金额：" + df.format(total) + "万");

                String [] imgStr = bean.getCarStyleVo().getImage().split(",");
                Glide.with(context).load(bean.getRemit()).into(carImage);
            }


        }


    }


    /**
     * Row for any orderType other than 0 and 1; its underlined response text reports the order id
     * through onResponseClick.
     */
    class ResponseOrderViewHolder extends DBaseRecyclerViewHolder<Order.OrderBean> implements View.OnClickListener {
        boolean checked = false;
        TextView titleText;
        TextView colorText;
        TextView countText;
        TextView moneyText;
        TextView orderNoText;
        TextView responseText;
        ImageView carImage;
        ImageView signImage;
        LinearLayout contentLayout;


        public ResponseOrderViewHolder(ViewGroup parent, int res, DBaseRecyclerViewAdapter adapter) {
            super(parent, res, adapter);
            titleText = findView(R.id.tv_title);
            colorText = findView(R.id.tv_color);
            countText = findView(R.id.tv_count);
            moneyText = findView(R.id.tv_money);
            orderNoText = findView((R.id.tv_title_order));
            responseText = findView((R.id.tv_response));
            carImage = findView(R.id.iv_car);
            signImage = findView(R.id.iv_sign);
            contentLayout = findView(R.id.linearlayout);

            responseText.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The id comes from the order at the holder's adapter position at the moment of
                // the tap.
                listener.onResponseClick(orders.get(getAdapterPosition()).getId());
            }
        }

        @Override
        public void bindData(final Order.OrderBean bean, int position) {
            if (bean.getCarStyleVo() != null) {
                titleText.setText(bean.getCarStyleVo().getCar().getBrand() + "" + "  " + bean.getCarStyleVo().getCar().getIntroduction());
                colorText.setText("选定颜色：" + bean.getCarStyleVo().getColorName());
                countText.setText("数量：" + bean.getNumber() + "台");
                orderNoText.setText("订单编号：" + orders.get(position).getNo());

                double price = 0.0;

                if (orders.get(position).getCarStyleVo().getCar().getLeader() == 1) {

                    price = ((double) orders.get(position).getCarStyleVo().getCar().getDiscountPrice()) / Double.parseDouble("10000.0");

                } else if (orders.get(position).getCarStyleVo().getCar().getIsDiscount() == 1) {

                    price = ((double) orders.get(position).getCarStyleVo().getCar().getDiscountPrice()) / Double.parseDouble("10000.0");

                } else {

                    price = ((double) orders.get(position).getCarStyleVo().getCar().getPrice()) / Double.parseDouble("10000.0");

                }
                double total = price * bean.getNumber();
                DecimalFormat df = new DecimalFormat("#.00");
                moneyText.setText("金额：" + df.format(total) + "万");
                // setFlags replaces all paint flags with underline alone, which drops
                // anti-aliasing, so the next line turns it back on; both run on every bind.
                responseText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                responseText.getPaint().setAntiAlias(true);//抗锯齿

                String [] imgStr = bean.getCarStyleVo().getImage().split(",");
                Glide.with(context).load(bean.getRemit()).into(carImage);
                // As in the finished row, the sign marker is shown unless checkBill is exactly 1.
                if (bean.getCheckBill() == 1) {
                    signImage.setVisibility(View.GONE);
                } else {
                    signImage.setVisibility(View.VISIBLE);
                }
            }

        }


    }

    /**
     * Parses a string in Date.toString() form using an English locale, so day and month names are
     * read in English whatever the device language. It then reformats the date as yyyy-MM-dd, so
     * the sample in the comment below becomes 2019-07-06.
     */
    private String formatDate(String dateStr) {
        String strDate = "";
        String pattern = "EEE MMM dd hh:mm:ss z yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
//dateStr格式为：Sat Jul 06 00:00:00 CST 2019
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
//转换为字符串
        strDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return strDate;
    }


}
