/*
 * Holds one response: an integer resultCode and a result that pairs one UserBean with a
 * registerlist of RegisterlistBean rows. All the classes are mutable holders whose accessors store
 * or return the field unchanged, with no checks or conversions. UserBean follows the lower-case
 * naming of the other beans. RegisterlistBean keeps upper-case field names, and its accessors
 * follow them, as in getCURRENCY. Unset numbers read as 0 and unset objects as null.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class RemittanceRegistrationBean {

    /**
     * Null until setResult is called, so callers must check it before reaching user or
     * registerlist.
     */
    private ResultBean result;
    /**
     * A primitive int, so an absent value and 0 both read back as 0.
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

    public static class ResultBean {

        private UserBean user;
        /**
         * The getter returns the stored list itself, so changes made through it change this
         * object's list. The list is null when never set, and an empty list yields no rows.
         */
        private List<RegisterlistBean> registerlist;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<RegisterlistBean> getRegisterlist() {
            return registerlist;
        }

        public void setRegisterlist(List<RegisterlistBean> registerlist) {
            this.registerlist = registerlist;
        }

        /**
         * Shares many field names with AddregBean in RemittanceRegistrationAddBean but is not the
         * same shape. It has za0115, which AddregBean lacks, and it lacks status, name, phone1,
         * za0110, za0112, za0117 and za0118.
         */
        public static class UserBean {

            private int ids;
            /**
             * An int here, whereas AddregBean declares ccc as a double. Assigning across needs a
             * cast, which truncates: 3.9 becomes 3.
             */
            private int ccc;
            private int param09;
            private int param05;
            private String za0103;
            private String za0107;
            private String za0100;
            private String za0106;
            private String za0108;
            private String za0105;
            private String za0104;
            private String za0109;
            private String za0101;
            private String za0102;
            private int coo;
            /**
             * The only field in UserBean that AddregBean does not also declare; it is null until
             * set.
             */
            private String za0115;

            public int getIds() {
                return ids;
            }

            public void setIds(int ids) {
                this.ids = ids;
            }

            public int getCcc() {
                return ccc;
            }

            public void setCcc(int ccc) {
                this.ccc = ccc;
            }

            public int getParam09() {
                return param09;
            }

            public void setParam09(int param09) {
                this.param09 = param09;
            }

            public int getParam05() {
                return param05;
            }

            public void setParam05(int param05) {
                this.param05 = param05;
            }

            public String getZa0103() {
                return za0103;
            }

            public void setZa0103(String za0103) {
                this.za0103 = za0103;
            }

            public String getZa0107() {
                return za0107;
            }

            public void setZa0107(String za0107) {
                this.za0107 = za0107;
            }

            public String getZa0100() {
                return za0100;
            }

            public void setZa0100(String za0100) {
                this.za0100 = za0100;
            }

            public String getZa0106() {
                return za0106;
            }

            public void setZa0106(String za0106) {
                this.za0106 = za0106;
            }

            public String getZa0108() {
                return za0108;
            }

            public void setZa0108(String za0108) {
                this.za0108 = za0108;
            }

            public String getZa0105() {
                return za0105;
            }

            public void setZa0105(String za0105) {
                this.za0105 = za0105;
            }

            public String getZa0104() {
                return za0104;
            }

            public void setZa0104(String za0104) {
                this.za0104 = za0104;
            }

            public String getZa0109() {
                return za0109;
            }

            public void setZa0109(String za0109) {
                this.za0109 = za0109;
            }

            public String getZa0101() {
                return za0101;
            }

            public void setZa0101(String za0101) {
                this.za0101 = za0101;
            }

            public String getZa0102() {
                return za0102;
            }

            public void setZa0102(String za0102) {
                this.za0102 = za0102;
            }

            public int getCoo() {
                return coo;
            }

            public void setCoo(int coo) {
                this.coo = coo;
            }

            public String getZa0115() {
                return za0115;
            }

            public void setZa0115(String za0115) {
                this.za0115 = za0115;
            }
        }

        /**
         * Holds nineteen fields. CUSTOMERID, ID, RSTATE, SERIALNUMBER and TAILNUMBER are ints, and
         * the other fourteen are Strings.
         */
        public static class RegisterlistBean {

            /**
             * The date fields CONFIRMDATE, CREATEDDATE and REMITTANCEDATE are Strings, so sorting
             * or comparing them works on text unless the caller parses them first.
             */
            private String CONFIRMDATE;
            private String CURRENCY;
            private int CUSTOMERID;
            private String CREATEDDATE;
            private String EXCHANGEBANK;
            /**
             * REMITTANCEMONEY and RMBMONEY are Strings, so any arithmetic on them must parse
             * first, and parsing fails on text that is not a number.
             */
            private String REMITTANCEMONEY;
            private String FUNDCATEGORY;
            private int ID;
            private String MEMO;
            /**
             * A primitive int, so a row whose RSTATE was never set reads 0, just like an explicit
             * 0.
             */
            private int RSTATE;
            private String RMBMONEY;
            private String OPERATOR;
            private String CUSTOMERNO;
            private String REMITTANCEDATE;
            private String USERNAME;
            private String TELEPHONE;
            private String USERNAME1;
            /**
             * An int here but a String in RemittanceRegistrationAddBean.ResultBean. An int cannot
             * hold values above 2147483647.
             */
            private int SERIALNUMBER;
            private int TAILNUMBER;

            /**
             * The getter keeps the upper-case name. JavaBeans introspection leaves a name whose
             * first two letters are capitals unchanged, so the property is CURRENCY, not currency;
             * lookups by property name must use that spelling.
             */
            public String getCURRENCY() {
                return CURRENCY;
            }

            /**
             * The parameter differs from the field only in case, so CURRENCY = currency reaches
             * the field without this. Renaming the parameter to CURRENCY would assign the
             * parameter to itself and leave the field unchanged; every setter in this class relies
             * on the same pattern.
             */
            public void setCURRENCY(String currency) {
                CURRENCY = currency;
            }

            public String getREMITTANCEMONEY() {
                return REMITTANCEMONEY;
            }

            public void setREMITTANCEMONEY(String remittanceMoney) {
                REMITTANCEMONEY = remittanceMoney;
            }

            public String getTELEPHONE() {
                return TELEPHONE;
            }

            public void setTELEPHONE(String telephone) {
                TELEPHONE = telephone;
            }

            public String getEXCHANGEBANK() {
                return EXCHANGEBANK;
            }

            public void setEXCHANGEBANK(String exchangeBank) {
                EXCHANGEBANK = exchangeBank;
            }

            public String getUSERNAME1() {
                return USERNAME1;
            }

            public void setUSERNAME1(String username1) {
                USERNAME1 = username1;
            }

            public int getSERIALNUMBER() {
                return SERIALNUMBER;
            }

            public void setSERIALNUMBER(int serialNumber) {
                SERIALNUMBER = serialNumber;
            }

            public String getCONFIRMDATE() {
                return CONFIRMDATE;
            }

            public void setCONFIRMDATE(String confirmDate) {
                CONFIRMDATE = confirmDate;
            }

            public int getTAILNUMBER() {
                return TAILNUMBER;
            }

            /**
             * Stores any int, negative included, since no range check is made.
             */
            public void setTAILNUMBER(int tailNumber) {
                TAILNUMBER = tailNumber;
            }

            public String getREMITTANCEDATE() {
                return REMITTANCEDATE;
            }

            public void setREMITTANCEDATE(String remittanceDate) {
                REMITTANCEDATE = remittanceDate;
            }

            public String getCREATEDDATE() {
                return CREATEDDATE;
            }

            public void setCREATEDDATE(String createdDate) {
                CREATEDDATE = createdDate;
            }

            public int getCUSTOMERID() {
                return CUSTOMERID;
            }

            public void setCUSTOMERID(int customerId) {
                CUSTOMERID = customerId;
            }

            public String getOPERATOR() {
                return OPERATOR;
            }

            public void setOPERATOR(String operator) {
                OPERATOR = operator;
            }

            public String getCUSTOMERNO() {
                return CUSTOMERNO;
            }

            public void setCUSTOMERNO(String customerNo) {
                CUSTOMERNO = customerNo;
            }

            public int getRSTATE() {
                return RSTATE;
            }

            public void setRSTATE(int rstate) {
                RSTATE = rstate;
            }

            public String getUSERNAME() {
                return USERNAME;
            }

            public void setUSERNAME(String username) {
                USERNAME = username;
            }

            public String getFUNDCATEGORY() {
                return FUNDCATEGORY;
            }

            public void setFUNDCATEGORY(String fundCategory) {
                FUNDCATEGORY = fundCategory;
            }

            public int getID() {
                return ID;
            }

            /**
             * Same case-only difference between parameter and field as the other setters, so the
             * plain assignment updates the field.
             */
            public void setID(int id) {
                ID = id;
            }

            public String getMEMO() {
                return MEMO;
            }

            public void setMEMO(String memo) {
                MEMO = memo;
            }

            public String getRMBMONEY() {
                return RMBMONEY;
            }

            /**
             * Stores the text unchanged. Whether it holds a number is not checked here.
             */
            public void setRMBMONEY(String rmbMoney) {
                RMBMONEY = rmbMoney;
            }
        }
    }
}
