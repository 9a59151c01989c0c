package unnamed;

import com.dalmelia.ajid.wafc.model.bean.User;

/**
 * hideUser takes a list position, while removeUser takes the User itself.
 */
public interface UserComponent {
    interface UserView extends BaseView {
        void showUserCount(int totalCount);

        void showUser(User user);

        void hideUser(int removePosition);

        void removeUser(User user1);

        void onLoginExpired();

    }

    interface Presenter extends ComponentBase {
        void loadUser();

        void loadUserInfo();

        void loadExchanges();

        void loadCarList();
    }
}
