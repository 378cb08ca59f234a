/*
 * Holds a package reply: resultCode and a ResultBean with a boolean code and the list of products
 * in the package.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * The products of a package (rop.account.package): code true with the products.
 */
public class PackageDetailBean {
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
         * A primitive boolean, so it reads false until setCode(true) runs; read data only when
         * isCode() is true.
         */
        private boolean code;
        /**
         * Null until setData runs; check it along with code.
         */
        private List<DataBean> data;

        /**
         * Named isCode rather than getCode, as Java bean style does for a boolean.
         */
        public boolean isCode() {
            return code;
        }

        public void setCode(boolean code) {
            this.code = code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * The quantity ZA0103 is an int but the price ZA0102 is a string, so a line total needs
         * the price parsed first: "12.5" times 3 gives 37.5.
         */
        public static class DataBean {
            /**
             * Name of the product.
             */
            private String ZA0113;
            /**
             * How many of it the package holds.
             */
            private int ZA0103;
            /**
             * Unit price.
             */
            private String ZA0102;

            public String getZA0113() {
                return ZA0113;
            }

            public void setZA0113(String ZA0113) {
                this.ZA0113 = ZA0113;
            }

            public int getZA0103() {
                return ZA0103;
            }

            public void setZA0103(int ZA0103) {
                this.ZA0103 = ZA0103;
            }

            public String getZA0102() {
                return ZA0102;
            }

            public void setZA0102(String ZA0102) {
                this.ZA0102 = ZA0102;
            }
        }
    }
}
