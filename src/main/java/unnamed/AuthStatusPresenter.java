/*
 * Loads the check record and the agent record through CompositeApi and shows each on the attached
 * CheckComponent.CheckView. Both requests unwrap their result through handleResult and treat an
 * error whose message is exactly "411" as an expired login.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.Check;

public class AuthStatusPresenter extends BasePresenter<CheckComponent.CheckView> implements CheckComponent.Presenter {
    private CompositeApi api;

    AuthStatusPresenter(CompositeApi api) {
        this.api = api;
    }

    public void loadCheck(){
        addSubscription(api.getCheck()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<Check>(view) {
                    @Override
                    public void onResult(Check check) {
                        AuthStatusPresenter.this.view.showCheck(check);
                    }

                    // super.onError is not called, so the base ViewObserver handling is skipped
                    // and any error other than "411" is dropped here.
                    @Override
                    public void onError(Throwable throwable) {
                        // Calling equals on the literal keeps a null message from throwing; a
                        // message such as "4110" does not match.
                        if ("411".equals(throwable.getMessage())) {
                            AuthStatusPresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }


    public void loadAgent(){
        addSubscription(api.getAgent()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<Agent>(view) {
                    @Override
                    public void onResult(Agent agent) {
                        AuthStatusPresenter.this.view.showAgent(agent);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Same rule as in loadCheck: only the exact message "411" reports an
                        // expired login, and other errors get no base handling.
                        if ("411".equals(throwable.getMessage())) {
                            AuthStatusPresenter.this.view.onLoginExpired();
                        }
                    }
                }));
    }


}
