/*
 * Adapts a list of strings to plain TextViews built in code, without a layout file. The isPrice
 * flag picks between two fixed looks, which set padding, gravity and row height. selectedPosition
 * marks one entry by colour, and both values stay fixed for the adapter's lifetime.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.R;

import java.util.List;

/**
 * The choices of SpinnerView's dropdowns: rows of a list (isPrice 0) or cells of the price grid
 * (any other isPrice). The chosen one is shown in the app's primary colour.
 */
public class SpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;
    private final int selectedPosition;
    private final int isPrice;

    public SpinnerAdapter(Context context, List<String> items, int selectedPosition, int isPrice) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.isPrice = isPrice;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a row this method built earlier, so the cast holds. Its padding, gravity
        // and height are kept, and only the text and colour are set again.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            int padding = dp(isPrice == 0 ? 16 : 8);
            textView.setPadding(padding, 0, padding, 0);
            textView.setGravity(isPrice == 0 ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setSingleLine(true);
            textView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(isPrice == 0 ? 44 : 36)));
        }
        textView.setText(items.get(position));
        // Colour is set on every call, not only when the row is created, because a reused row may
        // have been the selected one.
        textView.setTextColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.colorPrimary : R.color.black));
        return textView;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel. At density 2.75, 16 dp gives 44 + 0.5, cast to 44 px, and
        // 44 dp gives 121 + 0.5, cast to 121 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
