/*
 * Feeds the user view with counts and user data: the exchange list and the collection list are
 * fetched only to report their sizes, and the user is fetched for either showUser or refreshUser.
 * All four requests go through handleResult, none calls the base onError, and each reports only an
 * exact "411" error message, as onLoginExpired. The presenter keeps no state of its own besides
 * the api, and nothing in this class makes one call depend on another.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.RealityExchange;
import com.dalmelia.ajid.wafc.model.bean.User;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;

/**
 * Loads exchange counts, car counts and user data for the user view.
 */
public class ExchangePresenter extends BasePresenter<UserComponent.UserView> implements UserComponent.Presenter {
    /**
     * Set once by the constructor and used by every request here.
     */
    private CompositeApi api;

    ExchangePresenter(CompositeApi api) {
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
                        // Only the size is kept; an empty list shows 0 and the items themselves
                        // are dropped.
                        ExchangePresenter.this.view.showExchangeCount(result.size());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // No super.onError here, so other errors stop in this callback; equals on
                        // the literal keeps a null message from throwing.
                        if ("411".equals(throwable.getMessage())) {
                            ExchangePresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }

    @Override
    public void loadCarList() {
        addSubscription(api.getCollection()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<List<CarVo>>(view) {
                    @Override
                    public void onResult(List<CarVo> result) {
                        // As with exchanges, just the count is passed on, e.g. a list of 3 cars
                        // shows 3.
                        ExchangePresenter.this.view.showCollectionCount(result.size());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Same "411" rule as loadExchanges, again without the base error handling.
                        if ("411".equals(throwable.getMessage())) {
                            ExchangePresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }

    /**
     * Makes the same api.getUser request as loadUserInfo. The two differ only in passing the User
     * to showUser or to refreshUser.
     */
    @Override
    public void loadUser() {
        addSubscription(api.getUser()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<User>(view) {
                    @Override
                    public void onResult(User result) {
                        ExchangePresenter.this.view.showUser(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if ("411".equals(throwable.getMessage())) {
                            ExchangePresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }

    /**
     * Same request as loadUser, but the result goes to refreshUser.
     */
    @Override
    public void loadUserInfo() {
        addSubscription(api.getUser()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<User>(view) {
                    @Override
                    public void onResult(User result) {
                        ExchangePresenter.this.view.refreshUser(result);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors other than "411" end here for this refresh as well.
                        if ("411".equals(throwable.getMessage())) {
                            ExchangePresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }

}
