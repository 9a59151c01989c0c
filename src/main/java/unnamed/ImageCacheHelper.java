package unnamed;

import android.app.Activity;
import android.content.Context;

import java.io.File;

public class ImageCacheHelper {
    /**
     * @param context Context
     * @param url Image URL
     * @return Get cached image file
     */
    public static File getDiskCacheFile(Context context, String url){
        try {
            // The file name is the SHA-256 hex of the URL key plus default signature; any change
            // here changes which file is looked up.
            UrlKey urlKey = new UrlKey(url);
            CacheKey dataCacheKey = new DataCacheKey(urlKey,DefaultSignature.obtain());
            CacheKeyGenerator keyGenerator = new CacheKeyGenerator();
            String safeKey = keyGenerator.getSafeKey(dataCacheKey);

            File diskCacheDir = new File(context.getCacheDir(),"image_manager_disk_cache");
            // 262144000 bytes is 250 MiB.
            DiskCache.Value value = DiskCache.open(diskCacheDir,1,1,262144000L).get(safeKey);
           return value!=null?value.getFile(0):null;
        } catch (Exception e) {
           e.printStackTrace();
        }

        return null;
    }

    /**
     * Clear image in memory
     * @param activity Activity
     */
    public static void clearImageMemory(Activity activity){
        ImageLoader.get(activity.getApplicationContext()).clearMemory();
    }

}
