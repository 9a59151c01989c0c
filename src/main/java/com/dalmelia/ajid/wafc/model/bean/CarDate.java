/*
 * getHistory returns the held list of CarVo itself, or null when it is unset.
 */
package com.dalmelia.ajid.wafc.model.bean;

import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;
import java.util.List;

public class CarDate {
    private List<CarVo> history;

    public List<CarVo> getHistory() {
        return history;
    }

}
