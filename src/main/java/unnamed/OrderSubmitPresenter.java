/*
 * Loads addresses for the OrderSubmitContract.View and redeems gifts, either with an address id or
 * without one. Only the address list is unwrapped by handleResult; the two redeem calls get the
 * raw ResultMessage.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Address;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import java.util.List;

public class OrderSubmitPresenter extends BasePresenter<OrderSubmitContract.View> implements OrderSubmitContract.Presenter {
    /**
     * Set once in the constructor; each of the three requests uses it.
     */
    private CompositeApi api;

    OrderSubmitPresenter(CompositeApi api) {
        this.api = api;
    }

    @Override
    public void loadAddresses() {
        addSubscription(api.getAddresses()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<List<Address>>(view) {
                    @Override
                    public void onResult(List<Address> result) {
                        // The whole list goes to onAddressesLoaded, including an empty one.
                        OrderSubmitPresenter.this.view.onAddressesLoaded(result);
                    }
                }));
    }

    /**
     * Arguments go in the order addressId, giftId, count, while redeemGift takes giftId
     * before count. Keep call sites matched to each order.
     */
    @Override
    public void redeemRealityGift(int addressId, int giftId, int count) {
        addSubscription(api.redeemRealityGift(addressId, giftId, count)
                .compose(RxSchedulers.io())
                .subscribeWith(new ViewObserver<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        OrderSubmitPresenter.this.view.onOrderResult(result);

                    }
                }));
    }

    @Override
    public void redeemGift(int giftId, int count) {
        addSubscription(api.redeemGift(giftId, count)
                .compose(RxSchedulers.io())
                .subscribeWith(new ViewObserver<ResultMessage>(view) {
                    // A successful redeemGift sends nothing to the view; only errors get the base
                    // handling.
                    @Override
                    public void onResult(ResultMessage result) {

                    }

                    // Only delegates, so the result is the same as not overriding onError.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

}
