/*
 * Pairs a redemption screen with its presenter. The presenter loads the customer's addresses and
 * sends the exchange, with or without an address id, and the view receives the address list and
 * the order's ResultMessage.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Address;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import java.util.List;

/**
 * Gift redemption: the addresses, then the exchange.
 */
public interface OrderSubmitContract {
    interface View extends BaseView {
        void onAddressesLoaded(List<Address> addresses);

        void onOrderResult(ResultMessage message);
    }

    interface Presenter extends ComponentBase {
        void loadAddresses();

        void redeemRealityGift(int addressId, int giftId, int count);

        void redeemGift(int giftId, int count);
    }
}
