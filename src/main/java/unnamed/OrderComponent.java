package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Order;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import java.util.List;

/**
 * Order view contract. showExpressNumber carries only a string, whereas showOrderResult
 * receives a full ResultMessage.
 */
public interface OrderComponent {
    interface OrderView extends BaseView {
        void showOrderResult(ResultMessage resultMessage);

        void showOrders(List<Order> list);

        void showRejectReason(String orderNumber);

        void showExpressNumber(String msg);

        void onLoginExpired();
    }

    interface Presenter extends ComponentBase {
    }
}
