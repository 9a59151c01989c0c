/*
 * Loads paged car records and a platform back value through CompositeApi and passes each to the
 * attached CarVoView. Both chains compose RxTransformers.io(), subscribe a ResultSubscriber built
 * with the view, and register with addSubscription.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;

import java.util.List;
import java.util.Map;

public class CarListPresenter extends BasePresenter<CarVoComponent.CarVoView> implements CarVoComponent.Presenter {

    private CompositeApi apiService;

    /**
     * Package-private; CarListPresenterFactory builds it with the api.
     */
    CarListPresenter(CompositeApi apiService) {
        this.apiService = apiService;
    }

    /**
     * queryMap is forwarded unchanged. list() narrows the paged ResultTotal<List<CarVo>> to
     * List<CarVo>, as the subscriber types here and in CarSearchPresenter2 show, so no total
     * reaches the view. No loading state is shown.
     */
    public void loadCars(Map<String, Object> queryMap) {
        addSubscription(apiService.getCarsPaged(queryMap)
                .compose(RxTransformers.io())
                .compose(RxTransformers.list())
                .subscribeWith(new ResultSubscriber<List<CarVo>>(view) {
                    @Override
                    public void onResult(List<CarVo> result) {
                        view.showCarVos(result);
                    }
                }));
    }

    /**
     * Unlike loadCars, this chain shows loading and composes no list() or result() step.
     */
    public void loadPlatformBack() {
        // Shows loading first. The header image address then arrives from getPlatformBack as
        // Result<String>.
        addSubscription(apiService.getPlatformBack()
                .compose(RxTransformers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ResultSubscriber<Result<String>>(view) {
                    @Override
                    public void onResult(Result<String> result) {
                        view.showCarResult(result);
                    }
                })
        );
    }
}
