/*
 * Loads the collection list of CarVo items, cancels an entry by car id, and checks the user,
 * reporting each outcome to the CarContract.View. The load requests are unwrapped by handleResult
 * and, after the base error handling, turn an exact "411" error message into onLoginExpired. The
 * cancel request gets the raw ResultMessage and leaves errors entirely to the base ViewObserver.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.User;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;

public class CarPresenter extends BasePresenter<CarContract.View> implements CarContract.Presenter {
    private CompositeApi api;

    CarPresenter(CompositeApi api) {
        this.api = api;
    }

    @Override
    public void attachView(CarContract.View view) {
        // Adds nothing to BasePresenter.attachView.
        super.attachView(view);
    }

    @Override
    public void loadCars() {
        // handleResult sits between the request and the observer here, so onResult receives the
        // List<CarVo> directly.
        addSubscription(api.getCollection()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<List<CarVo>>(view) {
                    @Override
                    public void onResult(List<CarVo> result) {
                        CarPresenter.this.view.showCollection(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Base handling runs first for every error, then "411" also triggers
                        // onLoginExpired, so an expired login gets both.
                        super.onError(throwable);
                        if ("411".equals(throwable.getMessage())) {
                            CarPresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }

    /**
     * carId is passed on unchanged, and the result goes to onCancelResult.
     */
    @Override
    public void cancelCollection(int carId) {
        addSubscription(api.cancelCollection(carId)
                .compose(RxSchedulers.io())
                .subscribeWith(new ViewObserver<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        CarPresenter.this.view.onCancelResult(result);
                    }
                }));
    }

    @Override public void loadUser() {
        addSubscription(api.getUser()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<User>(view) {
                    @Override
                    public void onResult(User result) {
                        // The User value is not passed on; a successful request only signals
                        // onLoginSuccess.
                        CarPresenter.this.view.onLoginSuccess();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if ("411".equals(throwable.getMessage())) {
                            CarPresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }
}
