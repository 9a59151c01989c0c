/*
 * A Serializable record whose private fields are only read through getters and never set by the
 * class, so values arrive through code that writes the fields directly. Unset ints read 0 and
 * unset strings null. Being Serializable, an instance can be put whole into a Bundle or Intent.
 */
package com.dalmelia.ajid.wafc.model.bean;

import java.io.Serializable;

public class Address implements Serializable {
    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String region;
    private String detail;
    private int tacit;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getDetail() {
        return detail;
    }

    public int getTacit() {
        return tacit;
    }

}
