/*
 * Home screen test plus helpers that other job tests use. tapBanner waits until the banner pager
 * holds three pages, turns to the wanted page without animation and clicks the page shown at the
 * pager's scroll offset. It returns whatever intent the tap started. started drains for-result
 * starts until it reaches one of the wanted class, and find walks the visible view tree depth
 * first. The test itself checks the two-column list, the banner targets, the game entry, pull to
 * refresh and the footer that switches tabs.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.ui.home.activity.FeatureActivity;
import com.dalmelia.ajid.wafc.ui.home.activity.GameActivity;
import com.dalmelia.ajid.wafc.ui.home.activity.PlatformActivity;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;
import com.dalmelia.ajid.wafc.widget.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class HomeJobTest extends JobTest {

    /** Taps the home banner at index (the backend's order) and returns what it started. */
    static Intent tapBanner(MainActivity main, int index) {
        MZBannerView banner = main.findViewById(R.id.banner);
        // Callers depend on the backend serving exactly three banners, and index must lie in 0..2.
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 3);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Without animation the page changes at once; settle then lets the layout place it before
        // it is clicked.
        pager.setCurrentItem(index, false);
        settle();
        // Clicking the shown page, not the pager, is what reaches the banner's click handling.
        page(pager).performClick();
        // getNextStartedActivity removes the intent from the queue, so each tap sees only its own
        // start; it is null if the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The page a pager shows. */
    static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset: with a
            // scroll of 2160, the child whose left is 2160.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Waits until the activity has started one of type for a result, passing over others: its intent. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        ShadowActivity shadow = shadowOf(from);
        waitFor(() -> {
            // Runs inside waitFor, so starts queued later are examined on the next poll too; peek
            // is called again each time because get removes the head.
            while (shadow.peekNextStartedActivityForResult() != null && !type.getName().equals(
                    shadow.peekNextStartedActivityForResult().intent.getComponent().getClassName())) {
                shadow.getNextStartedActivityForResult();
            }
            return shadow.peekNextStartedActivityForResult() != null;
        });
        // Takes the matching entry off the queue, so a later call will not return it again.
        return shadow.getNextStartedActivityForResult().intent;
    }

    /** The first shown TextView below view whose text contains part, or null. */
    static TextView find(View view, String part) {
        // A view that is not VISIBLE is skipped together with all its descendants, so text inside
        // a hidden container is never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A substring match in child order: the first TextView containing part wins, even if its
        // text is longer.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeShowsPricesBannersGameFooterAndRefreshes() {
        MainActivity main = LaunchTest.launch();
        View root = main.getWindow().getDecorView();
        waitFor(() -> shows(root, "Polo"));
        RecyclerView list = main.findViewById(R.id.recycleView);
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Polo is on discount: 8.99万 over its struck-through original 9.99万.
        View polo = (View) find(list, "Polo").getParent();
        assertTrue(texts(polo).contains("¥ 8.99万"));
        assertTrue(texts(polo).contains("¥ 9.99万"));

        // The banners: remark "leader" opens the featured cars, "platform" the platform's, a car id the car.
        assertEquals(FeatureActivity.class.getName(), tapBanner(main, 0).getComponent().getClassName());
        assertEquals(PlatformActivity.class.getName(), tapBanner(main, 1).getComponent().getClassName());
        Intent car = tapBanner(main, 2);
        assertEquals(CommodityActivity.class.getName(), car.getComponent().getClassName());
        // The third banner leads to the car with id 4, passed as the carId extra.
        assertEquals(4, car.getIntExtra("carId", 0));

        // A customer sees the game entry.
        main.findViewById(R.id.iv_game).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Pull to refresh asks again and the spinner stops when the cars are back.
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        InboxJobTest.pull(refresh);
        // The layout reports refreshing right after the pull; waiting for that to turn false with
        // Polo shown again proves the reload finished the refresh.
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing() && shows(root, "Polo"));

        // The footer below the hot cars switches to the car types tab.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        find(list, "查看更多车型").performClick();
        settle();
        // currentTab 1 is the Type tab, which matches drawer_type being checked.
        assertEquals(1, main.currentTab);
        assertTrue(main.bottomNavigationView.getMenu().findItem(R.id.drawer_type).isChecked());
        assertTrue(shows(root, "代理车型"));
    }
}
