/*
 * Adds nothing of its own: implementing View means implementing CarContract.View.
 */
package unnamed;

/**
 * The favourites screen's side of CarContract.
 */
public interface CollectionContract {
    interface View extends CarContract.View {
    }
}
