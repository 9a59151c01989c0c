// Stand-in for PictureSelector's LocalMedia (not served): one picked file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked file on local storage. Nothing here is cut or compressed, so the cut and compressed
 * paths are the file's own path.
 */
public class LocalMedia implements Serializable {
    private final String path;
    private final String mimeType;
    private final int mediaType;

    public LocalMedia(String path, String mimeType, int mediaType) {
        this.path = path;
        this.mimeType = mimeType;
        this.mediaType = mediaType;
    }

    /** The MIME type, e.g. image/jpeg. */
    public String getPictureType() {
        return mimeType;
    }

    /** The file's path. */
    public String getPath() {
        return path;
    }

    /** The compressed copy's path. */
    public String getCompressPath() {
        return path;
    }

    /** The cut copy's path. */
    public String getCutPath() {
        return path;
    }

    /** Duration in ms, 0 for images. */
    public long getDuration() {
        // Always 0 here, even for video or audio, unlike PictureSelector's LocalMedia, which gives
        // the clip's stored duration.
        return 0;
    }

    /** Whether it was cut. */
    public boolean isCut() {
        return false;
    }

    /** The media type: 1 image, 2 video, 3 audio. */
    public int getMimeType() {
        return mediaType;
    }

    /** Whether it was compressed. */
    public boolean isCompressed() {
        return false;
    }
}
