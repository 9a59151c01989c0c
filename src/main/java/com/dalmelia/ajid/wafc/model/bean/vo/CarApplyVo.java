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

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public CarStyleVo getCarStyleVo() {
        return carStyleVo;
    }

    public void setCarStyleVo(CarStyleVo carStyleVo) {
        this.carStyleVo = carStyleVo;
    }

    public Agent getAgent() {
        return agent;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }
}
