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
    private Integer deleted;
    private Date historyDate;
    private List<CarStyle> listCarStyle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getLeader() {
        return leader;
    }

    public void setLeader(int leader) {
        this.leader = leader;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public int getIsUs() {
        return isUs;
    }

    public void setIsUs(int isUs) {
        this.isUs = isUs;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public Date getHistoryDate() {
        return historyDate;
    }

    public void setHistoryDate(Date historyDate) {
        this.historyDate = historyDate;
    }

    public List<CarStyle> getListCarStyle() {
        return listCarStyle;
    }

    public void setListCarStyle(List<CarStyle> listCarStyle) {
        this.listCarStyle = listCarStyle;
    }
}
