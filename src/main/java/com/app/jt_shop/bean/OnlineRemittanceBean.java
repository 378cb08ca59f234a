/*
 * Wraps an int status and a ResultBean whose ListDetail holds records mixing String, int, long and
 * double fields. Callers reach records through getResult().getListDetail(); the accessors store
 * and return values as given, with no parsing, so text fields such as CREATEDATE stay strings and
 * numeric ones read zero when unset.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class OnlineRemittanceBean {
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
         * Null until setListDetail is called, so code that loops over it needs a null check first.
         */
        private List<ListDetailBean> ListDetail;

        public List<ListDetailBean> getListDetail() {
            return ListDetail;
        }

        /**
         * Stores the passed list reference, not a copy, so the caller and the bean share the same
         * list.
         */
        public void setListDetail(List<ListDetailBean> ListDetail) {
            this.ListDetail = ListDetail;
        }

        public static class ListDetailBean {
            private String BILLNO;
            private String SUCC;
            /**
             * A String, so any arithmetic with it requires parsing first, unlike the numeric
             * AMOUNT field.
             */
            private String RMB;
            /**
             * Kept as text, while RETURNSDATE is a long; nothing here converts one to the other or
             * compares them.
             */
            private String CREATEDATE;
            private String PAYTYPE;
            private int GATEWAY_TYPE;
            private int CUSTOMERID;
            /**
             * A double, while RETURNAMOUNT is an int; comparing them widens the int to double, so
             * an AMOUNT with a fraction such as 12.5 can never equal any RETURNAMOUNT.
             */
            private double AMOUNT;
            private String CUSTOMERNO;
            /**
             * Declared as an int, so an unset value reads 0 and its getter never returns null.
             */
            private int USERNAME;
            private String NAMESS;
            private int ID;
            private String IPSBILLNO;
            private String RETURNSIGNATURE;
            /**
             * An int, so it cannot hold a fractional value and reads 0 when unset.
             */
            private int RETURNAMOUNT;
            /**
             * A long, wide enough for values beyond the int range such as 3000000000; reads 0 when
             * unset.
             */
            private long RETURNSDATE;

            public String getBILLNO() {
                return BILLNO;
            }

            public void setBILLNO(String BILLNO) {
                this.BILLNO = BILLNO;
            }

            public String getSUCC() {
                return SUCC;
            }

            public void setSUCC(String SUCC) {
                this.SUCC = SUCC;
            }

            public String getRMB() {
                return RMB;
            }

            public void setRMB(String RMB) {
                this.RMB = RMB;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public void setCREATEDATE(String CREATEDATE) {
                this.CREATEDATE = CREATEDATE;
            }

            public String getPAYTYPE() {
                return PAYTYPE;
            }

            public void setPAYTYPE(String PAYTYPE) {
                this.PAYTYPE = PAYTYPE;
            }

            public int getGATEWAY_TYPE() {
                return GATEWAY_TYPE;
            }

            public void setGATEWAY_TYPE(int GATEWAY_TYPE) {
                this.GATEWAY_TYPE = GATEWAY_TYPE;
            }

            public int getCUSTOMERID() {
                return CUSTOMERID;
            }

            public void setCUSTOMERID(int CUSTOMERID) {
                this.CUSTOMERID = CUSTOMERID;
            }

            public double getAMOUNT() {
                return AMOUNT;
            }

            public void setAMOUNT(double AMOUNT) {
                this.AMOUNT = AMOUNT;
            }

            public String getCUSTOMERNO() {
                return CUSTOMERNO;
            }

            public void setCUSTOMERNO(String CUSTOMERNO) {
                this.CUSTOMERNO = CUSTOMERNO;
            }

            public int getUSERNAME() {
                return USERNAME;
            }

            public void setUSERNAME(int USERNAME) {
                this.USERNAME = USERNAME;
            }

            public String getNAMESS() {
                return NAMESS;
            }

            public void setNAMESS(String NAMESS) {
                this.NAMESS = NAMESS;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getIPSBILLNO() {
                return IPSBILLNO;
            }

            public void setIPSBILLNO(String IPSBILLNO) {
                this.IPSBILLNO = IPSBILLNO;
            }

            public String getRETURNSIGNATURE() {
                return RETURNSIGNATURE;
            }

            public void setRETURNSIGNATURE(String RETURNSIGNATURE) {
                this.RETURNSIGNATURE = RETURNSIGNATURE;
            }

            public int getRETURNAMOUNT() {
                return RETURNAMOUNT;
            }

            public void setRETURNAMOUNT(int RETURNAMOUNT) {
                this.RETURNAMOUNT = RETURNAMOUNT;
            }

            public long getRETURNSDATE() {
                return RETURNSDATE;
            }

            public void setRETURNSDATE(long RETURNSDATE) {
                this.RETURNSDATE = RETURNSDATE;
            }
        }
    }
}
