/*
 * Finds the file Glide's disk cache holds for an image URL by rebuilding the key, hashing it and
 * looking it up in the on-disk cache; also clears Glide's memory cache.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.signature.EmptySignature;

import java.io.File;

public class ImageCacheHelper {
    /**
     * @param context Context
     * @param url Image URL
     * @return Get cached image file
     */
    public static File getDiskCacheFile(Context context, String url){
        try {
            GlideUrl urlKey = new GlideUrl(url);
            // With any other signature the key would hash differently and find no entry.
            Key dataCacheKey = new DataCacheKey(urlKey,EmptySignature.obtain());
            // A new generator is made on each call, so its memo map never serves a second lookup.
            CacheKeyGenerator keyGenerator = new CacheKeyGenerator();
            String safeKey = keyGenerator.getSafeKey(dataCacheKey);

            File diskCacheDir = new File(context.getCacheDir(),"image_manager_disk_cache");
            // Glide's default disk cache size, 250 MiB.
            DiskLruCache diskLruCache = DiskLruCache.open(diskCacheDir,1,1,DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
            DiskLruCache.Value value = diskLruCache.get(safeKey);
            diskLruCache.close();
           return value!=null?value.getFile(0):null;
        } catch (Exception e) {
           // Any failure while hashing, opening or reading the cache ends up returning null.
           e.printStackTrace();
        }

        return null;
    }

    /**
     * Clear image in memory
     * @param activity Activity
     */
    public static void clearImageMemory(Activity activity){
        // Hands Glide the application context rather than the activity itself.
        Glide.get(activity.getApplicationContext()).clearMemory();
    }

}
