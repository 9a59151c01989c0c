/*
 * CustomerMainView declares no methods of its own; every callback comes from CreditsContract.View.
 */
package unnamed;

/**
 * The customer tabs screen's side of CreditsContract.
 */
public interface CustomerMainContract {
    interface CustomerMainView extends CreditsContract.View {
    }
}
