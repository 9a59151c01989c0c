/*
 * Exercises the car type screen: its nine tabs, the sort spinner, and the price spinner with both
 * a grid and a range bar. It also covers paging with a counter and back-to-top button, and the
 * recommendations shown when a filter leaves a type empty. The helpers find the visible tab's
 * TypeFragment and read its RecyclerView, so every count or row check goes through shown. Each
 * gesture is followed by settle so backend replies are drawn before waitFor polls them.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;
import com.dalmelia.ajid.wafc.ui.type.fragment.TypeFragment;
import com.dalmelia.ajid.wafc.ui.type.fragment.TypeMainFragment;
import com.dalmelia.ajid.wafc.widget.SpinnerView;

import com.jaygoo.widget.RangeSeekBar;

import org.junit.Test;

import java.util.Arrays;

public class TypeJobTest extends JobTest {

    /**
     * Switches the bottom tab and settles so the type fragment is attached before it is looked up.
     */
    static TypeMainFragment openTypes(MainActivity main) {
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_type);
        settle();
        return InboxJobTest.fragment(main, TypeMainFragment.class);
    }

    /** The tab's list the user sees. */
    static TypeFragment shown(TypeMainFragment types) {
        // The pager keeps neighbouring pages alive, so the visible one is the fragment with a
        // user-visible hint and a created view; if there is none, an AssertionError is thrown.
        for (Fragment f : types.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return (TypeFragment) f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    static int cars(TypeMainFragment types) {
        return shown(types).recyclerView.getAdapter().getItemCount();
    }

    /** The text of the row at position, once laid out. */
    static String row(TypeMainFragment types, int position) {
        RecyclerView list = shown(types).recyclerView;
        // Scrolling first makes sure the row is laid out, because findViewByPosition returns null
        // for rows that are not.
        list.scrollToPosition(position);
        settle();
        return texts(list.getLayoutManager().findViewByPosition(position)).toString();
    }

    /** Opens the spinner and taps its item at position (the sort list or the price grid). */
    static void pick(SpinnerView spinner, int position) {
        spinner.performClick();
        // The same helper serves both spinner kinds: the list drop-down when it exists, otherwise
        // the price grid.
        AdapterView<?> items = spinner.dropdownList != null ? spinner.dropdownList : spinner.nextGrid;
        // The item view is built from the adapter only to pass to performItemClick, and the
        // position is also used as the id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        settle();
    }

    /** Opens the price spinner, sets the range bar (万) and confirms. */
    static void range(SpinnerView spinner, int min, int max) {
        spinner.performClick();
        // The grid's root view holds the range bar and the confirm button as well, so both are
        // found from it.
        View popup = spinner.nextGrid.getRootView();
        ((RangeSeekBar) popup.findViewById(R.id.seekbar)).setValue(min, max);
        popup.findViewById(R.id.tv_qd).performClick();
        settle();
    }

    /** Nine type tabs; sort order; price ranges from the grid and from the 0–60 bar, and back to 不限. */
    @Test
    public void tabsSortAndPriceRanges() {
        MainActivity main = LaunchTest.launch();
        TypeMainFragment types = openTypes(main);
        assertEquals(Arrays.asList("代理车型", "不限", "两厢轿车", "三厢轿车", "SUV", "MPV", "面包车", "皮卡", "工程车"),
                texts(types.magicIndicator));
        // 不限 first: the twelve cars on sale.
        waitFor(() -> cars(types) == 12);

        // Grid entry 3 is the 10–15万 band: four cars, and the spinner label shows the band.
        pick(types.spinnerViewnext, 3);
        waitFor(() -> cars(types) == 4);
        assertEquals("10-15万", ((TextView) types.spinnerViewnext.findViewById(R.id.text_spinner)).getText().toString());
        range(types.spinnerViewnext, 15, 20);
        // 15–20万 leaves only the CR-V, while 20–60 leaves only the 瑞沃 and labels the spinner
        // 20万以上, since 60 is the bar's top.
        waitFor(() -> cars(types) == 1 && row(types, 0).contains("CR-V"));
        range(types.spinnerViewnext, 20, 60);
        waitFor(() -> cars(types) == 1 && row(types, 0).contains("瑞沃"));
        assertEquals("20万以上", ((TextView) types.spinnerViewnext.findViewById(R.id.text_spinner)).getText().toString());
        // Entry 0 clears the price bound, and all twelve cars return.
        pick(types.spinnerViewnext, 0);
        waitFor(() -> cars(types) == 12);

        // Cheapest first, with no price bounds left from before.
        pick(types.spinnerView, 2);
        waitFor(() -> row(types, 0).contains("五菱宏光"));
        assertEquals(12, cars(types));

        // The SUV tab keeps the order: 博越 (13.28万) before CR-V (15.98万).
        HomeJobTest.find(types.magicIndicator, "SUV").performClick();
        // SUV is tab 4; its two cars keep the cheapest-first order picked on the previous tab.
        waitFor(() -> types.mViewPager.getCurrentItem() == 4 && cars(types) == 2);
        assertTrue(row(types, 0).contains("博越"));
        assertTrue(row(types, 1).contains("CR-V"));
    }

    /** Twenty cars a page, more at the end of the list until the total; the counter; back to the top. */
    @Test
    public void pagingCounterAndBackToTop() {
        // With the copies added the list totals 32 cars: a first page of 20, then the other 12
        // when the list is scrolled to its end.
        backend().copyCar(10, 20);
        MainActivity main = LaunchTest.launch();
        TypeMainFragment types = openTypes(main);
        waitFor(() -> cars(types) == 20);
        TypeFragment shown = shown(types);

        shown.recyclerView.scrollBy(0, 100000);
        waitFor(() -> cars(types) == 32);
        // tv_bottom shows how many cars are loaded so far, and tv_top ends with the unit 辆.
        assertEquals("32", ((TextView) types.llTop.findViewById(R.id.tv_bottom)).getText().toString());
        assertTrue(((TextView) types.llTop.findViewById(R.id.tv_top)).getText().toString().endsWith("辆"));
        // The total is reached: the end of the list asks for nothing more.
        shown.recyclerView.scrollBy(0, 100000);
        // Once all 32 are loaded, the second scroll starts no load.
        assertFalse(shown.refreshLayout.isLoading());
        settle();
        assertEquals(32, cars(types));

        // The fab scrolls the list back until the first visible item in the first column is
        // position 0.
        types.fab.performClick();
        waitFor(() -> ((StaggeredGridLayoutManager) shown.recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null)[0] == 0);
    }

    /** A type with no car in the price range shows recommendations of that type instead. */
    @Test
    public void emptyTypeShowsRecommendations() {
        MainActivity main = LaunchTest.launch();
        TypeMainFragment types = openTypes(main);
        HomeJobTest.find(types.magicIndicator, "MPV").performClick();
        // MPV is tab 5 and holds one car; price entry 8 excludes it, so the empty view with
        // recommendations appears.
        waitFor(() -> types.mViewPager.getCurrentItem() == 5 && cars(types) == 1);
        pick(types.spinnerViewnext, 8);
        View root = main.getWindow().getDecorView();
        waitFor(() -> shows(root, "为您推荐") && shows(root, "宋MAX"));
        RecyclerView recommended = shown(types).getView().findViewById(R.id.view_empty_type_new);
        // The second recommended card is car 5, whose id goes to CommodityActivity as carId.
        recommended.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(5, HomeJobTest.started(main, CommodityActivity.class).getIntExtra("carId", 0));
    }
}
