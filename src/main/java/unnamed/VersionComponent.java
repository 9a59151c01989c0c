package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Version;

/**
 * Pairs a view contract with a presenter contract that adds nothing beyond ComponentBase.
 */
public interface VersionComponent {
    interface VersionView extends BaseView {
        void showVersion(Version version);

        void onPermissionGranted();
    }

    interface Presenter extends ComponentBase {
    }
}
