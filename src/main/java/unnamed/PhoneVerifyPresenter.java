/*
 * Presenter that sends a name and password to loginAgent, shows loading as the request starts, and
 * hands the returned ResultMessage to the view. The chain has no handleResult step, and errors
 * receive only the base ViewSubscriber handling.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;

public class PhoneVerifyPresenter extends BasePresenter<PhoneVerifyContract.View> implements PhoneVerifyContract.Presenter {
    private CompositeApi dataManager;
    PhoneVerifyPresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Sends the name and password together. Every returned message goes to showLoginResult, whatever
     * its content.
     */
    public void loginAgent(String name, String password) {
        addSubscribe(dataManager.loginAgent(name, password)
                .compose(RxTransformers.applySchedulers())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription serverResponse) {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ViewSubscriber<ResultMessage>(view){
                    @Override
                    public void onNext(ResultMessage message) {
                        handleResult(message);
                    }

                    public void handleResult(ResultMessage message) {
                        PhoneVerifyPresenter.this.view.showLoginResult(message);
                    }

                    // The override only delegates to super.onError, so it behaves as if onError
                    // were not overridden.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
