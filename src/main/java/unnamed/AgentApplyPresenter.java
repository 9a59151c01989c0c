/*
 * Presenter that fetches agent applications for a status and changes one application's status
 * through CompositeApi, then reports each outcome to its contract view. Each method builds one Rx
 * chain, passes the resulting subscriber to addSubscribe, and calls the view from inside the
 * subscriber's callbacks. Both chains run the base error handling and then call showLogin for an
 * error whose message is exactly "411". A successful status change triggers view.reload and does
 * not show the returned message.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarAgentApply;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import java.util.List;

public class AgentApplyPresenter extends BasePresenter<AgentApplyContract.View> implements AgentApplyContract.Presenter {
    private CompositeApi dataManager;
    AgentApplyPresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Loads the agent applications for the given status.
     */
    public void loadApplies(int status) {
        // handleResult sits before the subscriber, so onNext receives the List<CarAgentApply> that
        // step yields; status is passed straight to getAgentApplies.
        addSubscribe(dataManager.getAgentApplies(status)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<List<CarAgentApply>>(view) {

                    @Override
                    public void onNext(List<CarAgentApply> agentApplies) {
                        handleApplies(agentApplies);
                    }

                    public void handleApplies(List<CarAgentApply> applies) {
                        // The qualified this names the presenter's view field explicitly, not any
                        // member of the anonymous subscriber.
                        AgentApplyPresenter.this.view.showCustomers(applies);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base handling covers every error, including
                        // "411", before the login prompt.
                        super.onError(e);
                        if ("411".equals(e.getMessage())) {
                            AgentApplyPresenter.this.view.showLogin();
                        }
                    }
                }));
    }

    public void changeApplyStatus(int id, int status) {
        // Unlike loadApplies, no handleResult step is composed, so onNext receives the
        // ResultMessage as it comes back.
        addSubscribe(dataManager.changeApplyStatus(id, status)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new ViewSubscriber<ResultMessage>(view) {
                    @Override
                    public void onNext(ResultMessage message) {
                        handleResult(message);
                    }

                    public void handleResult(ResultMessage message) {
                        // The ResultMessage content is never read here; any successful emission
                        // reloads the view, which is how the changed status becomes visible.
                        AgentApplyPresenter.this.view.reload();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if ("411".equals(e.getMessage())) {
                            AgentApplyPresenter.this.view.showLogin();
                        }
                    }
                }));
    }
}
