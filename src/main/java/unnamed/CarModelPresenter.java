/*
 * Presenter for choosing and submitting a car. loadBrandNames fetches brand names, loadCycles
 * takes a brand string, loadStyles takes a numeric cycle id, and submitCar sends a style id, a
 * number and a multipart body. Each lookup passes one list to a matching view method; brand names
 * go through handleNameResult, while cycles and styles use handleResult. The submit chain shows
 * loading on subscribe and passes the returned ResultMessage to showCarResult.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarCycle;
import com.dalmelia.ajid.wafc.model.bean.CarStyle;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import io.reactivex.functions.Consumer;
import okhttp3.MultipartBody;
import org.reactivestreams.Subscription;

import java.util.List;

public class CarModelPresenter extends BasePresenter<CarComponent.CarView> implements CarComponent.Presenter {
    private CompositeApi dataManager;
    CarModelPresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Sends carStyleId, number and the raw body in one request. The ResultMessage is shown without a
     * handleResult step.
     */
    public void submitCar(int carStyleId, int number, MultipartBody body) {
        addSubscribe(dataManager.submitCar(carStyleId, number, body)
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
                        // The message is passed on whole; success or failure in its content is for
                        // the view to read.
                        CarModelPresenter.this.view.showCarResult(message);
                    }
                }));
    }

    public void loadBrandNames() {
        // handleNameResult is used here instead of handleResult, and onNext receives the
        // List<String> of brand names it yields.
        addSubscribe(dataManager.getBrandNames()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleNameResult())
                .subscribeWith(new ViewSubscriber<List<String>>(view){
                    @Override
                    public void onNext(List<String> strings) {
                        handleBrandNames(strings);
                    }

                    public void handleBrandNames(List<String> list) {
                        CarModelPresenter.this.view.showCarNames(list);
                    }
                }));
    }

    /**
     * brand is passed unchanged to getCycles, and the unwrapped List<CarCycle> goes to
     * showCarCycles.
     */
    public void loadCycles(String brand) {
        addSubscribe(dataManager.getCycles(brand)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<List<CarCycle>>(view) {
                    @Override
                    public void onNext(List<CarCycle> carCycles) {
                        handleCycles(carCycles);
                    }

                    public void handleCycles(List<CarCycle> cycles) {
                        CarModelPresenter.this.view.showCarCycles(cycles);
                    }
                }));
    }

    /**
     * Takes the numeric cycle id.
     */
    public void loadStyles(int cycleId) {
        addSubscribe(dataManager.getStyles(cycleId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<List<CarStyle>>(view){
                    @Override
                    public void onNext(List<CarStyle> carStyles) {
                        handleStyles(carStyles);
                    }

                    public void handleStyles(List<CarStyle> carStyles) {
                        CarModelPresenter.this.view.showCarStyles(carStyles);
                    }
                }));
    }
}
