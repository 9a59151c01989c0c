/*
 * Read-only image, colour name and colour strings, plus a CarVo reached through getCar. Every
 * field is null when unset.
 */
package com.dalmelia.ajid.wafc.model.bean.vo;

public class CarStyleVo {
    private String image;
    private String colorName;
    private String color;
    private CarVo car;

    public String getImage() {
        return image;
    }

    public String getColorName() {
        return colorName;
    }

    public String getColor() {
        return color;
    }

    public CarVo getCar() {
        return car;
    }

}
