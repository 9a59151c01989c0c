package unnamed;

import com.dalmelia.ajid.wafc.model.bean.RealityExchange;

import java.util.List;

/**
 * The empty state and an expired login have their own callbacks, separate from showExchanges.
 */
public interface RealityExchangeComponent {
    interface RealityExchangeView extends BaseView {
        void showExchangeEmpty();

        void showExchanges(List<RealityExchange> list);

        void onLoginExpired();

    }

    interface Presenter extends ComponentBase {
    }
}
