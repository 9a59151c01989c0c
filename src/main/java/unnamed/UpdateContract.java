/*
 * The presenter loads the agent and the version, logs off, and requests storage permission through
 * RxPermissions. The view receives each outcome through its own callback, including the logged-out
 * state, a connection error or the granted permission.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.Version;

/**
 * Agent "mine" page: agent info, logout, version check and the storage permission for the update.
 */
public interface UpdateContract {
    interface View extends BaseView {
        void showAgent(Agent agent);

        void showLoggedOut();

        void showLogOffResult(ResultMessage resultMessage);

        void onConnectionError();

        void showVersion(Version version);

        void onPermissionGranted();
    }

    interface Presenter extends ComponentBase {
        void loadAgent();

        void logOff();

        void loadVersion();

        void requestStoragePermission(RxPermissions rxPermissions);
    }
}
