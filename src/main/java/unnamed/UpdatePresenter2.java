/*
 * Handles logout, login state, version lookup and the storage permission request for a
 * VersionCheckView. The three api calls compose RxTransformers.io(), subscribe a ResultSubscriber
 * built with the view and register with addSubscription. The permission request also registers
 * with addSubscription but goes through RxPermissions, not the api.
 */
package unnamed;

import android.Manifest;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.User;
import com.dalmelia.ajid.wafc.model.bean.Version;

import io.reactivex.functions.Consumer;

public class UpdatePresenter2 extends BasePresenter<VersionCheckComponent.VersionCheckView> implements VersionCheckComponent.Presenter {

    private CompositeApi apiService;

    /**
     * Package-private: instances are built by UpdatePresenter2Factory, which supplies the api.
     */
    UpdatePresenter2(CompositeApi apiService) {
        this.apiService = apiService;
    }

    public void logout() {
        // Unlike loadUser and loadVersion, this chain applies only RxTransformers.io() and not
        // RxTransformers.result().
        addSubscription(apiService.logOff()
                .compose(RxTransformers.io())
                .subscribeWith(new ResultSubscriber<ResultMessage>(view) {
                    @Override
                    public void onResult(ResultMessage result) {
                        // The whole ResultMessage reaches the view; nothing here checks whether
                        // logout succeeded.
                        view.showLogOffResult(result);
                    }
                })
        );
    }

    public void loadUser() {
        addSubscription(apiService.getUser()
                .compose(RxTransformers.io())
                .compose(RxTransformers.result())
                .subscribeWith(new ResultSubscriber<User>(view) {

                    @Override
                    public void onResult(User result) {
                        // The User value is ignored; any successful result means logged in.
                        view.showLoggedIn();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first for every error.
                        super.onError(e);
                        String errorMsg = e.getMessage();
                        // Only a "411" message leads to showLoggedOut; a null or other message
                        // gets base handling alone, leaving the view state unchanged.
                        if ("411".equals(errorMsg)) {
                            view.showLoggedOut();
                        }
                    }
                })
        );
    }

    public void loadVersion() {
        addSubscription(apiService.getApkInfo()
                .compose(RxTransformers.io())
                .compose(RxTransformers.result())
                .subscribeWith(new ResultSubscriber<Version>(view) {
                    @Override
                    public void onResult(Version result) {
                        view.showVersionInfo(result);
                    }

                    // Only delegates to the base handler; there is no view-specific error
                    // reaction.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through RxPermissions; the Boolean received is true when the
     * permission is granted.
     */
    public void requestStoragePermission(RxPermissions rxPermissions) {
        addSubscription(rxPermissions
                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // A denial shows a fixed text through showMessage instead of the grant
                        // callback.
                        if (granted) {
                            view.onPermissionGranted();
                        } else {
                            view.showMessage("下载应用需要文件写入权限!");
                        }
                    }
                })
        );
    }
}
