/*
 * Presenter that loads the current list of car applications from CompositeApi and hands it to the
 * contract view. Its single chain unwraps the result with handleResult and shows the list through
 * showApplies. For an error whose message is exactly "411", it calls showNotLogin after the base
 * handling.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.vo.CarApplyVo;

import java.util.List;

public class CarApplyPresenter extends BasePresenter<CarApplyContract.View> implements CarApplyContract.Presenter {
    private CompositeApi dataManager;
    CarApplyPresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }

    public void loadApplyList() {
        addSubscribe(dataManager.getApplyList()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<List<CarApplyVo>>(view) {
                    @Override
                    public void onNext(List<CarApplyVo> applyVos) {
                        handleApplyList(applyVos);
                    }

                    public void handleApplyList(List<CarApplyVo> agents) {
                        CarApplyPresenter.this.view.showApplies(agents);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first for every error; a null message simply
                        // fails the equals test below.
                        super.onError(e);
                        if ("411".equals(e.getMessage())) {
                            CarApplyPresenter.this.view.showNotLogin();

                        }
                    }
                }));
    }
}
