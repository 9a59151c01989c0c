package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

/**
 * Presenter for the verify screen. Each request chain is handed to addSubscription from
 * BasePresenter.
 */
public class SubmitPresenter extends BasePresenter<VerifyContract.View> implements VerifyContract.Presenter {
    private CompositeApi api;

    SubmitPresenter(CompositeApi api) {
        this.api = api;
    }

    /**
     * The code is sent through api.queryByName. showLoading runs in the Callback step, before the
     * result reaches onVerifyCodeResult.
     */
    @Override
    public void verifyCode(String verifyCode) {
        addSubscription(
                api.queryByName(verifyCode)
                        .a(RxSchedulers.io())
                        .a(new Callback<Empty>() {
                            @Override
                            public void call(Empty empty) throws Exception {
                                SubmitPresenter.this.view.showLoading();
                            }
                        })
                        .c(new ViewObserver<ResultMessage>(view) {
                            @Override
                            public void onResult(ResultMessage result) {
                                SubmitPresenter.this.view.onVerifyCodeResult(result);
                            }

                            // This override only delegates to the base handler. Errors therefore
                            // get the ViewObserver handling and no callback from this class.
                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        })
        );
    }

    /**
     * Same shape as verifyCode, but with phone and code going to api.login and the result going to
     * onLoginResult.
     */
    @Override
    public void verifyCodeAndPhone(String phone, String code) {
        addSubscription(
                api.login(phone, code)
                        .a(RxSchedulers.io())
                        .a(new Callback<Empty>() {
                            @Override
                            public void call(Empty empty) throws Exception {
                                SubmitPresenter.this.view.showLoading();
                            }
                        })
                        .c(new ViewObserver<ResultMessage>(view) {
                            @Override
                            public void onResult(ResultMessage result) {
                                SubmitPresenter.this.view.onLoginResult(result);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        })
        );
    }
}
