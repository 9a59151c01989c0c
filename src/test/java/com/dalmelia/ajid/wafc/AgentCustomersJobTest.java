/*
 * Exercises the agent's inbox in MainActivity. It covers the customer application tabs with their
 * save, delete and restore buttons, the not-logged-in and empty states of the customer and order
 * lists, and the rebuild after a rotation. Every action is a request that answers later, so each
 * click is followed by a wait until the list or the backend record changes. In the backend, saving
 * sets an application's status to 1, deleting sets it to 2, and restoring sets it back to 0.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.app.App;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.AgentInboxMainFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.CustomerFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.CustomerMainFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.OrderFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.OrderMainFragment;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * loginAgent, launchAgent, find, page, row and showTab are reached through AgentJobTest.
 */
public class AgentCustomersJobTest extends AgentJobTest {

    private static int status(int id) {
        // Reads the record with that id from the "applications" collection, fresh on every call.
        return record("applications", id).get("status").getAsInt();
    }

    @Test
    public void applicationsByStatusSavedDeletedAndRestored() {
        loginAgent();
        MainActivity main = launchAgent(R.id.drawer_inbox);
        AgentInboxMainFragment inbox = find(main.getSupportFragmentManager(), AgentInboxMainFragment.class);
        assertEquals("客户信息", inbox.tabLayout.getTitleView(0).getText().toString());
        assertEquals("订单信息", inbox.tabLayout.getTitleView(1).getText().toString());
        CustomerMainFragment customers = find(main.getSupportFragmentManager(), CustomerMainFragment.class);
        // Pages 0 and 1 are the all and kept lists. Page 2 is looked up only after its tab is
        // shown, because the pager may not have created it before then.
        CustomerFragment all = page(customers.mViewPager, 0);
        CustomerFragment kept = page(customers.mViewPager, 1);
        // Waits for the all list's first load before any badge check or click.
        waitFor(() -> row(all.recyclerView, "陈静") != null);
        // 王小明's application is new: the badge on 全部 counts it.
        waitFor(() -> customers.tabLayout.getMsgView(0).getVisibility() == View.VISIBLE);
        assertEquals("1", customers.tabLayout.getMsgView(0).getText().toString());

        // Saving removes the row from the all list and sets status 1. The badge then hides because
        // no new application is left.
        row(all.recyclerView, "王小明").findViewById(R.id.tv_save).performClick();
        waitFor(() -> row(all.recyclerView, "王小明") == null);
        assertEquals(1, status(1));
        waitFor(() -> customers.tabLayout.getMsgView(0).getVisibility() == View.GONE);

        showTab(customers.tabLayout, 1);
        // The kept list shows the just-saved application next to one that was kept before.
        waitFor(() -> row(kept.recyclerView, "王小明") != null);
        assertNotNull(row(kept.recyclerView, "刘洋"));
        // On the kept list, tv_delete deletes the application and sets status 2. On the deleted
        // list, the same id is the restore button.
        row(kept.recyclerView, "王小明").findViewById(R.id.tv_delete).performClick();
        waitFor(() -> row(kept.recyclerView, "王小明") == null);
        assertEquals(2, status(1));

        showTab(customers.tabLayout, 2);
        CustomerFragment deleted = page(customers.mViewPager, 2);
        waitFor(() -> row(deleted.recyclerView, "王小明") != null && row(deleted.recyclerView, "赵敏") != null);
        View restore = row(deleted.recyclerView, "赵敏").findViewById(R.id.tv_delete);
        assertEquals("撤回", ((TextView) restore).getText().toString());
        restore.performClick();
        waitFor(() -> row(deleted.recyclerView, "赵敏") == null);
        // Restoring sets status 0, and the application shows up on the all list again beside the
        // ones that were already there.
        assertEquals(0, status(4));
        showTab(customers.tabLayout, 0);
        waitFor(() -> row(all.recyclerView, "赵敏") != null);
        assertTrue(row(all.recyclerView, "陈静") != null);

        // Back to the inbox from another tab: the lists load again, the unseen orders tab too.
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.drawer_home);
        nav.setSelectedItemId(R.id.drawer_inbox);
        settle();
        // Both rows survive the reload that the tab switch triggers.
        assertTrue(row(all.recyclerView, "赵敏") != null && row(all.recyclerView, "陈静") != null);
    }

    @Test
    public void notLoggedInThenEmptyLists() {
        // The agent's role is stored but the session is gone.
        MainActivity main = launchAgent(R.id.drawer_inbox);
        CustomerMainFragment customers = find(main.getSupportFragmentManager(), CustomerMainFragment.class);
        CustomerFragment all = page(customers.mViewPager, 0);
        // Without a session, each list shows a login prompt instead of rows.
        waitFor(() -> shows(all.getView(), "登录后才能查看"));
        AgentInboxMainFragment inbox = find(main.getSupportFragmentManager(), AgentInboxMainFragment.class);
        showTab(inbox.tabLayout, 1);
        OrderMainFragment orderTabs = find(main.getSupportFragmentManager(), OrderMainFragment.class);
        // Waits for the order pager's adapter, because switching to a tab needs its pages.
        waitFor(() -> orderTabs.mViewPager.getAdapter() != null);
        showTab(orderTabs.tabLayout, 1);
        OrderFragment passed = page(orderTabs.mViewPager, 1);
        waitFor(() -> shows(passed.getView(), "登录后才能查看"));
        // The order submit button refuses to act without a session and shows a toast instead.
        orderTabs.orderSubmit.performClick();
        waitFor(() -> "请先登录！".equals(ShadowToast.getTextOfLatestToast()));

        // An agent without customers or answered orders logs in; the inbox tab is opened again.
        App.getAppComponent().provideAppService().agentLogin("agent02", "123456").blockingFirst();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.drawer_home);
        nav.setSelectedItemId(R.id.drawer_inbox);
        // Once logged in, the same page objects replace the login prompt with their empty-list
        // messages.
        waitFor(() -> shows(all.getView(), "目前还没有最新的客户信息") && shows(passed.getView(), "目前还没有审核通过的订单信息"));
        assertTrue(!shows(all.getView(), "登录后才能查看") && !shows(passed.getView(), "登录后才能查看"));
    }

    /** After a rotation the screen builds its tabs anew, and the inbox's pages show their customers. */
    @Test
    public void inboxPagesComeBackAfterRotation() {
        loginAgent();
        // setup() brings MainActivity to the resumed state before the inbox tab is picked.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().bottomNavigationView.setSelectedItemId(R.id.drawer_inbox);
        settle();
        AgentInboxMainFragment inbox = find(screen.get().getSupportFragmentManager(), AgentInboxMainFragment.class);
        showTab(inbox.tabLayout, 1);
        // Waits until an orders page exists, so the rotation happens with those pages already
        // created.
        waitFor(() -> find(screen.get().getSupportFragmentManager(), OrderFragment.class) != null);
        // recreate() destroys the activity and rebuilds it from its saved state. screen.get() then
        // returns the new instance, so the activity must be fetched again.
        screen.recreate();
        MainActivity again = screen.get();
        again.bottomNavigationView.setSelectedItemId(R.id.drawer_inbox);
        // The rebuilt screen must reach the inbox and show customer rows again.
        waitFor(() -> shows(again.getWindow().getDecorView(), "王小明"));
    }
}
