/*
 * Presenter that loads the user and the agent through CompositeApi. Each chain unwraps its payload
 * with handleResult and then calls a no-argument view method, onSelectCustomer or onSelectAgent.
 * Both chains replace the base error handling: a message of exactly "411" calls showLogin for the
 * user load and showAgentLogin for the agent load, and other errors produce no view call.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.User;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    private CompositeApi dataManager;
    UserInfoPresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }

    public void loadUser() {
        addSubscribe(dataManager.getUserInfo()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<User>(view) {
                    @Override
                    public void onNext(User user) {
                        handleUser(user);
                    }

                    public void handleUser(User user) {
                        UserInfoPresenter.this.view.onSelectCustomer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A message of exactly "411" asks for login. Other errors are dropped,
                        // since super.onError is not called.
                        if ("411".equals(e.getMessage())) {
                            UserInfoPresenter.this.view.showLogin();
                        }
                    }
                }));
    }

    public void loadAgent() {
        // getAgent takes no arguments; a successful load only signals the view through
        // onSelectAgent.
        addSubscribe(dataManager.getAgent()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<Agent>(view) {
                    @Override
                    public void onNext(Agent agent) {
                        handleAgent(agent);
                    }

                    public void handleAgent(Agent agent) {
                        UserInfoPresenter.this.view.onSelectAgent();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No super.onError call here either, so only the "411" case reaches the
                        // view.
                        if ("411".equals(e.getMessage())) {
                            UserInfoPresenter.this.view.showAgentLogin();
                        }
                    }
                }));
    }
}
