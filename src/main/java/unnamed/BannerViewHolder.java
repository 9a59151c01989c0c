/*
 * Splits a page into creating its view and binding data to it. Context is passed to both calls
 * rather than kept by the interface.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView builds its view once, bind shows the page's data in it.
 */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void bind(Context context, int position, T data);
}
