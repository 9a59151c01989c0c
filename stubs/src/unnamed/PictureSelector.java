// Stand-in for PictureSelector (not served): picks images through the system's document picker and returns them as files.
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * create(activity).openGallery(type)...forResult(requestCode) opens the picker; in
 * onActivityResult, obtainMultipleResult(data) returns the selection passed with selectionMedia
 * followed by the newly picked images, at most the maximum set with maxSelectNum in all. Picked
 * content is copied into the cache directory, so every returned path is a readable file.
 */
public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    private static Context appContext;
    private static List<LocalMedia> preselected = new ArrayList<>();
    private static int maxCount = Integer.MAX_VALUE;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts a selection of the given media type (PictureMimeType). */
    public Model openGallery(int mediaType) {
        return new Model(activity, mediaType);
    }

    /**
     * The library reads the selection from the result intent's extras; this stub ignores them and
     * builds the list from what the last forResult call stored plus the intent's clip data or data
     * URI.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>(preselected);
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        for (Uri uri : uris) {
            if (result.size() >= maxCount || appContext == null) {
                break;
            }
            // The library's results point at the media's own files; here each one is a fresh copy
            // under the cache directory's picked folder.
            LocalMedia media = copyToCache(appContext, uri);
            if (media != null) {
                result.add(media);
            }
        }
        return result;
    }

    private static LocalMedia copyToCache(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String mimeType = resolver.getType(uri);
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, "img_" + System.nanoTime() + "." + (extension == null ? "jpg" : extension));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new LocalMedia(file.getAbsolutePath(), mimeType, PictureMimeType.mediaTypeOf(mimeType));
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot copy " + uri, e);
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The picker's options. Only the maximum, the selection mode, the preselection and the request
     * code matter here; the others (theme, minimum, grid span, flags, sizes) are kept for show.
     */
    public static final class Model {
        /** Selection mode allowing several items. */
        public static final int MULTIPLE = 2;

        private final Activity activity;
        private final int mediaType;
        private int max = Integer.MAX_VALUE;
        private int mode = MULTIPLE;
        private List<LocalMedia> selected = new ArrayList<>();

        Model(Activity activity, int mediaType) {
            this.activity = activity;
            this.mediaType = mediaType;
        }

        /** Theme. */
        public Model theme(int theme) {
            return this;
        }

        /** Most items in all. */
        public Model maxSelectNum(int maxSelectNum) {
            max = maxSelectNum;
            return this;
        }

        /** Fewest items. */
        public Model minSelectNum(int minSelectNum) {
            return this;
        }

        /** Grid span. */
        public Model imageSpanCount(int span) {
            return this;
        }

        /** Selection mode: MULTIPLE or single. */
        public Model selectionMode(int selectionMode) {
            mode = selectionMode;
            return this;
        }

        public Model a(boolean flag) {
            return this;
        }

        public Model b(boolean flag) {
            return this;
        }

        public Model c(boolean flag) {
            return this;
        }

        public Model d(boolean flag) {
            return this;
        }

        /** Thumbnail size. */
        public Model glideOverride(int width, int height) {
            return this;
        }

        /** Items already selected; the result starts with them. */
        public Model selectionMedia(List<LocalMedia> selection) {
            selected = selection == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selection);
            return this;
        }

        /** Compression threshold in KB. */
        public Model minimumCompressSize(int kb) {
            // The library compresses images above this size when compression is on; this stub
            // never compresses.
            return this;
        }

        /** Opens the picker; the result comes to onActivityResult with requestCode. */
        public void forResult(int requestCode) {
            appContext = activity.getApplicationContext();
            preselected = selected;
            maxCount = max;
            String type = mediaType == PictureMimeType.VIDEO ? "video/*" : mediaType == PictureMimeType.AUDIO ? "audio/*" : "image/*";
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(type);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == MULTIPLE && max - selected.size() > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
