/*
 * Pairs a car-list view with an empty presenter. One callback takes a ResultTotal wrapping a CarVo
 * list, and two take a bare list.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultTotal;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;

public interface CarVoListComponent {
    interface CarVoListView extends BaseView {
        void showCarVoTotal(ResultTotal<List<CarVo>> result);

        void showCarVoList(List<CarVo> list);

        void appendCarVoList(List<CarVo> list);
    }

    interface Presenter extends ComponentBase {
    }
}
