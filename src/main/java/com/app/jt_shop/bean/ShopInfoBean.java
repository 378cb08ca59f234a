/*
 * Holds the shop reply: resultCode and a ResultBean with a text code and one DataBean holding the
 * login name and shop type.
 */
package com.app.jt_shop.bean;

/**
 * The shop shown in the drawer header (rop.user.ShopInfo).
 */
public class ShopInfoBean {
    private int resultCode;
    /**
     * Null until setResult runs; check it, and then data, before reading the login name.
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
         * Text, compared with equals; a null code matches no value.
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

        public static class DataBean {
            private String loginName;
            /**
             * Shop type as text, shown or compared as it arrives; the bean does no mapping.
             */
            private String shopType;

            public String getLoginName() {
                return loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }
        }
    }
}
