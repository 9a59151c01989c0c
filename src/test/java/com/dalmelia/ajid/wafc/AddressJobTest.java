/*
 * Drives the customer's gift redemption screen and its address chooser through Robolectric,
 * checking both the screens and the JSON from backend().snapshot() after each step. The helpers at
 * the top open the redemption screen with one gift, press, spin and type as a finger would, and
 * walk from the redemption screen to the chooser. The tests add, edit, default, choose and delete
 * addresses, and submit with no gift or with no address. waitFor, settle, follow, shows,
 * loginCustomer and backend are reached through JobTest. Each click follows a wait for the
 * previous asynchronous load.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dalmelia.ajid.wafc.model.bean.Gift;
import com.dalmelia.ajid.wafc.ui.mine.activity.AddressActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.ChooseAddressActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.DistributionActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DensityUtil;

/**
 * Each test logs the customer in first. The backend's first user is that customer, who starts with
 * 3000 credits and one saved address.
 */
public class AddressJobTest extends JobTest {

    /** The redemption screen as the points shop opens it, for one dash cam. */
    static DistributionActivity redeem() {
        // Gson fills only id and name; every other Gift field keeps its default value.
        Gift gift = new Gson().fromJson("{\"id\":3,\"name\":\"行车记录仪\"}", Gift.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DistributionActivity.class);
        intent.putExtra("gift", gift);
        intent.putExtra("count", 1);
        // setup() runs the activity through create, start, resume and visible, so the screen's
        // first load has already started when it returns.
        return Robolectric.buildActivity(DistributionActivity.class, intent).setup().get();
    }

    /** A finger held on the view past the long-press time, then lifted. */
    static void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        // Down and up happen at the same point, with the clock moved one second between them. That
        // is past the long-press timeout, so the long-click listener fires rather than a click.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // idleFor advances the main looper's clock, which runs the delayed long-press check that
        // ACTION_DOWN posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        settle();
    }

    /** Turns the wheel to the entry with that name, as a finger does. */
    static void spin(NumberPicker wheel, String name) {
        int old = wheel.getValue();
        int to = Arrays.asList(wheel.getDisplayedValues()).indexOf(name);
        wheel.setValue(to);
        // NumberPicker.setValue does not call the value-change listener, so the test calls it
        // itself with the old and new index, as a scroll would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, to);
    }

    /**
     * Collects every NumberPicker under view, depth first in child order, so index 0 is the first
     * wheel in the layout. The same list is filled and returned.
     */
    static List<NumberPicker> wheels(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Sets the EditText's text directly, without key events or an input method, so only text
     * watchers react.
     */
    static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The redemption screen's address row opens the chooser, which lists the saved addresses. */
    static ChooseAddressActivity openChooser(DistributionActivity redeem) {
        // The default address's street must show before the click, which proves the redemption
        // screen's address request has returned.
        waitFor(() -> shows(redeem.tvArea, "体育西路1号"));
        redeem.findViewById(R.id.rl_area).performClick();
        ChooseAddressActivity chooser = follow(redeem, ChooseAddressActivity.class);
        // The chooser loads its list by itself; the wait ends when the seeded address's owner
        // appears in it.
        waitFor(() -> shows(chooser.recyclerView, "王小明"));
        return chooser;
    }

    static JsonArray addresses() {
        // Reads fresh on every call: the first user's addresses in stored order. Index 0 is the
        // seeded address and index 1 is the one a test adds.
        return backend().snapshot().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("addresses");
    }

    /** Add an address with the region picker, edit it, make it the default, and choose it for the redemption. */
    @Test
    public void addEditDefaultAndChooseAddress() {
        loginCustomer("13800138000");
        DistributionActivity redeem = redeem();
        ChooseAddressActivity chooser = openChooser(redeem);

        chooser.findViewById(R.id.btn_add).performClick();
        // The intent is peeked, not taken, so follow still finds it. It is kept so the form's
        // result can be handed back to the chooser later.
        Intent openForm = shadowOf(chooser).peekNextStartedActivity();
        AddressActivity form = follow(chooser, AddressActivity.class);
        type(form.getWindow().getDecorView(), R.id.et_name, "陈大文");
        type(form.getWindow().getDecorView(), R.id.et_phone, "13912345678");
        type(form.getWindow().getDecorView(), R.id.ed_area, "皇后大道中1号");
        // Clicking the area field opens the region picker dialog. Its first wheel holds the region
        // chosen here.
        form.tvArea.performClick();
        settle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        spin(wheels(picker, new ArrayList<>()).get(0), "香港特别行政区");
        // The field shows exactly the region name, with nothing from the other wheels appended.
        assertEquals("香港特别行政区", form.tvArea.getText().toString());
        form.findViewById(R.id.tv_submit).performClick();
        // The form finishes only after its save returns, so the backend already holds the new
        // address at index 1.
        waitFor(form::isFinishing);
        JsonObject added = addresses().get(1).getAsJsonObject();
        assertEquals("香港特别行政区", added.get("province").getAsString());
        assertEquals("陈大文", added.get("name").getAsString());

        // Robolectric does not deliver activity results by itself, so the form's result code and
        // intent are passed to the chooser by hand. The chooser then reloads its list.
        shadowOf(chooser).receiveResult(openForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(() -> shows(chooser.recyclerView, "陈大文"));
        // Still exactly one item decoration after the reload, so refreshing does not add another
        // divider.
        assertEquals(1, chooser.recyclerView.getItemDecorationCount());

        // A long press offers edit, default and delete; edit opens the filled form.
        longPress(MineJobTest.row(chooser.recyclerView, "陈大文"));
        // The long press must not also count as a tap, which would choose the address and finish
        // the chooser.
        assertFalse(chooser.isFinishing());
        // This menu entry reopens the form, and its start intent is peeked again for the later
        // hand-back.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bj).performClick();
        openForm = shadowOf(chooser).peekNextStartedActivity();
        form = follow(chooser, AddressActivity.class);
        // The form comes back filled with the saved values, so changing the name leaves the other
        // fields as they were.
        assertEquals("陈大文", form.etName.getText().toString());
        type(form.getWindow().getDecorView(), R.id.et_name, "陈小文");
        form.findViewById(R.id.tv_submit).performClick();
        // edited pins the current form for the lambda, because form is reassigned and a lambda may
        // capture only effectively final locals.
        AddressActivity edited = form;
        waitFor(edited::isFinishing);
        shadowOf(chooser).receiveResult(openForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(() -> shows(chooser.recyclerView, "陈小文"));

        longPress(MineJobTest.row(chooser.recyclerView, "陈小文"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_mr).performClick();
        // Making the edited address the default sets its tacit to 1 and the seeded address's tacit
        // to 0, so only one address is the default at a time.
        waitFor(() -> addresses().get(1).getAsJsonObject().get("tacit").getAsInt() == 1);
        assertEquals(0, addresses().get(0).getAsJsonObject().get("tacit").getAsInt());
        // One decoration remains after this further reload as well.
        assertEquals(1, chooser.recyclerView.getItemDecorationCount());

        // Tapping the address chooses it for the redemption.
        waitFor(() -> MineJobTest.row(chooser.recyclerView, "陈小文").findViewById(R.id.mr).getVisibility() == View.VISIBLE);
        MineJobTest.row(chooser.recyclerView, "陈小文").performClick();
        // The chooser's result is delivered against chooser.getIntent(), the intent the redemption
        // screen started it with.
        shadowOf(redeem).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // For a default address, the area line puts 【默认地址】 before the region and street, and the
        // user line shows the edited name.
        assertTrue(shows(redeem.tvArea, "【默认地址】香港特别行政区皇后大道中1号"));
        assertTrue(shows(redeem.tvUser, "陈小文"));
    }

    /** Opened without a gift, as the screen allows, submitting sends no order. */
    @Test
    public void redeemWithoutGiftSendsNothing() {
        loginCustomer("13800138000");
        // Built without intent extras, so there is no gift and no count.
        DistributionActivity redeem = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        waitFor(() -> shows(redeem.tvArea, "体育西路1号"));
        redeem.findViewById(R.id.tv_submit).performClick();
        settle();
        // Credits still at 3000 show that no order reached the backend.
        assertEquals(3000, backend().snapshot().getAsJsonArray("users").get(0).getAsJsonObject().get("credits").getAsInt());
    }

    /** Deleting the only address leaves the redemption without one, which it refuses. */
    @Test
    public void deleteAddressThenRedeemWithoutOne() {
        loginCustomer("13800138000");
        DistributionActivity redeem = redeem();
        ChooseAddressActivity chooser = openChooser(redeem);
        longPress(MineJobTest.row(chooser.recyclerView, "王小明"));
        // The menu takes the 330 x 300 dp the chooser asks for.
        assertEquals(DensityUtil.dpToPx(330f), ShadowDialog.getLatestDialog().getWindow().getAttributes().width);
        assertEquals(DensityUtil.dpToPx(300f), ShadowDialog.getLatestDialog().getWindow().getAttributes().height);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sc).performClick();
        // The list empties only after the delete call answers. By then the backend holds no
        // address and the success toast has been shown.
        waitFor(() -> chooser.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(0, addresses().size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // Leaving with back gives the redemption screen a result with no address picked, so it
        // shows the rl_area_no row instead.
        chooser.onBackPressed();
        shadowOf(redeem).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        waitFor(() -> redeem.findViewById(R.id.rl_area_no).getVisibility() == View.VISIBLE);
        // Submitting now stops at the missing address with a toast, and the credits stay at 3000.
        redeem.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("请添加收货地址！", ShadowToast.getTextOfLatestToast());
        assertEquals(3000, backend().snapshot().getAsJsonArray("users").get(0).getAsJsonObject().get("credits").getAsInt());
    }
}
