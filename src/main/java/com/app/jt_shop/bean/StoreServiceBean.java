/*
 * Holds the list of stores an account serves, as plain data. An int resultCode sits beside a list
 * with one ResultBean per store. Each entry keeps its place (province, city, area), its
 * registration date and grade as Strings, and nothing here parses or checks them.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * The stores served by an account (服务市场), each in its first ("1") or second ("2") market.
 */
public class StoreServiceBean {
    private int resultCode;
    /**
     * A null list and an empty list must be told apart by the caller; iterating without a null
     * check throws when the reply had no result.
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

    /**
     * Region is a String, so the market test must compare text, for example "2".equals(region); an
     * int comparison or == on Strings would not match.
     */
    public static class ResultBean {
        /**
         * "1" first market, "2" second market
         */
        private String region;
        /**
         * store number
         */
        private String customerGuid;
        private String province;
        private String city;
        private String area;
        private String regDate;
        private String tgGrade;

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getCustomerGuid() {
            return customerGuid;
        }

        public void setCustomerGuid(String customerGuid) {
            this.customerGuid = customerGuid;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getTgGrade() {
            return tgGrade;
        }

        public void setTgGrade(String tgGrade) {
            this.tgGrade = tgGrade;
        }
    }
}
