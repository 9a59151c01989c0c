/*
 * Registers one listener on the pager that forwards each of the three page callbacks, with their
 * arguments unchanged, straight to the indicator. The indicator therefore draws its position from
 * the pager's own scroll offsets.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps a MagicIndicator in step with a ViewPager.
 */
public class IndicatorHelper {

    /**
     * From now on every page event of viewPager goes to indicator.
     */
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        // addOnPageChangeListener adds a listener rather than replacing one, so calling bind twice
        // on one pager sends every event to the indicator twice. Nothing here removes the
        // listener, so the pager keeps the indicator reachable.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
