/*
 * CustomerView declares no methods of its own; every callback it has comes from
 * AgentApplyContract.View.
 */
package unnamed;

/**
 * The customer list screen's side of AgentApplyContract.
 */
public interface CustomerContract {
    interface CustomerView extends AgentApplyContract.View {
    }
}
