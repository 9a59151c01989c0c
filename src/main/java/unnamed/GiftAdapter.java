/*
 * Shows one page of gifts in a list. The constructor copies only the slice of the full gift list
 * that belongs to page index, with the page size taken from IntegrationActivity.itemsPerPage.
 * getView fills a reused row with the gift's image and cost. Taps on a row's image or credits
 * button reach the registered listener as an index into the full list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.Gift;
import com.dalmelia.ajid.wafc.ui.mine.activity.IntegrationActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品adapter
 */

public class GiftAdapter extends BaseAdapter {


    private List<Gift> gifts;
    private int position = 0;
    /**
     * Index in the full list of this page's first gift; clicks report pageStart + position.
     */
    private int pageStart;
    private Context context;

    public GiftAdapter(List<Gift> gifts, int index, Context context) {
        this.context = context;
        this.gifts = new ArrayList<>();
        // The slice is start inclusive to end exclusive, clipped to the list size. With 6 per
        // page, index 2 and 15 gifts give start 12 and end 18, so items 12 to 14 are copied and
        // getCount returns 3. An index past the end yields an empty page.
        int start = index * IntegrationActivity.itemsPerPage;
        int end = start + IntegrationActivity.itemsPerPage;
        pageStart = start;
        for (int i = start; i < gifts.size() && i < end; i++) {
            this.gifts.add(gifts.get(i));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        this.position = position;
        View view = convertView;
        ItemHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached in an ItemHolder tag; a recycled row reuses that holder instead of
        // searching again.
        if (view == null) {
            holder = new ItemHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.item_integration, parent, false);
            holder.imageView = view.findViewById(R.id.iv_img);
            holder.textView = view.findViewById(R.id.tv_text);
            holder.creditsButton = view.findViewById(R.id.btn_credits);
            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }
        Glide.with(context).load(gifts.get(position).getImage()).into(holder.imageView);
        // Appending "" turns the cost into a String so that it is shown as text.
        holder.textView.setText(gifts.get(position).getCost() + "");
        // Listeners are set on every bind, not only on inflate, so a recycled row reports its
        // current position rather than the one it first showed; nothing is reported while no
        // listener is registered.
        holder.creditsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(pageStart + position);
                }
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(pageStart + position);
                }
            }
        });
        return view;
    }


    class ItemHolder {
        private ImageView imageView;
        private TextView textView;
        private Button creditsButton;

        private ItemHolder() {}
    }
}
