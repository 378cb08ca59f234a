/*
 * Backend replacement: the 金天优选 (IM, product line 7) and 陌尚卫生巾 (product line 8) calls: the
 * products of a line, placing an order, the 金天优选 orders and paying or deleting one of them.
 * 金天优选 orders are kept under "imOrders"; 陌尚 orders go to "orders" with the other sales. Paying
 * takes the amount from the purchase wallet (iop "2") and books it there.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.ok;
import static backend.Backend.status;

class PreferenceCalls {

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("rop.user.stockProductios", PreferenceCalls::products);
        routes.put("rop.user.ShoppingOrder", call -> placeOrder(call, "7", "imOrders", "YX", "金天优选"));
        routes.put("rop.user.sellpOrder", call -> placeOrder(call, "8", "orders", "DD", "陌尚卫生巾"));
        routes.put("rop.user.MarketPurchaseIM", PreferenceCalls::imOrders);
        routes.put("rop.user.cancelOrderIM", PreferenceCalls::cancelImOrder);
        routes.put("rop.user.goldendaysba08", PreferenceCalls::payImOrder);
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
        String[] counts = call.require("counts").split(",");
        if (ids.length != counts.length) {
            throw new Call.BadParameter("bad counts");
        }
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
            int count;
            try {
                count = Integer.parseInt(counts[i].trim());
            } catch (NumberFormatException e) {
                throw new Call.BadParameter("bad counts");
            }
            if (count <= 0) {
                throw new Call.BadParameter("bad counts");
            }
            if (count > product.getIntValue("inventory")) {
                return status("0", product.getString("za0113") + "库存不足");
            }
            sum = sum.add(new BigDecimal(product.getString("za0122")).multiply(BigDecimal.valueOf(count)));
            JSONObject item = new JSONObject(true);
            item.put("za0100", product.getString("za0100"));
            item.put("za0113", product.getString("za0113"));
            item.put("za0122", product.getString("za0122"));
            item.put("count", count);
            items.add(item);
        }
        String amount = sum.multiply(new BigDecimal(call.require("discount").trim())).setScale(2, RoundingMode.HALF_UP).toPlainString();
        String now = now();
        int id = nextOrderId(call);
        JSONObject order = new JSONObject(true);
        order.put("customerID", user.getString("customerID"));
        order.put("za0100", String.valueOf(id));
        order.put("orderNo", prefix + now.substring(0, 10).replace("-", "") + String.format("%04d", id % 10000));
        order.put("orderType", orderType);
        order.put("userLogin", user.getString("loginName"));
        order.put("receiver", receiver);
        order.put("za0108", now);
        order.put("za0109", "");
        order.put("za0106", amount);
        order.put("za0110", "0");
        order.put("za0113", "");
        order.put("za0118", "");
        order.put("za0115", "0");
        order.put("za0102", "1");
        order.put("address", address);
        order.put("discount", call.get("discount"));
        order.put("items", items);
        call.list(listName).add(0, order);

        JSONObject created = new JSONObject(true);
        created.put("za0100", order.getString("za0100"));
        created.put("ordernumber", order.getString("orderNo"));
        created.put("za0106", amount);
        JSONObject result = new JSONObject(true);
        result.put("code", "1");
        result.put("msg", "订单提交成功");
        result.put("order", created);
        return ok(result);
    }

    /** The account's 金天优选 orders, newest first; receiver, when given, picks the receiver's. */
    static JSONObject imOrders(Call call) {
        JSONObject user = call.user();
        String receiver = call.get("receiver");
        JSONArray list = new JSONArray();
        for (Object o : call.list("imOrders")) {
            JSONObject order = (JSONObject) o;
            if (user.getString("customerID").equals(order.getString("customerID"))
                    && (receiver == null || receiver.isEmpty() || receiver.equals(order.getString("receiver")))) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"orderNo", "orderType", "userLogin", "receiver", "za0100", "za0102",
                        "za0106", "za0108", "za0109", "za0110", "za0113", "za0115", "za0118"}) {
                    row.put(key, order.get(key));
                }
                list.add(row);
            }
        }
        JSONObject slt = new JSONObject(true);
        slt.put("za0107", user.getJSONObject("store").getString("za0107"));
        JSONObject result = new JSONObject(true);
        result.put("slt", slt);
        result.put("saleslist", list);
        return ok(result);
    }

    /** OrderName: deletes the account's unpaid 金天优选 order of that number. */
    static JSONObject cancelImOrder(Call call) {
        JSONObject order = imOrder(call, call.require("OrderName"));
        if (!"0".equals(order.getString("za0110"))) {
            return status("0", "已付款的订单不能删除");
        }
        call.list("imOrders").remove(order);
        return status("1", "订单已删除");
    }

    /**
     * orderID and OrderName: the unpaid 金天优选 order, paid from the account's purchase wallet (iop
     * "2") once trandWord (the MD5 of the trade password) is right and the wallet holds the amount.
     */
    static JSONObject payImOrder(Call call) {
        JSONObject user = call.user();
        JSONObject order = imOrder(call, call.require("OrderName"));
        if (!order.getString("za0100").equals(call.require("orderID"))) {
            throw new Call.BadParameter("bad orderID");
        }
        if (!user.getString("tradePassword").equals(call.require("trandWord"))) {
            return status("0", "交易密码错误");
        }
        if (!"0".equals(order.getString("za0110"))) {
            return status("0", "该订单已支付");
        }
        JSONObject wallet = null;
        for (Object o : call.list("wallets")) {
            JSONObject w = (JSONObject) o;
            if (user.getString("customerID").equals(w.getString("customerID")) && "2".equals(w.getString("iop"))) {
                wallet = w;
            }
        }
        BigDecimal amount = new BigDecimal(order.getString("za0106"));
        if (wallet == null || new BigDecimal(wallet.getString("ENABLEDMONEY")).compareTo(amount) < 0) {
            return status("0", "进货账户余额不足");
        }
        String balance = new BigDecimal(wallet.getString("OPTP")).subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        wallet.put("OPTP", balance);
        wallet.put("ENABLEDMONEY", new BigDecimal(wallet.getString("ENABLEDMONEY")).subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        String now = now();
        JSONObject record = new JSONObject(true);
        record.put("MFD", now);
        record.put("dic", new JSONObject().fluentPut("ZA0101", "订单付款"));
        record.put("IOM", amount.negate().setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.put("BLAF", balance);
        record.put("MEMO", order.getString("orderNo"));
        record.put("STA", 1);
        record.put("OPTM", now);
        if (wallet.getJSONArray("willertDetailed") == null) {
            wallet.put("willertDetailed", new JSONArray());
        }
        wallet.getJSONArray("willertDetailed").add(record);
        order.put("za0110", "1");
        order.put("za0109", now);
        order.put("za0113", "2");
        return status("1", "支付成功");
    }

    private static JSONObject imOrder(Call call, String orderNo) {
        String customerID = call.user().getString("customerID");
        for (Object o : call.list("imOrders")) {
            JSONObject order = (JSONObject) o;
            if (orderNo.equals(order.getString("orderNo")) && customerID.equals(order.getString("customerID"))) {
                return order;
            }
        }
        throw new Call.BadParameter("unknown order " + orderNo);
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

    /** One above the largest order id of both order lists. */
    private static int nextOrderId(Call call) {
        int max = 0;
        for (String name : new String[]{"orders", "imOrders"}) {
            for (Object o : call.list(name)) {
                try {
                    max = Math.max(max, Integer.parseInt(((JSONObject) o).getString("za0100")));
                } catch (NumberFormatException ignored) {
                    // an id that is not a number takes no part
                }
            }
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
