/*
 * Supplies one radio button per CarStyle to a grid, labelled with that style's colour name.
 * getView reuses a recycled row through the ViewHolder kept in the view's tag, or else inflates a
 * fresh row. It then sets the text, tags the button with its position and wires its click to the
 * optional item listener. The adapter keeps the list reference it was given and reads it on every
 * call.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RadioButton;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.model.bean.CarStyle;

import java.util.List;

public class ColorAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<CarStyle> carStyles;
    private GridView gridView;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ColorAdapter(Context context, List<CarStyle> carStyles, GridView gridView) {
        this.context = context;
        this.carStyles = carStyles;
        this.gridView = gridView;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return carStyles.size();
    }

    public String getColorName(int i) {
        return carStyles.get(i).getColorName();
    }

    @Override
    public Object getItem(int i) {
        return getColorName(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the item id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        String color = getColorName(i);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_shoppingcart_attribute, null);
            holder.radioButton = view.findViewById(R.id.rb_attribute);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.radioButton.setText(color);
        Log.d("ColorAdapter","color=="+color);
        // The tag gives each button a key built from its position, such as "rbAttribute2" for
        // position 2.
        holder.radioButton.setTag("rbAttribute" + i);
        // A new listener is set on every bind, replacing the one from a recycled row so that the
        // click reports this row's position i.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(i);
                }
            }
        });
        // The first item, position 0, starts checked.
        if (i == 0) {
            holder.radioButton.setChecked(true);
        }
        return view;
    }

    class ViewHolder {
        RadioButton radioButton;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
