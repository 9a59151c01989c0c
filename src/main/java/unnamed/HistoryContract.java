/*
 * View declares no methods of its own; every callback comes from DateContract.View.
 */
package unnamed;

/**
 * The history screen's side of DateContract.
 */
public interface HistoryContract {
    interface View extends DateContract.View {
    }
}
