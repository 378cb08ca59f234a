/*
 * Holds a store-lookup reply as plain data: an int resultCode beside one nested ResultBean that
 * carries an int code, a name, a length and a message. No method checks or converts anything, so a
 * field the reply never set reads 0 or null.
 */
package com.app.jt_shop.bean;

/**
 * The reply of the store lookups (manager store, service store): code 1 when found, with the name in msg.
 */
public class StoreDefaultBean {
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
     * Here length is a String, while the registration reply keeps length as an int, so a caller
     * that needs a number must parse it and handle a null or non-numeric value.
     */
    public static class ResultBean {
        private int code;
        private String name;
        private String length;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
