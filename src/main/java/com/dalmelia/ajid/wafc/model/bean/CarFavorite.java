/*
 * Holds a car together with a favorite flag; FeatureActivity shows the car and flips the flag
 * after a favorite is added or removed successfully.
 */
package com.dalmelia.ajid.wafc.model.bean;

import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

public class CarFavorite {
    private CarVo car;
    private boolean favorite;

    public CarVo getCar() {
        return car;
    }

    public void setCar(CarVo car) {
        this.car = car;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
