/*
 * Backend replacement: the 金天优选 (IM, product line 7) and 陌尚卫生巾 (product line 8) calls: the
 * products of a line and placing an order. 金天优选 orders are kept under "imOrders"; 陌尚 orders go
 * to "orders" with the other sales. Listing, deleting and paying orders are SaleCalls' calls.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Map;

import static backend.Backend.ok;
import static backend.Backend.status;

class PreferenceCalls {

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("rop.user.stockProductios", PreferenceCalls::products);
        routes.put("rop.user.ShoppingOrder", call -> placeOrder(call, "7", "imOrders", "YX", "金天优选"));
        routes.put("rop.user.sellpOrder", call -> placeOrder(call, "8", "orders", "DD", "陌尚卫生巾"));
        // the 金天优选 orders: listed, deleted and paid as the other orders are
        routes.put("rop.user.MarketPurchaseIM", call -> SaleCalls.marketPurchase(call, "imOrders"));
        routes.put("rop.user.cancelOrderIM", call -> SaleCalls.cancelOrder(call, "imOrders"));
        routes.put("rop.user.goldendaysba08", call -> SaleCalls.pay(call, "imOrders"));
    }

    /** accessLogo "7" or "8": the line's discount ("1.0" none), its sale flag and its products. */
    static JSONObject products(Call call) {
        call.user();
        String line = call.require("accessLogo");
        JSONObject conf = call.state.getJSONObject("productLines").getJSONObject(line);
        if (conf == null) {
            throw new Call.BadParameter("bad accessLogo");
        }
        JSONArray data = new JSONArray();
        for (Object o : call.list("preferenceProducts")) {
            JSONObject p = (JSONObject) o;
            if (line.equals(p.getString("line"))) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"za0100", "za0113", "za0122", "za0103", "za0108", "za0109", "inventory"}) {
                    row.put(key, p.get(key));
                }
                data.add(row);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("discount", conf.getString("discount"));
        result.put("saleflag", conf.getString("saleflag"));
        result.put("data", data);
        return ok(result);
    }

    /**
     * ZA0100 and counts: the products and their counts ("id1,id2," / "n1,n2,"), discount, ZA0120 the
     * delivery address and ZA0121 the receiver. The amount is the products' price times count times
     * the discount; the new order is unpaid.
     */
    static JSONObject placeOrder(Call call, String line, String listName, String prefix, String orderType) {
        JSONObject user = call.user();
        String[] ids = call.require("ZA0100").split(",");
        int[] counts = SaleCalls.counts(call.require("counts"), ids);
        double discount = call.requireNumber("discount");
        if (discount <= 0 || discount > 1) {
            throw new Call.BadParameter("bad discount");
        }
        call.requireNumber("price");
        String address = call.require("ZA0120");
        String receiver = call.require("ZA0121");
        BigDecimal sum = BigDecimal.ZERO;
        JSONArray items = new JSONArray();
        for (int i = 0; i < ids.length; i++) {
            JSONObject product = product(call, line, ids[i].trim());
            if (counts[i] <= 0) {
                throw new Call.BadParameter("bad counts");
            }
            if (counts[i] > product.getIntValue("inventory")) {
                return status("0", product.getString("za0113") + "库存不足");
            }
            sum = sum.add(new BigDecimal(product.getString("za0122")).multiply(BigDecimal.valueOf(counts[i])));
            JSONObject item = new JSONObject(true);
            item.put("za0100", product.getString("za0100"));
            item.put("za0113", product.getString("za0113"));
            item.put("za0122", product.getString("za0122"));
            item.put("count", counts[i]);
            items.add(item);
        }
        String amount = SaleCalls.money(sum.multiply(new BigDecimal(call.require("discount").trim())));
        JSONObject order = SaleCalls.newOrder(call, user, prefix, orderType, receiver, address);
        order.put("za0106", amount);
        order.put("za0115", "0");
        order.put("za0102", "1");
        order.put("discount", call.get("discount"));
        order.put("items", items);
        call.list(listName).add(0, order);

        JSONObject created = new JSONObject(true);
        created.put("za0100", order.getString("za0100"));
        created.put("ordernumber", order.getString("orderNo"));
        JSONObject result = new JSONObject(true);
        result.put("code", "1");
        result.put("msg", "订单提交成功");
        result.put("order", created);
        return ok(result);
    }

    private static JSONObject product(Call call, String line, String id) {
        for (Object o : call.list("preferenceProducts")) {
            JSONObject p = (JSONObject) o;
            if (line.equals(p.getString("line")) && id.equals(p.getString("za0100"))) {
                return p;
            }
        }
        throw new Call.BadParameter("unknown product " + id);
    }
}
