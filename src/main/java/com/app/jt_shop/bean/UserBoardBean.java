/*
 * Holds the home board reply as plain data. An int resultCode sits beside a list of rows, and each
 * row's bannerTitle says which kind it is. Fields that do not apply to a row's kind stay null.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * The home board (rop.user.notice): the latest notice, the account balance and the latest order.
 */
public class UserBoardBean {
    private int resultCode;
    /**
     * Rows are found by bannerTitle rather than by index, so code that takes result.get(0) as the
     * notice relies on the server's order.
     */
    private List<ResultBean> result;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * "公告", "账户" or "订单": says what the row shows.
         */
        private String bannerTitle;
        private String title;
        private String content;
        /**
         * Milliseconds; may be absent on a notice.
         */
        private Long time;
        /**
         * The amount is a String; parsing it, for example with new BigDecimal(money), fails on
         * null or on text that is not a number.
         */
        private String money;
        private String orderType;
        private String orderStatus;

        public String getBannerTitle() {
            return bannerTitle;
        }

        public void setBannerTitle(String bannerTitle) {
            this.bannerTitle = bannerTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
