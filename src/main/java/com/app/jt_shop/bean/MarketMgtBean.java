/*
 * Holds a store-list reply: resultCode and a list of ResultBean, one per store. Every store field
 * is a string, most of them named by a single letter, so a reader goes by each field's comment and
 * not by its name. Two of them hold the store's customerID for different calls, so pick the field
 * that the call in question expects.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * The stores that an account developed or manages (市场管理), optionally only the one of a login; an
 * empty list when there are none.
 */
public class MarketMgtBean {
    private int resultCode;
    /**
     * An empty list means there are no stores; a null list means setResult was never called, so
     * check for both.
     */
    private List<ResultBean> result;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Every field is a string, dates included, so sorting by E or F compares text and not time.
     */
    public static class ResultBean {
        /**
         * store number (login name)
         */
        private String Y;
        /**
         * nickname
         */
        private String A;
        /**
         * province
         */
        private String B;
        /**
         * city
         */
        private String C;
        /**
         * county
         */
        private String D;
        /**
         * free-text address
         */
        private String M;
        /**
         * registration date
         */
        private String E;
        /**
         * effective date
         */
        private String F;
        /**
         * customerID of the store, numeric: the unregister call names it
         */
        private String H;
        /**
         * customerID of the store: the purchase-figure call names it
         */
        private String I;
        /**
         * grade
         */
        private String N;
        /**
         * store type
         */
        private String W;
        /**
         * "1" registered, "0" not registered
         */
        private String isactive;
        /**
         * "1" contract store, otherwise trial store
         */
        private String mm;

        public String getY() {
            return Y;
        }

        public void setY(String Y) {
            this.Y = Y;
        }

        public String getA() {
            return A;
        }

        public void setA(String A) {
            this.A = A;
        }

        public String getB() {
            return B;
        }

        public void setB(String B) {
            this.B = B;
        }

        public String getC() {
            return C;
        }

        public void setC(String C) {
            this.C = C;
        }

        public String getD() {
            return D;
        }

        public void setD(String D) {
            this.D = D;
        }

        public String getM() {
            return M;
        }

        public void setM(String M) {
            this.M = M;
        }

        public String getE() {
            return E;
        }

        public void setE(String E) {
            this.E = E;
        }

        public String getF() {
            return F;
        }

        public void setF(String F) {
            this.F = F;
        }

        /**
         * Returns the numeric customerID as text; parse it only where a number is needed, turning
         * "1024" into 1024.
         */
        public String getH() {
            return H;
        }

        public void setH(String H) {
            this.H = H;
        }

        /**
         * Returns the customerID that the purchase-figure call takes; do not swap it with getH,
         * since the two feed different calls.
         */
        public String getI() {
            return I;
        }

        public void setI(String I) {
            this.I = I;
        }

        public String getN() {
            return N;
        }

        public void setN(String N) {
            this.N = N;
        }

        public String getW() {
            return W;
        }

        public void setW(String W) {
            this.W = W;
        }

        /**
         * Text: "1".equals(getIsactive()) is the registered case, and "0" and null both fall
         * outside it.
         */
        public String getIsactive() {
            return isactive;
        }

        public void setIsactive(String isactive) {
            this.isactive = isactive;
        }

        /**
         * Any value other than "1", null included, counts as a trial store under the rule in the
         * field comment.
         */
        public String getMm() {
            return mm;
        }

        public void setMm(String mm) {
            this.mm = mm;
        }
    }
}
