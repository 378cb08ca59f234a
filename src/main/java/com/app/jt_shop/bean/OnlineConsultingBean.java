/*
 * Wraps an int status and a ResultBean whose ListDetail holds records of sixteen String fields.
 * Callers go through getResult().getListDetail() and then each record's getters; the accessors
 * only store and return references.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class OnlineConsultingBean {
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
         * Null until setListDetail is called; a missing list and an empty one are distinct states
         * that callers must each handle.
         */
        private List<ListDetailBean> ListDetail;

        public List<ListDetailBean> getListDetail() {
            return ListDetail;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so edits made to that list after this
         * call are visible through getListDetail.
         */
        public void setListDetail(List<ListDetailBean> ListDetail) {
            this.ListDetail = ListDetail;
        }

        /**
         * Every field is a String that defaults to null; the accessor names keep the fields' exact
         * case, for example getC1 and getKHXM.
         */
        public static class ListDetailBean {
            private String A;
            private String B;
            private String C;
            private String D;
            private String E;
            private String F;
            private String L;
            /**
             * C1 and B1 are fields separate from C and B, each with its own accessors, so setting
             * one leaves the other unchanged.
             */
            private String C1;
            private String B1;
            private String G;
            private String I;
            private String J;
            private String K;
            private String KHXM;
            private String HFR;
            private String H;

            /**
             * Accessors are declared in a different order from the fields, which has no effect on
             * behaviour.
             */
            public String getA() {
                return A;
            }

            public void setA(String A) {
                this.A = A;
            }

            public String getKHXM() {
                return KHXM;
            }

            public void setKHXM(String KHXM) {
                this.KHXM = KHXM;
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

            public String getL() {
                return L;
            }

            public void setL(String L) {
                this.L = L;
            }

            public String getC1() {
                return C1;
            }

            public void setC1(String C1) {
                this.C1 = C1;
            }

            public String getB1() {
                return B1;
            }

            public void setB1(String B1) {
                this.B1 = B1;
            }

            public String getG() {
                return G;
            }

            public void setG(String G) {
                this.G = G;
            }

            public String getI() {
                return I;
            }

            public void setI(String I) {
                this.I = I;
            }

            public String getJ() {
                return J;
            }

            public void setJ(String J) {
                this.J = J;
            }

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
            }

            public String getHFR() {
                return HFR;
            }

            public void setHFR(String HFR) {
                this.HFR = HFR;
            }

            public String getH() {
                return H;
            }

            public void setH(String H) {
                this.H = H;
            }
        }
    }
}
