package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.Version;

/**
 * Loading has paired show and hide callbacks. The empty state is reported apart from
 * showVersionInfo.
 */
public interface VersionCheckComponent {

    interface Presenter extends ComponentBase {
    }

    interface VersionCheckView extends BaseView {

        void showVersionResult(ResultMessage resultMessag);

        void showVersionInfo(Version versionInfo);

        void showVersionLoading();

        void hideVersionLoading();

        void showVersionEmpty();
    }
}
