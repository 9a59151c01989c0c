/*
 * Handles the phone verification screen for the VerifyContract.View: verifyCode passes a phone
 * number to api.sendMessage, and verifyCodeAndPhone passes the phone and code to api.login. Both
 * show loading on subscription, skip handleResult so the raw ResultMessage reaches the view, and
 * leave errors to the base ViewObserver handling.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;

public class SubmitPresenter extends BasePresenter<VerifyContract.View> implements VerifyContract.Presenter {
    /**
     * Set once in the constructor.
     */
    private CompositeApi api;

    SubmitPresenter(CompositeApi api) {
        this.api = api;
    }

    /**
     * The phone is sent through api.sendMessage. showLoading runs in the doOnSubscribe step, before the
     * result reaches onVerifyCodeResult.
     */
    @Override
    public void verifyCode(String phone) {
        addSubscription(
                api.sendMessage(phone)
                        .compose(RxSchedulers.io())
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription empty) throws Exception {
                                SubmitPresenter.this.view.showLoading();
                            }
                        })
                        .subscribeWith(new ViewObserver<ResultMessage>(view) {
                            @Override
                            public void onResult(ResultMessage result) {
                                SubmitPresenter.this.view.onVerifyCodeResult(result);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Only delegates, so errors behave as without the override; no
                                // "411" check is made here.
                                super.onError(throwable);
                            }
                        })
        );
    }

    @Override
    public void verifyCodeAndPhone(String phone, String code) {
        // The phone and code go to api.login unchanged, in that order.
        addSubscription(
                api.login(phone, code)
                        .compose(RxSchedulers.io())
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription empty) throws Exception {
                                // Shown on subscription, before onLoginResult receives the
                                // outcome.
                                SubmitPresenter.this.view.showLoading();
                            }
                        })
                        .subscribeWith(new ViewObserver<ResultMessage>(view) {
                            @Override
                            public void onResult(ResultMessage result) {
                                // The raw ResultMessage is passed on without handleResult, so the
                                // view must read its outcome itself.
                                SubmitPresenter.this.view.onLoginResult(result);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Same plain delegation as in verifyCode.
                                super.onError(throwable);
                            }
                        })
        );
    }
}
