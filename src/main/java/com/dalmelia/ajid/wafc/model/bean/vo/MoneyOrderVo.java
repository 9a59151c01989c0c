/*
 * Mutable holder that carries a single CarStyleVo reference through its getter and setter.
 */
package com.dalmelia.ajid.wafc.model.bean.vo;

public class MoneyOrderVo {
    private CarStyleVo carStyleVo;

    public CarStyleVo getCarStyleVo() {
        return carStyleVo;
    }

    public void setCarStyleVo(CarStyleVo carStyleVo) {
        this.carStyleVo = carStyleVo;
    }
}
