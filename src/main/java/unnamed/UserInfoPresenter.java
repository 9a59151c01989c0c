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
                .a(RxTransformers.applySchedulers())
                .a(RxTransformers.handleResult())
                .c(new ViewSubscriber<User>(view) {
                    @Override
                    public void a_(User user) {
                        handleUser(user);
                    }

                    // The User value is not passed on. The view only learns that loading finished.
                    public void handleUser(User user) {
                        UserInfoPresenter.this.view.onUserLoaded();
                    }

                    @Override
                    public void a(Throwable e) {
                        // A message of exactly "411" asks for login. Other errors are dropped,
                        // since super.a is not called.
                        if ("411".equals(e.getMessage())) {
                            UserInfoPresenter.this.view.showLogin();
                        }
                    }
                }));
    }

    public void loadAgent() {
        addSubscribe(dataManager.getAgent()
                .a(RxTransformers.applySchedulers())
                .a(RxTransformers.handleResult())
                .c(new ViewSubscriber<Agent>(view) {
                    @Override
                    public void a_(Agent agent) {
                        handleAgent(agent);
                    }

                    // The Agent value is not passed on. The view only learns that loading
                    // finished.
                    public void handleAgent(Agent agent) {
                        UserInfoPresenter.this.view.onAgentLoaded();
                    }

                    @Override
                    public void a(Throwable e) {
                        // Here "411" calls showAgentLogin, not showLogin, so the two loads prompt
                        // separately.
                        if ("411".equals(e.getMessage())) {
                            UserInfoPresenter.this.view.showAgentLogin();
                        }
                    }
                }));
    }
}
