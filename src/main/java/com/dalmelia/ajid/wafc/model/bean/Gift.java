/*
 * A Serializable record of an id, name, image, remark, cost and count, read through getters only.
 * RealityExchange pairs one of these with a number.
 */
package com.dalmelia.ajid.wafc.model.bean;

import java.io.Serializable;

public class Gift implements Serializable {
    private int id;
    private String name;
    private String image;
    private String remark;
    private int cost;
    private int count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getRemark() {
        return remark;
    }

    public int getCost() {
        return cost;
    }

    public int getCount() {
        return count;
    }

}
