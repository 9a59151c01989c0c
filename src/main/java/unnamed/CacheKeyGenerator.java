/*
 * Turns a Glide key into a hex string for use as a disk cache key. It hashes with SHA-256 the
 * bytes the key writes, giving 64 hex characters, and memoizes the results in an LRU map.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheKeyGenerator {
    /**
     * Holds up to 1000 entries, since Glide's LruCache counts each entry as size one by default.
     */
    private final LruCache<Key, String> keyCache = new LruCache<>(1000L);

    public String getSafeKey(Key key){
        String safeKey;
        synchronized (keyCache){
            safeKey = keyCache.get(key);
        }

        // The lock is released while hashing, so two threads can compute the same key; the later
        // put wins.
        if (safeKey==null){
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(messageDigest);
                safeKey = Util.sha256BytesToHex(messageDigest.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }

            synchronized (keyCache){
                keyCache.put(key,safeKey);
            }
        }
        return safeKey;
    }
}
