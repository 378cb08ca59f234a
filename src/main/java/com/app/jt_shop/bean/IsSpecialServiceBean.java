package com.app.jt_shop.bean;

/**
 * The special-service (特聘) rights of the account (rop.account.jurisdiction).
 */
public class IsSpecialServiceBean {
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

    /**
     * All four codes are primitive ints. A field missing from the reply reads as 0, which is none
     * of the listed states.
     */
    public static class ResultBean {
        /**
         * 5 when the account is disabled.
         */
        private int ZA0107;
        /**
         * Application state: -1 none needed, 1 may apply, 2 under review, 3 refused, 4 locked.
         */
        private int ZA0110;
        /**
         * -1 while no special password is set.
         */
        private int ZA0111;
        /**
         * Number of vouchers.
         */
        private int ZA0112;
        /**
         * The agreement (HTML) shown before applying.
         */
        private String content;

        public int getZA0107() {
            return ZA0107;
        }

        public void setZA0107(int ZA0107) {
            this.ZA0107 = ZA0107;
        }

        /**
         * Only state 1 allows applying.
         */
        public int getZA0110() {
            return ZA0110;
        }

        public void setZA0110(int ZA0110) {
            this.ZA0110 = ZA0110;
        }

        /**
         * Compare with -1 only; any other value means a special password exists.
         */
        public int getZA0111() {
            return ZA0111;
        }

        public void setZA0111(int ZA0111) {
            this.ZA0111 = ZA0111;
        }

        public int getZA0112() {
            return ZA0112;
        }

        public void setZA0112(int ZA0112) {
            this.ZA0112 = ZA0112;
        }

        /**
         * This holds HTML, so shown as plain text it would display its tags.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
