/*
 * Holds one sale-order detail response: an int resultCode and a single ResultBean that carries two
 * lists, product lines and addresses. Each level is a mutable holder whose setters store the given
 * reference as it is and whose getters return that same reference. A list read from getProductList
 * can therefore be changed by the caller, and the change shows in the bean. Nothing here checks or
 * converts values. Until a setter runs, object and list fields are null and numeric fields are
 * zero.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * Top level of the response. Here result is a single object rather than a list, so each response
 * yields exactly one ResultBean for callers to read.
 */
public class SaleOrderDetailBean {

    /**
     * Stays null until setResult is called, so a chain such as getResult().getProductList() throws
     * NullPointerException unless result is checked first.
     */
    private ResultBean result;
    /**
     * Primitive, so an instance whose setter never ran reads 0, the same as an explicit 0; the two
     * cases cannot be told apart from this field.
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

    /**
     * Static nested, so it can be created without an enclosing SaleOrderDetailBean instance and
     * stored with setResult afterwards.
     */
    public static class ResultBean {
        private List<ProductListBean> productList;
        /**
         * Held as a list even though the accessor name is singular. Reading address.get(0) throws
         * IndexOutOfBoundsException on an empty list and NullPointerException while the field is
         * still null.
         */
        private List<AddressBean> address;

        public List<AddressBean> getAddress() {
            return address;
        }

        public void setAddress(List<AddressBean> address) {
            this.address = address;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * One product line of the order. Most money and quantity fields are text, so the class
         * itself performs no arithmetic and keeps whatever string it was given.
         */
        public static class ProductListBean {

            /**
             * An int, unlike the String amount fields below; an unset value reads 0.
             */
            private int ids;
            private String type;
            private String productName;
            /**
             * The unit price and the other amount fields (integral, productCount, discount,
             * postage, total, subtotal) are Strings. Any calculation needs a parse such as
             * Double.parseDouble, which throws on text that is not a number. For example, "12.50"
             * parses to 12.5, while an empty string throws NumberFormatException.
             */
            private String unitPrice;
            private String integral;
            private String productCount;
            private String discount;
            private String postage;
            private String total;
            /**
             * The only double in this class; it reads 0.0 when unset.
             */
            private double ccc;
            private int param09;
            private int param05;
            /**
             * A String here, whereas the upper-case ZA0100 in SpecialServicePolicyBean is an int.
             * Code that moves this value between those beans needs a conversion.
             */
            private String za0100;
            private String subtotal;
            /**
             * Primitive int, so it defaults to 0 like ids, param09 and param05.
             */
            private int coo;

            public int getIds() {
                return ids;
            }

            public void setIds(int ids) {
                this.ids = ids;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getProductCount() {
                return productCount;
            }

            public void setProductCount(String productCount) {
                this.productCount = productCount;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getPostage() {
                return postage;
            }

            public void setPostage(String postage) {
                this.postage = postage;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public double getCcc() {
                return ccc;
            }

            public void setCcc(double ccc) {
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

            public String getZa0100() {
                return za0100;
            }

            public void setZa0100(String za0100) {
                this.za0100 = za0100;
            }

            public String getSubtotal() {
                return subtotal;
            }

            public void setSubtotal(String subtotal) {
                this.subtotal = subtotal;
            }

            public int getCoo() {
                return coo;
            }

            public void setCoo(int coo) {
                this.coo = coo;
            }
        }

        /**
         * Repeats ids, ccc, param09, param05 and coo with the same types as ProductListBean. The
         * two classes share no supertype, so code handling both must treat each type separately.
         */
        public static class AddressBean {

            /**
             * Every String field here, including the za-prefixed ones, is stored and returned
             * unchanged with no validation. Each one is null until its setter runs.
             */
            private String name;
            private String za0118;
            private int ids;
            private double ccc;
            private int param09;
            private int param05;
            private String za0115;
            private String za0101;
            private String za0121;
            private String za0120;
            private String za0133;
            private String za0132;
            private int coo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getZa0118() {
                return za0118;
            }

            public void setZa0118(String za0118) {
                this.za0118 = za0118;
            }

            public int getIds() {
                return ids;
            }

            public void setIds(int ids) {
                this.ids = ids;
            }

            public double getCcc() {
                return ccc;
            }

            public void setCcc(double ccc) {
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

            public String getZa0115() {
                return za0115;
            }

            public void setZa0115(String za0115) {
                this.za0115 = za0115;
            }

            public String getZa0101() {
                return za0101;
            }

            public void setZa0101(String za0101) {
                this.za0101 = za0101;
            }

            public String getZa0121() {
                return za0121;
            }

            public void setZa0121(String za0121) {
                this.za0121 = za0121;
            }

            public String getZa0120() {
                return za0120;
            }

            public void setZa0120(String za0120) {
                this.za0120 = za0120;
            }

            public String getZa0133() {
                return za0133;
            }

            public void setZa0133(String za0133) {
                this.za0133 = za0133;
            }

            public String getZa0132() {
                return za0132;
            }

            public void setZa0132(String za0132) {
                this.za0132 = za0132;
            }

            public int getCoo() {
                return coo;
            }

            public void setCoo(int coo) {
                this.coo = coo;
            }
        }
    }
}
