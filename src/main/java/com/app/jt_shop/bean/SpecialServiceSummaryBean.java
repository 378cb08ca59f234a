/*
 * Holds a special service summary response: resultCode and a list of rows. Each row has nine
 * String fields and one int, ZA0100. No accessor checks, trims or converts a value, so any
 * formatting or parsing of these strings happens in the code that reads them.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class SpecialServiceSummaryBean {

    private int resultCode;
    /**
     * Null until setResult is called; a for-each over getResult() on a fresh bean throws
     * NullPointerException.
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
     * Row type whose fields use three prefixes, ZA, FUN and AC. The accessor names copy each field
     * name exactly, for example getFUN04 and getAC0103.
     */
    public static class ResultBean {

        private String ZA0102;
        private String ZA0103;
        /**
         * The only int in the row, so it reads 0 when unset, while every other field reads null.
         */
        private int ZA0100;
        private String ZA0108;
        private String ZA0109;
        private String ZA0104;
        private String ZA0105;
        /**
         * FUN04 and FUN05 are Strings stored as they are given; numeric use needs a parse that
         * throws on non-numeric text.
         */
        private String FUN04;
        private String FUN05;
        /**
         * Plain String with the same pass-through accessors as the ZA fields.
         */
        private String AC0103;

        public String getZA0109() {
            return ZA0109;
        }

        public void setZA0109(String ZA0109) {
            this.ZA0109 = ZA0109;
        }

        public String getZA0108() {
            return ZA0108;
        }

        public void setZA0108(String ZA0108) {
            this.ZA0108 = ZA0108;
        }

        public String getZA0104() {
            return ZA0104;
        }

        public void setZA0104(String ZA0104) {
            this.ZA0104 = ZA0104;
        }

        public String getZA0105() {
            return ZA0105;
        }

        public void setZA0105(String ZA0105) {
            this.ZA0105 = ZA0105;
        }

        public String getFUN04() {
            return FUN04;
        }

        public void setFUN04(String FUN04) {
            this.FUN04 = FUN04;
        }

        public String getFUN05() {
            return FUN05;
        }

        public void setFUN05(String FUN05) {
            this.FUN05 = FUN05;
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

        public String getAC0103() {
            return AC0103;
        }

        public void setAC0103(String AC0103) {
            this.AC0103 = AC0103;
        }

        public int getZA0100() {
            return ZA0100;
        }

        public void setZA0100(int ZA0100) {
            this.ZA0100 = ZA0100;
        }
    }
}
