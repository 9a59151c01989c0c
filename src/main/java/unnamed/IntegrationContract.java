/*
 * Declares a view that takes the gift list and the user's point count through separate calls, and
 * a presenter, a ComponentBase, with one load for each.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Gift;

import java.util.List;

/**
 * Points page: the gifts and the user's points.
 */
public interface IntegrationContract {
    interface IntegrationView extends BaseView {
        void setGifts(List<Gift> newGifts);

        void showCount(Integer result);
    }

    interface Presenter extends ComponentBase {
        void loadGifts();

        void loadCount();
    }
}
