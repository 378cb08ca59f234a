/*
 * Holds a voucher type list response: resultCode plus rows with two int fields, ZA0103 and ZA0104,
 * and four String fields. Each row is a mutable holder, and values pass through its accessors
 * unchanged.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class VoucherTypeBean {

    private int resultCode;
    /**
     * Null until setResult is called, so callers check it before iterating or calling size().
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
         * ZA0104 and ZA0103 are int and read 0 when unset. A stored 0 therefore looks the same as
         * a missing value.
         */
        private int ZA0104;
        private String ZA0105;
        private String ZA0102;
        private int ZA0103;
        /**
         * A String here, whereas ZA0100 in the special service beans is an int. Shared handling of
         * ZA0100 across these beans needs a conversion, such as Integer.parseInt, which throws on
         * non-numeric text.
         */
        private String ZA0100;
        private String ZA0101;

        public int getZA0104() {
            return ZA0104;
        }

        public void setZA0104(int ZA0104) {
            this.ZA0104 = ZA0104;
        }

        public String getZA0105() {
            return ZA0105;
        }

        public void setZA0105(String ZA0105) {
            this.ZA0105 = ZA0105;
        }

        public String getZA0102() {
            return ZA0102;
        }

        public void setZA0102(String ZA0102) {
            this.ZA0102 = ZA0102;
        }

        public int getZA0103() {
            return ZA0103;
        }

        public void setZA0103(int ZA0103) {
            this.ZA0103 = ZA0103;
        }

        public String getZA0100() {
            return ZA0100;
        }

        public void setZA0100(String ZA0100) {
            this.ZA0100 = ZA0100;
        }

        public String getZA0101() {
            return ZA0101;
        }

        public void setZA0101(String ZA0101) {
            this.ZA0101 = ZA0101;
        }
    }
}
