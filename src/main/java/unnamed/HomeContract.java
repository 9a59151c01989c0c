/*
 * HomeView declares no methods of its own; every callback comes from CarSearchContract.View.
 */
package unnamed;

/**
 * The home screen's side of CarSearchContract.
 */
public interface HomeContract {
    interface HomeView extends CarSearchContract.View {
    }
}
