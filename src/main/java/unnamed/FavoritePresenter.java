/*
 * Sends per-car favorite, unfavorite, history and detail requests plus a user lookup through
 * CompositeApi and reports to a FavoriteContract.View. Each chain composes RxTransformers.io(),
 * subscribes a ResultSubscriber built with the view and registers with addSubscription. The four
 * per-car calls share one error shape: base handling first, then a check of the message text.
 * checkLogin instead turns any failure into onLogout. No call shows a loading state.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarFavorite;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.User;

/**
 * Favorite actions for a car. Every call except checkLogin sends the view to login when the error
 * message is exactly "411".
 */
public class FavoritePresenter extends BasePresenter<FavoriteContract.View> implements FavoriteContract.Presenter {

    private CompositeApi apiService;

    /**
     * Package-private; FavoritePresenterFactory supplies the api.
     */
    FavoritePresenter(CompositeApi apiService) {
        this.apiService = apiService;
    }

    /**
     * carId is not checked, so zero or negative ids go to the api as given.
     */
    public void addFavorite(int carId) {
        // Calls putFavorite with carId. The outcome goes to showFavoriteResult.
        addSubscription(apiService.putFavorite(carId)
                .compose(RxTransformers.io())
                .subscribeWith(new ResultSubscriber<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        view.showFavoriteResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, so a "411" error gets both the base reaction
                        // and navigateToLogin.
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        // Constant-first equals means a null message does not throw; null or any
                        // other text skips navigation.
                        if ("411".equals(errorMsg)) {
                            view.navigateToLogin();
                        }
                    }
                }));
    }

    public void cancelFavorite(int carId) {
        // Calls removeFavorite with carId. The outcome goes to showUnfavoriteResult.
        addSubscription(apiService.removeFavorite(carId)
                .compose(RxTransformers.io())
                .subscribeWith(new ResultSubscriber<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        view.showUnfavoriteResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error order as addFavorite: base handling, then the "411" check.
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        if ("411".equals(errorMsg)) {
                            view.navigateToLogin();
                        }
                    }
                }));
    }

    public void putHistory(int carId) {
        // Calls putHistory with carId. Success changes nothing on the view; only errors are acted
        // on.
        addSubscription(apiService.putHistory(carId)
                .compose(RxTransformers.io())
                .subscribeWith(new ResultSubscriber<ResultMessage>(view) {
                    // Empty body, so a successful result is discarded.
                    @Override
                    public void onResult(ResultMessage result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling still runs for history errors even though success is
                        // silent.
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        if ("411".equals(errorMsg)) {
                            view.navigateToLogin();
                        }
                    }
                }));
    }

    /**
     * carId is final but the callbacks never read it; it is only passed to getFavorite.
     */
    public void loadCarDetail(final int carId) {
        // Only this method and checkLogin also apply RxTransformers.result().
        addSubscription(apiService.getFavorite(carId)
                .compose(RxTransformers.io())
                .compose(RxTransformers.result())
                .subscribeWith(new ResultSubscriber<CarFavorite>(view) {
                    @Override
                    public void onResult(CarFavorite result) {
                        // Because result() precedes the subscriber, the view gets a CarFavorite
                        // rather than the ResultMessage the other per-car calls receive.
                        view.showFavorite(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        if ("411".equals(errorMsg)) {
                            view.navigateToLogin();
                        }
                    }
                }));
    }

    public void checkLogin() {
        addSubscription(apiService.getUser()
                .compose(RxTransformers.io())
                .compose(RxTransformers.result())
                .subscribeWith(new ResultSubscriber<User>(view) {
                    @Override
                    public void onResult(User result) {
                        // Any User emitted counts as logged in; its fields are not checked here.
                        view.onUserLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called, so the base handling is skipped and every
                        // error, "411" included, ends in onLogout.
                        view.onLogout();

                    }
                }));
    }
}
