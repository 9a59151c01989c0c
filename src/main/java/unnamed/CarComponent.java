package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarCycle;
import com.dalmelia.ajid.wafc.model.bean.CarStyle;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import java.util.List;

/**
 * Car view contract with separate callbacks for names, cycles and styles. The presenter side only
 * extends ComponentBase.
 */
public interface CarComponent {
    interface CarView extends BaseView {
        void showCarResult(ResultMessage resultMessag);

        void showCarNames(List<String> list);

        void showCarCycles(List<CarCycle> list);

        void showCarStyles(List<CarStyle> list);
    }

    interface Presenter extends ComponentBase {
    }
}
