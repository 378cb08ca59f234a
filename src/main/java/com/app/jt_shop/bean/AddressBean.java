/*
 * Holds one address reply: an int resultCode and a list of ResultBean, one per saved address. Each
 * entry keeps the receiver, phone and the four address parts as separate strings, so a caller that
 * shows a full address joins province, city, area and street itself.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * The customer's delivery addresses (rop.user.getAddress); active "1" marks the default one, "-1" the others.
 */
public class AddressBean {
    /**
     * A primitive int, so it reads 0 until setResultCode is called.
     */
    private int resultCode;
    /**
     * Stays null until setResult is called, so a reader must tell a null list from an empty one.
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
         * Kept as text, so two ids compare with equals, not ==.
         */
        private String addressID;
        private String receivername;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String street;
        /**
         * A string, so test it with "1".equals(active); any other value, null included, counts as
         * not default under that test.
         */
        private String active;

        public String getAddressID() {
            return addressID;
        }

        public void setAddressID(String addressID) {
            this.addressID = addressID;
        }

        public String getReceivername() {
            return receivername;
        }

        public void setReceivername(String receivername) {
            this.receivername = receivername;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }
    }
}
