package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.Result;

import java.util.List;
import java.util.Map;

/**
 * Handles the agent application and the list of names shown with it.
 */
public class AgentPresenter extends BasePresenter<ApplyContract.ApplyView> implements ApplyContract.ApplyPresenter {

    private CompositeApi apiService;

    AgentPresenter(CompositeApi apiService) {
        this.apiService = apiService;
    }

    public void queryAgents(Map<String, Object> queryMap, bpu multipartBody) {
        // Calls registerAgent, passing the queryMap fields and the multipart body together. The
        // view receives the whole Result<Agent>.
        addSubscription(apiService.registerAgent(queryMap, multipartBody)
                .a(RxTransformers.io())
                .a(new bjk<bus>() {
                    @Override
                    public void a(bus subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .c(new ResultSubscriber<Result<Agent>>(view) {
                    @Override
                    public void onResult(Result<Agent> result) {
                        view.showApplyResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base handling runs; nothing extra reaches the view.
                        super.onError(e);
                    }
                })
        );
    }

    public void loadAgentNames() {
        // The names come from getAreas and are handed to the view unchanged as a List<String>.
        addSubscription(apiService.getAreas()
                .a(RxTransformers.io())
                .a(RxTransformers.main())
                .c(new ResultSubscriber<List<String>>(view) {
                    @Override
                    public void onResult(List<String> result) {
                        view.showAgentNames(result);
                    }
                })
        );
    }
}
