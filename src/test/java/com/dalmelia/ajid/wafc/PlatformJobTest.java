/*
 * Opens PlatformActivity with the intent from the home screen's second banner and checks that only
 * the platform's own cars are listed, with their current and earlier prices. Tapping a row must
 * start the detail screen with the car's id.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.dalmelia.ajid.wafc.ui.home.activity.PlatformActivity;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PlatformJobTest extends JobTest {

    /** The "platform" banner opens the platform's own cars (isUs 1) under its header image. */
    @Test
    public void platformCarsOpenTheirDetail() {
        MainActivity main = LaunchTest.launch();
        PlatformActivity platform = Robolectric.buildActivity(PlatformActivity.class, HomeJobTest.tapBanner(main, 1)).setup().get();
        View root = platform.getWindow().getDecorView();
        // The adapter count is waited for as 7 + 2, that is 9 items in all.
        waitFor(() -> platform.recyclerView.getAdapter().getItemCount() == 7 + 2);
        assertNotNull(((ImageView) platform.findViewById(R.id.image)).getDrawable());
        // 福田 瑞沃 (the fifth) is the platform's at 23.90万, down from 24.90万; 卡罗拉 (isUs 0) is not listed.
        platform.recyclerView.scrollToPosition(5);
        settle();
        // The matched title's parent is taken as the row, so both prices are read from that one
        // row and clicking it opens that car.
        View row = (View) HomeJobTest.find(root, "瑞沃").getParent();
        assertTrue(texts(row).contains("¥ 23.90万"));
        assertTrue(texts(row).contains("¥ 24.90万"));
        assertFalse(shows(root, "卡罗拉"));

        row.performClick();
        // Car id 8 is the one passed for the row that was tapped.
        assertEquals(8, HomeJobTest.started(platform, CommodityActivity.class).getIntExtra("carId", 0));
    }
}
