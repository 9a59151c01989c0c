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
     * Loads the agent applications for the given carId.
     */
    public void loadApplies(int carId) {
        addSubscribe(dataManager.getAgentApplies(carId)
                .a(RxTransformers.applySchedulers())
                .a(RxTransformers.handleResult())
                .c(new ViewSubscriber<List<CarAgentApply>>(view) {

                    @Override
                    public void a_(List<CarAgentApply> agentApplies) {
                        handleApplies(agentApplies);
                    }

                    public void handleApplies(List<CarAgentApply> applies) {
                        AgentApplyPresenter.this.view.showApplies(applies);
                    }

                    @Override
                    public void a(Throwable e) {
                        // super.a runs first, so the base handling covers every error, including
                        // "411", before the login prompt.
                        super.a(e);
                        if ("411".equals(e.getMessage())) {
                            AgentApplyPresenter.this.view.showLogin();
                        }
                    }
                }));
    }

    /**
     * The returned message is not passed on. The view only learns that the submission succeeded.
     */
    public void submitApply(int agentId, int applyId) {
        addSubscribe(dataManager.submitApply(agentId, applyId)
                .a(RxTransformers.applySchedulers())
                .c(new ViewSubscriber<ResultMessage>(view) {
                    @Override
                    public void a_(ResultMessage message) {
                        handleResult(message);
                    }

                    public void handleResult(ResultMessage message) {
                        AgentApplyPresenter.this.view.onApplySubmitted();
                    }

                    @Override
                    public void a(Throwable e) {
                        // Same order as above: base handling first, then the login prompt for
                        // "411".
                        super.a(e);
                        if ("411".equals(e.getMessage())) {
                            AgentApplyPresenter.this.view.showLogin();
                        }
                    }
                }));
    }
}
