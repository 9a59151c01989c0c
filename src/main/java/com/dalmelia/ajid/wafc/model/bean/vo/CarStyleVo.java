package com.dalmelia.ajid.wafc.model.bean.vo;

public class CarStyleVo {
    private String image;
    private String colorName;
    private String color;
    private CarVo car;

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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public CarVo getCar() {
        return car;
    }

    public void setCar(CarVo car) {
        this.car = car;
    }
}
