/*
 * Replaces ArrayAdapter's prefix filter with a substring filter. The filter scans a private copy
 * of every item on a worker thread, and publishResults then swaps the matches into the list the
 * adapter shows.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions for an AutoCompleteTextView that match the typed text anywhere in an item, not only
 * at its start ("马" finds "宝马"), ignoring case.
 */
public class StringAdapter<T> extends ArrayAdapter<T> {
    /**
     * The full list, kept apart from the shown list that clear and addAll rewrite on each pass, so
     * every filter starts from all items.
     */
    private final List<T> allItems;

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null or blank constraint becomes "", which every item contains, so the whole list
            // comes back.
            String typed = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
            List<T> matches = new ArrayList<>();
            for (T item : allItems) {
                if (String.valueOf(item).toLowerCase(Locale.ROOT).contains(typed)) {
                    matches.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Notifying is turned off so that clear and addAll do not each redraw the list; one
            // notifyDataSetChanged follows, and it turns notifying back on.
            setNotifyOnChange(false);
            clear();
            addAll((List<T>) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * @param resource a layout whose root is a TextView
     */
    public StringAdapter(Context context, int resource, List<T> items) {
        // Makes two copies: filtering changes the adapter's copy, allItems stays whole, and
        // neither touches the caller's list.
        super(context, resource, new ArrayList<>(items));
        allItems = new ArrayList<>(items);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
