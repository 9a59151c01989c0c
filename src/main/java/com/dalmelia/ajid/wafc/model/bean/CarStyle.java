/*
 * A Serializable id, image and colour name. CarVo keeps a list of these, so they must serialize
 * along with it.
 */
package com.dalmelia.ajid.wafc.model.bean;

import java.io.Serializable;

public class CarStyle implements Serializable {
    private int id;
    private String image;
    private String colorName;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getColorName() {
        return colorName;
    }

}
