/*
 * Loads the gift list and the user's credit count for the IntegrationContract.IntegrationView;
 * both results are unwrapped by handleResult and passed on unchanged.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Gift;

import java.util.List;

public class GiftPresenter extends BasePresenter<IntegrationContract.IntegrationView> implements IntegrationContract.Presenter {
    /**
     * Set once in the constructor and used by both requests.
     */
    private CompositeApi api;

    GiftPresenter(CompositeApi api) {
        this.api = api;
    }

    @Override
    public void loadGifts() {
        // Neither this chain nor loadCount overrides onError, so failures get only the base
        // ViewObserver handling and there is no "411" check.
        addSubscription(api.getGifts()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<List<Gift>>(view) {
                    @Override
                    public void onResult(List<Gift> result) {
                        GiftPresenter.this.view.setGifts(result);

                    }
                }));
    }

    @Override
    public void loadCount() {
        addSubscription(api.getUserCredits()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<Integer>(view) {
                    @Override
                    public void onResult(Integer result) {
                        GiftPresenter.this.view.showCount(result);
                    }
                }));
    }
}
