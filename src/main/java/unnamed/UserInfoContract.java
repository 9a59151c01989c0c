/*
 * The view callbacks come in pairs, one pair per role: an onSelect call that picks the role and a
 * show…Login call that opens that role's login.
 */
package unnamed;

/**
 * Login probe at start-up: the customer first, then the agent.
 */
public interface UserInfoContract {
    interface View extends BaseView {
        void onSelectCustomer();

        void showLogin();

        void onSelectAgent();

        void showAgentLogin();
    }

    interface Presenter extends ComponentBase {
        void loadUser();

        void loadAgent();
    }
}
