package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.Check;

/**
 * Agent and check data arrive separately. hideCheckLoading has no matching show callback.
 */
public interface CheckComponent {
    interface CheckView extends BaseView {
        void showAgent(Agent agent);

        void showCheck(Check check);

        void hideCheckLoading();
    }

    interface Presenter extends ComponentBase {
    }
}
