package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.Check;

/**
 * Agent and check data arrive separately. onLoginExpired is the only error callback.
 */
public interface CheckComponent {
    interface CheckView extends BaseView {
        void showAgent(Agent agent);

        void showCheck(Check check);

        void onLoginExpired();
    }

    interface Presenter extends ComponentBase {
    }
}
