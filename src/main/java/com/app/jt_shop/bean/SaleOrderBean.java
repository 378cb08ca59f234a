/*
 * Holds one response: an integer resultCode and a result made of a String code, a String msg and
 * one OrderBean. Each class is a mutable holder whose accessors store and return a single field
 * with no checks. The outer int resultCode and the inner String code are separate fields, and
 * nothing here keeps them consistent.
 */
package com.app.jt_shop.bean;

public class SaleOrderBean {

    private ResultBean result;
    /**
     * A primitive int, so an unset value reads 0. It is independent of the String code inside
     * ResultBean.
     */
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

        /**
         * A String, so comparisons need equals rather than ==, and an unset code is null rather
         * than empty.
         */
        private String code;
        private String msg;
        /**
         * Null until setOrder is called, so check it before reading order fields.
         */
        private OrderBean order;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Holds nineteen fields. Only ids and coo are ints, and the other seventeen are Strings.
         * It has no ccc, param09 or param05, unlike most other records in these beans.
         */
        public static class OrderBean {

            private int ids;
            /**
             * Lower-case ordernumber, with accessors getOrdernumber and setOrdernumber, unlike
             * orderNo in SaleManageBean.SaleslistBean.
             */
            private String ordernumber;
            private String za0116;
            private String za0106;
            private String za0120;
            private String za0103;
            private String za0102;
            private String za0100;
            private String za0108;
            private String za0107;
            private String za0117;
            private String za0121;
            private int coo;
            private String za0113;
            private String za0115;
            private String za0101;
            private String za0110;
            private String za0104;
            private String za0105;

            public String getOrdernumber() {
                return ordernumber;
            }

            public void setOrdernumber(String ordernumber) {
                this.ordernumber = ordernumber;
            }

            public int getIds() {
                return ids;
            }

            public void setIds(int ids) {
                this.ids = ids;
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

            public String getZa0116() {
                return za0116;
            }

            public void setZa0116(String za0116) {
                this.za0116 = za0116;
            }

            public String getZa0108() {
                return za0108;
            }

            public void setZa0108(String za0108) {
                this.za0108 = za0108;
            }

            public String getZa0110() {
                return za0110;
            }

            public void setZa0110(String za0110) {
                this.za0110 = za0110;
            }

            public String getZa0115() {
                return za0115;
            }

            public void setZa0115(String za0115) {
                this.za0115 = za0115;
            }

            public String getZa0113() {
                return za0113;
            }

            public void setZa0113(String za0113) {
                this.za0113 = za0113;
            }

            public int getCoo() {
                return coo;
            }

            public void setCoo(int coo) {
                this.coo = coo;
            }

            public String getZa0120() {
                return za0120;
            }

            public void setZa0120(String za0120) {
                this.za0120 = za0120;
            }

            public String getZa0107() {
                return za0107;
            }

            public void setZa0107(String za0107) {
                this.za0107 = za0107;
            }

            public String getZa0117() {
                return za0117;
            }

            public void setZa0117(String za0117) {
                this.za0117 = za0117;
            }

            public String getZa0100() {
                return za0100;
            }

            public void setZa0100(String za0100) {
                this.za0100 = za0100;
            }

            public String getZa0106() {
                return za0106;
            }

            public void setZa0106(String za0106) {
                this.za0106 = za0106;
            }

            public String getZa0101() {
                return za0101;
            }

            public void setZa0101(String za0101) {
                this.za0101 = za0101;
            }

            public String getZa0121() {
                return za0121;
            }

            public void setZa0121(String za0121) {
                this.za0121 = za0121;
            }

            public String getZa0105() {
                return za0105;
            }

            public void setZa0105(String za0105) {
                this.za0105 = za0105;
            }

            public String getZa0104() {
                return za0104;
            }

            public void setZa0104(String za0104) {
                // Stores the reference as given. As everywhere in these beans, no trimming or null
                // check is applied.
                this.za0104 = za0104;
            }
        }
    }
}
