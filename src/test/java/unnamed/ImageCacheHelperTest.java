/*
 * Checks ImageCacheHelper.getDiskCacheFile against Glide's own disk cache. It must return null
 * before a URL is loaded and the same file Glide returns after downloadOnly. Each lookup must
 * leave no journal file handle open, and a URL never loaded must give null. journalHandles counts
 * open descriptors by reading the /proc/self/fd links, so that check works only on Linux.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.dalmelia.ajid.wafc.JobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * The image disk-cache lookup finds the file Glide's own disk cache keeps for an image URL that
 * Glide loaded from the stand-in backend, and nothing for a URL never loaded.
 */
public class ImageCacheHelperTest extends JobTest {

    /** This process's open files named journal (Linux lists them under /proc/self/fd). */
    private static long journalHandles() throws IOException {
        // Links that vanish or cannot be read count as no journal, and Path.endsWith compares
        // whole name parts, so only files named journal are counted.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).endsWith("journal");
                } catch (IOException e) {
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void findsTheFileGlideCachedForTheUrl() throws Exception {
        // Tearing Glide down first gives this test a fresh Glide instance.
        Glide.tearDown();
        Context context = RuntimeEnvironment.getApplication();
        String url = backend().baseUrl() + "img/ff0000-test.png";
        assertNull(ImageCacheHelper.getDiskCacheFile(context, url));

        // downloadOnly keeps the source data (DiskCacheStrategy.DATA) and hands back its file.
        final FutureTarget<File> loaded = Glide.with(context).downloadOnly().load(url).submit();
        waitFor(loaded::isDone);

        File found = ImageCacheHelper.getDiskCacheFile(context, url);
        // The file must sit in the default cache folder under the app's cache directory.
        assertEquals(new File(context.getCacheDir(), "image_manager_disk_cache"), found.getParentFile());
        assertEquals(loaded.get(), found);
        assertTrue(found.length() > 0);
        // Each lookup closes the cache it opened: no journal handle is left behind.
        long open = journalHandles();
        // One lookup between two counts must leave the count unchanged.
        ImageCacheHelper.getDiskCacheFile(context, url);
        assertEquals(open, journalHandles());
        assertNull(ImageCacheHelper.getDiskCacheFile(context, backend().baseUrl() + "img/00ff00-never.png"));
    }
}
