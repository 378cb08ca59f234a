/*
 * Holds the reply that a store registration screen starts from, as plain data. The outer int
 * resultCode sits beside one ResultBean, which holds the login, a length and three lists. The
 * three lists are bolist for countries, azlist for store kinds and yhlist for banks. Every getter
 * returns its field unchanged, so an unset int reads 0 and an unset String or list reads null
 * rather than empty.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * What a new store's registration starts from (rop.user.RegisteredShop): the store number it will get, the countries, the store kinds (azlist) and the banks (yhlist).
 */
public class StoreRegInitBean {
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
     * A caller walking bolist, azlist or yhlist must check for null first, because nothing here
     * replaces a missing list with an empty one.
     */
    public static class ResultBean {
        private String userLogin;
        /**
         * 0 while the account has no store yet.
         */
        private int length;
        /**
         * Each country row keeps its id, language and bizhong as Strings side by side, so a chosen
         * country can be sent back by id while the other fields are shown.
         */
        private List<BolistBean> bolist;
        private List<AzlistBean> azlist;
        private List<YhlistBean> yhlist;

        public String getUserLogin() {
            return userLogin;
        }

        public void setUserLogin(String userLogin) {
            this.userLogin = userLogin;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public List<BolistBean> getBolist() {
            return bolist;
        }

        public void setBolist(List<BolistBean> bolist) {
            this.bolist = bolist;
        }

        public List<AzlistBean> getAzlist() {
            return azlist;
        }

        public void setAzlist(List<AzlistBean> azlist) {
            this.azlist = azlist;
        }

        public List<YhlistBean> getYhlist() {
            return yhlist;
        }

        public void setYhlist(List<YhlistBean> yhlist) {
            this.yhlist = yhlist;
        }

        public static class BolistBean {
            private String id;
            private String country;
            private String language;
            private String bizhong;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getBizhong() {
                return bizhong;
            }

            public void setBizhong(String bizhong) {
                this.bizhong = bizhong;
            }
        }

        /**
         * Has the same two String fields, za0101 and za0103, as YhlistBean. The two classes differ
         * only in which list holds them, so code written for one row type can be copied for the
         * other.
         */
        public static class AzlistBean {
            private String za0101;
            private String za0103;

            public String getZa0101() {
                return za0101;
            }

            public void setZa0101(String za0101) {
                this.za0101 = za0101;
            }

            public String getZa0103() {
                return za0103;
            }

            public void setZa0103(String za0103) {
                this.za0103 = za0103;
            }
        }

        /**
         * Kept as its own class even though its fields match AzlistBean, so the bank list and the
         * kind list stay separate types and cannot be mixed up in a List.
         */
        public static class YhlistBean {
            private String za0101;
            private String za0103;

            public String getZa0101() {
                return za0101;
            }

            public void setZa0101(String za0101) {
                this.za0101 = za0101;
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
