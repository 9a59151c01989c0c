/*
 * Lists car applications in the inbox, one item_fragment_inbox row per CarApplyVo.
 * onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and bindItem. bindItem
 * shows the car title, its price in 万 and the first image. It then switches between an agent
 * details block and an empty block, depending on whether the application has an agent. The adapter
 * has no click handling and keeps no state beyond the context and the list.
 */
package com.dalmelia.ajid.wafc.ui.inbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.vo.CarApplyVo;

import java.text.DecimalFormat;
import java.util.List;

import com.bumptech.glide.Glide;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxViewHolder> {
    /**
     * Read by position in bindItem; getItemCount reports its size, so each entry maps to exactly
     * one row.
     */
    private List<CarApplyVo> cars;
    private Context context;

    public InboxAdapter(Context context, List<CarApplyVo> cars) {
        this.context = context;
        this.cars = cars;
    }

    @Override
    public InboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(InboxAdapter.InboxViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Holds the row's views, found once when the holder is created, so that bindItem only has to
     * fill them.
     */
    class InboxViewHolder extends RecyclerView.ViewHolder {
        TextView brandText;
        TextView priceText;
        TextView userText;
        TextView phoneText;
        TextView areaText;
        ImageView carImage;
        LinearLayout emptyLayout;
        LinearLayout messageLayout;

        public InboxViewHolder(View itemView) {
            super(itemView);
            brandText = itemView.findViewById(R.id.tv_brand);
            priceText = itemView.findViewById(R.id.tv_price);
            userText = itemView.findViewById(R.id.tv_user);
            phoneText = itemView.findViewById(R.id.tv_phone);
            areaText = itemView.findViewById(R.id.tv_area);
            carImage = itemView.findViewById(R.id.imageView);
            emptyLayout = itemView.findViewById(R.id.ll_none);
            messageLayout = itemView.findViewById(R.id.ll_message);
        }
    }

    public InboxViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView attaches the view; viewType is
        // unused since there is one row layout.
        InboxViewHolder holder = new InboxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_inbox, parent, false));
        return holder;
    }

    public void bindItem(final InboxViewHolder holder, final int position) {


        // Brand and introduction are joined with two spaces between them.
        holder.brandText.setText(cars.get(position).getCarStyleVo().getCar().getBrand() + "" + "  " + cars.get(position).getCarStyleVo().getCar().getIntroduction());
        double price = 0.0;
        // Leader or discounted cars show discountPrice and all others show price, divided by 10000
        // into 万. For example, 189000 gives 18.9, which "#.00" prints as "¥ 18.90万".
        if (cars.get(position).getCarStyleVo().getCar().getLeader() == 1) {

            price = ((double) cars.get(position).getCarStyleVo().getCar().getDiscountPrice()) / Double.parseDouble("10000.0");

        } else if (cars.get(position).getCarStyleVo().getCar().getIsDiscount() == 1) {

            price = ((double) cars.get(position).getCarStyleVo().getCar().getDiscountPrice()) / Double.parseDouble("10000.0");

        } else {

            price = ((double) cars.get(position).getCarStyleVo().getCar().getPrice()) / Double.parseDouble("10000.0");
        }
        DecimalFormat df = new DecimalFormat("#.00");
        holder.priceText.setText("¥ " + df.format(price) + "万");


        // Both branches set the visibility of the two blocks, so a recycled row that showed an
        // agent is reset when the next application has none. The area line joins agent area and
        // address with no separator.
        if (cars.get(position).getAgent() != null) {
            holder.messageLayout.setVisibility(View.VISIBLE);
            holder.emptyLayout.setVisibility(View.GONE);
            holder.userText.setText(cars.get(position).getAgent().getAgentName());
            holder.phoneText.setText(cars.get(position).getAgent().getPhone());
            holder.areaText.setText(cars.get(position).getAgent().getAgentArea() + cars.get(position).getAgent().getAddress());
        } else {
            holder.messageLayout.setVisibility(View.GONE);
            holder.emptyLayout.setVisibility(View.VISIBLE);
        }

        // Only the text before the first comma is loaded as the row image, with no placeholder or
        // transform.
        String [] imgStr = cars.get(position).getCarStyleVo().getImage().split(",");
        Glide.with(context).load(imgStr[0]).into(holder.carImage);
    }


}
