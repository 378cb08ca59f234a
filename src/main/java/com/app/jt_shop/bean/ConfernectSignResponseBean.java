/*
 * Holds the sign-up reply: resultCode plus a ResultBean with a text code, a message and metid.
 */
package com.app.jt_shop.bean;

/**
 * The reply of a meeting sign-up (rop.user.SubmitApplication): code "1" when taken, with the id of the registration to pay.
 */
public class ConfernectSignResponseBean {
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
         * Text, so test the taken case with "1".equals(code).
         */
        private String code;
        private String msg;
        /**
         * A primitive int that reads 0 when setMetid was never called, so read it only after code
         * is "1".
         */
        private int metid;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getMetid() {
            return metid;
        }

        public void setMetid(int metid) {
            this.metid = metid;
        }
    }
}
