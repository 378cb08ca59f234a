/*
 * Wraps the comparison reply in two levels: resultCode beside a ResultBean whose ListDetail holds
 * one ListDetailBean per remittance. Each entry keeps the date, customer number, bill number,
 * amount, currency text, success flag and pay type, and only AMOUNT is numeric.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * The customer's online remittances as the comparison list shows them, with how each was paid
 * (rop.Remittance.onlinelookuptwo).
 */
public class CompareBean {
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
         * Null until setListDetail runs, so a reader walking it must check that first.
         */
        private List<ListDetailBean> ListDetail;

        public List<ListDetailBean> getListDetail() {
            return ListDetail;
        }

        public void setListDetail(List<ListDetailBean> ListDetail) {
            this.ListDetail = ListDetail;
        }

        public static class ListDetailBean {
            /**
             * "yyyy-MM-dd HH:mm:ss"; the list breaks the line at its space.
             */
            private String CREATEDATE;
            private String CUSTOMERNO;
            private String BILLNO;
            /**
             * A double, so sums can pick up binary rounding, such as 0.1 + 0.2 giving
             * 0.30000000000000004; format it before showing.
             */
            private double AMOUNT;
            /**
             * Kept as text beside the numeric AMOUNT; nothing in the bean ties the two together.
             */
            private String RMB;
            /**
             * Text like the other flags, so compare it with equals.
             */
            private String SUCC;
            /**
             * The pay type as the reply gives it; the bean does no mapping from code to label.
             */
            private String PAYTYPE;

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public void setCREATEDATE(String CREATEDATE) {
                this.CREATEDATE = CREATEDATE;
            }

            public String getCUSTOMERNO() {
                return CUSTOMERNO;
            }

            public void setCUSTOMERNO(String CUSTOMERNO) {
                this.CUSTOMERNO = CUSTOMERNO;
            }

            public String getBILLNO() {
                return BILLNO;
            }

            public void setBILLNO(String BILLNO) {
                this.BILLNO = BILLNO;
            }

            public double getAMOUNT() {
                return AMOUNT;
            }

            public void setAMOUNT(double AMOUNT) {
                this.AMOUNT = AMOUNT;
            }

            public String getRMB() {
                return RMB;
            }

            public void setRMB(String RMB) {
                this.RMB = RMB;
            }

            public String getSUCC() {
                return SUCC;
            }

            public void setSUCC(String SUCC) {
                this.SUCC = SUCC;
            }

            public String getPAYTYPE() {
                return PAYTYPE;
            }

            public void setPAYTYPE(String PAYTYPE) {
                this.PAYTYPE = PAYTYPE;
            }
        }
    }
}
