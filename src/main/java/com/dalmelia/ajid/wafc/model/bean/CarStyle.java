package com.dalmelia.ajid.wafc.model.bean;

import java.io.Serializable;

public class CarStyle implements Serializable {
    private int id;
    private String image;
    private String colorName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
