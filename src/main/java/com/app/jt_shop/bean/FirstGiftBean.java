/*
 * Holds one gift reply: resultCode and a ResultBean with a text code and one DataBean. Both gift
 * calls share this shape, so a reader tells them apart only by which call it made.
 */
package com.app.jt_shop.bean;

/**
 * The gift of a first purchase (rop.user.firstgift) or of an upgrade (rop.user.upgradegift): code "1" with one gift.
 */
public class FirstGiftBean {
    private int resultCode;
    /**
     * Null until setResult runs, so check it before reading code.
     */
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
         * Text; the gift case is "1".equals(code), and data is worth reading only then.
         */
        private String code;
        private DataBean data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * All three fields are strings, even the count, so a reader that adds counts must parse
         * za0103 first, turning "2" into 2.
         */
        public static class DataBean {
            /**
             * Name of the gift.
             */
            private String za0113;
            /**
             * Image file of the gift, under Filereceiver/uploadFiles/.
             */
            private String za0114;
            /**
             * How many pieces are given.
             */
            private String za0103;

            public String getZa0113() {
                return za0113;
            }

            public void setZa0113(String za0113) {
                this.za0113 = za0113;
            }

            public String getZa0114() {
                return za0114;
            }

            public void setZa0114(String za0114) {
                this.za0114 = za0114;
            }

            public String getZa0103() {
                return za0103;
            }

            public void setZa0103(String za0103) {
                this.za0103 = za0103;
            }
        }
    }
}
