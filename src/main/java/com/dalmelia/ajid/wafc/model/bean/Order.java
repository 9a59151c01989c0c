package com.dalmelia.ajid.wafc.model.bean;

import com.dalmelia.ajid.wafc.model.bean.vo.CarStyleVo;
import java.util.Date;
import java.util.List;

public class Order {
    private Date date;
    private List<OrderBean> order;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    public static class OrderBean {
        private int id;
        private String no;
        private int number;
        private Date createTime;
        private String remit;
        private int checkBill;
        private Integer isSign;
        private CarStyleVo carStyleVo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public String getRemit() {
            return remit;
        }

        public void setRemit(String remit) {
            this.remit = remit;
        }

        public int getCheckBill() {
            return checkBill;
        }

        public void setCheckBill(int checkBill) {
            this.checkBill = checkBill;
        }

        public Integer getIsSign() {
            return isSign;
        }

        public void setIsSign(Integer isSign) {
            this.isSign = isSign;
        }

        public CarStyleVo getCarStyleVo() {
            return carStyleVo;
        }

        public void setCarStyleVo(CarStyleVo carStyleVo) {
            this.carStyleVo = carStyleVo;
        }
    }
}
