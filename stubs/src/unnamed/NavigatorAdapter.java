// Stand-in for MagicIndicator (not served): supplies a CommonNavigator's titles and indicator.
package unnamed;

import android.content.Context;

/**
 * Supplies the titles and the indicator of a CommonNavigator. getIndicator may return null.
 */
public abstract class NavigatorAdapter {

    /**
     * This stub lacks the library's notifyDataSetChanged.
     */
    public abstract int getCount();

    public abstract NavigatorTitleView getTitleView(Context context, int index);

    public abstract NavigatorIndicator getIndicator(Context context);
}
