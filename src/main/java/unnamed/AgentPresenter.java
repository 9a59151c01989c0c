/*
 * Sends two requests through the injected CompositeApi and hands each outcome to the attached
 * ApplyView. Each chain composes RxTransformers.io(), subscribes a ResultSubscriber built with the
 * view, and registers the subscription with addSubscription from BasePresenter. Only applyCar
 * shows a loading state, and only loadAreas composes RxTransformers.result().
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.Result;

import io.reactivex.functions.Consumer;
import okhttp3.MultipartBody;
import org.reactivestreams.Subscription;

import java.util.List;
import java.util.Map;

public class AgentPresenter extends BasePresenter<ApplyContract.ApplyView> implements ApplyContract.ApplyPresenter {

    /**
     * Set once by the constructor; every request in this class goes through it.
     */
    private CompositeApi apiService;

    /**
     * Package-private, so instances come from code in this package such as AgentPresenterFactory.
     */
    AgentPresenter(CompositeApi apiService) {
        this.apiService = apiService;
    }

    /**
     * queryMap and multipartBody are forwarded to the api without checks or copies.
     */
    public void applyCar(Map<String, Object> queryMap, MultipartBody multipartBody) {
        // Calls applyCar, passing the queryMap fields and the multipart body together. The
        // view receives the whole Result<Agent>.
        addSubscription(apiService.applyCar(queryMap, multipartBody)
                .compose(RxTransformers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    // doOnSubscribe runs when the chain is subscribed, so showLoading fires before
                    // any result or error can reach the subscriber.
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ResultSubscriber<Result<Agent>>(view) {
                    @Override
                    public void onResult(Result<Agent> result) {
                        view.onSubmitResult(result);
                    }

                    // Only delegates to the base handler, so errors here behave exactly as
                    // ResultSubscriber handles them.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * The subscriber is typed List<String> because result() follows io(); no loading state is
     * shown for this request.
     */
    public void loadAreas() {
        addSubscription(apiService.getAreas()
                .compose(RxTransformers.io())
                .compose(RxTransformers.result())
                .subscribeWith(new ResultSubscriber<List<String>>(view) {
                    @Override
                    public void onResult(List<String> result) {
                        // The list goes to the view as received, including when it is empty.
                        view.onAreasLoaded(result);

                    }
                })
        );
    }
}
