/*
 * verifyCode asks for a code to be sent to the phone, and verifyCodeAndPhone logs in with that
 * code. Each answer comes back to the view as a ResultMessage.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

/**
 * Customer login: send the SMS code, then log in with phone and code.
 */
public interface VerifyContract {
    interface View extends BaseView {
        void onVerifyCodeResult(ResultMessage result);

        void onLoginResult(ResultMessage result);
    }

    interface Presenter extends ComponentBase {
        void verifyCode(String phone);

        void verifyCodeAndPhone(String phone, String code);
    }
}
