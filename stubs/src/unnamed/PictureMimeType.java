// Stand-in for PictureSelector's PictureMimeType (not served): the media type codes.
package unnamed;

/**
 * Media types: 1 image, 2 video, 3 audio.
 */
public final class PictureMimeType {
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;

    private PictureMimeType() {
    }

    /** The image type. */
    public static int ofImage() {
        return IMAGE;
    }

    public static int audioType() {
        return AUDIO;
    }

    /** The media type of a MIME type; anything not video or audio counts as an image. */
    public static int mediaTypeOf(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) {
            return VIDEO;
        }
        if (mimeType != null && mimeType.startsWith("audio")) {
            return AUDIO;
        }
        return IMAGE;
    }
}
