/*
 * Serves the UpdateContract.View with agent data, agent log-off, version data and the storage
 * permission request. Agent and version requests are unwrapped through handleResult, while log-off
 * gets the raw ResultMessage. The methods hold no state beyond the api, and each answers the view
 * through its own callback, so none depends on another having run.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.Version;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class UpdatePresenter extends BasePresenter<UpdateContract.View> implements UpdateContract.Presenter {
    /**
     * Set once by the constructor; the permission method does not use it.
     */
    private CompositeApi api;

    UpdatePresenter(CompositeApi api) {
        this.api = api;
    }

    /**
     * Only a "411" error message leads to showLoggedOut. Other errors are dropped without
     * super.onError.
     */
    public void loadAgent(){
        addSubscription(api.getAgent()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<Agent>(view) {
                    @Override
                    public void onResult(Agent agent) {
                        UpdatePresenter.this.view.showAgent(agent);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if ("411".equals(throwable.getMessage())) {
                            UpdatePresenter.this.view.showLoggedOut();
                        }
                    }
                }));
    }

    public void logOff() {
        addSubscription(api.logOffAgent()
                .compose(RxSchedulers.io())
                .subscribeWith(new ViewObserver<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        // The raw ResultMessage is forwarded without handleResult, so the view
                        // decides from it whether log-off worked.
                        UpdatePresenter.this.view.showLogOffResult(result);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // ApiException and ConnectException both lead to onConnectionError; any
                        // other error is dropped here with no base handling.
                        if (throwable instanceof ApiException) {
                            UpdatePresenter.this.view.onConnectionError();
                        } else if (throwable instanceof ConnectException) {
                            UpdatePresenter.this.view.onConnectionError();
                        }

                    }
                }));
    }

    public void loadVersion() {
        addSubscription(api.getVersion()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ViewObserver<Version>(view) {
                    @Override
                    public void onResult(Version result) {
                        // The Version arrives unwrapped by handleResult and is passed on as is.
                        UpdatePresenter.this.view.showVersion(result);
                    }

                    // Errors from getVersion get the base handling, so a failed check is shown.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through RxPermissions' request. A grant leads to
     * onPermissionGranted, and a refusal only shows a message through showMessage. The chain is
     * registered with addSubscription like the network calls.
     */
    @Override
    public void requestStoragePermission(RxPermissions rxPermissions) {
        addSubscription(rxPermissions.request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // With one permission requested, the single emitted Boolean is its grant
                        // result.
                        if (granted) {
                            UpdatePresenter.this.view.onPermissionGranted();
                        } else {
                            // The message stays on the view; nothing here retries the request.
                            UpdatePresenter.this.view.showMessage("下载应用需要文件写入权限!");
                        }
                    }
                }));
    }
}
