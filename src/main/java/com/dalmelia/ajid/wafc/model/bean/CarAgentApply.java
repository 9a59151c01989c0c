/*
 * getCars returns the held list of CarApplyVo itself, or null if it was never set.
 */
package com.dalmelia.ajid.wafc.model.bean;

import com.dalmelia.ajid.wafc.model.bean.vo.CarApplyVo;
import java.util.List;

public class CarAgentApply {
    private List<CarApplyVo> cars;

    public List<CarApplyVo> getCars() {
        return cars;
    }

}
