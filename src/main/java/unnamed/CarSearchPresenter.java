/*
 * Presenter that searches cars with a parameter map built by the caller and loads a list of
 * Constant values for the search screen. Search results pass through handleSearchResult and
 * constants through handleResult. Each unwrapped list goes to one view method, and both chains
 * keep the base error handling.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Constant;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;
import java.util.Map;

public class CarSearchPresenter extends BasePresenter<CarSearchContract.View> implements CarSearchContract.Presenter {
    private CompositeApi dataManager;
    CarSearchPresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }

    public void searchCars(Map<String, Object> map) {
        // The map goes to searchCars unchanged, so its keys and values must already be what the
        // request expects.
        addSubscribe(dataManager.searchCars(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleSearchResult())
                .subscribeWith(new ViewSubscriber<List<CarVo>>(view) {
                    @Override
                    public void onNext(List<CarVo> cars) {
                        handleCars(cars);
                    }

                    public void handleCars(List<CarVo> cars) {
                        CarSearchPresenter.this.view.showCarList(cars);
                    }
                })
        );
    }

    public void loadConstants() {
        // getConstants takes no arguments, and its unwrapped list is shown through showBanners.
        addSubscribe(dataManager.getConstants()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<List<Constant>>(view) {
                    @Override
                    public void onNext(List<Constant> constants) {
                        handleConstants(constants);
                    }

                    public void handleConstants(List<Constant> constants) {
                        CarSearchPresenter.this.view.showBanners(constants);

                    }
                }));
    }
}
