/*
 * Pairs a feedback view, which receives a ResultMessage or an error string, with an empty
 * presenter.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

public interface FeedbackComponent {
    interface FeedbackView extends BaseView {
        void showFeedbackResult(ResultMessage resultMessage);

        void showFeedbackError(String msg);
    }

    interface Presenter extends ComponentBase {
    }
}
