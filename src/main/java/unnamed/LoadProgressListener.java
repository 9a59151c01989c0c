/*
 * Receives load progress for one image URL: percentage, byte counts and completion.
 */
package unnamed;

public interface LoadProgressListener {
    void onProgress(String imageUrl, boolean done, int percentage, long bytesRead, long totalBytes);
}
