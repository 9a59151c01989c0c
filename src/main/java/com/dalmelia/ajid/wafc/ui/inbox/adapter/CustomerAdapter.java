/*
 * Shows a list of car purchase applications in a RecyclerView, one item_customer row per
 * CarApplyVo. onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and bindItem.
 * bindItem fills in buyer, phone, payment, colour, title, price and the first car image, then
 * styles the save and delete buttons according to the mode given to the constructor. Taps on those
 * two buttons are passed, with the row's position, to the listeners set through the two setters;
 * while no listener is set a tap does nothing.
 */
package com.dalmelia.ajid.wafc.ui.inbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.vo.CarApplyVo;

import java.text.DecimalFormat;
import java.util.List;

import unnamed.RoundedCornersTransformation;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {
    private Context context;
    /**
     * Backing list, read by position in bindItem and sized by getItemCount; the adapter keeps the
     * caller's reference, so later changes appear after the usual notify calls.
     */
    private List<CarApplyVo> cars;
    /**
     * The mode is fixed for the adapter's life, so every row gets the same button styling; a value
     * other than 0, 1 or 2 leaves both buttons as laid out in item_customer.
     */
    private int mode = 0;  //0 保存和删除图标置灰，1 保存改为撤回，2 删除改为撤回
    public CustomerAdapter(Context context, List<CarApplyVo> cars, int mode) {
        this.context = context;
        this.cars = cars;
        this.mode = mode;
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CustomerAdapter.CustomerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Receives the adapter position of a row whose save button was tapped; only the save button
     * fires it, not the whole row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener clickListener;
    private OnItemDeleteClickListener deleteListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Registers the callback for the delete button; holders read the field at tap time, so a
     * listener set after the rows exist still takes effect.
     */
    public void setmOnItemDeleteClickListener(OnItemDeleteClickListener mOnItemDeleteClickListener) {
        this.deleteListener = mOnItemDeleteClickListener;
    }

    public CustomerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView attaches the view itself; viewType
        // is ignored because there is a single row layout.
        CustomerViewHolder holder = new CustomerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer, parent, false));
        return holder;
    }

    public void bindItem(final CustomerViewHolder holder, final int position) {


        // Every text is rebuilt from the bean on each bind, so a recycled holder never keeps the
        // previous row's values.
        holder.nameText.setText("购车人：" + cars.get(position).getName());
        holder.phoneText.setText("电话：" + cars.get(position).getPhone());
        holder.payText.setText("付款方式：" + cars.get(position).getPayMethod());
        holder.colorText.setText("选定颜色：" + cars.get(position).getCarStyleVo().getColorName());
        holder.titleText.setText(cars.get(position).getCarStyleVo().getCar().getBrand() + cars.get(position).getCarStyleVo().getCar().getIntroduction());
        double price = 0.0;


        // The shown price is discountPrice when the car is flagged leader or discounted, and price
        // otherwise; the isUs branch gives the same result as the final else. Dividing by 10000
        // expresses it in 万, so a discountPrice of 235000 becomes 23.5.
        if (cars.get(position).getCarStyleVo().getCar().getLeader() == 1) {

            price = ((double) cars.get(position).getCarStyleVo().getCar().getDiscountPrice()) / Double.parseDouble("10000.0");

        } else if (cars.get(position).getCarStyleVo().getCar().getIsDiscount() == 1) {

            price = ((double) cars.get(position).getCarStyleVo().getCar().getDiscountPrice()) / Double.parseDouble("10000.0");

        } else if (cars.get(position).getCarStyleVo().getCar().getIsUs() == 1) {
            price = ((double) cars.get(position).getCarStyleVo().getCar().getPrice()) / Double.parseDouble("10000.0");
        } else {

            price = ((double) cars.get(position).getCarStyleVo().getCar().getPrice()) / Double.parseDouble("10000.0");
        }
        // "#.00" always prints two decimals, so 23.5 becomes "¥ 23.50万"; because no integer digit
        // is required, 0.5 would print as ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        holder.priceText.setText("¥ " + df.format(price) + "万");

        // Button styling runs on every bind; mode 1 and mode 2 each restyle one button only and
        // leave the other as inflated.
        if (mode == 0) {

            holder.saveButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.save_gry), null, null, null);
            holder.deleteButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.delete_gry), null, null, null);
        } else if (mode == 1) {
            holder.saveButton.setText("撤回");
            holder.saveButton.setTextColor(context.getResources().getColor(R.color.light_red));
            holder.saveButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.customer_back), null, null, null);

        } else if (mode == 2) {

            holder.deleteButton.setText("撤回");
            holder.deleteButton.setTextColor(context.getResources().getColor(R.color.light_red));
            holder.deleteButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.customer_back), null, null, null);

        }

        // Only the text before the first comma is loaded as the row image; a string with no comma
        // is used whole.
        String [] imgStr = cars.get(position).getCarStyleVo().getImage().split(",");
        RequestOptions options = new RequestOptions();
        // The placeholder is shown until Glide finishes loading, and the loaded image is drawn
        // with rounded corners of radius 5.
        options.placeholder(R.mipmap.home_main);
        options.transform(new RoundedCornersTransformation(context,5));
        Glide.with(context).load(imgStr[0]).apply(options).into(holder.carImage);

        //加载网络图片,设置占位的图片
    }

    /**
     * Finds the row's views once and wires both button taps at creation, so bindItem only sets
     * content.
     */
    class CustomerViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView phoneText;
        private TextView payText;
        private TextView colorText;
        private TextView saveButton;
        private TextView deleteButton;
        private TextView titleText;
        private TextView priceText;
        private ImageView carImage;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneText = itemView.findViewById(R.id.tv_phone);
            payText = itemView.findViewById(R.id.tv_pay);
            colorText = itemView.findViewById(R.id.tv_color);
            saveButton = itemView.findViewById(R.id.tv_save);
            deleteButton = itemView.findViewById(R.id.tv_delete);
            titleText = itemView.findViewById(R.id.tv_title);
            priceText = itemView.findViewById(R.id.tv_price);
            carImage = itemView.findViewById(R.id.iv_car);

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the button is tapped, not when the holder is
                    // built.
                    if (clickListener != null) {
                        // getPosition gives the holder's current position in the list, and that is
                        // the value the listener receives.
                        clickListener.onItemClick(getPosition());
                    }
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onDeleteClick(getPosition());
                    }
                }
            });

        }

    }

    /**
     * Item删除回调接口
     */
    public interface OnItemDeleteClickListener {
        void onDeleteClick(int position);
    }

}
