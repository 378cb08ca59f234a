/*
 * Holds one response: an integer resultCode and a result made of one SltBean and a saleslist of
 * SaleslistBean rows. Each class is a mutable holder whose getters and setters read and write a
 * single field directly, with no checks, copies or derived values. SltBean and SaleslistBean
 * declare ccc as an int, unlike the double used in RemittanceRegistrationAddBean. Unset ints read
 * as 0, and unset Strings and lists read as null.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class SaleManageBean {

    /**
     * Null until setResult runs, so check it before calling getSlt or getSaleslist.
     */
    private ResultBean result;
    private int resultCode;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public static class ResultBean {

        private SltBean slt;
        /**
         * The getter returns this same list reference, so edits through it change this object's
         * list. It is null when never set.
         */
        private List<SaleslistBean> saleslist;

        public SltBean getSlt() {
            return slt;
        }

        public void setSlt(SltBean slt) {
            this.slt = slt;
        }

        public List<SaleslistBean> getSaleslist() {
            return saleslist;
        }

        public void setSaleslist(List<SaleslistBean> saleslist) {
            this.saleslist = saleslist;
        }

        /**
         * Holds nine fields: ids, param09, param05, coo and ccc as int, and four Strings, za0107,
         * code, organization_Id and flag.
         */
        public static class SltBean {

            private int ids;
            private int param09;
            private int param05;
            private String za0107;
            private int coo;
            private int ccc;
            private String code;
            /**
             * The underscore stays in the accessor names getOrganization_Id and
             * setOrganization_Id, so property-name lookups must spell it organization_Id.
             */
            private String organization_Id;
            /**
             * A String rather than a boolean, so its value is stored as given, and any test on it
             * compares text.
             */
            private String flag;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getIds() {
                return ids;
            }

            public void setIds(int ids) {
                this.ids = ids;
            }

            public String getOrganization_Id() {
                return organization_Id;
            }

            public void setOrganization_Id(String organization_Id) {
                this.organization_Id = organization_Id;
            }

            public int getCcc() {
                return ccc;
            }

            public void setCcc(int ccc) {
                this.ccc = ccc;
            }

            public int getParam09() {
                return param09;
            }

            public void setParam09(int param09) {
                this.param09 = param09;
            }

            public int getParam05() {
                return param05;
            }

            public void setParam05(int param05) {
                this.param05 = param05;
            }

            public String getZa0107() {
                return za0107;
            }

            public void setZa0107(String za0107) {
                this.za0107 = za0107;
            }

            public int getCoo() {
                return coo;
            }

            public void setCoo(int coo) {
                this.coo = coo;
            }
        }

        /**
         * Holds twenty-one fields: ids, param09, param05, coo and ccc as int, and sixteen Strings.
         * Camel-case names such as orderNo and userLogin sit beside za names.
         */
        public static class SaleslistBean {

            private int ids;
            /**
             * Spelled orderNo here but ordernumber in SaleOrderBean.OrderBean. The accessors
             * differ too (getOrderNo versus getOrdernumber), so code copying between them must
             * name each one.
             */
            private String orderNo;
            private String orderType;
            private String userLogin;
            private int param09;
            private String za0103;
            private String receiver;
            private int param05;
            private String za0102;
            private String za0106;
            private String za0100;
            private String za0108;
            private String za0109;
            private int coo;
            private String za0110;
            private String za0113;
            private String za0112;
            private String za0124;
            private String za0118;
            /**
             * An int, so a fractional value assigned from a double ccc elsewhere must be cast, and
             * the cast truncates toward zero.
             */
            private int ccc;
            private String za0115;

            public String getZa0124() {
                return za0124;
            }

            public void setZa0124(String za0124) {
                this.za0124 = za0124;
            }

            public String getZa0112() {
                return za0112;
            }

            public void setZa0112(String za0112) {
                this.za0112 = za0112;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getZa0118() {
                return za0118;
            }

            public void setZa0118(String za0118) {
                this.za0118 = za0118;
            }

            public int getIds() {
                return ids;
            }

            public void setIds(int ids) {
                this.ids = ids;
            }

            public String getUserLogin() {
                return userLogin;
            }

            public void setUserLogin(String userLogin) {
                this.userLogin = userLogin;
            }

            public String getReceiver() {
                return receiver;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getCcc() {
                return ccc;
            }

            public void setCcc(int ccc) {
                this.ccc = ccc;
            }

            public int getParam09() {
                return param09;
            }

            public void setParam09(int param09) {
                this.param09 = param09;
            }

            public int getParam05() {
                return param05;
            }

            public void setParam05(int param05) {
                this.param05 = param05;
            }

            public String getZa0109() {
                return za0109;
            }

            public void setZa0109(String za0109) {
                this.za0109 = za0109;
            }

            public String getZa0106() {
                return za0106;
            }

            public void setZa0106(String za0106) {
                this.za0106 = za0106;
            }

            public String getZa0110() {
                return za0110;
            }

            public void setZa0110(String za0110) {
                this.za0110 = za0110;
            }

            public String getZa0113() {
                return za0113;
            }

            public void setZa0113(String za0113) {
                this.za0113 = za0113;
            }

            public String getZa0102() {
                return za0102;
            }

            public void setZa0102(String za0102) {
                this.za0102 = za0102;
            }

            public String getZa0103() {
                return za0103;
            }

            public void setZa0103(String za0103) {
                this.za0103 = za0103;
            }

            public String getZa0108() {
                return za0108;
            }

            public void setZa0108(String za0108) {
                this.za0108 = za0108;
            }

            public String getZa0115() {
                return za0115;
            }

            public void setZa0115(String za0115) {
                this.za0115 = za0115;
            }

            public int getCoo() {
                return coo;
            }

            public void setCoo(int coo) {
                this.coo = coo;
            }

            public String getZa0100() {
                return za0100;
            }

            public void setZa0100(String za0100) {
                // Stores the String as given, null included. A later call replaces it outright.
                this.za0100 = za0100;
            }
        }
    }
}
