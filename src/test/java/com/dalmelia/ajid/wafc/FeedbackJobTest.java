/*
 * Tests that drive FeedBackActivity, opened from settings for a customer and from the Mine tab for
 * an agent, then read what the backend stored from its snapshot. submit clicks send and waits
 * until the activity finishes, so lastFeedback reads the newest record only after the request has
 * completed. Photos reach the page by answering its GET_CONTENT pick by hand with a result whose
 * ClipData points at files written into the app's files directory.
 */
package com.dalmelia.ajid.wafc;

import static com.dalmelia.ajid.wafc.LoginJobTest.click;
import static com.dalmelia.ajid.wafc.LoginJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.FeedBackActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.SettingActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Feedback text and photos, sent to the customer or the agent endpoint by the user type. */
public class FeedbackJobTest extends JobTest {

    private static JsonObject lastFeedback() {
        JsonArray all = backend().snapshot().getAsJsonArray("feedback");
        // Returns null when nothing was stored; callers use the result directly, so a missing
        // record fails the test with a NullPointerException.
        return all.size() == 0 ? null : all.get(all.size() - 1).getAsJsonObject();
    }

    private static void submit(FeedBackActivity feedback) {
        click(feedback.findViewById(R.id.btn_submit));
        // The activity finishing is the sign that the request succeeded; the toast is checked only
        // after that.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    private static Uri photo(Activity activity, String name) throws IOException {
        // Each call overwrites the file of that name in the activity's files directory and returns
        // a file Uri for it.
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        return Uri.fromFile(file);
    }

    @Test
    public void customerSendsTextAndPhotosFromSettings() throws IOException {
        loginCustomer("13800138000");
        SettingActivity setting = SettingJobTest.openSetting(LaunchTest.launch());
        click(setting.findViewById(R.id.tv_feedback));
        FeedBackActivity feedback = follow(setting, FeedBackActivity.class);

        // An empty text is refused before any request: the toast appears and the backend's
        // feedback array stays empty.
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请填写反馈信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend().snapshot().getAsJsonArray("feedback").size());

        RecyclerView photos = feedback.findViewById(R.id.recycler);
        // Settling lets the RecyclerView lay out its first cell; without it getChildAt(0) would be
        // null.
        settle();
        click(photos.getChildAt(0).findViewById(R.id.fiv));
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Intent picked = new Intent();
        // Only ClipData is set on the result and no data Uri, so the adapter count of 3 checked
        // below can only come from the page reading the clip's two items.
        ClipData clip = ClipData.newRawUri("photos", photo(feedback, "a.png"));
        clip.addItem(new ClipData.Item(photo(feedback, "b.png")));
        picked.setClipData(clip);
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals(3, photos.getAdapter().getItemCount());

        type(feedback, R.id.et_better, "刹车有异响");
        submit(feedback);
        JsonObject stored = lastFeedback();
        assertEquals("user", stored.get("role").getAsString());
        // The app appends device details straight after the typed text, so matching the text
        // followed by the first label checks that nothing sits between them.
        assertTrue(stored.get("content").getAsString().startsWith("刹车有异响手机厂商："));
        assertTrue(stored.get("content").getAsString().contains("Android系统版本号："));
        // One stored image for each of the two picked files.
        assertEquals(2, stored.getAsJsonArray("images").size());
    }

    @Test
    public void agentSendsTextFromAgentMine() {
        loginAgent();
        MainActivity main = LaunchTest.launch();
        // For an agent the feedback entry sits on the Mine tab itself, not behind the settings
        // screen; settle lets that tab lay out before the click.
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_mine);
        settle();
        click(main.findViewById(R.id.tv_feedback));
        FeedBackActivity feedback = follow(main, FeedBackActivity.class);
        type(feedback, R.id.et_better, "希望增加订单导出");
        submit(feedback);
        JsonObject stored = lastFeedback();
        assertEquals("agent", stored.get("role").getAsString());
        assertTrue(stored.get("content").getAsString().startsWith("希望增加订单导出手机厂商："));
    }
}
