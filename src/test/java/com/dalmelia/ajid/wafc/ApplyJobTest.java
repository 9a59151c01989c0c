/*
 * Takes a new customer from a car's detail through the application form. An empty submit is
 * refused, the province comes from a wheel in a dialog, and two ID photos come back from the
 * picker. The submit is then checked in the backend's latest application and in the customer's
 * Inbox. wheel, turnUp and photo drive the dialog and the picker.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.type.activity.ApplyActivity;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

public class ApplyJobTest extends JobTest {

    /**
     * Depth-first search for the first NumberPicker at or under the view; returns null if there is
     * none.
     */
    static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Turns the wheel of the dialog one row up, as a finger does (the wheel settles as it scrolls). */
    static void turnUp(Dialog dialog) {
        NumberPicker wheel = wheel(dialog.getWindow().getDecorView());
        // A DPAD_UP key moves the wheel one row with an animated scroll. Idling the main looper
        // for 400 ms runs that scroll, and computeScroll makes the wheel take the settled
        // position. settle() then lets the form pick up the new value.
        wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        wheel.computeScroll();
        settle();
    }

    static Uri photo(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Writes a small file into the app's files dir so the URI points at real bytes; an
        // IOException fails the test as an AssertionError.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("photo " + name).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(file);
    }

    /** A new customer applies for the car shown: form, province wheel, two ID photos; the Inbox lists it. */
    @Test
    public void applicationIsStoredAndListed() {
        loginCustomer("13911112222");
        MainActivity main = LaunchTest.launch();
        CommodityActivity detail = CommodityJobTest.openFromHome(main, "Polo");
        waitFor(() -> detail.tvTitle.getText().length() > 0);
        settle();
        detail.tvSubmit.performClick();
        // Robolectric only records the start, so the form is built from the intent the detail
        // started.
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, HomeJobTest.started(detail, ApplyActivity.class)).setup().get();

        // Nothing filled in: the form says so.
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请将信息填写完整！", ShadowToast.getTextOfLatestToast());

        apply.etName.setText("韩梅梅");
        apply.etPhone.setText("13911112222");
        apply.tvArea.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        // The province wheel offers six entries, and one turn up must select the province asserted
        // next.
        assertEquals(6, wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getDisplayedValues().length);
        turnUp(ShadowDialog.getLatestDialog());
        assertEquals("广东省", apply.tvArea.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        apply.edCity.setText("广州市");
        apply.edRegion.setText("越秀区");
        apply.etArea.setText("北京路8号");
        apply.rbAll.performClick();

        // The two ID photos come back from the picker.
        settle();
        apply.recyclerView.getChildAt(0).findViewById(R.id.fiv).performClick();
        Intent picker = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent picked = new Intent();
        // Both photos come back in one ClipData, as a multi-select picker returns them; the
        // adapter must then hold exactly two items.
        ClipData clip = ClipData.newRawUri("ID", photo("id-front.jpg"));
        clip.addItem(new ClipData.Item(photo("id-back.jpg")));
        picked.setClipData(clip);
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, picked);
        assertEquals(2, apply.recyclerView.getAdapter().getItemCount());

        apply.findViewById(R.id.tv_submit).performClick();
        waitFor(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        JsonArray all = backend().snapshot().getAsJsonArray("applications");
        // The new application is taken as the last entry of the array.
        JsonObject stored = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("韩梅梅", stored.get("name").getAsString());
        assertEquals("广东省", stored.get("province").getAsString());
        assertEquals("全款", stored.get("payMethod").getAsString());
        assertEquals(11, stored.get("carStyleId").getAsInt());
        assertEquals(1, stored.get("agentId").getAsInt());
        assertEquals(2, stored.getAsJsonArray("photos").size());

        // The customer's Inbox lists it with the agent of 广东省.
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_inbox);
        View root = main.getWindow().getDecorView();
        // The Inbox loads asynchronously, so the wait covers both expected texts; the phone number
        // is checked afterwards.
        waitFor(() -> shows(root, "张伟") && shows(root, "Polo"));
        assertTrue(shows(root, "13900000001"));
    }
}
