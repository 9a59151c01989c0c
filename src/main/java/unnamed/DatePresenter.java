/*
 * Loads the list of CarDate records and checks the current user for the DateContract.View. Both
 * requests are unwrapped through handleResult; on failure each first runs the base ViewObserver
 * error handling and then maps an exact "411" message to onLoginExpired.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarDate;
import com.dalmelia.ajid.wafc.model.bean.User;

import java.util.List;

public class DatePresenter extends BasePresenter<DateContract.View> implements DateContract.Presenter {
    /**
     * Given once by the constructor; both requests of this presenter use it.
     */
    private CompositeApi api;

    DatePresenter(CompositeApi api) {
        this.api = api;
    }

    @Override
    public void loadDates() {
        addSubscription(api.getCarDates()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<List<CarDate>>(view) {
                    @Override
                    public void onResult(List<CarDate> result) {
                        // The whole list is handed on as history, unchanged and unsorted here.
                        DatePresenter.this.view.showHistory(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Comparing from the literal side keeps a null error message from
                        // throwing.
                        if ("411".equals(throwable.getMessage())) {
                            DatePresenter.this.view.onLoginExpired();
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
                        // The fetched User itself is ignored; success alone is reported.
                        DatePresenter.this.view.onLoginSuccess();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if ("411".equals(throwable.getMessage())) {
                            DatePresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }
}
