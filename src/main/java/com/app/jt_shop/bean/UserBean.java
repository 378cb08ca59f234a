/*
 * Holds the login reply as plain data. Status sits at two levels: an int resultCode on the outside
 * and a String code inside the result. The account details and the personal details come in two
 * separate lists, DataBean and PersonalInformationBean. Readers take the first element of each
 * list. No method guards against a null or empty list.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * The login reply of rop.user.login, cached as USERINFO: the account (data[0]) and the person behind it (personalInformation[0]).
 */
public class UserBean {
    private int resultCode;
    private ResultBean result;

    /**
     * This outer int is separate from result.code. A reply can carry a resultCode while its inner
     * code says the login failed, so both may need checking.
     */
    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * "1" when the login name and password match.
         */
        private String code;
        private String msg;
        /**
         * Taking data.get(0) throws IndexOutOfBoundsException when the list is empty and
         * NullPointerException when it is null, so the list must be checked before the first row
         * is read.
         */
        private List<DataBean> data;
        private List<PersonalInformationBean> personalInformation;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<PersonalInformationBean> getPersonalInformation() {
            return personalInformation;
        }

        public void setPersonalInformation(List<PersonalInformationBean> personalInformation) {
            this.personalInformation = personalInformation;
        }

        /**
         * Every field, dates and grade included, is a String. Sorting or comparing regDate or
         * turnDate therefore works on text, and the caller must parse them to get real dates.
         */
        public static class DataBean {
            private String loginName;
            private String customerID;
            private String realName;
            private String nickName;
            private String shopType;
            private String tgGrade;
            private String recommend;
            private String regDate;
            private String turnDate;

            public String getLoginName() {
                return loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public String getCustomerID() {
                return customerID;
            }

            public void setCustomerID(String customerID) {
                this.customerID = customerID;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getTgGrade() {
                return tgGrade;
            }

            public void setTgGrade(String tgGrade) {
                this.tgGrade = tgGrade;
            }

            public String getRecommend() {
                return recommend;
            }

            public void setRecommend(String recommend) {
                this.recommend = recommend;
            }

            public String getRegDate() {
                return regDate;
            }

            public void setRegDate(String regDate) {
                this.regDate = regDate;
            }

            public String getTurnDate() {
                return turnDate;
            }

            public void setTurnDate(String turnDate) {
                this.turnDate = turnDate;
            }
        }

        /**
         * Country, province, city and area are kept as separate Strings and nothing here joins
         * them, so a display of the full place has to put them together itself.
         */
        public static class PersonalInformationBean {
            private String country;
            private String province;
            private String city;
            private String area;
            private String identify;
            private String mobile;

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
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

            public String getIdentify() {
                return identify;
            }

            public void setIdentify(String identify) {
                this.identify = identify;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
