/*
 * Groups a Date with the list of OrderBean entries under it. The getters return the held objects
 * themselves, so changes made to the returned list or Date show in the Order.
 */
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

    public List<OrderBean> getOrder() {
        return order;
    }

    /**
     * In each entry, the int id, number and checkBill read 0 when unset, while isSign is a boxed
     * Integer and so can be null. The CarStyleVo leads on to its CarVo through getCar.
     */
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

        public String getNo() {
            return no;
        }

        public int getNumber() {
            return number;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public String getRemit() {
            return remit;
        }

        public int getCheckBill() {
            return checkBill;
        }

        public Integer getIsSign() {
            return isSign;
        }

        public CarStyleVo getCarStyleVo() {
            return carStyleVo;
        }

    }
}
