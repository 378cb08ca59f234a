/*
 * Holds the product-line reply: resultCode and a ResultBean with an int code.
 */
package com.app.jt_shop.bean;

/**
 * Whether the account has a product line (rop.account.cherryType, rop.account.hygieneType): code 1 when it has.
 */
public class IsMoShangBean {
    private int resultCode;
    private ResultBean result;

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
         * A primitive int, so an unset code reads 0 and falls outside the has case; test code ==
         * 1.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
