/*
 * Runs on the IntentService worker thread, one start intent at a time, so the blocking OkHttp
 * calls are allowed here while toasts are posted to the main thread. The steps run in a fixed
 * order: the version answer, the versionCode check, the apk written through a temporary file, then
 * the installer. Any IOException or RuntimeException stops the run with a log entry and a failure
 * toast.
 */
package com.dalmelia.ajid.wafc.component;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.AppVersionUtil;
import unnamed.HttpConfig;

/**
 * Downloads the new version of the app. It asks the backend (HttpConfig.host) for the version,
 * constant/apk_info, and when that versionCode is higher than the installed one it fetches the
 * apk the version's "url" names (absolute, or relative to the backend address) into the app's
 * download folder, keeping the url's file name, and opens the system installer on it.
 */
public class UpdateService extends IntentService {
    private static final String TAG = "UpdateService";

    private final OkHttpClient client = new OkHttpClient();

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // An unparseable host makes HttpUrl.get throw IllegalArgumentException, which is
            // caught below. Paths resolve by URL rules: a host path ending in /api/ gives
            // /api/constant/apk_info, while /api without the slash gives /constant/apk_info.
            HttpUrl base = HttpUrl.get(HttpConfig.host);
            JsonObject version = getVersion(base.resolve("constant/apk_info"));
            // Equal codes count as current, so only a strictly higher versionCode downloads. A
            // missing versionCode throws NullPointerException, which is reported as a failure.
            if (version.get("versionCode").getAsInt() <= AppVersionUtil.getVersionCode(this)) {
                showToast("已经是最新版本！");
                return;
            }
            JsonElement url = version.get("url");
            // resolve returns null for text it cannot parse, so a missing, JSON null or malformed
            // url all reach the IOException. An absolute url replaces the host outright.
            HttpUrl apkUrl = url == null || url.isJsonNull() ? null : base.resolve(url.getAsString());
            if (apkUrl == null) {
                throw new IOException("no apk url in " + version);
            }
            File apk = download(apkUrl);
            Log.i(TAG, "downloaded " + apk);
            showToast("新版本下载完成");
            install(apk);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "update failed", e);
            showToast("下载失败，请稍后重试");
        }
    }

    /**
     * The rows of the backend's {success, message, rows} answer.
     */
    private JsonObject getVersion(HttpUrl url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // Malformed JSON or a body that is not an object throws a RuntimeException, which
            // onHandleIntent reports like an I/O failure.
            JsonObject result = new JsonParser().parse(response.body().string()).getAsJsonObject();
            if (!result.get("success").getAsBoolean()) {
                throw new IOException(String.valueOf(result.get("message")));
            }
            return result.getAsJsonObject("rows");
        }
    }

    /**
     * Writes to a ".part" file first, so a broken download never leaves a truncated apk.
     */
    private File download(HttpUrl url) throws IOException {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // An HttpUrl always has at least one path segment, so this index is valid. A url ending in
        // a slash gives an empty name and falls back to update.apk. For .../files/app.apk the
        // temporary file is app.apk.part.
        String name = url.pathSegments().get(url.pathSize() - 1);
        File apk = new File(dir, name.isEmpty() ? "update.apk" : name);
        File part = new File(dir, apk.getName() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // FileOutputStream truncates any .part file left by an earlier failed attempt.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        // This groups as (exists and cannot delete) or (cannot rename). An older apk of the same
        // name is removed first, and any failure leaves the .part file in place.
        if (apk.exists() && !apk.delete() || !part.renameTo(apk)) {
            throw new IOException("cannot write " + apk);
        }
        return apk;
    }

    /**
     * Opens the system installer on the apk, handed over through the app's FileProvider.
     */
    private void install(File apk) {
        // The authority must match a FileProvider declared for this package whose paths cover the
        // folder. Otherwise getUriForFile throws IllegalArgumentException, which is caught in
        // onHandleIntent.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    private void showToast(final String text) {
        // Toasts must be shown from the main looper. The application context is used because the
        // service stops once its queued intents are done.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
