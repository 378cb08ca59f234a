/*
 * Looks up a shipping fee for an address and a weight, and returns it as a whole-number string.
 * The weight is sorted into one of six bands, from above 0 up to just under 2000. Inside each band
 * the address is tested for province names in six fixed groups, and each group has its own fee.
 * The single field holds the fee while the chain runs and is reset at the start of every non-null
 * call.
 */
package com.app.jt_shop.common;

/**
 * Computes each call's fee afresh: a call that matches no province in its weight band returns "0",
 * never an earlier call's fee.
 */
public class CalcLogisticsFee {
    /**
     * Default "0" is also what a call returns when no band or group assigns a fee; the field is
     * shared by all calls on the same instance.
     */
    String logisticsFee = "0";

    // Looks up the shipping fee by weight range and the province named in the address
    public String calculation(String addr, double weight)
    {
            // A null address returns the empty string, not "0", so callers can tell missing input
            // apart from an address that matches no province; the field keeps its previous value
            // in this case.
            if(addr == null)return "";
            logisticsFee = "0";
            // Band edges: the lowest band is open at 0, so a weight of 0 or below falls through to
            // the final else and gets "0". Every band tests the same six groups in the same order.
            if(weight > 0 && weight < 200)
            {
                // The groups form an else-if chain, so the first group whose name occurs anywhere
                // in the address wins. An address containing both 山东 and 北京 gets the 山东 fee, 6
                // here, rather than 7.
                if(addr.contains("山东"))logisticsFee = "6";
                else if(addr.contains("江苏")||addr.contains("浙江")||addr.contains("上海")||addr.contains("安徽")||
                        addr.contains("天津")||addr.contains("北京")||addr.contains("河北"))logisticsFee="7";
                else if(addr.contains("陕西")||addr.contains("湖南")||addr.contains("湖北")||addr.contains("广东")||
                        addr.contains("河南")||addr.contains("山西")||addr.contains("福建"))logisticsFee = "8";
                else if(addr.contains("江西")||addr.contains("四川")||addr.contains("重庆")||addr.contains("云南")||
                        addr.contains("辽宁")||addr.contains("黑龙江")||addr.contains("吉林"))logisticsFee = "9";
                else if(addr.contains("内蒙")||addr.contains("贵州")||addr.contains("广西")||addr.contains("海南")||
                        addr.contains("甘肃")||addr.contains("青海")||addr.contains("宁夏"))logisticsFee = "11";
                else if(addr.contains("新疆")||addr.contains("西藏"))logisticsFee = "18";
            }
            else if(weight >= 200 && weight <= 600)
            {
                // Both ends are inclusive, so weights of exactly 200 and exactly 600 land here.
                // Example: an address containing 浙江 at weight 500 skips the first band, fails the
                // 山东 test, matches the second group and returns "8".
                if(addr.contains("山东"))logisticsFee = "7";
                else if(addr.contains("江苏")||addr.contains("浙江")||addr.contains("上海")||addr.contains("安徽")||
                        addr.contains("天津")||addr.contains("北京")||addr.contains("河北"))logisticsFee="8";
                else if(addr.contains("陕西")||addr.contains("湖南")||addr.contains("湖北")||addr.contains("广东")||
                        addr.contains("河南")||addr.contains("山西")||addr.contains("福建"))logisticsFee = "11";
                else if(addr.contains("江西")||addr.contains("四川")||addr.contains("重庆")||addr.contains("云南")||
                        addr.contains("辽宁")||addr.contains("黑龙江")||addr.contains("吉林"))logisticsFee = "13";
                else if(addr.contains("内蒙")||addr.contains("贵州")||addr.contains("广西")||addr.contains("海南")||
                        addr.contains("甘肃")||addr.contains("青海")||addr.contains("宁夏"))logisticsFee = "16";
                else if(addr.contains("新疆")||addr.contains("西藏"))logisticsFee = "33";
            }
            else if(weight > 600 && weight <= 800)
            {
                // Starts just above 600, so 600.5 is priced here: 山东 gets 8 and 新疆 or 西藏 gets 48.
                if(addr.contains("山东"))logisticsFee = "8";
                else if(addr.contains("江苏")||addr.contains("浙江")||addr.contains("上海")||addr.contains("安徽")||
                        addr.contains("天津")||addr.contains("北京")||addr.contains("河北"))logisticsFee="9";
                else if(addr.contains("陕西")||addr.contains("湖南")||addr.contains("湖北")||addr.contains("广东")||
                        addr.contains("河南")||addr.contains("山西")||addr.contains("福建"))logisticsFee = "14";
                else if(addr.contains("江西")||addr.contains("四川")||addr.contains("重庆")||addr.contains("云南")||
                        addr.contains("辽宁")||addr.contains("黑龙江")||addr.contains("吉林"))logisticsFee = "17";
                else if(addr.contains("内蒙")||addr.contains("贵州")||addr.contains("广西")||addr.contains("海南")||
                        addr.contains("甘肃")||addr.contains("青海")||addr.contains("宁夏"))logisticsFee = "21";
                else if(addr.contains("新疆")||addr.contains("西藏"))logisticsFee = "48";
            }
            else if(weight > 800 && weight <= 1200)
            {
                // Fees per group in this band: 9, 10, 17, 21, 26, 63. An address matching no group
                // gets "0".
                if(addr.contains("山东"))logisticsFee = "9";
                else if(addr.contains("江苏")||addr.contains("浙江")||addr.contains("上海")||addr.contains("安徽")||
                        addr.contains("天津")||addr.contains("北京")||addr.contains("河北"))logisticsFee="10";
                else if(addr.contains("陕西")||addr.contains("湖南")||addr.contains("湖北")||addr.contains("广东")||
                        addr.contains("河南")||addr.contains("山西")||addr.contains("福建"))logisticsFee = "17";
                else if(addr.contains("江西")||addr.contains("四川")||addr.contains("重庆")||addr.contains("云南")||
                        addr.contains("辽宁")||addr.contains("黑龙江")||addr.contains("吉林"))logisticsFee = "21";
                else if(addr.contains("内蒙")||addr.contains("贵州")||addr.contains("广西")||addr.contains("海南")||
                        addr.contains("甘肃")||addr.contains("青海")||addr.contains("宁夏"))logisticsFee = "26";
                else if(addr.contains("新疆")||addr.contains("西藏"))logisticsFee = "63";
            }
            else if(weight > 1200 && weight <= 1600)
            {
                // 1200 itself belongs to the previous band; a weight such as 1200.1 starts this
                // one.
                if(addr.contains("山东"))logisticsFee = "10";
                else if(addr.contains("江苏")||addr.contains("浙江")||addr.contains("上海")||addr.contains("安徽")||
                        addr.contains("天津")||addr.contains("北京")||addr.contains("河北"))logisticsFee="11";
                else if(addr.contains("陕西")||addr.contains("湖南")||addr.contains("湖北")||addr.contains("广东")||
                        addr.contains("河南")||addr.contains("山西")||addr.contains("福建"))logisticsFee = "20";
                else if(addr.contains("江西")||addr.contains("四川")||addr.contains("重庆")||addr.contains("云南")||
                        addr.contains("辽宁")||addr.contains("黑龙江")||addr.contains("吉林"))logisticsFee = "25";
                else if(addr.contains("内蒙")||addr.contains("贵州")||addr.contains("广西")||addr.contains("海南")||
                        addr.contains("甘肃")||addr.contains("青海")||addr.contains("宁夏"))logisticsFee = "31";
                else if(addr.contains("新疆")||addr.contains("西藏"))logisticsFee = "78";
            }
            else if(weight > 1600 && weight < 2000)
            {
                // The upper bound is exclusive, so a weight of exactly 2000 reaches the else
                // branch and returns "0".
                if(addr.contains("山东"))logisticsFee = "11";
                else if(addr.contains("江苏")||addr.contains("浙江")||addr.contains("上海")||addr.contains("安徽")||
                        addr.contains("天津")||addr.contains("北京")||addr.contains("河北"))logisticsFee="12";
                else if(addr.contains("陕西")||addr.contains("湖南")||addr.contains("湖北")||addr.contains("广东")||
                        addr.contains("河南")||addr.contains("山西")||addr.contains("福建"))logisticsFee = "23";
                else if(addr.contains("江西")||addr.contains("四川")||addr.contains("重庆")||addr.contains("云南")||
                        addr.contains("辽宁")||addr.contains("黑龙江")||addr.contains("吉林"))logisticsFee = "29";
                else if(addr.contains("内蒙")||addr.contains("贵州")||addr.contains("广西")||addr.contains("海南")||
                        addr.contains("甘肃")||addr.contains("青海")||addr.contains("宁夏"))logisticsFee = "36";
                else if(addr.contains("新疆")||addr.contains("西藏"))logisticsFee = "93";
            }
            else
            {
                // Out-of-range weights ship for "0".
                logisticsFee = "0";
            }

        // Returns the field as it stands: one of the table's fee strings, or "0" when no band or
        // group matched.
        return logisticsFee;
    }
}
