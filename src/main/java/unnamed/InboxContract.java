/*
 * InboxView declares no methods of its own; every callback comes from CarApplyContract.View.
 */
package unnamed;

/**
 * The inbox screen's side of CarApplyContract.
 */
public interface InboxContract {
    interface InboxView extends CarApplyContract.View {
    }
}
