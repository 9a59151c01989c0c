/*
 * Callback declares no methods of its own; every callback comes from FormContract.View.
 */
package unnamed;

/**
 * The address form screen's side of FormContract.
 */
public interface FormView {
    interface Callback extends FormContract.View {
    }
}
