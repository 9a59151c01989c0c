// Stand-in for MagicIndicator (not served): the mark drawn under the selected title.
package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * Drawn under the navigator's titles. It gets the pager's events and the bounds of every title
 * (in the coordinates of the title row) after each layout.
 */
public interface NavigatorIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Gets Rect bounds, where the library passes PositionData objects.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
