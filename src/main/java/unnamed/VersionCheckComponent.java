package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.Version;

/**
 * The login state has paired callbacks, showLoggedIn and showLoggedOut. The permission grant is
 * reported apart from showVersionInfo.
 */
public interface VersionCheckComponent {

    interface Presenter extends ComponentBase {
    }

    interface VersionCheckView extends BaseView {

        void showLogOffResult(ResultMessage resultMessag);

        void showVersionInfo(Version versionInfo);

        void showLoggedOut();

        void showLoggedIn();

        void onPermissionGranted();
    }
}
