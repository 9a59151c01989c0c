/*
 * Pairs the purchase application view with a presenter that loads area names and submits an
 * application.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.Result;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Purchase application: the area names for the picker, then the application itself.
 */
public interface ApplyContract {
    interface ApplyView extends BaseView {
        void onSubmitResult(Result<Agent> result);

        void onAreasLoaded(List<String> areas);
    }

    interface ApplyPresenter extends ComponentBase {
        /**
         * The query map and the multipart body are passed through as given; this interface doesn't
         * fix which fields either of them holds.
         */
        void applyCar(Map<String, Object> queryMap, MultipartBody multipartBody);

        void loadAreas();
    }
}
