/*
 * A read-only id, name, phone and payMethod, plus a CarStyleVo and an Agent. The nested objects
 * are null when unset, and CarAgentApply keeps a list of these records.
 */
package com.dalmelia.ajid.wafc.model.bean.vo;

import com.dalmelia.ajid.wafc.model.bean.Agent;

public class CarApplyVo {
    private int id;
    private String name;
    private String phone;
    private String payMethod;
    private CarStyleVo carStyleVo;
    private Agent agent;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public CarStyleVo getCarStyleVo() {
        return carStyleVo;
    }

    public Agent getAgent() {
        return agent;
    }

}
