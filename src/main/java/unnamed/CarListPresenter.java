package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;
import java.util.Map;

/**
 * Loads paged cars and the car type data for the same view.
 */
public class CarListPresenter extends BasePresenter<CarVoComponent.CarVoView> implements CarVoComponent.CarVoComponentBuilder {

    private CompositeApi apiService;

    CarListPresenter(CompositeApi apiService) {
        this.apiService = apiService;
    }

    public void loadCars(Map<String, Object> queryMap) {
        // The RxTransformers.list() step is why the subscriber receives List<CarVo>. Without it,
        // getCarsPaged yields ResultTotal<List<CarVo>>, as loadCarTotal shows.
        addSubscription(apiService.getCarsPaged(queryMap)
                .a(RxTransformers.io())
                .a(RxTransformers.list())
                .c(new ResultSubscriber<List<CarVo>>(view) {
                    @Override
                    public void onResult(List<CarVo> result) {
                        view.showCarVos(result);
                    }
                }));
    }

    public void loadCarTypes() {
        // Shows loading first. The car types then arrive from getPlatformBack as Result<String>.
        addSubscription(apiService.getPlatformBack()
                .a(RxTransformers.io())
                .a(new bjk<bus>() {
                    @Override
                    public void a(bus subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .c(new ResultSubscriber<Result<String>>(view) {
                    @Override
                    public void onResult(Result<String> result) {
                        view.showCarResult(result);
                    }
                })
        );
    }
}
