/*
 * Holds the remittance reply: resultCode and a ResultBean that carries either a payUrl or the six
 * ICBC form values, plus a message. A reader picks the path by whether payUrl is set, then either
 * opens that address or hands interfaceName, interfaceVersion, tranData, merSignMsg, merCert and
 * clientType to the ICBC pay page.
 */
package com.app.jt_shop.bean;

/**
 * The reply of a new online remittance (rop.Remittance.add): the address of the pay page, or the
 * form that the ICBC pay page posts to its gateway.
 */
public class ICBCPayBean {
    private int resultCode;
    /**
     * Null until setResult runs; check it before testing payUrl.
     */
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
         * Message text of the reply, held in the same field whichever path is taken.
         */
        private String msg;
        /**
         * Set when the remittance is paid on a web page; the ICBC fields are set otherwise.
         */
        private String payUrl;
        /**
         * These six strings are passed on as they arrive; the bean neither builds nor checks any
         * of them.
         */
        private String interfaceName;
        private String interfaceVersion;
        /**
         * tranData and merSignMsg are held only to be handed on unchanged, together with the other
         * ICBC values.
         */
        private String tranData;
        private String merSignMsg;
        private String merCert;
        private String clientType;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getInterfaceName() {
            return interfaceName;
        }

        public void setInterfaceName(String interfaceName) {
            this.interfaceName = interfaceName;
        }

        public String getInterfaceVersion() {
            return interfaceVersion;
        }

        public void setInterfaceVersion(String interfaceVersion) {
            this.interfaceVersion = interfaceVersion;
        }

        public String getTranData() {
            return tranData;
        }

        public void setTranData(String tranData) {
            this.tranData = tranData;
        }

        public String getMerSignMsg() {
            return merSignMsg;
        }

        public void setMerSignMsg(String merSignMsg) {
            this.merSignMsg = merSignMsg;
        }

        public String getMerCert() {
            return merCert;
        }

        public void setMerCert(String merCert) {
            this.merCert = merCert;
        }

        public String getClientType() {
            return clientType;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }
    }
}
