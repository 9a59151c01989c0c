/*
 * Groups the address screen's view callbacks with its presenter requests. The view extends
 * BaseView for messages and loading state, and the presenter extends ComponentBase.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Address;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import java.util.List;
import java.util.Map;

/**
 * Address list: load, delete (deleteAddress) and set as default (saveAddress).
 */
public interface AddressContract {
    interface View extends BaseView {
        void showAddresses(List<Address> addresses);

        void onDeleteResult(ResultMessage message);

        void onSaveResult(ResultMessage message);
    }

    interface Presenter extends ComponentBase {
        void loadAddresses();

        void deleteAddress(int addressId);

        /**
         * The form is a loose key-to-value map, and nothing here checks its keys.
         */
        void saveAddress(Map<String, Object> form);
    }
}
