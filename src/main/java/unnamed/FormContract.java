/*
 * Address fields travel to the presenter as a map from field name to value. The view gets a
 * ResultMessage back for each of the two actions through a separate callback.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import java.util.Map;

/**
 * Address form: submitForm adds an address, saveForm updates one.
 */
public interface FormContract {
    interface View extends BaseView {
        void onSubmitResult(ResultMessage resultMessage);

        void onSaveResult(ResultMessage message);
    }

    interface Presenter extends ComponentBase {
        void submitForm(Map<String, Object> map);

        void saveForm(Map<String, Object> form);
    }
}
