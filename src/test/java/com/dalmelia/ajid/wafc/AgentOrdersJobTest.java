/*
 * Checks the agent's order inbox: the orders tab pages orders by status and shows unread badges on
 * the passed and rejected tabs. It also covers the date grouping of passed orders, confirming
 * receipt, and the express-number and rejection-reason screens. The seeded orders are dated
 * relative to now, so daysAgo rebuilds their days.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.ui.inbox.activity.OrderNumberActivity;
import com.dalmelia.ajid.wafc.ui.inbox.activity.ResponseActivity;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.AgentInboxMainFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.OrderFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.OrderMainFragment;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AgentOrdersJobTest extends AgentJobTest {

    /** The day of a seeded order placed that many days (and two hours) ago. */
    private static String daysAgo(int days) {
        // For days = 2 the time is now minus 2 × 86400000 ms minus 7200000 ms, 50 hours back,
        // formatted as yyyy-MM-dd in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - days * 86400000L - 7200000L));
    }

    /** Each row of the list starts a date group: the decoration puts a 50 dp title above it. */
    private static void assertGroupTitle(RecyclerView list, View row) {
        // The expected title height in pixels is 50 dp times density, truncated; for example, 100
        // at density 2.0.
        int title = (int) (50 * list.getResources().getDisplayMetrics().density);
        assertEquals(title, list.getLayoutManager().getTopDecorationHeight(row));
    }

    @Test
    public void ordersByStatusWithReasonExpressNumberAndReceipt() {
        loginAgent();
        MainActivity main = launchAgent(R.id.drawer_inbox);
        AgentInboxMainFragment inbox = find(main.getSupportFragmentManager(), AgentInboxMainFragment.class);
        showTab(inbox.tabLayout, 1);
        OrderMainFragment tabs = find(main.getSupportFragmentManager(), OrderMainFragment.class);
        // The orders pager gets its adapter only after its fragment has set up, so pages are
        // fetched only once the adapter exists.
        waitFor(() -> tabs.mViewPager.getAdapter() != null);
        OrderFragment checking = page(tabs.mViewPager, 0);
        // Waits until the checking list has an order row and the badge on tab 1 is visible.
        waitFor(() -> row(checking.recyclerView, "DD") != null && tabs.tabLayout.getMsgView(1).getVisibility() == View.VISIBLE);
        // The order number is DD, then the day with its dashes removed (yyyyMMdd), then the id
        // 101.
        assertTrue(shows(row(checking.recyclerView, "DD"), "订单编号：DD" + daysAgo(0).replace("-", "") + "101"));
        // One unread passed order and one unread rejected order.
        assertEquals("1", tabs.tabLayout.getMsgView(1).getText().toString());
        assertEquals("1", tabs.tabLayout.getMsgView(2).getText().toString());

        // Passed: two orders of two days, each under its date; confirm receipt of the unsigned one.
        showTab(tabs.tabLayout, 1);
        OrderFragment passed = page(tabs.mViewPager, 1);
        waitFor(() -> row(passed.recyclerView, "102") != null);
        View signed = row(passed.recyclerView, "103");
        View unsigned = row(passed.recyclerView, "102");
        assertTrue(shows(unsigned, daysAgo(2)) && shows(signed, daysAgo(5)));
        assertTrue(shows(unsigned, "选定颜色：烈焰红"));
        assertGroupTitle(passed.recyclerView, unsigned);
        assertGroupTitle(passed.recyclerView, signed);
        unsigned.findViewById(R.id.tv_confire).performClick();
        waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        // Once receipt is confirmed, the row's express-number link becomes visible and the backend
        // stores isSign as 1.
        waitFor(() -> row(passed.recyclerView, "102").findViewById(R.id.tv_orderid).getVisibility() == View.VISIBLE);
        assertEquals(1, record("orders", 102).get("isSign").getAsInt());

        // The express number of a received order.
        row(passed.recyclerView, "102").findViewById(R.id.tv_orderid).performClick();
        // The express-number screen is opened for a result, so followForResult is needed rather
        // than followStarted.
        OrderNumberActivity number = followForResult(main, OrderNumberActivity.class);
        assertEquals("SF1234567890", ((TextView) number.findViewById(R.id.tv_expressNo)).getText().toString());

        // Rejected: the reason.
        showTab(tabs.tabLayout, 2);
        OrderFragment rejected = page(tabs.mViewPager, 2);
        waitFor(() -> row(rejected.recyclerView, "104") != null);
        row(rejected.recyclerView, "104").findViewById(R.id.tv_response).performClick();
        ResponseActivity reason = followForResult(main, ResponseActivity.class);
        assertEquals("汇款凭证不清晰，请重新上传", ((TextView) reason.findViewById(R.id.tv_response)).getText().toString());

        // Back in the inbox after another tab: both orders were read, the badges go.
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Leaving the inbox and returning makes it refresh; with both orders now read, both badges
        // must be gone.
        nav.setSelectedItemId(R.id.drawer_mine);
        nav.setSelectedItemId(R.id.drawer_inbox);
        waitFor(() -> tabs.tabLayout.getMsgView(1).getVisibility() == View.GONE && tabs.tabLayout.getMsgView(2).getVisibility() == View.GONE);
    }
}
