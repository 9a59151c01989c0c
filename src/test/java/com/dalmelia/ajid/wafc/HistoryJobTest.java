/*
 * Tests of the browse history under Mine: the list the backend's visit records produce, its
 * grouping by day through GridDecoration, and the detail round trip that puts a fresh visit at the
 * top. They also cover the logged-out and empty states. Group names are compared with dates
 * computed from the current clock, so the backend's visits are expected one and two days back. The
 * last test builds a bare HistoryAdapter with no activity at all.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.mine.adapter.HistoryAdapter;
import com.dalmelia.ajid.wafc.ui.mine.fragment.HistoryFragment;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;
import com.dalmelia.ajid.wafc.widget.GridDecoration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryJobTest extends JobTest {

    static String daysAgo(int days) {
        // The long literal makes the product a long: daysAgo(2) subtracts 172800000 ms, with no
        // int overflow for larger day counts.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    /** Browse history grouped by day, newest first; a car opens its detail, whose visit then tops the list. */
    @Test
    public void historyGroupedByDateOpensDetail() {
        loginCustomer("13800138000");
        MainActivity main = LaunchTest.launch();
        // Tab 2 of the Mine pager is the history page.
        HistoryFragment page = MineJobTest.page(MineJobTest.openMine(main), 2, HistoryFragment.class);
        waitFor(() -> shows(page.getView(), "卡罗拉"));
        RecyclerView list = page.recyclerView;
        assertTrue(shows(list.getChildAt(0), "宋MAX"));
        assertTrue(shows(list.getChildAt(1), "卡罗拉"));
        // The first item decoration is the GridDecoration, and getGroupName(i) returns the day
        // heading of item i.
        GridDecoration days = (GridDecoration) list.getItemDecorationAt(0);
        assertEquals(daysAgo(1), days.getGroupName(0));
        assertEquals(daysAgo(2), days.getGroupName(1));
        // Each day starts a new row of the grid.
        assertTrue(list.getChildAt(1).getTop() > list.getChildAt(0).getTop());

        list.getChildAt(1).performClick();
        // peek leaves the intent queued for follow to consume, while keeping a reference to pass
        // back in receiveResult.
        Intent open = shadowOf(main).peekNextStartedActivity();
        assertEquals(3, open.getIntExtra("carId", 0));
        CommodityActivity detail = follow(main, CommodityActivity.class);
        waitFor(() -> shows(detail.getWindow().getDecorView(), "卡罗拉"));
        detail.onBackPressed();
        // The detail's result code and intent are delivered to the main screen by hand, so the
        // history page's result handling runs and it reloads.
        shadowOf(main).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // Waiting on both the count and the first row makes sure the reloaded list is checked, not
        // the old one.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && shows(list.getChildAt(0), "卡罗拉"));
        assertEquals(daysAgo(0), ((GridDecoration) list.getItemDecorationAt(0)).getGroupName(0));

        // A customer who has seen no car: the old rows no longer stand for items of the emptied list.
        loginCustomer("13911112222");
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_home);
        // Mine is left and opened again so that it loads under the new login.
        MineJobTest.openMine(main);
        waitFor(() -> shows(page.getView(), "暂无浏览记录"));
        // No view holder at position 0 means the RecyclerView kept no row bound for the emptied
        // list.
        assertNull(list.findViewHolderForAdapterPosition(0));
    }

    /** The price-only list lays out before it is given any car. */
    @Test
    public void priceListLaysOutEmpty() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new HistoryAdapter());
        // measure(0, 0) passes UNSPECIFIED specs. The layout then runs with an adapter that has no
        // items, which must produce no children and throw nothing.
        list.measure(0, 0);
        list.layout(0, 0, 100, 100);
        assertEquals(0, list.getChildCount());
    }

    /** Logged out the page asks for login; a customer who has seen no car gets the empty note. */
    @Test
    public void historyNotLoggedInAndEmpty() {
        MainActivity main = LaunchTest.launch();
        HistoryFragment page = MineJobTest.page(MineJobTest.openMine(main), 2, HistoryFragment.class);
        waitFor(() -> shows(page.getView(), "登录后才能查看"));

        loginCustomer("13911112222");
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_home);
        MineJobTest.openMine(main);
        waitFor(() -> shows(page.getView(), "暂无浏览记录"));
        assertFalse(shows(page.getView(), "登录后才能查看"));
    }
}
