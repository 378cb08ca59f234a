/*
 * Wraps an int status and a ResultBean holding a list of ListDetailBean records, each with seven
 * text fields and three numeric ones. A caller reads records through getResult().getListDetail()
 * and then each record's getters; nothing is validated or copied at either level.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class NoticeBean {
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
         * Null until set; the field name starts with a capital letter, and the accessors
         * getListDetail and setListDetail keep that spelling.
         */
        private List<ListDetailBean> ListDetail;

        public List<ListDetailBean> getListDetail() {
            return ListDetail;
        }

        /**
         * Stores the given list reference as is, so the bean and the caller share one list.
         */
        public void setListDetail(List<ListDetailBean> ListDetail) {
            this.ListDetail = ListDetail;
        }

        public static class ListDetailBean {
            private String ZA0107;
            /**
             * A long rather than an int, so it holds values past 2147483647 without overflow; an
             * unset value reads 0.
             */
            private long ZA0106;
            private String ZA0104;
            private String ZA0105;
            private String ZA0102;
            private String ZA0103;
            /**
             * An int here, unlike the String ZA0100 in GiftBean's entries and ExperienceGiftBean's
             * data; an unset value reads 0, not null.
             */
            private int ZA0100;
            private String ZA0101;
            /**
             * A primitive int, so it reads 0 when never set and its getter cannot return null.
             */
            private int ZA0110;
            private String ZA0109;

            public long getZA0106() {
                return ZA0106;
            }

            public void setZA0106(long ZA0106) {
                this.ZA0106 = ZA0106;
            }

            public String getZA0107() {
                return ZA0107;
            }

            public void setZA0107(String ZA0107) {
                this.ZA0107 = ZA0107;
            }

            public String getZA0104() {
                return ZA0104;
            }

            public void setZA0104(String ZA0104) {
                this.ZA0104 = ZA0104;
            }

            public String getZA0105() {
                return ZA0105;
            }

            public void setZA0105(String ZA0105) {
                this.ZA0105 = ZA0105;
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

            public int getZA0100() {
                return ZA0100;
            }

            public void setZA0100(int ZA0100) {
                this.ZA0100 = ZA0100;
            }

            public String getZA0101() {
                return ZA0101;
            }

            public void setZA0101(String ZA0101) {
                this.ZA0101 = ZA0101;
            }

            public int getZA0110() {
                return ZA0110;
            }

            public void setZA0110(int ZA0110) {
                this.ZA0110 = ZA0110;
            }

            public String getZA0109() {
                return ZA0109;
            }

            public void setZA0109(String ZA0109) {
                this.ZA0109 = ZA0109;
            }
        }
    }
}
