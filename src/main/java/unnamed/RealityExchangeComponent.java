package unnamed;

import com.dalmelia.ajid.wafc.model.bean.RealityExchange;

import java.util.List;

/**
 * A found login and an expired login have their own callbacks, separate from showExchanges.
 */
public interface RealityExchangeComponent {
    interface RealityExchangeView extends BaseView {
        void onLoginSuccess();

        void showExchanges(List<RealityExchange> list);

        void onLoginExpired();

    }

    interface Presenter extends ComponentBase {
    }
}
