/*
 * Pairs the home page view with a presenter that searches by a loose key-to-value map and loads
 * constants.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Constant;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;
import java.util.Map;

/**
 * Home page: cars from a search map and the banners.
 */
public interface CarSearchContract {
    interface View extends BaseView {
        void showCarList(List<CarVo> list);

        void showBanners(List<Constant> banners);
    }

    interface Presenter extends ComponentBase {
        void searchCars(Map<String, Object> map);

        void loadConstants();
    }
}
