/*
 * A read-only value and remark with a carId. The carId is a boxed Integer, so it reads null rather
 * than 0 when absent.
 */
package com.dalmelia.ajid.wafc.model.bean;

public class Constant {
    private String value;
    private Integer carId;
    private String remark;

    public String getValue() {
        return value;
    }

    public Integer getCarId() {
        return carId;
    }

    public String getRemark() {
        return remark;
    }

}
