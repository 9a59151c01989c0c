/*
 * View declares no methods of its own; every callback comes from CarFavoriteContract.View.
 */
package unnamed;

/**
 * The discount screen's side of CarFavoriteContract.
 */
public interface FeatureContract {
    interface View extends CarFavoriteContract.View {
    }
}
