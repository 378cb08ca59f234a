/*
 * Carries an int status and one ResultBean of five text fields and one int field, reached through
 * getResult(); the accessors store and return values unchanged.
 */
package com.app.jt_shop.bean;

public class FunBean {
    private ResultBean result;
    private int resultCode;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Static nested class whose fields are all upper case, so the accessor names keep that case,
     * for example getFUN07 rather than a camelCase form.
     */
    public static class ResultBean {
        private String FUN04;
        private String FUN05;
        private String FUN07;
        private String FUN06;
        private String ZA0100;
        /**
         * An int here, while ExperienceGiftBean.DataBean has a String field of the same name;
         * moving a value between them needs an explicit conversion, and an unset value here reads
         * 0 rather than null.
         */
        private int ZA0112;

        public String getFUN07() {
            return FUN07;
        }

        public void setFUN07(String FUN07) {
            this.FUN07 = FUN07;
        }

        public int getZA0112() {
            return ZA0112;
        }

        public void setZA0112(int ZA0112) {
            this.ZA0112 = ZA0112;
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

        public String getFUN06() {
            return FUN06;
        }

        public void setFUN06(String FUN06) {
            this.FUN06 = FUN06;
        }

        public String getZA0100() {
            return ZA0100;
        }

        public void setZA0100(String ZA0100) {
            this.ZA0100 = ZA0100;
        }
    }
}
