/*
 * Pairs a car view, taking a string Result or a CarVo list, with an empty presenter contract.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;

public interface CarVoComponent {
    interface CarVoView extends BaseView {
        void showCarResult(Result<String> result);

        void showCarVos(List<CarVo> list);
    }

    interface Presenter extends ComponentBase {
    }
}
