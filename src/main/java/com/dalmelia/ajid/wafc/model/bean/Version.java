/*
 * A read-only versionCode and description. versionCode reads 0 when unset.
 */
package com.dalmelia.ajid.wafc.model.bean;

public class Version {
    private int versionCode;
    private String description;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDescription() {
        return description;
    }

}
