/*
 * Pairs the customer's application list view with a presenter that has one load request.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.vo.CarApplyVo;

import java.util.List;

/**
 * The customer's own purchase applications.
 */
public interface CarApplyContract {
    interface View extends BaseView {
        void showApplies(List<CarApplyVo> cars);

        /**
         * This is a separate callback from showApplies for the not-logged-in case.
         */
        void showNotLogin();
    }

    interface Presenter extends ComponentBase {
        void loadApplyList();
    }
}
