/*
 * Holds one response: an integer resultCode and a nested result that carries a serialnumber
 * string, one AddregBean record, and two lists of CurrencysBean and BanksBean entries. Every type
 * here is a mutable holder. Each private field has a plain getter and setter that store or return
 * exactly the value or reference given, with no validation, copying or derived values. Any rule
 * about which values are legal therefore lives in the code that fills and reads these objects.
 * Unset int and double fields read as 0, and unset String and List fields read as null.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class RemittanceRegistrationAddBean {

    /**
     * Stays null until setResult is called, so a chain such as getResult().getAddreg() on a fresh
     * object throws NullPointerException.
     */
    private ResultBean result;
    /**
     * A primitive int, so a value that was never set and an explicit 0 both read back as 0; this
     * field alone cannot tell them apart.
     */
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
     * Static nested class, so it can be created on its own as new
     * RemittanceRegistrationAddBean.ResultBean() with no outer instance, and it keeps no link to
     * the enclosing object.
     */
    public static class ResultBean {

        /**
         * A String here, while RegisterlistBean in RemittanceRegistrationBean keeps SERIALNUMBER
         * as an int; moving a value between the two needs an explicit conversion.
         */
        private String serialnumber;
        private AddregBean addreg;
        /**
         * Both lists are stored and returned as the same reference, so adding to or removing from
         * the list a getter returns changes the list this object holds. Either list may be null if
         * its setter was never called, so check before iterating.
         */
        private List<CurrencysBean> currencys;
        private List<BanksBean> banks;

        public String getSerialnumber() {
            return serialnumber;
        }

        public void setSerialnumber(String serialnumber) {
            this.serialnumber = serialnumber;
        }

        public AddregBean getAddreg() {
            return addreg;
        }

        public void setAddreg(AddregBean addreg) {
            this.addreg = addreg;
        }

        public List<CurrencysBean> getCurrencys() {
            return currencys;
        }

        public void setCurrencys(List<CurrencysBean> currencys) {
            this.currencys = currencys;
        }

        public List<BanksBean> getBanks() {
            return banks;
        }

        public void setBanks(List<BanksBean> banks) {
            this.banks = banks;
        }

        /**
         * Holds twenty-two fields: ids, param09, param05 and coo as int, ccc as double, and
         * seventeen Strings. Many names recur in CurrencysBean and BanksBean, but each class
         * declares its own copy. A type change to one of them must be repeated by hand wherever
         * the classes are meant to stay in step.
         */
        public static class AddregBean {

            /**
             * Defaults to 0 when never set, like every int field in these classes.
             */
            private int ids;
            private int param09;
            private String status;
            private String name;
            /**
             * A double here and in the two sibling classes, but an int in
             * RemittanceRegistrationBean.UserBean and in SaleManageBean. Copying across needs a
             * cast, and casting drops the fraction: 2.75 becomes 2.
             */
            private double ccc;
            private int param05;
            private String za0102;
            private String phone1;
            private String za0109;
            private String za0110;
            private String za0104;
            private String za0106;
            private String za0105;
            private String za0103;
            private String za0101;
            private String za0100;
            private String za0108;
            private String za0107;
            private int coo;
            private String za0112;
            private String za0117;
            private String za0118;

            public int getIds() {
                return ids;
            }

            public void setIds(int ids) {
                this.ids = ids;
            }

            public int getParam09() {
                return param09;
            }

            public void setParam09(int param09) {
                this.param09 = param09;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getCcc() {
                return ccc;
            }

            /**
             * Any double is stored unchecked, including negative values, NaN and infinities.
             */
            public void setCcc(double ccc) {
                this.ccc = ccc;
            }

            public int getParam05() {
                return param05;
            }

            public void setParam05(int param05) {
                this.param05 = param05;
            }

            public String getZa0102() {
                return za0102;
            }

            public void setZa0102(String za0102) {
                this.za0102 = za0102;
            }

            public String getPhone1() {
                return phone1;
            }

            public void setPhone1(String phone1) {
                this.phone1 = phone1;
            }

            public String getZa0109() {
                return za0109;
            }

            public void setZa0109(String za0109) {
                this.za0109 = za0109;
            }

            public String getZa0110() {
                return za0110;
            }

            public void setZa0110(String za0110) {
                this.za0110 = za0110;
            }

            public String getZa0104() {
                return za0104;
            }

            public void setZa0104(String za0104) {
                this.za0104 = za0104;
            }

            public String getZa0106() {
                return za0106;
            }

            public void setZa0106(String za0106) {
                this.za0106 = za0106;
            }

            public String getZa0105() {
                return za0105;
            }

            public void setZa0105(String za0105) {
                this.za0105 = za0105;
            }

            public String getZa0103() {
                return za0103;
            }

            public void setZa0103(String za0103) {
                this.za0103 = za0103;
            }

            public String getZa0101() {
                return za0101;
            }

            public void setZa0101(String za0101) {
                this.za0101 = za0101;
            }

            public String getZa0100() {
                return za0100;
            }

            public void setZa0100(String za0100) {
                this.za0100 = za0100;
            }

            public String getZa0108() {
                return za0108;
            }

            public void setZa0108(String za0108) {
                this.za0108 = za0108;
            }

            public String getZa0107() {
                return za0107;
            }

            public void setZa0107(String za0107) {
                this.za0107 = za0107;
            }

            public int getCoo() {
                return coo;
            }

            public void setCoo(int coo) {
                this.coo = coo;
            }

            public String getZa0112() {
                return za0112;
            }

            public void setZa0112(String za0112) {
                this.za0112 = za0112;
            }

            public String getZa0117() {
                return za0117;
            }

            public void setZa0117(String za0117) {
                this.za0117 = za0117;
            }

            public String getZa0118() {
                return za0118;
            }

            public void setZa0118(String za0118) {
                this.za0118 = za0118;
            }
        }

        /**
         * Each entry of the currencys list carries six values. Their names and types match the
         * AddregBean fields ids, param09, za0101, ccc, param05 and coo, but the classes share no
         * code.
         */
        public static class CurrencysBean {

            private int ids;
            private int param09;
            private String za0101;
            private double ccc;
            private int param05;
            private int coo;

            public int getIds() {
                return ids;
            }

            public void setIds(int ids) {
                this.ids = ids;
            }

            public int getParam09() {
                return param09;
            }

            public void setParam09(int param09) {
                this.param09 = param09;
            }

            public String getZa0101() {
                return za0101;
            }

            public void setZa0101(String za0101) {
                this.za0101 = za0101;
            }

            /**
             * Returns the stored double as is. An unset entry reads 0.0, which cannot be told from
             * a real zero.
             */
            public double getCcc() {
                return ccc;
            }

            public void setCcc(double ccc) {
                this.ccc = ccc;
            }

            public int getParam05() {
                return param05;
            }

            public void setParam05(int param05) {
                this.param05 = param05;
            }

            public int getCoo() {
                return coo;
            }

            public void setCoo(int coo) {
                this.coo = coo;
            }
        }

        /**
         * Holds thirteen fields: ids, param09, param05 and coo as int, ccc as double, and eight
         * Strings, za0100 to za0105 plus za0108 and za0109. Unlike AddregBean, it has no status,
         * name or phone1.
         */
        public static class BanksBean {

            private int ids;
            private int param09;
            private String za0100;
            private String za0101;
            private int param05;
            private String za0102;
            private String za0103;
            private String za0104;
            private int coo;
            private String za0105;
            private String za0108;
            /**
             * Declared as a double, like ccc in AddregBean and CurrencysBean, so the three classes
             * agree on this field's type within this response.
             */
            private double ccc;
            private String za0109;

            public int getIds() {
                return ids;
            }

            public void setIds(int ids) {
                this.ids = ids;
            }

            public int getParam09() {
                return param09;
            }

            public void setParam09(int param09) {
                this.param09 = param09;
            }

            public String getZa0100() {
                return za0100;
            }

            public void setZa0100(String za0100) {
                this.za0100 = za0100;
            }

            public String getZa0101() {
                return za0101;
            }

            public void setZa0101(String za0101) {
                this.za0101 = za0101;
            }

            public int getParam05() {
                return param05;
            }

            public void setParam05(int param05) {
                this.param05 = param05;
            }

            public String getZa0102() {
                return za0102;
            }

            public void setZa0102(String za0102) {
                this.za0102 = za0102;
            }

            public String getZa0103() {
                return za0103;
            }

            public void setZa0103(String za0103) {
                this.za0103 = za0103;
            }

            public String getZa0104() {
                return za0104;
            }

            public void setZa0104(String za0104) {
                this.za0104 = za0104;
            }

            public int getCoo() {
                return coo;
            }

            public void setCoo(int coo) {
                this.coo = coo;
            }

            public String getZa0105() {
                return za0105;
            }

            public void setZa0105(String za0105) {
                this.za0105 = za0105;
            }

            public String getZa0108() {
                return za0108;
            }

            public void setZa0108(String za0108) {
                this.za0108 = za0108;
            }

            public double getCcc() {
                return ccc;
            }

            public void setCcc(double ccc) {
                this.ccc = ccc;
            }

            public String getZa0109() {
                return za0109;
            }

            /**
             * Stores the reference as given, null included. As with every setter here, a later
             * call replaces the earlier value with no merge.
             */
            public void setZa0109(String za0109) {
                this.za0109 = za0109;
            }
        }
    }
}
