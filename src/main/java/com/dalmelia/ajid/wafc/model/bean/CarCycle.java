/*
 * A read-only id, an introduction and three int amounts with getters only. Unset ints read 0 and
 * the introduction reads null. The isDiscount field is an int, not a boolean.
 */
package com.dalmelia.ajid.wafc.model.bean;

public class CarCycle {
    private int id;
    private String introduction;
    private int price;
    private int discountPrice;
    private int isDiscount;

    public int getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

}
