/*
 * Covers the customer's favourites page on the Mine tab. Logged in, it lists cars, marks a
 * delisted one, removes that one on the backend and opens a listed car's detail. Logged out, it
 * asks for a login, and an empty list links to the car types tab.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.mine.fragment.CollectionFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.MineMainFragment;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CollectionJobTest extends JobTest {

    /** Favourites: listed cars open the detail; a delisted one, shown apart, is removed. */
    @Test
    public void favouritesOpenDetailAndRemoveDelisted() {
        loginCustomer("13800138000");
        MainActivity main = LaunchTest.launch();
        MineMainFragment mine = MineJobTest.openMine(main);
        CollectionFragment page = MineJobTest.page(mine, 1, CollectionFragment.class);
        waitFor(() -> shows(page.getView(), "科鲁兹"));
        assertTrue(shows(page.getView(), "朗逸"));
        View delisted = MineJobTest.row(page.recyclerView, "科鲁兹");
        assertTrue(shows(delisted, "该车已下架"));
        assertFalse(shows(MineJobTest.row(page.recyclerView, "朗逸"), "该车已下架"));

        delisted.findViewById(R.id.iv_delete).performClick();
        waitFor(() -> !shows(page.getView(), "科鲁兹"));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // After the removal, the first backend user's favourites must be exactly [2,4], in that
        // order.
        assertEquals("[2,4]", backend().snapshot().getAsJsonArray("users").get(0).getAsJsonObject()
                .get("favorites").toString());
        // The count in the Mine header must follow the removal.
        waitFor(() -> shows(mine.getView(), "收藏车辆 2"));

        MineJobTest.row(page.recyclerView, "朗逸").performClick();
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CommodityActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is opened for a result and carries the car's id, 2, in carId.
        assertEquals(2, detail.getIntExtra("carId", 0));
    }

    /** Logged out the page asks for login; a customer without favourites is sent to the car types. */
    @Test
    public void favouritesNotLoggedInAndEmpty() {
        MainActivity main = LaunchTest.launch();
        CollectionFragment page = MineJobTest.page(MineJobTest.openMine(main), 1, CollectionFragment.class);
        waitFor(() -> shows(page.getView(), "登录后才能查看"));

        loginCustomer("13911112222");
        // Switching to home and back to Mine makes the page load again, now that a customer is
        // logged in.
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_home);
        MineJobTest.openMine(main);
        waitFor(() -> shows(page.getView(), "还没有收藏的车辆"));
        assertFalse(shows(page.getView(), "登录后才能查看"));
        page.getView().findViewById(R.id.tv_find).performClick();
        settle();
        // The find link switches MainActivity to tab index 1.
        assertEquals(1, main.currentTab);
    }
}
