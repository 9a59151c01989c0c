/*
 * Pairs the favourite cars view with a presenter that loads the list, removes a car by id and
 * loads the user. Login success and expiry each have their own callback.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;

/**
 * Favourite cars: the login probe, the list and removing one.
 */
public interface CarContract {
    interface View extends BaseView {
        void showCollection(List<CarVo> carList);

        void onCancelResult(ResultMessage resultMessage);

        void onLoginExpired();

        void onLoginSuccess();
    }

    interface Presenter extends ComponentBase {
        void loadCars();

        void cancelCollection(int carId);

        void loadUser();
    }
}
