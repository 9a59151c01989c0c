/*
 * Holds only a phone string, which is null when unset.
 */
package com.dalmelia.ajid.wafc.model.bean;

public class User {
    private String phone;

    public String getPhone() {
        return phone;
    }

}
