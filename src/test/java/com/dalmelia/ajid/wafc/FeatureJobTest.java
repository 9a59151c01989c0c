/*
 * Robolectric tests of the featured-car page that the first home banner opens, run against the
 * backend that backend() returns. Each test launches the main screen, takes the intent the banner
 * tap started and builds FeatureActivity from it. It then uses waitFor until the asynchronous
 * loads appear in the view tree. The favourite toggle is checked twice: on screen, through the
 * resource the icon was created from, and in the backend, through a fresh snapshot read by
 * favourites(). The last test strips colour data from the backend before anything launches, so
 * every screen it opens loads from that reduced data.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.ui.home.activity.FeatureActivity;
import com.dalmelia.ajid.wafc.ui.home.activity.PlatformActivity;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;
import com.dalmelia.ajid.wafc.ui.mine.fragment.CollectionFragment;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;
import com.dalmelia.ajid.wafc.ui.type.fragment.TypeMainFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeatureJobTest extends JobTest {

    /** The mipmap an image view was last given. */
    static int icon(ImageView view) {
        // getCreatedFromResId gives the resource id the shadow drawable was built from, so
        // comparing it with the R.mipmap constants tells which icon the view shows.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static JsonArray favourites() {
        // Takes a new snapshot on every call, so each assertion sees the backend after the latest
        // request. Index 0 is the first user entry, and the toggle checks below rely on it
        // belonging to the customer the test logs in.
        return backend().snapshot().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("favorites");
    }

    /** The "leader" banner opens the featured cars; the favourite needs a login, then toggles. */
    @Test
    public void featuredCarListAndFavourite() {
        MainActivity main = LaunchTest.launch();
        // Building the activity from the banner's own intent gives it the same extras the real tap
        // passed; setup() takes it through create, start and resume.
        FeatureActivity feature = Robolectric.buildActivity(FeatureActivity.class, HomeJobTest.tapBanner(main, 0)).setup().get();
        View root = feature.getWindow().getDecorView();
        // Opening it loads the header image, the featured (leader) car and the six discount cars.
        waitFor(() -> shows(root, "¥ 11.59万") && feature.recyclerView.getAdapter().getItemCount() == 8);
        assertEquals("大众 朗逸 2019款 1.5L 自动舒适版", ((TextView) feature.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥ 12.99万", ((TextView) feature.findViewById(R.id.old_price)).getText().toString());
        assertNotNull(((ImageView) feature.findViewById(R.id.image)).getDrawable());
        // Only rows the RecyclerView has laid out exist as views, so the list is scrolled and
        // settled before looking for a car further down.
        feature.recyclerView.scrollToPosition(2);
        settle();
        assertTrue(shows(root, "Polo"));

        // Not logged in: the favourite asks for a login; after it the featured car reloads, a favourite already.
        ImageView collect = feature.findViewById(R.id.iv_collect);
        collect.performClick();
        // started passes over any other for-result starts and returns the LoginActivity intent;
        // the back extra of 1 is what the feature page sends.
        Intent login = HomeJobTest.started(feature, LoginActivity.class);
        assertEquals(1, login.getIntExtra("back", 0));
        loginCustomer("13800138000");
        // The login screen itself never runs: the customer is logged in directly and the result
        // code 201 is delivered by hand, which the page answers by loading the car again.
        shadowOf(feature).receiveResult(login, 201, new Intent());
        waitFor(() -> icon(collect) == R.mipmap.collected_new);

        collect.performClick();
        waitFor(() -> icon(collect) == R.mipmap.collect_new);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // Favourites are stored as numeric car ids, so car 2 is looked up as a JSON number
        // primitive; a string "2" would not match.
        assertFalse(favourites().contains(new JsonPrimitive(2)));
        collect.performClick();
        waitFor(() -> icon(collect) == R.mipmap.collected_new);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(favourites().contains(new JsonPrimitive(2)));

        // The featured car opens its detail.
        feature.findViewById(R.id.layout_zd).performClick();
        // The featured block is started for a result, which is why started can find it, and it
        // carries the featured car's id 2.
        assertEquals(2, HomeJobTest.started(feature, CommodityActivity.class).getIntExtra("carId", 0));
    }

    /** The backend is unreachable: the page shows its error view, and the favourite does nothing. */
    @Test
    public void favouriteBeforeTheCarLoads() {
        MainActivity main = LaunchTest.launch();
        Intent open = HomeJobTest.tapBanner(main, 0);
        // The banner intent is taken while the backend still runs, because the main screen needs
        // it to load the banners. Stopping it afterwards means only the feature page meets an
        // unreachable backend.
        backend().stop();
        FeatureActivity feature = Robolectric.buildActivity(FeatureActivity.class, open).setup().get();
        waitFor(() -> feature.findViewById(R.id.ll_http).getVisibility() == View.VISIBLE);
        // The list as it stands before any answer: the header with no car in it yet.
        feature.hideLoading();
        settle();
        // With no car loaded the click must start nothing, so the queue of started activities
        // stays empty and getNextStartedActivity returns null.
        feature.findViewById(R.id.iv_collect).performClick();
        assertNull(shadowOf(feature).getNextStartedActivity());
    }

    /** Cars without colours (Polo, 朗逸, 宋MAX, the delisted 科鲁兹) still list everywhere and show as the featured car, with no images. */
    @Test
    public void carWithoutColoursListsEverywhere() {
        // Styles are removed before the login and the launch, so every screen below loads from the
        // reduced data from its first request.
        backend().removeStyles(1);
        backend().removeStyles(2);
        backend().removeStyles(5);
        backend().removeStyles(13);
        loginCustomer("13800138000");
        MainActivity main = LaunchTest.launch();
        View root = main.getWindow().getDecorView();
        waitFor(() -> shows(root, "朗逸"));
        FeatureActivity feature = Robolectric.buildActivity(FeatureActivity.class, HomeJobTest.tapBanner(main, 0)).setup().get();
        // No click happens in this test, so collected_new shows the customer's stored favourites
        // already held the featured car.
        waitFor(() -> feature.recyclerView.getAdapter().getItemCount() == 8
                && icon(feature.findViewById(R.id.iv_collect)) == R.mipmap.collected_new);
        assertEquals("大众 朗逸 2019款 1.5L 自动舒适版", ((TextView) feature.findViewById(R.id.tv_title)).getText().toString());
        feature.recyclerView.scrollToPosition(2);
        settle();
        assertTrue(shows(feature.getWindow().getDecorView(), "Polo"));
        PlatformActivity platform = Robolectric.buildActivity(PlatformActivity.class, HomeJobTest.tapBanner(main, 1)).setup().get();
        // The platform page must still fill its whole list although some of its cars lack colours.
        waitFor(() -> platform.recyclerView.getAdapter().getItemCount() == 7 + 2);

        // The car types in both layouts, the recommendations of an empty range, then the favourites.
        TypeMainFragment types = TypeJobTest.openTypes(main);
        // 12 is the whole car count of the types page with the colourless cars included; 朗逸 must
        // also render in the first layout.
        waitFor(() -> TypeJobTest.cars(types) == 12 && shows(root, "朗逸"));
        types.ivChange.performClick();
        settle();
        assertTrue(shows(root, "朗逸"));
        HomeJobTest.find(types.magicIndicator, "MPV").performClick();
        // The MPV tab sits at pager index 5 and holds a single car.
        waitFor(() -> types.mViewPager.getCurrentItem() == 5 && TypeJobTest.cars(types) == 1);
        // pick chooses entry 8 of the second spinner; the page then falls back to its
        // recommendation list, which must still include the colourless MPV.
        TypeJobTest.pick(types.spinnerViewnext, 8);
        waitFor(() -> shows(root, "为您推荐") && shows(root, "宋MAX"));
        // Tab 1 of Mine is the favourites page; it must list both a current and a delisted
        // colourless car.
        CollectionFragment page = MineJobTest.page(MineJobTest.openMine(main), 1, CollectionFragment.class);
        waitFor(() -> shows(page.getView(), "朗逸") && shows(page.getView(), "科鲁兹"));
    }
}
