/*
 * Pairs a Gift with an int number, which reads 0 when unset.
 */
package com.dalmelia.ajid.wafc.model.bean;

public class RealityExchange {
    private Gift gift;
    private int number;

    public Gift getGift() {
        return gift;
    }

    public int getNumber() {
        return number;
    }

}
