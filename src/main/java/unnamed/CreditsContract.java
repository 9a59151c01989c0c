/*
 * Pairs a count view with a presenter that has one load request.
 */
package unnamed;

/**
 * The count of new customer applications (the badge on the first tab).
 */
public interface CreditsContract {
    interface View extends BaseView {
        /**
         * Takes a boxed Integer, so a null can be passed, and clearing has its own callback.
         */
        void showUnreadCount(Integer unreadCount);

        void clearUnreadCount();
    }

    interface Presenter extends ComponentBase {
        void loadUnreadCount();
    }
}
