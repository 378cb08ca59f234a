/*
 * Holds the card-list reply as an int resultCode and a list of ResultBean, one per saved card,
 * each with its id, bank, holder name, number and default flag kept as strings.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * The customer's bank cards (rop.user.bankCard); active "1" marks the default card.
 */
public class BankCardBean {
    private int resultCode;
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

    public static class ResultBean {
        private String bankCardID;
        private String bankName;
        private String bankUser;
        /**
         * Stored as a string, so any masking or grouping of the digits is left to whoever shows
         * it.
         */
        private String cardNumber;
        /**
         * Text, so the default card is found with "1".equals(active); nothing here stops the list
         * from holding zero or several entries with that value.
         */
        private String active;

        public String getBankCardID() {
            return bankCardID;
        }

        public void setBankCardID(String bankCardID) {
            this.bankCardID = bankCardID;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankUser() {
            return bankUser;
        }

        public void setBankUser(String bankUser) {
            this.bankUser = bankUser;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }
    }
}
