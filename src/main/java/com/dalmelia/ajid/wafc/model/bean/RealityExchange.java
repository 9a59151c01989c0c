package com.dalmelia.ajid.wafc.model.bean;

public class RealityExchange {
    private Gift gift;
    private int number;

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
