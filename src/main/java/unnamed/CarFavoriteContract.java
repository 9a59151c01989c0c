/*
 * Pairs the discount page view with five presenter requests: three loads and two favourite changes
 * by car id. Adding and removing a favourite report through different view callbacks, and
 * goToLogin is separate from both.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarFavorite;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;

/**
 * Discount page: header image, featured car with its favourite state, and the car list.
 */
public interface CarFavoriteContract {
    interface View extends BaseView {
        void showText(String resultUrl);

        void showCarDetail(CarFavorite resultCar);

        void showCarList(List<CarVo> resultList);

        void onFavoriteResult(ResultMessage resultMessage);

        void showRemoveResult(ResultMessage resultMessage);

        void goToLogin();
    }

    interface Presenter extends ComponentBase {
        void loadText();

        void loadFavorite();

        void loadCarList();

        void addFavorite(int carId);

        void removeFavorite(int carId);
    }
}
