/*
 * Backend replacement: product ordering. The order list with the store summary, the products and
 * packages on offer, their gifts, submitting an order, paying it from the purchase account with
 * the trade password, deleting an unpaid order and an order's detail. The list, delete and pay
 * calls serve the 金天优选 orders ("imOrders") too, which PreferenceCalls registers.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.status;

class SaleCalls {

    /** The order fields that a row of the order list shows. */
    private static final String[] ROW_KEYS = {"za0100", "orderNo", "orderType", "userLogin", "receiver", "za0108",
            "za0109", "za0106", "za0110", "za0113", "za0118", "za0115", "za0102"};

    /** The product fields that the purchase screens read. */
    private static final String[] PRODUCT_KEYS = {"za0100", "za0103", "za0113", "za0108", "za0112", "za0122",
            "za0105", "inventory", "za0114", "orderType"};

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("rop.user.MarketPurchase", call -> marketPurchase(call, "orders"));
        routes.put("rop.user.cancelOrder", call -> cancelOrder(call, "orders"));
        routes.put("rop.user.goldendaysba09", call -> pay(call, "orders"));
        routes.put("rop.user.stockProduct", SaleCalls::stockProduct);
        routes.put("rop.account.package", SaleCalls::packageContents);
        routes.put("rop.user.firstgift", call -> gift(call, "first", call.requireNumber("price"), null));
        routes.put("rop.user.upgradegift", call -> gift(call, "upgrade", 0, call.require("upgradeFlag")));
        routes.put("rop.account.zengping", SaleCalls::packageGifts);
        routes.put("rop.account.zengpingec", SaleCalls::repurchaseGifts);
        routes.put("rop.account.activity1", SaleCalls::activityGift);
        routes.put("rop.user.submitOrder", SaleCalls::submitOrder);
        routes.put("rop.user.orderDetails", SaleCalls::orderDetails);
    }

    /**
     * customerID and receiver (text the receiver's name must contain, "" for all): the store
     * summary (slt) and the account's orders of that list, latest first.
     */
    static JSONObject marketPurchase(Call call, String listName) {
        JSONObject user = call.user();
        String receiver = call.get("receiver");
        if (receiver == null) {
            throw new Call.BadParameter("missing receiver");
        }
        JSONObject store = store(user);
        JSONObject slt = new JSONObject(true);
        slt.put("za0107", store.getString("za0107"));
        slt.put("organization_Id", store.getString("organization_Id"));
        slt.put("code", store.getString("code"));
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : ordersOf(call, listName, user)) {
            if (order.getString("receiver").contains(receiver.trim())) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> b.getString("za0108").compareTo(a.getString("za0108")));
        JSONArray rows = new JSONArray();
        for (JSONObject order : orders) {
            JSONObject row = new JSONObject(true);
            for (String key : ROW_KEYS) {
                row.put(key, order.get(key));
            }
            rows.add(row);
        }
        JSONObject result = new JSONObject(true);
        result.put("slt", slt);
        result.put("saleslist", rows);
        return ok(result);
    }

    /** customerID and OrderName (the order number): deletes an unpaid order of that list. */
    static JSONObject cancelOrder(Call call, String listName) {
        JSONObject order = orderOf(call, listName, call.user(), null);
        if (!"0".equals(order.getString("za0110"))) {
            return status("0", "只能删除未付款的订单");
        }
        call.list(listName).remove(order);
        return status("1", "删除成功");
    }

    /**
     * customerID, orderID, OrderName and trandWord (the MD5 of the trade password): pays an unpaid
     * order of the account in that list from its purchase account (wallet iop "2"), goods and
     * postage, and books the payment there; the paid order waits for shipping (za0113 "2"). A paid
     * first purchase, type change or upgrade changes the store as the order says.
     */
    static JSONObject pay(Call call, String listName) {
        JSONObject user = call.user();
        JSONObject order = orderOf(call, listName, user, call.require("orderID"));
        if (!call.require("trandWord").equals(user.getString("tradePassword"))) {
            return status("0", "交易密码错误");
        }
        if (!"0".equals(order.getString("za0110"))) {
            return status("0", "订单已付款");
        }
        JSONObject wallet = SpecialCalls.walletOf(call, user.getString("customerID"), "2", false);
        BigDecimal amount = new BigDecimal(order.getString("za0106")).add(new BigDecimal(order.getString("za0115")));
        if (new BigDecimal(wallet.getString("ENABLEDMONEY")).compareTo(amount) < 0) {
            return status("0", "进货账户余额不足");
        }
        SpecialCalls.book(wallet, amount.negate(), "订单付款", order.getString("orderNo"), 1);
        order.put("za0110", "1");
        order.put("za0109", now());
        order.put("za0113", "2");
        JSONObject store = store(user);
        switch (String.valueOf(order.getString("accessLogo"))) {
            case "1": // 首次进货: the store has bought its first package
                store.put("organization_Id", "2");
                break;
            case "2": // 加盟类型变更: to 专营店
                store.put("za0107", "2");
                break;
            case "6": // 体验店升级: type "1" 微营店, "2" 专营店
                store.put("za0107", order.getString("type"));
                break;
            default:
                break;
        }
        return status("1", "支付成功");
    }

    /** customerID and accessLogo (the purchase mode): the products or packages on offer in it. */
    static JSONObject stockProduct(Call call) {
        call.user();
        String mode = call.require("accessLogo");
        JSONArray rows = new JSONArray();
        for (Object o : call.list("products")) {
            JSONObject product = (JSONObject) o;
            if (product.getJSONArray("accessLogo").contains(mode)) {
                JSONObject row = new JSONObject(true);
                for (String key : PRODUCT_KEYS) {
                    row.put(key, product.get(key));
                }
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /** pid: the products that a package holds (code false for a product that is no package). */
    static JSONObject packageContents(Call call) {
        JSONObject product = product(call, call.require("pid"));
        JSONObject result = new JSONObject(true);
        JSONArray contents = product.getJSONArray("contents");
        result.put("code", contents != null);
        if (contents != null) {
            result.put("data", contents);
        }
        return ok(result);
    }

    /**
     * The gift of a first purchase of at least its minPrice (the largest that the price reaches),
     * or the gift of an upgrade kind ("1" 微营店, "2" 专营店, "3" type change).
     */
    static JSONObject gift(Call call, String kind, double price, String upgradeFlag) {
        call.user();
        JSONObject best = null;
        for (JSONObject g : gifts(call, kind)) {
            if (upgradeFlag != null ? upgradeFlag.equals(g.getString("upgradeFlag"))
                    : g.getDoubleValue("minPrice") <= price
                    && (best == null || g.getDoubleValue("minPrice") > best.getDoubleValue("minPrice"))) {
                best = g;
            }
        }
        return best == null ? status("0", "暂无赠品") : oneGift(best);
    }

    /** ZA0100 (a package), price: the gifts that come with the package. */
    static JSONObject packageGifts(Call call) {
        call.user();
        call.requireNumber("price");
        JSONArray gifts = product(call, call.require("ZA0100")).getJSONArray("gifts");
        List<JSONObject> list = new ArrayList<>();
        if (gifts != null) {
            for (Object o : gifts) {
                list.add((JSONObject) o);
            }
        }
        return giftList(list);
    }

    /** price: the gifts of a repeat purchase of at least their minPrice. */
    static JSONObject repurchaseGifts(Call call) {
        call.user();
        double price = call.requireNumber("price");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : gifts(call, "repurchase")) {
            if (g.getDoubleValue("minPrice") <= price) {
                list.add(g);
            }
        }
        return giftList(list);
    }

    /** The gift of the experience-store activity, when there is one. */
    static JSONObject activityGift(Call call) {
        List<JSONObject> list = gifts(call, "activity");
        return list.isEmpty() ? status("0", "暂无活动") : oneGift(list.get(0));
    }

    /**
     * Creates an unpaid order: accessLogo (the kind: "1" first purchase, "2" type change, "3"
     * repeat purchase, "6" upgrade with type "1"/"2", "7" points), ZA0100 (product ids, comma
     * separated with counts when several), ZA0120/ZA0121/ZA0122 (address, receiver, address id),
     * the amount ZA0106 (or ZA0104), the postage ZA0115 and the split ZA0132/ZA0133 when sent.
     */
    static JSONObject submitOrder(Call call) {
        JSONObject user = call.user();
        String kind = call.require("accessLogo");
        String orderType = kindName(kind);
        String address = call.require("ZA0120");
        String receiver = call.require("ZA0121");
        call.require("ZA0122");
        String[] ids = call.require("ZA0100").split(",");
        int[] counts = counts(call.get("counts") == null ? "1" : call.get("counts"), ids);
        JSONArray items = new JSONArray();
        for (int i = 0; i < ids.length; i++) {
            JSONObject product = product(call, ids[i]);
            JSONObject item = new JSONObject(true);
            item.put("za0100", product.getString("za0100"));
            item.put("za0113", product.getString("za0113"));
            item.put("za0122", product.getString("za0103"));
            item.put("count", counts[i]);
            item.put("integral", product.getString("za0105"));
            items.add(item);
        }
        String amount = money(BigDecimal.valueOf(call.requireNumber(call.get("ZA0106") != null ? "ZA0106" : "ZA0104")));
        String postage = call.get("ZA0115") == null || call.get("ZA0115").isEmpty() ? "0"
                : money(BigDecimal.valueOf(call.requireNumber("ZA0115")));
        JSONObject order = newOrder(call, user, "DD", orderType, receiver, address);
        order.put("za0106", amount);
        order.put("za0115", postage);
        order.put("za0102", kind);
        order.put("accessLogo", kind);
        order.put("type", call.get("type"));
        order.put("za0132", call.get("ZA0132"));
        order.put("za0133", call.get("ZA0133"));
        order.put("items", items);
        call.list("orders").add(order);
        JSONObject created = new JSONObject(true);
        created.put("za0100", order.getString("za0100"));
        created.put("za0101", order.getString("orderNo"));
        JSONObject result = new JSONObject(true);
        result.put("code", "1");
        result.put("msg", "订单提交成功");
        result.put("order", created);
        return ok(result);
    }

    /**
     * orderID: the order's address, shipping, amounts and products, for the orders of this list and
     * the 金天优选 orders ("imOrders"). Goods without a split of regular and promotional goods count
     * as regular.
     */
    static JSONObject orderDetails(Call call) {
        String orderId = call.require("orderID");
        for (String listName : new String[]{"orders", "imOrders"}) {
            for (Object o : call.list(listName)) {
                JSONObject order = (JSONObject) o;
                if (orderId.equals(order.getString("za0100"))) {
                    return ok(details(order));
                }
            }
        }
        return fail(404, "订单不存在");
    }

    private static JSONObject details(JSONObject order) {
        JSONObject address = new JSONObject(true);
        address.put("za0101", order.getString("orderNo"));
        address.put("za0120", order.getString("address"));
        String waybill = order.getString("za0118");
        address.put("za0118", waybill == null || waybill.isEmpty() ? null : waybill);
        address.put("name", order.getString("name"));
        address.put("za0115", order.getString("za0115"));
        address.put("za0132", order.getString("za0132") != null ? order.getString("za0132") : order.getString("za0106"));
        address.put("za0133", order.getString("za0133") != null ? order.getString("za0133") : "0.00");
        JSONArray products = new JSONArray();
        JSONArray items = order.getJSONArray("items");
        for (Object o : items == null ? new JSONArray() : items) {
            JSONObject item = (JSONObject) o;
            JSONObject product = new JSONObject(true);
            product.put("productName", item.getString("za0113"));
            product.put("unitPrice", item.getString("za0122"));
            product.put("productCount", item.getString("count"));
            product.put("integral", item.getString("integral"));
            product.put("total", money(new BigDecimal(item.getString("za0122")).multiply(new BigDecimal(item.getString("count")))));
            products.add(product);
        }
        JSONObject result = new JSONObject(true);
        result.put("address", new JSONArray().fluentAdd(address));
        result.put("productList", products);
        return result;
    }

    /**
     * A new unpaid order of the account (not yet in a list), numbered after every order so far,
     * here and in the 金天优选 orders: prefix, date and id make its number.
     */
    static JSONObject newOrder(Call call, JSONObject user, String prefix, String orderType, String receiver, String address) {
        int id = nextOrderId(call);
        String now = now();
        JSONObject order = new JSONObject(true);
        order.put("customerID", user.getString("customerID"));
        order.put("za0100", String.valueOf(id));
        order.put("orderNo", prefix + now.substring(0, 10).replace("-", "") + String.format(Locale.CHINA, "%04d", id % 10000));
        order.put("orderType", orderType);
        order.put("userLogin", user.getString("loginName"));
        order.put("receiver", receiver);
        order.put("za0108", now);
        order.put("za0109", "");
        order.put("za0110", "0");
        order.put("za0113", "2");
        order.put("za0118", "");
        order.put("address", address);
        return order;
    }

    /** The counts ("n1,n2," as the app sends them) of the products named by ids, one each. */
    static int[] counts(String text, String[] ids) {
        String[] parts = text.split(",");
        if (parts.length != ids.length) {
            throw new Call.BadParameter("bad counts");
        }
        int[] counts = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                counts[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException e) {
                throw new Call.BadParameter("bad counts");
            }
        }
        return counts;
    }

    /** The next order id: one above every order id so far, here and in the 金天优选 orders. */
    private static int nextOrderId(Call call) {
        int max = 0;
        for (String listName : new String[]{"orders", "imOrders"}) {
            for (Object o : call.list(listName)) {
                try {
                    max = Math.max(max, Integer.parseInt(((JSONObject) o).getString("za0100")));
                } catch (NumberFormatException ignored) {
                    // an id that is not a number takes no part
                }
            }
        }
        return max + 1;
    }

    /**
     * The account's store summary: za0107 its grade ("1" 微营店, "2" 专营店, "5" 体验店),
     * organization_Id "1" while its first purchase is to come, code "1" when an 体验店 may upgrade.
     * A store registered here starts with its join type and its first purchase to come.
     */
    private static JSONObject store(JSONObject user) {
        JSONObject store = user.getJSONObject("store");
        if (store == null) {
            store = new JSONObject(true);
            store.put("za0107", user.getString("joinType"));
            store.put("organization_Id", "1");
            store.put("code", "0");
            user.put("store", store);
        }
        return store;
    }

    private static List<JSONObject> ordersOf(Call call, String listName, JSONObject user) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object o : call.list(listName)) {
            JSONObject order = (JSONObject) o;
            if (user.getString("customerID").equals(order.getString("customerID"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The account's order of that list named by OrderName (and by orderID when given). */
    private static JSONObject orderOf(Call call, String listName, JSONObject user, String orderId) {
        String orderNo = call.require("OrderName");
        for (JSONObject order : ordersOf(call, listName, user)) {
            if (orderNo.equals(order.getString("orderNo")) && (orderId == null || orderId.equals(order.getString("za0100")))) {
                return order;
            }
        }
        throw new Call.BadParameter("unknown order " + orderNo);
    }

    private static JSONObject product(Call call, String id) {
        for (Object o : call.list("products")) {
            JSONObject product = (JSONObject) o;
            if (id.trim().equals(product.getString("za0100"))) {
                return product;
            }
        }
        throw new Call.BadParameter("unknown product " + id);
    }

    private static List<JSONObject> gifts(Call call, String kind) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : call.list("gifts")) {
            JSONObject g = (JSONObject) o;
            if (kind.equals(g.getString("kind"))) {
                list.add(g);
            }
        }
        return list;
    }

    /** The reply of one gift: code "1" with its name, image and (when it has one) count. */
    private static JSONObject oneGift(JSONObject gift) {
        JSONObject data = new JSONObject(true);
        data.put("za0113", gift.getString("name"));
        data.put("za0114", gift.getString("image"));
        data.put("za0103", gift.getString("count"));
        JSONObject result = new JSONObject(true);
        result.put("code", "1");
        result.put("data", data);
        return ok(result);
    }

    /** The reply of the gift lists: flag true with the gifts, or flag false. */
    private static JSONObject giftList(List<JSONObject> gifts) {
        JSONArray list = new JSONArray();
        for (JSONObject g : gifts) {
            JSONObject row = new JSONObject(true);
            row.put("BGZA0113", g.getString("name"));
            row.put("ZA0104", g.getString("image"));
            row.put("ZA0103", g.getString("count"));
            list.add(row);
        }
        JSONObject result = new JSONObject(true);
        result.put("flag", !list.isEmpty());
        if (!list.isEmpty()) {
            result.put("list_zengpingfh", list);
        }
        return ok(result);
    }

    private static String kindName(String kind) {
        switch (kind) {
            case "1":
                return "首次进货";
            case "2":
                return "加盟类型变更";
            case "3":
                return "重复订购";
            case "6":
                return "体验店升级";
            case "7":
                return "积分兑换";
            default:
                throw new Call.BadParameter("bad accessLogo");
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
