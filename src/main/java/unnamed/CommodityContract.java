/*
 * Adds nothing of its own: implementing View means implementing FavoriteContract.View.
 */
package unnamed;

/**
 * The car detail screen's side of FavoriteContract.
 */
public interface CommodityContract {
    interface View extends FavoriteContract.View {
    }
}
