/*
 * Holds an int status and a list of ResultBean rows, each made of eleven String fields. Unlike the
 * other wrappers in this package, result here is a List, so callers iterate getResult() directly
 * instead of unwrapping a single object first.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class ProfitInfoMgtBean {
    /**
     * Reads 0 when never set, so an unset status cannot be told apart from an explicit 0.
     */
    private int resultCode;
    /**
     * Null until setResult is called; the stored list is the caller's own, not a copy, so later
     * changes to it show through getResult.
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
     * Every field is a String defaulting to null; ZA0112 here is text, while FunBean's ZA0112 is
     * an int, so values moved between them need conversion.
     */
    public static class ResultBean {
        private String ZA0107;
        private String ZA0117;
        private String ZA0115;
        private String ZA0153;
        private String ZA0112;
        private String ZA0132;
        private String ZA0149;
        private String ZA0109;
        private String ZA0102;
        private String ZA0114;
        private String ZA0111;

        public String getZA0115() {
            return ZA0115;
        }

        public void setZA0115(String ZA0115) {
            this.ZA0115 = ZA0115;
        }

        public String getZA0112() {
            return ZA0112;
        }

        public void setZA0112(String ZA0112) {
            this.ZA0112 = ZA0112;
        }

        public String getZA0111() {
            return ZA0111;
        }

        public void setZA0111(String ZA0111) {
            this.ZA0111 = ZA0111;
        }

        public String getZA0114() {
            return ZA0114;
        }

        public void setZA0114(String ZA0114) {
            this.ZA0114 = ZA0114;
        }

        public String getZA0149() {
            return ZA0149;
        }

        public void setZA0149(String ZA0149) {
            this.ZA0149 = ZA0149;
        }

        public String getZA0109() {
            return ZA0109;
        }

        public void setZA0109(String ZA0109) {
            this.ZA0109 = ZA0109;
        }

        public String getZA0117() {
            return ZA0117;
        }

        public void setZA0117(String ZA0117) {
            this.ZA0117 = ZA0117;
        }

        public String getZA0107() {
            return ZA0107;
        }

        public void setZA0107(String ZA0107) {
            this.ZA0107 = ZA0107;
        }

        public String getZA0153() {
            return ZA0153;
        }

        public void setZA0153(String ZA0153) {
            this.ZA0153 = ZA0153;
        }

        public String getZA0132() {
            return ZA0132;
        }

        public void setZA0132(String ZA0132) {
            this.ZA0132 = ZA0132;
        }

        public String getZA0102() {
            return ZA0102;
        }

        public void setZA0102(String ZA0102) {
            this.ZA0102 = ZA0102;
        }
    }
}
