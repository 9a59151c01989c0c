/*
 * Submits feedback through four CompositeApi calls that differ only in endpoint and body form:
 * putSuggest or putAgentSuggest, each with a Suggest or a MultipartBody. All four share one
 * pipeline: RxTransformers.io(), showLoading on subscribe, a ResultSubscriber built with the view,
 * and addSubscription. Success goes to showFeedbackResult and failure to showFeedbackError after
 * base handling, so a change to one flow usually belongs in all four. token is passed through on
 * every call without checks.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.Suggest;

import io.reactivex.functions.Consumer;
import okhttp3.MultipartBody;
import org.reactivestreams.Subscription;

public class SuggestPresenter extends BasePresenter<FeedbackComponent.FeedbackView> implements FeedbackComponent.Presenter {

    private CompositeApi apiService;

    /**
     * Package-private; SuggestPresenterFactory supplies the api.
     */
    SuggestPresenter(CompositeApi apiService) {
        this.apiService = apiService;
    }

    /**
     * The submit methods call putSuggest and the save methods call putAgentSuggest. Keep each pair on
     * its own call.
     */
    public void submitSuggest(String token, Suggest suggest) {
        // token and suggest reach putSuggest unchanged; no null or empty check is made.
        addSubscription(apiService.putSuggest(token, suggest)
                .compose(RxTransformers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Runs on subscription, so the loading state starts before either result
                        // callback can fire.
                        view.showLoading();
                    }
                })
                .subscribeWith(new ResultSubscriber<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        view.showFeedbackResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the raw message is shown;
                        // Throwable.getMessage can be null, and that null is passed on to the
                        // view.
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        view.showFeedbackError(errorMsg);
                    }
                }));
    }

    /**
     * Same flow as submitSuggest, except the caller has already assembled the body as a MultipartBody.
     */
    public void submitSuggestWithImage(String token, MultipartBody multipartBody) {
        // Calls the MultipartBody overload of putSuggest, separate from the Suggest form above.
        addSubscription(apiService.putSuggest(token, multipartBody)
                .compose(RxTransformers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Loading starts on subscription here too.
                        view.showLoading();
                    }
                })
                .subscribeWith(new ResultSubscriber<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        view.showFeedbackResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error order as submitSuggest: base handling, then the message.
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        view.showFeedbackError(errorMsg);
                    }
                }));
    }

    /**
     * Handling is identical to submitSuggest; only the api call differs (putAgentSuggest).
     */
    public void saveSuggest(String token, Suggest suggest) {
        // Only the endpoint differs from submitSuggest; token and suggest are passed unchanged.
        addSubscription(apiService.putAgentSuggest(token, suggest)
                .compose(RxTransformers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ResultSubscriber<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        view.showFeedbackResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling first, then the possibly null message goes to
                        // showFeedbackError.
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        view.showFeedbackError(errorMsg);
                    }
                }));
    }

    /**
     * Multipart form of saveSuggest, using putAgentSuggest with the same handling.
     */
    public void saveSuggestWithImage(String token, MultipartBody multipartBody) {
        // MultipartBody overload of putAgentSuggest; the caller builds the parts.
        addSubscription(apiService.putAgentSuggest(token, multipartBody)
                .compose(RxTransformers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ResultSubscriber<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        view.showFeedbackResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error order as the other three methods.
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        view.showFeedbackError(errorMsg);
                    }
                }));
    }
}
