/*
 * Lists addresses in a RecyclerView with one item_address row each, and forwards taps and long
 * presses to a single AddressClickListener by adapter position. The adapter holds the caller's
 * list by reference, so changes to that list show only after the caller notifies the adapter. Each
 * row shows the name, the phone and the full address, plus a default badge when the address's
 * tacit flag is 1.
 */
package com.dalmelia.ajid.wafc.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.Address;

import java.util.List;

public class ChooseAddressAdapter extends RecyclerView.Adapter {
    private List<Address> addresses;
    /**
     * This listener is optional. With none set, taps and long presses do nothing, but long presses
     * are still consumed.
     */
    private AddressClickListener listener;

    public void setOnItemClickListener(AddressClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    public ChooseAddressAdapter(Context context, List<Address> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    public AddressHolder createHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders in this adapter.
        bindHolder((AddressHolder) holder, position);
    }

    public void bindHolder(AddressHolder holder, int position) {
        holder.nameView.setText(addresses.get(position).getName());
        holder.phoneView.setText(addresses.get(position).getPhone());

        // Only the badge depends on the flag. Both branches build the same address text by joining
        // province, city, region and detail with no separator between them.
        if (addresses.get(position).getTacit() == 1) {
            holder.defaultView.setVisibility(View.VISIBLE);
            holder.addressView.setText(addresses.get(position).getProvince() + addresses.get(position).getCity() + addresses.get(position).getRegion() + addresses.get(position).getDetail());
        } else {
            holder.defaultView.setVisibility(View.GONE);
            holder.addressView.setText(addresses.get(position).getProvince() + addresses.get(position).getCity() + addresses.get(position).getRegion() + addresses.get(position).getDetail());
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class AddressHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView nameView;
        private TextView phoneView;
        private TextView addressView;
        private TextView defaultView;

        public AddressHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_user);
            phoneView = itemView.findViewById(R.id.tv_phone);
            addressView = itemView.findViewById(R.id.tv_mr);
            defaultView = itemView.findViewById(R.id.mr);
            // The whole row is the touch target for both gestures.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition reflects the list after pending updates, so the listener
                // indexes the current data.
                listener.onItemClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                listener.onItemLongClick(getAdapterPosition());
            }
            // Consumed, so releasing does not also fire onClick (which would pick the address).
            return true;
        }
    }

    public interface AddressClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
