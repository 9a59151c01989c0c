/*
 * Splits the history screen into a view that receives results and a presenter, a ComponentBase,
 * that fetches them. loadUser does the login probe and loadDates fetches the dated car list.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarDate;

import java.util.List;

/**
 * Browse history: the login probe, then the cars grouped by date.
 */
public interface DateContract {
    interface View extends BaseView {
        void showHistory(List<CarDate> carList);

        void onLoginExpired();

        void onLoginSuccess();
    }

    interface Presenter extends ComponentBase {
        void loadDates();

        void loadUser();
    }
}
