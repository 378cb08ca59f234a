/*
 * Wraps an int status and a ResultBean that pairs a boolean flag with a list of ListZengpingfhBean
 * entries, each holding six text fields. Callers reach the entries through
 * getResult().getList_zengpingfh(); neither level copies or checks what it stores.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class GiftBean {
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

    public static class ResultBean {
        /**
         * Defaults to false; being a boolean, its getter is named isFlag, following the JavaBeans
         * convention for boolean properties.
         */
        private boolean flag;
        /**
         * Null until setList_zengpingfh is called, so callers that iterate it must check for null
         * as well as for an empty list.
         */
        private List<ListZengpingfhBean> list_zengpingfh;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public List<ListZengpingfhBean> getList_zengpingfh() {
            return list_zengpingfh;
        }

        /**
         * Keeps the caller's list reference itself, so later changes to that list show through
         * getList_zengpingfh.
         */
        public void setList_zengpingfh(List<ListZengpingfhBean> list_zengpingfh) {
            this.list_zengpingfh = list_zengpingfh;
        }

        /**
         * Every field is a String defaulting to null, so an entry with a field never set returns
         * null from that getter.
         */
        public static class ListZengpingfhBean {
            private String ZA0104;
            private String ZA0102;
            private String ZA0100;
            private String ZA0103;
            private String ZA0101;
            private String BGZA0113;

            public String getBGZA0113() {
                return BGZA0113;
            }

            public void setBGZA0113(String BGZA0113) {
                this.BGZA0113 = BGZA0113;
            }

            public String getZA0104() {
                return ZA0104;
            }

            public void setZA0104(String ZA0104) {
                this.ZA0104 = ZA0104;
            }

            public String getZA0102() {
                return ZA0102;
            }

            public void setZA0102(String ZA0102) {
                this.ZA0102 = ZA0102;
            }

            public String getZA0103() {
                return ZA0103;
            }

            public void setZA0103(String ZA0103) {
                this.ZA0103 = ZA0103;
            }

            public String getZA0100() {
                return ZA0100;
            }

            public void setZA0100(String ZA0100) {
                this.ZA0100 = ZA0100;
            }

            public String getZA0101() {
                return ZA0101;
            }

            public void setZA0101(String ZA0101) {
                this.ZA0101 = ZA0101;
            }
        }
    }
}
