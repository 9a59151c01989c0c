/*
 * Checks the update flow when the backend offers a newer version than the app. It covers the
 * dialog on launch, from settings and from the agent's Mine page, the storage permission grant,
 * the service start, and the download and install handoff. updateDialog waits for the dialog and
 * checks its release notes, and confirm grants the permission and checks that UpdateService was
 * asked to start. Robolectric only records started services, so the download test builds and runs
 * UpdateService itself.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.dalmelia.ajid.wafc.component.UpdateService;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The backend reports versionCode 2 (the app is 1): the update dialog, the permission, the download. */
public class UpdateJobTest extends JobTest {

    /** Waits for the update dialog with the backend's release notes. */
    private static Dialog updateDialog() {
        // The latest dialog may not be the update dialog yet, so the wait also requires its
        // confirm button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.findViewById(R.id.ll_content), "新增积分兑换礼品"));
        return dialog;
    }

    /** Confirms the dialog with the storage permission granted: the update service is started. */
    private static void confirm(Dialog dialog, Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the click, so the confirm takes the path that has the
        // grant.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.btn_confirm).performClick();
        settle();
        // getNextStartedService takes the intent off the queue, so later checks see only newer
        // starts.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void launchOffersUpdateAndServiceDownloadsApk() throws Exception {
        MainActivity main = LaunchTest.launch();
        confirm(updateDialog(), main);
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        // Confirming alone downloads nothing, because the recorded start never runs the service.
        assertFalse(apk.exists());
        // startCommand with flags 0 and start id 1 hands the intent to the service as a real start
        // would.
        Robolectric.buildIntentService(UpdateService.class, new Intent(app, UpdateService.class))
                .create().startCommand(0, 1);
        waitFor(apk::exists);
        String text = new String(Files.readAllBytes(apk.toPath()), "UTF-8");
        // The file starts with PK, the zip signature an APK carries, and holds the version text.
        assertTrue(text.startsWith("PK") && text.contains("versionCode 2"));

        // The system installer is opened on the downloaded file.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets the file only through a content URI with read access granted; the
        // query checks that the URI names app.apk with its exact byte size.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor file = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("app.apk", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void settingAndAgentMineOfferUpdate() {
        MainActivity main = LaunchTest.launch();
        // The launch dialog is dismissed first, so later dialogs are the ones opened from
        // settings.
        updateDialog().dismiss();
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_mine);
        settle();
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity setting = follow(main, SettingActivity.class);
        settle();
        setting.findViewById(R.id.ll_version).performClick();
        Dialog dialog = updateDialog();
        // Cancel closes the dialog and starts nothing.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel must leave the service queue empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        settle();
        setting.findViewById(R.id.ll_version).performClick();
        confirm(updateDialog(), setting);

        // The agent check repeats on a fresh launch after loginAgent, through the version row on
        // the agent's Mine page.
        loginAgent();
        MainActivity agentMain = LaunchTest.launch();
        updateDialog().dismiss();
        agentMain.bottomNavigationView.setSelectedItemId(R.id.drawer_mine);
        settle();
        agentMain.findViewById(R.id.ll_version).performClick();
        confirm(updateDialog(), agentMain);
    }
}
