/*
 * Callback declares no methods of its own; every callback comes from OrderSubmitContract.View.
 */
package unnamed;

/**
 * The redemption screen's side of OrderSubmitContract.
 */
public interface DistributionView {
    interface Callback extends OrderSubmitContract.View {
    }
}
