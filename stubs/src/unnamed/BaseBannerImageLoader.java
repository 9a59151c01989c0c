// Stand-in for youth Banner (not served): the image loader under the name TypeAdapter extends.
package unnamed;

public abstract class BaseBannerImageLoader extends BannerLoader {
}
