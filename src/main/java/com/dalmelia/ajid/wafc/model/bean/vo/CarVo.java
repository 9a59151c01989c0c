/*
 * A Serializable car record of an id, brand, introduction, int prices and int flags, plus a date
 * and a list of CarStyle. Every field has a getter and none has a setter. It can be serialized
 * whole because its CarStyle elements are Serializable too.
 */
package com.dalmelia.ajid.wafc.model.bean.vo;

import com.dalmelia.ajid.wafc.model.bean.CarStyle;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CarVo implements Serializable {
    private int id;
    private String brand;
    private String introduction;
    private int price;
    private int originalPrice;
    private int discountPrice;
    private int leader;
    private int isDiscount;
    private int isUs;
    private int hot;
    /**
     * Unlike the other flags this one is boxed, so it reads null rather than 0 when unset.
     */
    private Integer deleted;
    private Date historyDate;
    private List<CarStyle> listCarStyle;

    public int getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getPrice() {
        return price;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public int getLeader() {
        return leader;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public int getIsUs() {
        return isUs;
    }

    public int getHot() {
        return hot;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public Date getHistoryDate() {
        return historyDate;
    }

    public List<CarStyle> getListCarStyle() {
        return listCarStyle;
    }

}
