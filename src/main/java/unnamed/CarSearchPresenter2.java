/*
 * Runs the same getCarsPaged request three ways that differ only in what reaches the
 * CarVoListView: the whole ResultTotal for loadCarTotal, or the plain list for loadCarList and
 * searchCars. Every chain composes RxTransformers.io() and registers through addSubscription; none
 * shows loading or overrides onError. Each call sends its own request, so calling two methods with
 * the same map sends two requests.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultTotal;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;
import java.util.Map;

public class CarSearchPresenter2 extends BasePresenter<CarVoListComponent.CarVoListView> implements CarVoListComponent.Presenter {

    private CompositeApi apiService;

    /**
     * Public, unlike the package-private constructors of the other presenters.
     */
    public CarSearchPresenter2(CompositeApi apiService) {
        this.apiService = apiService;
    }

    /**
     * Only forwards to BasePresenter.attachView and adds no behaviour.
     */
    @Override
    public void attachView(CarVoListComponent.CarVoListView carVoListView) {
        super.attachView(carVoListView);
    }

    /**
     * No list() step, so showCarVoTotal gets the full ResultTotal<List<CarVo>>, including any
     * total it carries.
     */
    public void loadCarTotal(Map<String, Object> queryMap) {
        addSubscription(apiService.getCarsPaged(queryMap)
                .compose(RxTransformers.io())
                .subscribeWith(new ResultSubscriber<ResultTotal<List<CarVo>>>(view) {
                    @Override
                    public void onResult(ResultTotal<List<CarVo>> result) {
                        view.showCarVoTotal(result);
                    }
                }));
    }

    /**
     * list() narrows the result to List<CarVo> before showCarVoList.
     */
    public void loadCarList(Map<String, Object> queryMap) {
        addSubscription(apiService.getCarsPaged(queryMap)
                .compose(RxTransformers.io())
                .compose(RxTransformers.list())
                .subscribeWith(new ResultSubscriber<List<CarVo>>(view) {
                    @Override
                    public void onResult(List<CarVo> result) {
                        view.showCarVoList(result);
                    }
                }));
    }

    /**
     * Same request and transforms as loadCarList; only the view callback differs, so the caller
     * picks appendCarVoList by calling this method instead.
     */
    public void searchCars(Map<String, Object> queryMap) {
        addSubscription(apiService.getCarsPaged(queryMap)
                .compose(RxTransformers.io())
                .compose(RxTransformers.list())
                .subscribeWith(new ResultSubscriber<List<CarVo>>(view) {
                    @Override
                    public void onResult(List<CarVo> result) {
                        view.appendCarVoList(result);
                    }
                }));
    }
}
