/*
 * Declares only a presenter, a ComponentBase with two loads. Results reach the view declared in
 * RealityExchangeComponent.
 */
package unnamed;

/**
 * Redeemed gifts: the login probe, then the list. The view is
 * RealityExchangeComponent.RealityExchangeView.
 */
public interface ExchangeInfoContract {
    interface Presenter extends ComponentBase {
        void loadExchanges();

        void loadUser();
    }
}
