/*
 * Follows an agent placing a new order. From the inbox's order tab it opens the submit screen and
 * fills brand, model, colour and quantity through dropdowns and counter buttons. It checks the
 * total price, is refused without a remittance photo, then supplies one and submits. touch, tap
 * and pick imitate the user's gestures, and each drains the main looper so the screen's reaction
 * is visible before the next step. The backend's snapshot then shows the stored order.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import com.dalmelia.ajid.wafc.ui.inbox.activity.SubmitActivity;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.AgentInboxMainFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.OrderMainFragment;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

public class SubmitOrderJobTest extends AgentJobTest {

    /**
     * A down and an up at (5,5) with the same time reach the view's touch handling, which
     * performClick bypasses.
     */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** A tap on a button the binder debounces: the next tap counts once the main looper ran. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the dropdown entry with that text, as a tap on it does. */
    private static void pick(AutoCompleteTextView field, String text) {
        // The adapter fills from the backend, so pick first waits until the text is among its
        // items, and looks the index up again after the dropdown is shown.
        waitFor(() -> index(field.getAdapter(), text) >= 0);
        field.showDropDown();
        settle();
        // mPopup is the AutoCompleteTextView's private ListPopupWindow, read by reflection;
        // performItemClick returns false if nothing is clicked at that position.
        ListPopupWindow dropDown = ReflectionHelpers.getField(field, "mPopup");
        assertTrue(dropDown.performItemClick(index(field.getAdapter(), text)));
        settle();
    }

    private static int index(ListAdapter adapter, String text) {
        // A null adapter or no match gives -1, which pick's wait treats as not ready yet.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (text.equals(adapter.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void newOrderWithModelColourQuantityAndRemittance() throws Exception {
        loginAgent();
        MainActivity main = launchAgent(R.id.drawer_inbox);
        AgentInboxMainFragment inbox = find(main.getSupportFragmentManager(), AgentInboxMainFragment.class);
        // Tab 1 of the inbox holds the order list, whose submit button opens the form; that button
        // exists only once the list's view is built.
        showTab(inbox.tabLayout, 1);
        OrderMainFragment orders = find(main.getSupportFragmentManager(), OrderMainFragment.class);
        waitFor(() -> orders.orderSubmit != null);
        orders.orderSubmit.performClick();
        SubmitActivity submit = followStarted(main, SubmitActivity.class);

        // The brand is typed and completed from the backend's brands; then model and colour.
        submit.setName.setText("大");
        pick(submit.setName, "大众");
        // Quantity 3 first: the model's price (11.59万) then gives the total, to the fen.
        tap(submit.tvUp);
        tap(submit.tvUp);
        touch(submit.setIntroduction);
        pick(submit.setIntroduction, "朗逸 2019款 1.5L 自动舒适版");
        assertEquals("¥ 34.77万", submit.tvMoney.getText().toString());
        touch(submit.setColor);
        pick(submit.setColor, "钛金灰");
        // One up and one down leave the count at 3, and the total must stay 34.77万.
        tap(submit.tvUp);
        tap(submit.tvDown);
        assertEquals("3", submit.tvCount.getText().toString());
        assertEquals("¥ 34.77万", submit.tvMoney.getText().toString());

        // No remittance photo yet.
        View send = submit.findViewById(R.id.tv_submit);
        tap(send);
        assertEquals("上传完整汇款凭证！", ShadowToast.getTextOfLatestToast());

        // The first cell's image opens a picker for a result; receiveResult feeds back a file URI
        // as if a photo had been chosen.
        submit.recyclerView.getChildAt(0).findViewById(R.id.fiv).performClick();
        Intent pickIntent = shadowOf(submit).getNextStartedActivityForResult().intent;
        File photo = new File(submit.getCacheDir(), "remit.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An eight-byte file is written to serve as the remittance image.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(submit).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // Sent as multipart; the backend keeps the order as 审核中 (status 0) with style and quantity.
        tap(send);
        waitFor(submit::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject order = null;
        for (JsonElement e : backend().snapshot().getAsJsonArray("orders")) {
            // The new order is taken as the last entry with an id above 105.
            if (e.getAsJsonObject().get("id").getAsInt() > 105) {
                order = e.getAsJsonObject();
            }
        }
        assertEquals(22, order.get("carStyleId").getAsInt());
        assertEquals(3, order.get("number").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        // The stored remit path lies under /upload/, so the image went up with the order.
        assertTrue(order.get("remit").getAsString().contains("/upload/"));
    }
}
