/*
 * Adds nothing of its own: implementing View means implementing UpdateContract.View.
 */
package unnamed;

/**
 * The agent "mine" screen's side of UpdateContract.
 */
public interface AgentMineContract {
    interface View extends UpdateContract.View {
    }
}
