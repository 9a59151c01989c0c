/*
 * Loads the RealityExchange list and checks the user for a view typed as
 * RealityExchangeComponent.RealityExchangeView, while implementing ExchangeInfoContract.Presenter.
 * Both chains unwrap their result with handleResult, run the base error handling first, and report
 * an exact "411" error message as onLoginExpired.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.RealityExchange;
import com.dalmelia.ajid.wafc.model.bean.User;

import java.util.List;

public class ExchangeInfoPresenter extends BasePresenter<RealityExchangeComponent.RealityExchangeView> implements ExchangeInfoContract.Presenter {
    /**
     * Set once by the constructor.
     */
    private CompositeApi api;

    ExchangeInfoPresenter(CompositeApi api) {
        this.api = api;
    }

    @Override
    public void loadExchanges() {
        addSubscription(api.getRealityExchanges()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<List<RealityExchange>>(view) {
                    @Override
                    public void onResult(List<RealityExchange> result) {
                        // The full list goes to the view; ExchangePresenter makes the same request
                        // but passes on only its size.
                        ExchangeInfoPresenter.this.view.showExchanges(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A null message cannot throw here because equals is called on the
                        // literal.
                        if ("411".equals(throwable.getMessage())) {
                            ExchangeInfoPresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }

    @Override
    public void loadUser() {
        addSubscription(api.getUser()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<User>(view) {
                    @Override
                    public void onResult(User result) {
                        // Only success is reported; the User data is not forwarded.
                        ExchangeInfoPresenter.this.view.onLoginSuccess();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if ("411".equals(throwable.getMessage())) {
                            ExchangeInfoPresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }
}
