/*
 * The presenter logs an agent in by name and password, and the view receives the outcome as one
 * ResultMessage.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

/**
 * Agent login with user name and password.
 */
public interface PhoneVerifyContract {
    interface View extends BaseView {
        void showLoginResult(ResultMessage message);
    }

    interface Presenter extends ComponentBase {
        void loginAgent(String name, String password);
    }
}
