/*
 * Holds a response with resultCode and one ResultBean, which bundles a String code, a single
 * DataBean and a list of AccountListBean rows. DataBean holds only primitives, so none of its
 * fields can be null and unset ones read 0. AccountListBean mixes int, double and String fields.
 * Setters store values and references as they are given.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * 储值账户体系
 */
public class VoucherAccountBean {

    /**
     * Two status values exist: this int resultCode at the top and the String code inside
     * ResultBean. Nothing here ties them together, so a check must read the one it means.
     */
    private int resultCode;
    private ResultBean result;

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

        private DataBean data;
        /**
         * A String, so comparing it against a number needs equals on the text or a parse first; a
         * null code makes code.equals(...) throw.
         */
        private String code;
        /**
         * Null until setAccountList runs; an empty list and a null list are both possible and need
         * separate handling.
         */
        private List<AccountListBean> accountList;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        public void setAccountList(List<AccountListBean> accountList) {
            this.accountList = accountList;
        }

        /**
         * Numeric summary block. Every field is primitive, so a DataBean never yields null from a
         * getter.
         */
        public static class DataBean {

            private int ZA0101;
            private int ZA0103;
            private int ZA0104;
            private int ZA0105;
            private int ZA0106;
            private int ZA0107;
            private int ZA0108;
            private int ZA0109;
            /**
             * The only long field. It can hold values beyond int range, up to 2^63-1. Casting
             * getZA0110() to int keeps only the low 32 bits, so 4294967296L becomes 0.
             */
            private long ZA0110;
            private int ZA0111;
            private int ZA0112;

            public int getZA0112() {
                return ZA0112;
            }

            public void setZA0112(int ZA0112) {
                this.ZA0112 = ZA0112;
            }

            public int getZA0111() {
                return ZA0111;
            }

            public void setZA0111(int ZA0111) {
                this.ZA0111 = ZA0111;
            }

            public int getZA0109() {
                return ZA0109;
            }

            public void setZA0109(int ZA0109) {
                this.ZA0109 = ZA0109;
            }

            public int getZA0108() {
                return ZA0108;
            }

            public void setZA0108(int ZA0108) {
                this.ZA0108 = ZA0108;
            }

            public int getZA0106() {
                return ZA0106;
            }

            public void setZA0106(int ZA0106) {
                this.ZA0106 = ZA0106;
            }

            public int getZA0107() {
                return ZA0107;
            }

            public void setZA0107(int ZA0107) {
                this.ZA0107 = ZA0107;
            }

            public int getZA0104() {
                return ZA0104;
            }

            public void setZA0104(int ZA0104) {
                this.ZA0104 = ZA0104;
            }

            public int getZA0105() {
                return ZA0105;
            }

            public void setZA0105(int ZA0105) {
                this.ZA0105 = ZA0105;
            }

            public int getZA0103() {
                return ZA0103;
            }

            public void setZA0103(int ZA0103) {
                this.ZA0103 = ZA0103;
            }

            public long getZA0110() {
                return ZA0110;
            }

            public void setZA0110(long ZA0110) {
                this.ZA0110 = ZA0110;
            }

            public int getZA0101() {
                return ZA0101;
            }

            public void setZA0101(int ZA0101) {
                this.ZA0101 = ZA0101;
            }
        }

        /**
         * One account row. ZA0101 is an int as in DataBean, but the other shared names differ in
         * type, for example ZA0104 is a double here and an int there.
         */
        public static class AccountListBean {

            private int ZA0101;
            private String ZA0102;
            private String ZA0103;
            /**
             * A double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double ZA0104;
            private String ZA0108;
            private String ZA0112;

            public String getZA0112() {
                return ZA0112;
            }

            public void setZA0112(String ZA0112) {
                this.ZA0112 = ZA0112;
            }

            public String getZA0108() {
                return ZA0108;
            }

            public void setZA0108(String ZA0108) {
                this.ZA0108 = ZA0108;
            }

            public double getZA0104() {
                return ZA0104;
            }

            public void setZA0104(double ZA0104) {
                this.ZA0104 = ZA0104;
            }

            public String getZA0102() {
                return ZA0102;
            }

            public void setZA0102(String ZA0102) {
                this.ZA0102 = ZA0102;
            }

            public String getZA0103() {
                return ZA0103;
            }

            public void setZA0103(String ZA0103) {
                this.ZA0103 = ZA0103;
            }

            public int getZA0101() {
                return ZA0101;
            }

            public void setZA0101(int ZA0101) {
                this.ZA0101 = ZA0101;
            }
        }
    }
}
