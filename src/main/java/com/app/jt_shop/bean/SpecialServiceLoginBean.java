package com.app.jt_shop.bean;

/**
 * The answer of the special-service login (rop.account.login; also rop.account.saveBill): result.type "0" no account, "1" wrong password, "2" signed in, "3" no special password set.
 */
public class SpecialServiceLoginBean {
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
         * Compare as text. Only "2" is a successful sign-in; "0", "1" and "3" are each a different
         * refusal.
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
