/*
 * Splits the car detail screen into a view and a presenter. The view receives the car, a
 * ResultMessage for each favourite change, the loaded user or a logout, and a request to go to
 * login. Every presenter call except checkLogin takes the car's int id.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarFavorite;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.User;

/**
 * Car detail: the car with its favourite state, the browse record, the login probe, and adding or
 * removing the favourite.
 */
public interface FavoriteContract {
    interface View extends BaseView {
        void showFavorite(CarFavorite car);

        void showFavoriteResult(ResultMessage rm);

        void showUnfavoriteResult(ResultMessage rm);

        void navigateToLogin();

        void onUserLoaded(User user);

        void onLogout();
    }

    interface Presenter extends ComponentBase {
        void loadCarDetail(int carId);

        void putHistory(int carId);

        void checkLogin();

        void addFavorite(int carId);

        void cancelFavorite(int carId);
    }
}
