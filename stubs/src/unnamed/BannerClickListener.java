// Stand-in for youth Banner (not served): told which banner page was tapped.
package unnamed;

/**
 * The banner calls onBannerClick with the 0-based index of the tapped image. Callers override
 * whichever of the three names they use: unless overridden, onBannerClick passes the index on to
 * onDetailClick and showImagePreview, which do nothing unless overridden.
 */
public interface BannerClickListener {

    default void onBannerClick(int position) {
        onDetailClick(position);
        showImagePreview(position);
    }

    default void onDetailClick(int position) {
    }

    default void showImagePreview(int position) {
    }
}
