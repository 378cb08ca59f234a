/*
 * Holds a store's licence records as plain data. An int resultCode sits beside a ResultBean with a
 * String code and a list of DataBean records. Each record carries an id, an int approval status,
 * the company and its address parts, and an image file name. Choosing the current record,
 * splitting the style codes and building the image path are all left to the caller.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * The business-licence records of a store (营业执照): result.code "1" when there is at least one.
 */
public class WarrantBean {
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
         * Compare as "1".equals(code); a null code then counts as having no records, and data may
         * also be null in that case.
         */
        private String code;
        private List<DataBean> data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * To find the newest record, parse id as a number before comparing. As text, "9" sorts
         * after "10", so a plain String compare would pick the wrong record.
         */
        public static class DataBean {
            /**
             * numeric; the newest record has the largest
             */
            private String id;
            /**
             * 1 in review, 2 approved, 3 rejected
             */
            private int approvalStatus;
            private String companyName;
            /**
             * licence number
             */
            private String letterNumber;
            /**
             * operation-style codes (dictionary ZA0103) joined by ","
             */
            private String za0115;
            /**
             * province
             */
            private String za0110;
            /**
             * city
             */
            private String za0111;
            /**
             * county
             */
            private String za0112;
            /**
             * detail address
             */
            private String za0113;
            /**
             * registration location
             */
            private String companyAddress;
            /**
             * image file name under Filereceiver/uploadFiles/
             */
            private String businessLicense;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getApprovalStatus() {
                return approvalStatus;
            }

            public void setApprovalStatus(int approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getLetterNumber() {
                return letterNumber;
            }

            public void setLetterNumber(String letterNumber) {
                this.letterNumber = letterNumber;
            }

            public String getZa0115() {
                return za0115;
            }

            public void setZa0115(String za0115) {
                this.za0115 = za0115;
            }

            public String getZa0110() {
                return za0110;
            }

            public void setZa0110(String za0110) {
                this.za0110 = za0110;
            }

            public String getZa0111() {
                return za0111;
            }

            public void setZa0111(String za0111) {
                this.za0111 = za0111;
            }

            public String getZa0112() {
                return za0112;
            }

            public void setZa0112(String za0112) {
                this.za0112 = za0112;
            }

            public String getZa0113() {
                return za0113;
            }

            public void setZa0113(String za0113) {
                this.za0113 = za0113;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }

            public String getBusinessLicense() {
                return businessLicense;
            }

            public void setBusinessLicense(String businessLicense) {
                this.businessLicense = businessLicense;
            }
        }
    }
}
