/*
 * Holds the bill account reply as plain data. An int resultCode sits beside one ResultBean with
 * the wallet id, the balance and a list of bill rows. The bill rows use upper-case field names,
 * ZA0102 to ZA0112, with getters named to match. Nothing is parsed: the balance, amounts and dates
 * stay Strings.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * The bill (票据) account of the user (rop.account.BillList): its wallet id, balance and bills.
 */
public class VoucherBean {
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
         * An int, so a missing wid reads 0 and cannot be told apart from a wallet whose id really
         * is 0.
         */
        private int wid;
        /**
         * The balance is text, so any arithmetic on it needs parsing, and a null balance must be
         * handled first.
         */
        private String balance;
        private List<AccountListBean> accountList;

        public int getWid() {
            return wid;
        }

        public void setWid(int wid) {
            this.wid = wid;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        public void setAccountList(List<AccountListBean> accountList) {
            this.accountList = accountList;
        }

        /**
         * Field names are upper case, so the getters are getZA0102 and so on, and each one returns
         * its String as received. Keep the case exactly when adding a field.
         */
        public static class AccountListBean {
            /**
             * bill type
             */
            private String ZA0102;
            /**
             * amount
             */
            private String ZA0104;
            /**
             * date
             */
            private String ZA0108;
            /**
             * memo
             */
            private String ZA0112;

            public String getZA0102() {
                return ZA0102;
            }

            public void setZA0102(String ZA0102) {
                this.ZA0102 = ZA0102;
            }

            public String getZA0104() {
                return ZA0104;
            }

            public void setZA0104(String ZA0104) {
                this.ZA0104 = ZA0104;
            }

            public String getZA0108() {
                return ZA0108;
            }

            public void setZA0108(String ZA0108) {
                this.ZA0108 = ZA0108;
            }

            public String getZA0112() {
                return ZA0112;
            }

            public void setZA0112(String ZA0112) {
                this.ZA0112 = ZA0112;
            }
        }
    }
}
