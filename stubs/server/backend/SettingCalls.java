/*
 * Backend replacement: the settings' calls: shipping addresses (state key "addresses"), bank cards
 * (state key "bankCards"), and the login and trade passwords of users[].
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static backend.Backend.ok;
import static backend.Backend.status;

class SettingCalls {

    private static final String[] ADDRESS_KEYS = {"addressID", "receivername", "mobile", "province", "city", "area",
            "street", "active"};
    private static final String[] CARD_KEYS = {"bankCardID", "bankName", "bankUser", "cardNumber", "active"};

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("rop.user.getAddress", call -> ok(mine(call, "addresses", ADDRESS_KEYS)));
        routes.put("rop.user.addAddress", call -> saveAddress(call, new JSONObject(true)));
        routes.put("rop.user.updateAddress", SettingCalls::updateAddress);
        routes.put("rop.user.deleteAddress", SettingCalls::deleteAddress);
        routes.put("rop.user.bankCard", call -> ok(mine(call, "bankCards", CARD_KEYS)));
        routes.put("rop.user.addBankCard", SettingCalls::addBankCard);
        routes.put("rop.user.deleteBankCard", SettingCalls::deleteBankCard);
        routes.put("rop.user.updateLoginPassword", call -> changePassword(call, "password"));
        routes.put("rop.user.updateTrandPassword", call -> changePassword(call, "tradePassword"));
    }

    /** The user's records of a list of the state, with the keys the app reads. */
    private static JSONArray mine(Call call, String list, String[] keys) {
        String customerID = call.user().getString("customerID");
        JSONArray rows = new JSONArray();
        for (Object o : call.list(list)) {
            JSONObject r = (JSONObject) o;
            if (customerID.equals(r.getString("customerID"))) {
                JSONObject row = new JSONObject(true);
                for (String key : keys) {
                    row.put(key, r.get(key));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** The user's record of the list whose id field holds the parameter of that name, or null. */
    private static JSONObject find(Call call, String list, String idKey) {
        String customerID = call.user().getString("customerID");
        String id = call.require(idKey);
        for (Object o : call.list(list)) {
            JSONObject r = (JSONObject) o;
            if (customerID.equals(r.getString("customerID")) && id.equals(r.getString(idKey))) {
                return r;
            }
        }
        return null;
    }

    static JSONObject updateAddress(Call call) {
        JSONObject address = find(call, "addresses", "addressID");
        return address == null ? status("0", "地址不存在") : saveAddress(call, address);
    }

    /**
     * Fills the address from the parameters (a new one gets an id and joins the list). active is 1
     * (the default address: the user's others lose it) or -1.
     */
    static JSONObject saveAddress(Call call, JSONObject address) {
        String customerID = call.user().getString("customerID");
        int active = call.requireInt("active");
        if (active != 1 && active != -1) {
            throw new Call.BadParameter("bad active");
        }
        for (String key : new String[]{"receivername", "mobile", "province", "city", "area", "street"}) {
            address.put(key, call.require(key));
        }
        if (active == 1) {
            for (Object o : call.list("addresses")) {
                JSONObject r = (JSONObject) o;
                if (customerID.equals(r.getString("customerID"))) {
                    r.put("active", "-1");
                }
            }
        }
        address.put("active", String.valueOf(active));
        if (address.getString("addressID") == null) {
            address.put("customerID", customerID);
            address.put("addressID", String.valueOf(call.nextId("address")));
            call.list("addresses").add(address);
            return status("1", "添加成功");
        }
        return status("1", "修改成功");
    }

    static JSONObject deleteAddress(Call call) {
        JSONObject address = find(call, "addresses", "addressID");
        if (address == null) {
            return status("0", "地址不存在");
        }
        call.list("addresses").remove(address);
        return status("1", "删除成功");
    }

    /** bankName, bankUser and cardNumber (12 to 19 digits); the user's first card is the default one. */
    static JSONObject addBankCard(Call call) {
        String customerID = call.user().getString("customerID");
        String cardNumber = call.require("cardNumber").trim();
        if (!cardNumber.matches("\\d{12,19}")) {
            throw new Call.BadParameter("bad cardNumber");
        }
        JSONObject card = new JSONObject(true);
        card.put("customerID", customerID);
        card.put("bankCardID", String.valueOf(call.nextId("bankCard")));
        card.put("bankName", call.require("bankName"));
        card.put("bankUser", call.require("bankUser"));
        card.put("cardNumber", cardNumber);
        card.put("active", mine(call, "bankCards", CARD_KEYS).isEmpty() ? "1" : "0");
        call.list("bankCards").add(card);
        return status("1", "添加成功");
    }

    /** The user's only card stays; when the default card goes, the next one becomes the default. */
    static JSONObject deleteBankCard(Call call) {
        JSONObject card = find(call, "bankCards", "bankCardID");
        if (card == null) {
            return status("0", "银行卡不存在");
        }
        if (mine(call, "bankCards", CARD_KEYS).size() < 2) {
            return status("0", "至少保留一张银行卡");
        }
        call.list("bankCards").remove(card);
        if ("1".equals(card.getString("active"))) {
            for (Object o : call.list("bankCards")) {
                JSONObject r = (JSONObject) o;
                if (card.getString("customerID").equals(r.getString("customerID"))) {
                    r.put("active", "1");
                    break;
                }
            }
        }
        return status("1", "删除成功");
    }

    /** oldPassword must be the stored MD5; xinPassword (the MD5 of the new one) replaces it. */
    static JSONObject changePassword(Call call, String field) {
        JSONObject user = call.user();
        String oldPassword = call.require("oldPassword");
        String newPassword = call.require("xinPassword");
        if (!oldPassword.equals(user.getString(field))) {
            return status("0", "原密码错误");
        }
        user.put(field, newPassword);
        return status("1", "修改成功");
    }
}
