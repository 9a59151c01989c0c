/*
 * One factory method; VH is bound to BannerViewHolder, so every holder it makes can create and
 * bind a page.
 */
package unnamed;

/**
 * Makes the holder of one banner page; MZBannerView asks for one per page.
 */
public interface BannerHolderCreator<VH extends BannerViewHolder> {
    VH createHolder();
}
