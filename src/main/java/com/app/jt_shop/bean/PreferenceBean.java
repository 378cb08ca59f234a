/*
 * Wraps an int status and a ResultBean that carries two text settings and a list of DataBean
 * records. Each record combines mostly za01xx String fields and a few numbers with two extra int
 * fields, flag and count, that start at zero. Callers reach records through getResult().getData();
 * accessors store and return values as given, and the list and its records are shared by
 * reference, so a change made through one holder is seen by every other holder of the same list.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class PreferenceBean {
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
        /**
         * Held as a String, so any numeric use requires parsing by the caller; null if never set.
         */
        private String discount;
        /**
         * A String, not a boolean, so checks on it compare text; null when unset.
         */
        private String saleflag;

        /**
         * Null until setData is called; the list is stored and returned by reference, so callers
         * that mutate it change what this bean reports.
         */
        private List<DataBean> data;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getSaleflag() {
            return saleflag;
        }

        public void setSaleflag(String saleflag) {
            this.saleflag = saleflag;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Shares most fields with ExperienceGiftBean.DataBean, but adds flag, count, inventory,
         * za0104, za0108 and za0122 and has no za0105.
         */
        public static class DataBean {
            /**
             * Explicitly set to 0, the same value Java gives an int field by default; the
             * initializer runs at construction, before any setter, so each new record holds 0 here
             * until setFlag is called.
             */
            private int flag = 0;
            /**
             * Starts at 0 on each new record and changes only through setCount, which has no
             * bounds check, so negative values are stored as given and an int overflow upstream,
             * such as Integer.MAX_VALUE + 1 becoming -2147483648, arrives unchanged.
             */
            private int count = 0;

            private int ids;
            /**
             * Text, not a number, so numeric comparisons need parsing first; null when unset.
             */
            private String inventory;
            /**
             * A double defaulting to 0.0; it follows binary floating-point rounding, so sums of
             * decimal values may not come out exact.
             */
            private double ccc;
            private int param09;
            private int param05;
            private String za0106;
            private String za0108;
            private String za0122;
            private String za0104;
            private String za0107;
            private String za0100;
            private String za0118;
            private String za0116;
            private String za0102;
            private String za0114;
            private String za0101;
            private String za0109;
            private String za0115;
            private String za0117;
            private String za0112;
            private String za0103;
            private String za0113;
            private String za0120;
            private String za0119;
            /**
             * An int declared last among the fields; it reads 0 when unset and is never null.
             */
            private int coo;

            public String getZa0122() {
                return za0122;
            }

            public void setZa0122(String za0122) {
                this.za0122 = za0122;
            }

            public String getZa0104() {
                return za0104;
            }

            public void setZa0104(String za0104) {
                this.za0104 = za0104;
            }

            public String getZa0108() {
                return za0108;
            }

            public void setZa0108(String za0108) {
                this.za0108 = za0108;
            }

            /**
             * A plain accessor pair; no other setter touches count, so callers must set it
             * explicitly.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public int getIds() {
                return ids;
            }

            public void setIds(int ids) {
                this.ids = ids;
            }

            public String getInventory() {
                return inventory;
            }

            public void setInventory(String inventory) {
                this.inventory = inventory;
            }

            public double getCcc() {
                return ccc;
            }

            public void setCcc(double ccc) {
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

            public String getZa0106() {
                return za0106;
            }

            public void setZa0106(String za0106) {
                this.za0106 = za0106;
            }

            public String getZa0114() {
                return za0114;
            }

            public void setZa0114(String za0114) {
                this.za0114 = za0114;
            }

            public String getZa0112() {
                return za0112;
            }

            public void setZa0112(String za0112) {
                this.za0112 = za0112;
            }

            public String getZa0116() {
                return za0116;
            }

            public void setZa0116(String za0116) {
                this.za0116 = za0116;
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

            public String getZa0120() {
                return za0120;
            }

            public void setZa0120(String za0120) {
                this.za0120 = za0120;
            }

            public String getZa0115() {
                return za0115;
            }

            public void setZa0115(String za0115) {
                this.za0115 = za0115;
            }

            public String getZa0109() {
                return za0109;
            }

            public void setZa0109(String za0109) {
                this.za0109 = za0109;
            }

            public String getZa0118() {
                return za0118;
            }

            public void setZa0118(String za0118) {
                this.za0118 = za0118;
            }

            public String getZa0101() {
                return za0101;
            }

            public void setZa0101(String za0101) {
                this.za0101 = za0101;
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

            public String getZa0119() {
                return za0119;
            }

            public void setZa0119(String za0119) {
                this.za0119 = za0119;
            }

            public String getZa0113() {
                return za0113;
            }

            public void setZa0113(String za0113) {
                this.za0113 = za0113;
            }

            public String getZa0100() {
                return za0100;
            }

            public void setZa0100(String za0100) {
                this.za0100 = za0100;
            }

            public int getCoo() {
                return coo;
            }

            public void setCoo(int coo) {
                this.coo = coo;
            }
        }
    }
}
