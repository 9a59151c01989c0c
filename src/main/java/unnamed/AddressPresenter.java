/*
 * Sends address list, delete and save requests through the CompositeApi and hands each outcome to
 * the attached AddressContract.View. Each method builds an Rx chain, registers it with
 * addSubscription and answers in a ViewObserver callback, which reads the view field when the
 * result arrives. Only the list request is unwrapped through handleResult.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Address;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;

import java.util.List;
import java.util.Map;

public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {
    /**
     * Set once by the constructor; all three requests in this presenter go through it.
     */
    private CompositeApi api;

    AddressPresenter(CompositeApi api) {
        this.api = api;
    }

    @Override
    public void loadAddresses() {
        // Only this chain uses RxSchedulers.handleResult, so onResult gets the List<Address>
        // itself, while delete and save below receive the ResultMessage as returned.
        addSubscription(api.getAddresses()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<List<Address>>(view) {
                    @Override
                    public void onResult(List<Address> result) {
                        // Reads the view field at callback time, not the view value handed to the
                        // ViewObserver constructor when the chain was built.
                        AddressPresenter.this.view.showAddresses(result);
                    }
                }));
    }

    @Override
    public void deleteAddress(int addressId) {
        addSubscription(api.removeAddress(addressId)
                .compose(RxSchedulers.io())
                .subscribeWith(new ViewObserver<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        AddressPresenter.this.view.onDeleteResult(result);

                    }
                }));
    }

    @Override
    public void saveAddress(Map<String, Object> form) {
        addSubscription(api.saveAddress(form)
                .compose(RxSchedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription empty) throws Exception {
                        // Runs when the chain is subscribed, so the loading state shows before any
                        // result reaches onSaveResult.
                        AddressPresenter.this.view.showLoading();
                    }
                })
                .subscribeWith(new ViewObserver<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        AddressPresenter.this.view.onSaveResult(result);
                    }
                }));
    }

}
