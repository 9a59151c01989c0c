/*
 * Drives the gift-redemption path from the Mine tab's redeemed-gifts page through the shop and the
 * delivery screen against the test backend, with a customer who starts with 3000 credits.
 * giftDialog jumps the shop's pager to a page, finds the tile with a given cost and returns the
 * decor view of the quantity dialog it opens. The test then checks the stock and credit refusals,
 * redeems two items and reads the backend snapshot. Robolectric does not pass activity results
 * back on its own, so the test hands each result to the caller with the intent it peeked earlier.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalmelia.ajid.wafc.model.bean.Gift;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.DistributionActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.IntegrationActivity;
import com.dalmelia.ajid.wafc.ui.mine.fragment.MineMainFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.RucksackFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class IntegrationJobTest extends JobTest {

    /** Opens the quantity dialog of the gift on the shop's page whose tile shows that cost. */
    static View giftDialog(IntegrationActivity shop, int page, String cost) {
        shop.view_pager.setCurrentItem(page, false);
        settle();
        View tile = null;
        // Every pager child is searched, since the pager also keeps neighbouring pages laid out.
        // List.contains matches whole texts only, so a cost of "1500" finds a tile showing 1500
        // but not one showing 15000; when several tiles match, the last one wins.
        for (int i = 0; i < shop.view_pager.getChildCount() && tile == null; i++) {
            ViewGroup grid = (ViewGroup) shop.view_pager.getChildAt(i);
            for (int j = 0; j < grid.getChildCount(); j++) {
                if (texts(grid.getChildAt(j)).contains(cost)) {
                    tile = grid.getChildAt(j);
                }
            }
        }
        tile.findViewById(R.id.btn_credits).performClick();
        settle();
        // The quantity dialog is the most recent dialog, and its decor view lets callers reach its
        // buttons and texts by id.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * The "+" tile of the redeemed gifts opens the shop; a gift from page 2 and one from page 1 go
     * through the stock and credit checks; redeeming two to the default address takes the credits
     * once, and the gift then shows among the redeemed ones.
     */
    @Test
    public void redeemGiftToDefaultAddress() {
        loginCustomer("13800138000");
        MainActivity main = LaunchTest.launch();
        MineMainFragment mine = MineJobTest.openMine(main);
        RucksackFragment rucksack = MineJobTest.page(mine, 0, RucksackFragment.class);
        waitFor(() -> shows(rucksack.getView(), "兑换礼品"));
        // The first row of the redeemed-gifts list is the "+" tile that opens the shop.
        rucksack.recyclerView.getChildAt(0).performClick();
        // Peeking leaves the intent queued for follow to consume, and keeps it so the shop's
        // result can be delivered back to MainActivity at the end.
        Intent openShop = shadowOf(main).peekNextStartedActivity();
        IntegrationActivity shop = follow(main, IntegrationActivity.class);
        waitFor(() -> "3000".equals(shop.tvCredits.getText().toString()));
        waitFor(() -> shop.view_pager.getAdapter().getCount() == 2);

        // Page 2 holds the fuel card, out of stock.
        View dialog = giftDialog(shop, 1, "1000");
        assertTrue(shows(dialog, "加油卡 100元"));
        assertTrue(shows(dialog, "（剩余0件）"));
        dialog.findViewById(R.id.tv_pay).performClick();
        assertEquals("礼品数量不足！", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.iv_cancle).performClick();

        // "+" stops at the ten dash cams in stock.
        dialog = giftDialog(shop, 0, "1500");
        // Clearing the toasts makes sure the assertion below only sees a toast raised by these
        // clicks.
        ShadowToast.reset();
        // The dialog starts at a quantity of 1, so ten taps would ask for 11. The tenth tap stops
        // at the 10 in stock, which shows 10 × 1500 = 15000 and raises the stock toast.
        for (int i = 0; i < 10; i++) {
            dialog.findViewById(R.id.iv_up).performClick();
        }
        assertTrue(shows(dialog, "15000"));
        assertEquals("礼品数量不足！", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.iv_cancle).performClick();

        // Three dash cams cost more than the 3000 credits; two do not.
        dialog = giftDialog(shop, 0, "1500");
        assertTrue(shows(dialog, "行车记录仪"));
        dialog.findViewById(R.id.iv_up).performClick();
        dialog.findViewById(R.id.iv_up).performClick();
        // Two taps from 1 give 3 × 1500 = 4500, which is more than the 3000 credits, so paying is
        // refused.
        assertTrue(shows(dialog, "4500"));
        dialog.findViewById(R.id.tv_pay).performClick();
        assertEquals("积分不足！", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.iv_down).performClick();
        // Back at 2, the total of 2 × 1500 = 3000 equals the credits exactly, so the shop starts
        // the delivery screen instead.
        dialog.findViewById(R.id.tv_pay).performClick();
        Intent openRedeem = shadowOf(shop).peekNextStartedActivity();
        assertEquals(3, ((Gift) openRedeem.getSerializableExtra("gift")).getId());
        assertEquals(2, openRedeem.getIntExtra("count", 0));

        DistributionActivity redeem = follow(shop, DistributionActivity.class);
        View screen = redeem.getWindow().getDecorView();
        waitFor(() -> shows(screen, "广东省广州市天河区体育西路1号"));
        assertTrue(shows(screen, "【默认地址】"));
        assertTrue(shows(screen, "收货人：王小明"));
        assertTrue(shows(screen, "×2"));
        redeem.findViewById(R.id.tv_submit).performClick();
        waitFor(redeem::isFinishing);
        settle();
        // Two at 1500 each take all 3000 credits, leaving 0. The single exchange records quantity
        // 2 and address id 1, the default one. Gift index 2, which is id 3, drops from 10 to 8 in
        // stock.
        JsonObject user = backend().snapshot().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(0, user.get("credits").getAsInt());
        assertEquals(1, user.getAsJsonArray("exchanges").size());
        JsonObject exchange = user.getAsJsonArray("exchanges").get(0).getAsJsonObject();
        assertEquals(2, exchange.get("number").getAsInt());
        assertEquals(1, exchange.getAsJsonObject("address").get("id").getAsInt());
        assertEquals(8, backend().snapshot().getAsJsonArray("gifts").get(2).getAsJsonObject().get("count").getAsInt());

        // The results go back: the shop reloads its credits, the redeemed gifts show the new one.
        shadowOf(shop).receiveResult(openRedeem, shadowOf(redeem).getResultCode(), shadowOf(redeem).getResultIntent());
        waitFor(() -> "0".equals(shop.tvCredits.getText().toString()));
        // After the redemption the shop's quantity dialog is no longer open.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        shop.findViewById(R.id.iv_back).performClick();
        // Pressing back sets the shop's result, and delivering it to MainActivity with openShop
        // makes the redeemed-gifts page and the Mine header reload.
        shadowOf(main).receiveResult(openShop, shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());
        waitFor(() -> shows(rucksack.getView(), "行车记录仪"));
        assertTrue(shows(rucksack.getView(), "x2"));
        waitFor(() -> shows(mine.getView(), "兑换记录 1"));
    }
}
