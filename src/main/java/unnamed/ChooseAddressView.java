/*
 * Adds nothing of its own: Callback simply extends AddressContract.View.
 */
package unnamed;

/**
 * The address list screen's side of AddressContract.
 */
public interface ChooseAddressView {
    interface Callback extends AddressContract.View {
    }
}
