/*
 * Holds a purchase list response: resultCode plus a list of ResultBean rows, each a mutable record
 * of za-prefixed String columns, an inventory string and several int fields. Unlike the other rows
 * in this package, each row also has three fields with set starting values: flag, count and
 * orderType. A freshly created row reads flag 0, count 0 and orderType "0" even when no setter has
 * run.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class SalePurchaseBean {

    private int resultCode;
    /**
     * A list. Iterating it while setResult has never been called throws NullPointerException, so
     * callers check for null before looping.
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
     * One purchase row. All of its accessors read and write a single field with no side effects,
     * so rows can be changed freely after they are built.
     */
    public static class ResultBean {

        /**
         * An int identifier field that reads 0 when unset.
         */
        private int ids;
        private String za0100;
        private String za0101;
        private String za0102;
        private String za0103;
        private String za0104;
        private String za0105;
        private String za0106;
        /**
         * Text rather than a number. Comparing or adding stock therefore needs a parse such as
         * Integer.parseInt, which throws NumberFormatException on text like "" or "3.5".
         */
        private String inventory;
        /**
         * Primitive int that reads 0 when unset.
         */
        private int coo;
        private String za0108;
        private String za0109;
        private String za0110;
        private String za0111;
        private String za0112;
        private String za0113;
        private String za0114;
        private String za0115;
        private String za0116;
        private String za0117;
        private String za0118;
        private String za0119;
        private String za0120;
        private String za0122;
        /**
         * Starts at 0 explicitly, which matches the int default. Any other starting value must be
         * written here, because no constructor sets it.
         */
        private int flag = 0;
        /**
         * Starts at 0 and is changed only through setCount. Increments are not atomic, so a row
         * shared across threads gets no protection here.
         */
        private int count = 0;

        /**
         * The String "0", not the number 0. Tests against it use equals("0"), since == on Strings
         * compares references.
         */
        private String orderType = "0";

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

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

        public String getZa0107() {
            return za0107;
        }

        public void setZa0107(String za0107) {
            this.za0107 = za0107;
        }

        /**
         * Declared after its accessors. Java resolves field names across the whole class body, so
         * this position has no effect on getZa0107 or setZa0107.
         */
        private String za0107;

        public String getZa0113() {
            return za0113;
        }

        public void setZa0113(String za0113) {
            this.za0113 = za0113;
        }

        public String getZa0118() {
            return za0118;
        }

        public void setZa0118(String za0118) {
            this.za0118 = za0118;
        }

        public int getCoo() {
            return coo;
        }

        public void setCoo(int coo) {
            this.coo = coo;
        }

        public String getZa0101() {
            return za0101;
        }

        public void setZa0101(String za0101) {
            this.za0101 = za0101;
        }

        public String getZa0100() {
            return za0100;
        }

        public void setZa0100(String za0100) {
            this.za0100 = za0100;
        }

        public String getZa0104() {
            return za0104;
        }

        public void setZa0104(String za0104) {
            this.za0104 = za0104;
        }

        public String getZa0110() {
            return za0110;
        }

        public void setZa0110(String za0110) {
            this.za0110 = za0110;
        }

        public String getZa0114() {
            return za0114;
        }

        public void setZa0114(String za0114) {
            this.za0114 = za0114;
        }

        public String getZa0117() {
            return za0117;
        }

        public void setZa0117(String za0117) {
            this.za0117 = za0117;
        }

        public String getZa0105() {
            return za0105;
        }

        public void setZa0105(String za0105) {
            this.za0105 = za0105;
        }

        public String getZa0119() {
            return za0119;
        }

        public void setZa0119(String za0119) {
            this.za0119 = za0119;
        }

        public String getZa0120() {
            return za0120;
        }

        public void setZa0120(String za0120) {
            this.za0120 = za0120;
        }

        public String getZa0111() {
            return za0111;
        }

        public void setZa0111(String za0111) {
            this.za0111 = za0111;
        }

        public String getZa0122() {
            return za0122;
        }

        public void setZa0122(String za0122) {
            this.za0122 = za0122;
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

        public String getZa0112() {
            return za0112;
        }

        public void setZa0112(String za0112) {
            this.za0112 = za0112;
        }

        public String getZa0115() {
            return za0115;
        }

        public void setZa0115(String za0115) {
            this.za0115 = za0115;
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
    }
}
