/*
 * Checks a car's detail screen with images decoded natively, so the middle pixel of a shown image
 * tells which picture loaded. Helpers open the detail from the home list or directly by car id,
 * read the banner colour, and look up the first backend user's visit history. The tests cover
 * colours and preview, the login asked for before applying, the favourite toggle, the application
 * intent, and a detail with no colours or no car at all.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;
import com.dalmelia.ajid.wafc.ui.type.activity.ApplyActivity;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Images are decoded for real: the backend's placeholder images are coloured as their names say. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommodityJobTest extends JobTest {

    /** Opens the detail of the hot car named so from the home list, as a customer taps it. */
    static CommodityActivity openFromHome(MainActivity main, String name) {
        View home = main.getWindow().getDecorView();
        // The tap goes to the parent of the text showing the name, which is the row that takes the
        // click.
        waitFor(() -> shows(home, name));
        ((View) HomeJobTest.find(home, name).getParent()).performClick();
        // Robolectric only records the start, so the detail is built from that recorded intent.
        return Robolectric.buildActivity(CommodityActivity.class, HomeJobTest.started(main, CommodityActivity.class)).setup().get();
    }

    static CommodityActivity open(int carId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityActivity.class).putExtra("carId", carId);
        return Robolectric.buildActivity(CommodityActivity.class, intent).setup().get();
    }

    /** The colour (RGB) in the middle of the image the pager shows, or -1 while none has loaded. */
    static int shownColour(ViewPager pager) {
        Drawable image = ((ImageView) HomeJobTest.page(pager)).getDrawable();
        if (!(image instanceof BitmapDrawable)) {
            return -1;
        }
        Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
        // Masking with 0xffffff drops the alpha and leaves a value from 0 to 0xffffff, so the -1
        // above can never equal a real colour.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xffffff;
    }

    static boolean visited(int carId) {
        // Scans only the first backend user's history, and returns true as soon as any visit has
        // that carId.
        for (JsonElement visit : backend().snapshot().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("history")) {
            if (visit.getAsJsonObject().get("carId").getAsInt() == carId) {
                return true;
            }
        }
        return false;
    }

    /** Images, title, prices, colours, preview; login first for the favourite and the application. */
    @Test
    public void detailColoursFavouriteHistoryAndApply() {
        MainActivity main = LaunchTest.launch();
        CommodityActivity detail = openFromHome(main, "Polo");
        waitFor(() -> detail.tvTitle.getText().toString().equals("大众  Polo 2019款 1.5L 自动全景乐享版"));
        assertEquals("本周促销价", detail.tvSign.getText().toString());
        assertEquals("¥ 8.99万", detail.tvPrice.getText().toString());
        assertEquals("¥ 9.99万", detail.tvDiscount.getText().toString());
        // The banner's page indicator must read 1/3, the first of three images.
        assertTrue(shows(detail.banner, "1/3"));
        ViewPager banner = (ViewPager) detail.banner.getChildAt(0);
        waitFor(() -> shownColour(banner) == 0x222222);

        // 香槟金 shows its own images; tapping one previews them.
        detail.gridView.findViewWithTag("rbAttribute1").performClick();
        // Choosing the colour tagged rbAttribute1 must swap the banner to that colour's images.
        waitFor(() -> shownColour(banner) == 0xd4ac6e);
        HomeJobTest.page(banner).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview's pager is the first child of the first child of the dialog's content view.
        ViewPager previewPager = (ViewPager) ((ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        waitFor(() -> shownColour(previewPager) == 0xd4ac6e);
        preview.dismiss();

        // Not logged in, "apply" asks for a login; back from it, the visit is recorded.
        assertFalse(visited(1));
        detail.tvSubmit.performClick();
        Intent login = HomeJobTest.started(detail, LoginActivity.class);
        assertEquals(1, login.getIntExtra("back", 0));
        loginCustomer("13800138000");
        shadowOf(detail).receiveResult(login, 201, new Intent());
        waitFor(() -> visited(1));

        detail.rlCollect.performClick();
        // Each tap toggles the favourite, and the icon, the toast and the backend list must all
        // agree.
        waitFor(() -> FeatureJobTest.icon(detail.ivCollect) == R.mipmap.collected_new);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(FeatureJobTest.favourites().contains(new JsonPrimitive(1)));
        detail.rlCollect.performClick();
        waitFor(() -> FeatureJobTest.icon(detail.ivCollect) == R.mipmap.collect_new);
        assertFalse(FeatureJobTest.favourites().contains(new JsonPrimitive(1)));

        // On sale and logged in: "apply" opens the application for the chosen colour.
        detail.tvSubmit.performClick();
        Intent apply = HomeJobTest.started(detail, ApplyActivity.class);
        // The application intent must carry the chosen colour's position, 1, and its name.
        assertEquals(1, apply.getIntExtra("position", 0));
        assertEquals("香槟金", apply.getStringExtra("color"));
    }

    /** A car with no colour yet still shows its detail; until a detail comes, the bottom bar does nothing. */
    @Test
    public void noColoursAndNoDetailYet() {
        // Removing car 5's styles leaves a car without colours; its title must still load.
        backend().removeStyles(5);
        loginCustomer("13800138000");
        CommodityActivity detail = open(5);
        waitFor(() -> detail.tvTitle.getText().toString().equals("比亚迪  宋MAX 2019款 1.5T 自动智联睿进型 7座"));

        // Car 99 is not listed, so its detail never comes.
        CommodityActivity none = open(99);
        waitFor(() -> shows(none.getWindow().getDecorView(), "车辆不存在"));
        // With no detail loaded, the collect and apply taps must start nothing.
        settle();
        none.rlCollect.performClick();
        settle();
        none.tvSubmit.performClick();
        assertNull(shadowOf(none).getNextStartedActivity());
    }
}
