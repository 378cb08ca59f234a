/*
 * Holds a special service policy response: resultCode plus a list of rows with five upper-case ZA
 * fields, two int and three String. Setters store values as they are given, and getters return
 * them unchanged.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class SpecialServicePolicyBean {

    private int resultCode;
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
     * Row type. Its field and accessor names keep the exact upper-case spelling, for example
     * getZA0107.
     */
    public static class ResultBean {

        /**
         * ZA0107 and ZA0100 are int, so when unset they read 0; the three String fields read null.
         */
        private int ZA0107;
        private String ZA0104;
        private String ZA0102;
        private String ZA0103;
        /**
         * An int here, while za0100 in SaleOrderDetailBean and SalePurchaseBean and ZA0100 in
         * VoucherTypeBean are Strings.
         */
        private int ZA0100;

        public int getZA0107() {
            return ZA0107;
        }

        public void setZA0107(int ZA0107) {
            this.ZA0107 = ZA0107;
        }

        public String getZA0104() {
            return ZA0104;
        }

        public void setZA0104(String ZA0104) {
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

        public int getZA0100() {
            return ZA0100;
        }

        public void setZA0100(int ZA0100) {
            this.ZA0100 = ZA0100;
        }
    }
}
