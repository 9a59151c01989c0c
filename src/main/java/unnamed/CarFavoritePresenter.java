/*
 * Presenter for a car detail and favorites screen. It loads a discounted car list, a CarFavorite
 * detail and a text through handleResult chains. It adds or removes a favorite by car id through
 * chains that deliver the ResultMessage as is. Each result goes to its own view method. Only the
 * add and remove chains override onError, and they react solely to a message of exactly "411" by
 * calling goToLogin; the load chains keep the base ViewSubscriber error handling.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarFavorite;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;

public class CarFavoritePresenter extends BasePresenter<CarFavoriteContract.View> implements CarFavoriteContract.Presenter {
    private CompositeApi dataManager;
    CarFavoritePresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }

    public void loadCarList() {
        // The data comes from getDiscountCarList, and the unwrapped list reaches the view
        // unchanged through showCarList.
        addSubscribe(dataManager.getDiscountCarList()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<List<CarVo>>(view){

                    @Override
                    public void onNext(List<CarVo> cars) {
                        handleCarList(cars);
                    }

                    public void handleCarList(List<CarVo> cars) {
                        CarFavoritePresenter.this.view.showCarList(cars);
                    }
                }));
    }

    public void loadFavorite() {
        // getCarDetail is called with no argument; the CarFavorite that handleResult yields goes
        // to showCarDetail.
        addSubscribe(dataManager.getCarDetail()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<CarFavorite>(view) {
                    @Override
                    public void onNext(CarFavorite carFavorite) {
                        handleFavorite(carFavorite);
                    }

                    public void handleFavorite(CarFavorite result) {
                        CarFavoritePresenter.this.view.showCarDetail(result);
                    }
                }));
    }

    public void addFavorite(int carId) {
        // No handleResult step: onNext gets the ResultMessage itself and passes it to
        // onFavoriteResult without checking its content.
        addSubscribe(dataManager.addFavorite(carId)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new ViewSubscriber<ResultMessage>(view){
                    @Override
                    public void onNext(ResultMessage resultMessage) {
                        handleResult(resultMessage);
                    }

                    public void handleResult(ResultMessage result) {
                        // The view receives the whole ResultMessage and is left to read success or
                        // failure from it.
                        CarFavoritePresenter.this.view.onFavoriteResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a message exactly equal to "411" asks for login, and a null message
                        // never matches. Other errors are dropped because super.onError is not called.
                        if ("411".equals(e.getMessage())) {
                            CarFavoritePresenter.this.view.goToLogin();

                        }
                    }
                }));
    }

    public void removeFavorite(int carId) {
        // Built like addFavorite, but the message is reported through showRemoveResult instead of
        // onFavoriteResult.
        addSubscribe(dataManager.removeFavorite(carId)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new ViewSubscriber<ResultMessage>(view){
                    @Override
                    public void onNext(ResultMessage resultMessage) {
                        handleResult(resultMessage);
                    }

                    public void handleResult(ResultMessage result) {
                        CarFavoritePresenter.this.view.showRemoveResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same "411" rule as addFavorite. Without super.onError, other errors show
                        // nothing.
                        if ("411".equals(e.getMessage())) {
                            CarFavoritePresenter.this.view.goToLogin();

                        }
                    }
                }));
    }

    public void loadText() {
        // The emitted string is shown as is through showText. Errors take the base handling, since
        // onError is not overridden here.
        addSubscribe(dataManager.getText()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<String>(view) {
                    @Override
                    public void onNext(String s) {
                        handleText(s);
                    }

                    public void handleText(String text) {
                        CarFavoritePresenter.this.view.showText(text);
                    }
                }));
    }
}
