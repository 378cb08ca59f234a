/*
 * Holds one reply: an int resultCode and a single ResultBean whose type string tells the outcome.
 */
package com.app.jt_shop.bean;

/**
 * The answer of a special-service application (rop.account.save): result.type "1" when it was taken.
 */
public class ApplySpecialServiceBean {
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
         * Compared as text: "1".equals(type) is the taken case, and a null type falls outside it.
         */
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
