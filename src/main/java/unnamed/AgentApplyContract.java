/*
 * Pairs the agent's application list view with a presenter that loads applications and changes
 * their status.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarAgentApply;

import java.util.List;

/**
 * Customer applications an agent sees, by status, and their status changes.
 */
public interface AgentApplyContract {
    interface View extends BaseView {
        void showCustomers(List<CarAgentApply> applies);

        void showLogin();

        void reload();
    }

    interface Presenter extends ComponentBase {
        /**
         * status and id are plain ints, and the interface enforces no range on them.
         */
        void loadApplies(int status);

        void changeApplyStatus(int id, int status);
    }
}
