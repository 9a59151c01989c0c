package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarFavorite;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.User;

/**
 * Favorite actions for a car. Every call except loadUser sends the view to login when the error
 * message is exactly "411".
 */
public class FavoritePresenter extends BasePresenter<FavoriteContract.View> implements FavoriteContract.Presenter {

    private CompositeApi apiService;

    FavoritePresenter(CompositeApi apiService) {
        this.apiService = apiService;
    }

    public void deleteFavorite(int carId) {
        // Calls deleteAddress with carId. The outcome goes to showFavoriteResult.
        addSubscription(apiService.deleteAddress(carId)
                .a(RxTransformers.io())
                .c(new ResultSubscriber<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        view.showFavoriteResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        // Calling equals on the literal means a null message cannot throw. Any
                        // other error gets only the base handling.
                        if ("411".equals(errorMsg)) {
                            view.goToLogin();
                        }
                    }
                }));
    }

    public void addFavorite(int itemId) {
        // Calls removeFavorite with itemId. The outcome goes to showUnfavoriteResult.
        addSubscription(apiService.removeFavorite(itemId)
                .a(RxTransformers.io())
                .c(new ResultSubscriber<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        view.showUnfavoriteResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        if ("411".equals(errorMsg)) {
                            view.goToLogin();
                        }
                    }
                }));
    }

    public void cancelFavorite(int carId) {
        // Calls removeApply with carId. Success changes nothing on the view; only errors are acted
        // on.
        addSubscription(apiService.removeApply(carId)
                .a(RxTransformers.io())
                .c(new ResultSubscriber<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        if ("411".equals(errorMsg)) {
                            view.goToLogin();
                        }
                    }
                }));
    }

    public void loadFavorite(final int drivingFavoriteApplyId) {
        // Only this method and loadUser also apply RxTransformers.main().
        addSubscription(apiService.getFavorite(drivingFavoriteApplyId)
                .a(RxTransformers.io())
                .a(RxTransformers.main())
                .c(new ResultSubscriber<CarFavorite>(view) {
                    @Override
                    public void onResult(CarFavorite result) {
                        view.showFavorite(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        if ("411".equals(errorMsg)) {
                            view.goToLogin();
                        }
                    }
                }));
    }

    public void loadUser() {
        addSubscription(apiService.getUser()
                .a(RxTransformers.io())
                .a(RxTransformers.main())
                .c(new ResultSubscriber<User>(view) {
                    @Override
                    public void onResult(User result) {
                        view.showUser(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called, so the base handling is skipped and every
                        // error, "411" included, ends in showUserError.
                        view.showUserError();
                    }
                }));
    }
}
