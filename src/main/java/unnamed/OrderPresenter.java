/*
 * Presenter for an order list and per-order actions: loading orders by status, fetching an order's
 * reject reason and express number, and confirming receipt. The three loads unwrap their payload
 * with handleResult. confirmReceipt receives the ResultMessage as is and passes it to
 * showOrderResult. loadOrders and loadRejectReason run the base error handling and then call
 * onLoginExpired for a message of exactly "411"; the other two methods keep the base handling
 * only.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Order;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderComponent.OrderView> implements OrderComponent.Presenter {
    private CompositeApi dataManager;
    OrderPresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Loads the orders for the given status.
     */
    public void loadOrders(int status) {
        // status goes straight to getOrders, and the unwrapped List<Order> is shown as is.
        addSubscribe(dataManager.getOrders(status)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<List<Order>>(view) {
                    @Override
                    public void onNext(List<Order> orders) {
                        handleOrders(orders);
                    }

                    public void handleOrders(List<Order> orders) {
                        OrderPresenter.this.view.showOrders(orders);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After base handling, "411" tells the view that the login has expired.
                        // This presenter never asks for login.
                        super.onError(e);
                        if ("411".equals(e.getMessage())) {
                            OrderPresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }

    /**
     * Calls getRejectReason with the order id and shows the returned string as the reject reason.
     */
    public void loadRejectReason(int orderId) {
        addSubscribe(dataManager.getRejectReason(orderId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<String>(view) {
                    @Override
                    public void onNext(String s) {
                        handleRejectReason(s);
                    }

                    public void handleRejectReason(String text) {
                        OrderPresenter.this.view.showRejectReason(text);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rule as loadOrders: base handling, then "411" only reports the
                        // expired login.
                        super.onError(e);
                        if ("411".equals(e.getMessage())) {
                            OrderPresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }

    /**
     * Whatever express number comes back is shown through showExpressNumber. Errors use the base
     * handling.
     */
    public void loadExpressNumber(int orderId) {
        addSubscribe(dataManager.getExpressNumber(orderId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<String>(view){
                    @Override
                    public void onNext(String s) {
                        handleExpressNumber(s);
                    }

                    public void handleExpressNumber(String text) {
                        OrderPresenter.this.view.showExpressNumber(text);
                    }
                }));
    }

    public void confirmReceipt(int orderId) {
        addSubscribe(dataManager.confirmReceipt(orderId)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new ViewSubscriber<ResultMessage>(view) {
                    @Override
                    public void onNext(ResultMessage message) {
                        handleOrderResult(message);
                    }

                    public void handleOrderResult(ResultMessage message) {
                        OrderPresenter.this.view.showOrderResult(message);
                    }
                }));
    }
}
