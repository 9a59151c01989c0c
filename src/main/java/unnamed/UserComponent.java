/*
 * Pairs a user view, with count, user and expired-login callbacks, with a presenter that declares
 * four load methods instead of none.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.User;

/**
 * showCollectionCount takes a count, while refreshUser takes the User itself.
 */
public interface UserComponent {
    interface UserView extends BaseView {
        void showExchangeCount(int totalCount);

        void showUser(User user);

        void showCollectionCount(int count);

        void refreshUser(User user);

        void onLoginExpired();

    }

    interface Presenter extends ComponentBase {
        void loadUser();

        void loadUserInfo();

        void loadExchanges();

        void loadCarList();
    }
}
