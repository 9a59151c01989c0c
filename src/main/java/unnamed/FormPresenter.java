/*
 * Sends an address form either for submission or for saving through CompositeApi and reports the
 * ResultMessage to the FormContract.View. Neither request goes through handleResult, so the view
 * receives the raw ResultMessage, and only submitForm shows loading first.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;

import java.util.Map;

public class FormPresenter extends BasePresenter<FormContract.View> implements FormContract.Presenter {
    private CompositeApi api;

    FormPresenter(CompositeApi api) {
        this.api = api;
    }

    /**
     * The whole map goes to api.submitAddress. showLoading runs in the doOnSubscribe step, before
     * onSubmitResult.
     */
    @Override
    public void submitForm(Map<String, Object> map) {
        // The subscriber returned by subscribeWith is handed to addSubscription.
        addSubscription(
                api.submitAddress(map)
                        .compose(RxSchedulers.io())
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription empty) throws Exception {
                                FormPresenter.this.view.showLoading();
                            }
                        })
                        .subscribeWith(new ViewObserver<ResultMessage>(view) {
                            @Override
                            public void onResult(ResultMessage result) {
                                FormPresenter.this.view.onSubmitResult(result);
                            }
                        })
        );
    }

    @Override
    public void saveForm(Map<String, Object> form) {
        // Same api.saveAddress request as AddressPresenter.saveAddress, but without the
        // showLoading step.
        addSubscription(
                api.saveAddress(form)
                        .compose(RxSchedulers.io())
                        .subscribeWith(new ViewObserver<ResultMessage>(view) {
                            @Override
                            public void onResult(ResultMessage result) {
                                // Reads the view field at callback time, not the one passed to
                                // ViewObserver.
                                FormPresenter.this.view.onSaveResult(result);
                            }
                        })
        );
    }
}
