/*
 * Presenter for the app update screen: it requests external-storage write permission and fetches
 * version information through CompositeApi. The permission chain emits a Boolean that picks
 * between onPermissionGranted and a fixed message. The version chain unwraps a Version through
 * handleResult and passes it to showVersion.
 */
package unnamed;

import android.Manifest;

import com.dalmelia.ajid.wafc.model.bean.Version;

import io.reactivex.functions.Consumer;

public class AppUpdatePresenter extends BasePresenter<VersionComponent.VersionView> implements VersionComponent.Presenter {
    private CompositeApi dataManager;
    AppUpdatePresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Asks for external-storage write permission through RxPermissions. A denial shows the fixed
     * message below.
     */
    public void requestWritePermission(RxPermissions rxPermissions) {
        addSubscribe(rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // Unboxing granted means a null value would throw a NullPointerException
                        // here.
                        if (granted) {
                            view.onPermissionGranted();
                        } else {
                            view.showMessage("下载应用需要文件写入权限!");

                        }
                    }
                }));
    }

    public void checkVersion() {
        addSubscribe(dataManager.getApkInfo()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<Version>(view) {

                    @Override
                    public void onNext(Version version) {
                        showVersion(version);
                    }

                    public void showVersion(Version version) {
                        AppUpdatePresenter.this.view.showVersion(version);
                    }

                    // This override does not call super.onError, so a failed version check reaches
                    // neither the base handling nor the view.
                    @Override
                    public void onError(Throwable e) {
                    }

                }));
    }
}
