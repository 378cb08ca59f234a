/*
 * Backend replacement: the special-service (特聘服务) calls: the special password, the policies and
 * the application, the sub-shops and their figures, the wallets with transfers and withdrawals,
 * and the bills (票据).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.utils.MD5;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.Backend.ok;
import static backend.Backend.status;

class SpecialCalls {

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("rop.account.login", SpecialCalls::login);
        routes.put("rop.account.dspassword", SpecialCalls::setPassword);
        routes.put("rop.account.password", SpecialCalls::changePassword);
        routes.put("rop.account.notice", SpecialCalls::policies);
        routes.put("rop.account.save", SpecialCalls::apply);
        routes.put("rop.account.subShop", SpecialCalls::subShops);
        routes.put("rop.account.fun", SpecialCalls::figures);
        routes.put("rop.wallert.list", SpecialCalls::wallet);
        routes.put("rop.account.shomname", SpecialCalls::shopName);
        routes.put("rop.user.TransferOut", SpecialCalls::transferOut);
        routes.put("rop.wallert.goWithdrawals", SpecialCalls::withdraw);
        routes.put("rop.account.BillList", SpecialCalls::bills);
        routes.put("rop.account.systemBillList", SpecialCalls::billAccount);
        routes.put("rop.account.saveBill", SpecialCalls::saveBill);
    }

    /** The shortest special password. */
    private static final int MIN_PASSWORD = 6;

    private static JSONObject type(String type) {
        return ok(new JSONObject().fluentPut("type", type));
    }

    // ---------------------------------------------------------------- special password

    /**
     * customerID, userLogin, passWord (as typed): type "0" no such account, "3" no special
     * password set, "1" wrong password, "2" signed in. The password is kept as its MD5 hex.
     */
    static JSONObject login(Call call) {
        String id = call.require("customerID");
        String login = call.require("userLogin");
        String password = call.require("passWord");
        JSONObject user = null;
        for (Object o : call.list("users")) {
            JSONObject u = (JSONObject) o;
            if (id.equals(u.getString("customerID")) && login.equals(u.getString("loginName"))) {
                user = u;
            }
        }
        if (user == null) {
            return type("0");
        }
        if (user.getString("specialPassword") == null) {
            return type("3");
        }
        return type(MD5.md5(password).equals(user.getString("specialPassword")) ? "2" : "1");
    }

    /** customerID, passWord: sets the special password once; it changes through rop.account.password. */
    static JSONObject setPassword(Call call) {
        JSONObject user = call.user();
        String password = call.require("passWord").trim();
        if (user.getString("specialPassword") != null) {
            return status("0", "特聘密码已设置，请修改特聘密码");
        }
        if (password.length() < MIN_PASSWORD) {
            return status("0", "特聘密码限制最短6个字符");
        }
        user.put("specialPassword", MD5.md5(password));
        user.getJSONObject("rights").put("ZA0111", 1);
        return status("1", "特聘密码设置成功");
    }

    /** customerID, passWord (old), xinPassword (new): type "1" when the old one matched. */
    static JSONObject changePassword(Call call) {
        JSONObject user = call.user();
        String old = call.require("passWord");
        String next = call.require("xinPassword").trim();
        if (user.getString("specialPassword") == null || !MD5.md5(old).equals(user.getString("specialPassword"))
                || next.length() < MIN_PASSWORD) {
            return type("0");
        }
        user.put("specialPassword", MD5.md5(next));
        return type("1");
    }

    // ---------------------------------------------------------------- policies and application

    /** type: the policies of that type (3: the special-service policy), newest first. */
    static JSONObject policies(Call call) {
        String type = call.require("type");
        JSONArray result = new JSONArray();
        for (Object o : call.list("policies")) {
            JSONObject p = (JSONObject) o;
            if (type.equals(p.getString("type"))) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"ZA0100", "ZA0102", "ZA0103", "ZA0104", "ZA0107"}) {
                    row.put(key, p.get(key));
                }
                result.add(0, row);
            }
        }
        return ok(result);
    }

    /** The fields of an application, ZA0101..ZA0119 (name, sex, birth, ..., family phone). */
    private static final String[] APPLICATION = {"ZA0101", "ZA0102", "ZA0103", "ZA0104", "ZA0105", "ZA0106",
            "ZA0107", "ZA0108", "ZA0109", "ZA0110", "ZA0111", "ZA0112", "ZA0113", "ZA0114", "ZA0115", "ZA0116",
            "ZA0117", "ZA0118", "ZA0119"};

    /**
     * customerID and the form (phone ZA0115 required): taken only while the account may apply
     * (rights ZA0110 1); the application is then under review (ZA0110 2), which the drawer shows.
     */
    static JSONObject apply(Call call) {
        JSONObject user = call.user();
        call.require("ZA0115");
        JSONObject rights = user.getJSONObject("rights");
        if (rights.getIntValue("ZA0110") != 1) {
            return type("0");
        }
        JSONObject application = new JSONObject(true);
        application.put("id", call.nextId("applications"));
        application.put("customerID", user.getString("customerID"));
        for (String key : APPLICATION) {
            String value = call.get(key);
            application.put(key, value == null ? "" : value.trim());
        }
        application.put("time", now());
        call.list("applications").add(application);
        rights.put("ZA0110", 2);
        return type("1");
    }

    // ---------------------------------------------------------------- sub-shops and figures

    /** customerID: the shops this account developed (their recommend is its login name). */
    static JSONObject subShops(Call call) {
        JSONObject user = call.user();
        JSONArray result = new JSONArray();
        for (Object o : call.list("users")) {
            JSONObject u = (JSONObject) o;
            if (user.getString("loginName").equals(u.getString("recommend"))) {
                JSONObject personal = u.getJSONObject("personal");
                JSONObject row = new JSONObject(true);
                row.put("ZA0100", u.getIntValue("customerID"));
                row.put("ZA0102", u.getString("loginName"));
                row.put("ZA0103", personal == null ? null : personal.getString("province"));
                row.put("ZA0104", personal == null ? null : personal.getString("city"));
                row.put("ZA0105", personal == null ? null : personal.getString("area"));
                row.put("ZA0108", u.getString("regDate"));
                row.put("ZA0109", u.getString("turnDate"));
                row.put("AC0103", u.containsKey("AC0103") ? u.getString("AC0103") : "0");
                result.add(row);
            }
        }
        return ok(result);
    }

    /**
     * customerID (a shop), lOGINID (the asking account, optional): the shop's purchases from its
     * orders: FUN04 paid (累计进货 / 实际销售), FUN05 placed and unpaid (新增进货 / 计划销售), FUN07
     * both (累计销售), FUN06 paid by the shops it developed (销售业绩); ZA0112 the asking account's
     * voucher count, which picks the figures shown.
     */
    static JSONObject figures(Call call) {
        JSONObject shop = call.user();
        String asking = call.get("lOGINID");
        JSONObject viewer = shop;
        if (asking != null) {
            viewer = null;
            for (Object o : call.list("users")) {
                if (asking.equals(((JSONObject) o).getString("customerID"))) {
                    viewer = (JSONObject) o;
                }
            }
            if (viewer == null) {
                throw new Call.BadParameter("unknown lOGINID");
            }
        }
        Set<String> developed = new HashSet<>();
        for (Object o : call.list("users")) {
            JSONObject u = (JSONObject) o;
            if (shop.getString("loginName").equals(u.getString("recommend"))) {
                developed.add(u.getString("customerID"));
            }
        }
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal open = BigDecimal.ZERO;
        BigDecimal developedPaid = BigDecimal.ZERO;
        for (Object o : call.list("orders")) {
            JSONObject order = (JSONObject) o;
            BigDecimal amount = new BigDecimal(order.getString("za0106"));
            boolean isPaid = "1".equals(order.getString("za0110"));
            if (shop.getString("customerID").equals(order.getString("customerID"))) {
                if (isPaid) {
                    paid = paid.add(amount);
                } else if ("0".equals(order.getString("za0110"))) {
                    open = open.add(amount);
                }
            } else if (isPaid && developed.contains(order.getString("customerID"))) {
                developedPaid = developedPaid.add(amount);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("FUN04", money(paid));
        result.put("FUN05", money(open));
        result.put("FUN06", money(developedPaid));
        result.put("FUN07", money(paid.add(open)));
        result.put("ZA0100", shop.getString("customerID"));
        result.put("ZA0112", viewer.getJSONObject("rights") == null ? 0
                : viewer.getJSONObject("rights").getIntValue("ZA0112"));
        return ok(result);
    }

    // ---------------------------------------------------------------- wallets

    /**
     * The account's wallet of that type (iop 1 fee, 2 purchase, 3 points, 4 and 5 special
     * purchase) from `wallets`; made, empty, when the account has none and {@code create}.
     */
    static JSONObject walletOf(Call call, String customerID, String iop, boolean create) {
        for (Object o : call.list("wallets")) {
            JSONObject w = (JSONObject) o;
            if (customerID.equals(w.getString("customerID")) && iop.equals(w.getString("iop"))) {
                if (w.getJSONArray("willertDetailed") == null) {
                    w.put("willertDetailed", new JSONArray());
                }
                return w;
            }
        }
        int wid = 0;
        for (Object o : call.list("wallets")) {
            wid = Math.max(wid, ((JSONObject) o).getIntValue("WID"));
        }
        JSONObject w = new JSONObject(true);
        w.put("customerID", customerID);
        w.put("iop", iop);
        w.put("WID", wid + 1);
        w.put("OPTP", "0.00");
        w.put("ENABLEDMONEY", "0.00");
        w.put("willertDetailed", new JSONArray());
        if (create) {
            call.list("wallets").add(w);
        }
        return w;
    }

    private static String requireIop(Call call) {
        int iop = call.requireInt("iop");
        if (iop < 1 || iop > 5) {
            throw new Call.BadParameter("bad iop");
        }
        return String.valueOf(iop);
    }

    /** customerID (or userLogin), iop: the wallet's balances and its movements, newest first. */
    static JSONObject wallet(Call call) {
        JSONObject user = call.user();
        JSONObject w = walletOf(call, user.getString("customerID"), requireIop(call), false);
        JSONObject pa = new JSONObject(true);
        pa.put("OPTP", w.getString("OPTP"));
        pa.put("ENABLEDMONEY", w.getString("ENABLEDMONEY"));
        pa.put("WID", w.getIntValue("WID"));
        JSONArray details = new JSONArray();
        for (Object o : w.getJSONArray("willertDetailed")) {
            details.add(0, o);
        }
        JSONObject result = new JSONObject(true);
        result.put("pa", pa);
        result.put("willertDetailed", details);
        return ok(result);
    }

    /** Books a movement on the wallet: both balances change by {@code amount} (negative: out). */
    static void book(JSONObject w, BigDecimal amount, String kind, String memo, int sta) {
        BigDecimal balance = new BigDecimal(w.getString("OPTP")).add(amount);
        w.put("OPTP", money(balance));
        w.put("ENABLEDMONEY", money(new BigDecimal(w.getString("ENABLEDMONEY")).add(amount)));
        JSONObject row = new JSONObject(true);
        row.put("MFD", now());
        row.put("dic", new JSONObject().fluentPut("ZA0101", kind));
        row.put("IOM", money(amount));
        row.put("BLAF", money(balance));
        row.put("MEMO", memo);
        row.put("STA", sta);
        row.put("OPTM", sta == 3 ? "" : now());
        w.getJSONArray("willertDetailed").add(row);
    }

    /** userLogin: the shop name of that account, with "中国" for a shop at home (country 126). */
    static JSONObject shopName(Call call) {
        JSONObject u = StoreCalls.store(call, call.require("userLogin").trim());
        if (u == null) {
            return status("0", "该账户不存在");
        }
        JSONObject personal = u.getJSONObject("personal");
        boolean home = personal != null && "126".equals(personal.getString("country"));
        return status("1", u.getString("nickName") + (home ? "（中国）" : "（境外）"));
    }

    /**
     * customerID, userLogin1 (payee), outMoney, trandWord (MD5 of the trade password), walletid:
     * moves the amount from the payer's purchase wallet (iop 2) to the payee's.
     */
    static JSONObject transferOut(Call call) {
        JSONObject user = call.user();
        String payeeLogin = call.require("userLogin1").trim();
        String text = call.require("outMoney").trim();
        String trade = call.require("trandWord");
        int walletId = call.requireInt("walletid");
        BigDecimal amount = amount(text);
        JSONObject payee = StoreCalls.store(call, payeeLogin);
        if (payee == null) {
            return status("0", "转入账户不存在");
        }
        if (payee == user) {
            return status("0", "不能给自己转账");
        }
        if (!trade.equals(user.getString("tradePassword"))) {
            return status("0", "交易密码错误");
        }
        JSONObject from = walletOf(call, user.getString("customerID"), "2", false);
        if (from.getIntValue("WID") != walletId) {
            return status("0", "进货账户有误");
        }
        if (amount.compareTo(new BigDecimal(from.getString("ENABLEDMONEY"))) > 0) {
            return status("0", "余额不足");
        }
        JSONObject to = walletOf(call, payee.getString("customerID"), "2", true);
        book(from, amount.negate(), "转账转出", "转给" + payee.getString("loginName"), 1);
        book(to, amount, "转账转入", "来自" + user.getString("loginName"), 1);
        return status("1", "转账成功");
    }

    /**
     * customerID, outMoney: withdraws from the fee wallet (iop 1) to the account's bank card
     * (`bankCards`); code "2" when it has none. The withdrawal waits for its audit.
     */
    static JSONObject withdraw(Call call) {
        JSONObject user = call.user();
        BigDecimal amount = amount(call.require("outMoney").trim());
        JSONObject card = null;
        for (Object o : call.list("bankCards")) {
            if (user.getString("customerID").equals(((JSONObject) o).getString("customerID"))) {
                card = (JSONObject) o;
            }
        }
        if (card == null) {
            return status("2", "没有银行卡");
        }
        if (amount.compareTo(new BigDecimal("100")) < 0) {
            return status("0", "金额必须大于100元");
        }
        JSONObject w = walletOf(call, user.getString("customerID"), "1", false);
        if (amount.compareTo(new BigDecimal(w.getString("ENABLEDMONEY"))) > 0) {
            return status("0", "余额不足");
        }
        book(w, amount.negate(), "提现", "提现至银行卡", 3);
        return status("1", "提现申请已提交");
    }

    // ---------------------------------------------------------------- bills

    /** customerID: the bills the account added, their total as the balance, and its bill wallet. */
    static JSONObject bills(Call call) {
        JSONObject user = call.user();
        JSONArray list = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : call.list("bills")) {
            JSONObject b = (JSONObject) o;
            if (user.getString("customerID").equals(b.getString("customerID")) && !b.getBooleanValue("system")) {
                JSONObject row = new JSONObject(true);
                row.put("ZA0102", b.getString("ZA0102"));
                row.put("ZA0104", b.getString("ZA0104"));
                row.put("ZA0108", b.getString("ZA0108"));
                row.put("ZA0112", b.getString("ZA0112"));
                list.add(0, row);
                total = total.add(new BigDecimal(b.getString("ZA0104")));
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("wid", walletOf(call, user.getString("customerID"), "1", false).getIntValue("WID"));
        result.put("balance", money(total));
        result.put("accountList", list);
        return ok(result);
    }

    /**
     * customerID: the bill account as the company keeps it: the bills it booked (system) and a
     * header: ZA0104/ZA0105 count and sum of the account's own bills, ZA0106/ZA0107 of the booked
     * ones, ZA0108/ZA0109 of all, ZA0111 the bill types used, ZA0112 the voucher count.
     */
    static JSONObject billAccount(Call call) {
        JSONObject user = call.user();
        JSONArray list = new JSONArray();
        int own = 0, booked = 0;
        BigDecimal ownSum = BigDecimal.ZERO, bookedSum = BigDecimal.ZERO;
        Set<String> types = new HashSet<>();
        long last = 0;
        for (Object o : call.list("bills")) {
            JSONObject b = (JSONObject) o;
            if (!user.getString("customerID").equals(b.getString("customerID"))) {
                continue;
            }
            BigDecimal amount = new BigDecimal(b.getString("ZA0104"));
            types.add(b.getString("ZA0102"));
            last = Math.max(last, b.getLongValue("time"));
            if (b.getBooleanValue("system")) {
                booked++;
                bookedSum = bookedSum.add(amount);
                JSONObject row = new JSONObject(true);
                row.put("ZA0101", b.getIntValue("ZA0101"));
                row.put("ZA0102", b.getString("ZA0102"));
                row.put("ZA0103", b.getString("ZA0116"));
                row.put("ZA0104", amount.doubleValue());
                row.put("ZA0108", b.getString("ZA0108"));
                row.put("ZA0112", b.getString("ZA0112"));
                list.add(0, row);
            } else {
                own++;
                ownSum = ownSum.add(amount);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("ZA0101", user.getIntValue("customerID"));
        data.put("ZA0104", own);
        data.put("ZA0105", ownSum.intValue());
        data.put("ZA0106", booked);
        data.put("ZA0107", bookedSum.intValue());
        data.put("ZA0108", own + booked);
        data.put("ZA0109", ownSum.add(bookedSum).intValue());
        data.put("ZA0110", last);
        data.put("ZA0111", types.size());
        data.put("ZA0112", user.getJSONObject("rights").getIntValue("ZA0112"));
        JSONObject result = new JSONObject(true);
        result.put("code", "1");
        result.put("data", data);
        result.put("accountList", list);
        return ok(result);
    }

    /**
     * customerID, ZA0115 logistics company, ZA0116 tracking number, ZA0102 bill type (the ZA0103
     * of an entry of the dictionary 票据类型), ZA0104 amount, ZA0112 memo: adds a bill (type "1").
     */
    static JSONObject saveBill(Call call) {
        JSONObject user = call.user();
        String company = call.require("ZA0115").trim();
        String tracking = call.require("ZA0116").trim();
        int typeId = call.requireInt("ZA0102");
        BigDecimal amount = amount(call.require("ZA0104").trim());
        String typeName = null;
        for (Object o : call.list("dictionaries")) {
            JSONObject d = (JSONObject) o;
            if ("票据类型".equals(d.getString("category")) && d.getIntValue("ZA0103") == typeId && typeId != 0) {
                typeName = d.getString("ZA0101");
            }
        }
        if (typeName == null || "请选择".equals(company)) {
            return type("0");
        }
        String memo = call.get("ZA0112");
        JSONObject bill = new JSONObject(true);
        int id = 0;
        for (Object o : call.list("bills")) {
            id = Math.max(id, ((JSONObject) o).getIntValue("ZA0100"));
        }
        bill.put("ZA0100", id + 1);
        bill.put("customerID", user.getString("customerID"));
        bill.put("system", false);
        bill.put("ZA0101", typeId);
        bill.put("ZA0102", typeName);
        bill.put("ZA0104", money(amount));
        bill.put("ZA0108", now().substring(0, 10));
        bill.put("ZA0112", memo == null ? "" : memo.trim());
        bill.put("ZA0115", company);
        bill.put("ZA0116", tracking);
        bill.put("time", System.currentTimeMillis());
        call.list("bills").add(bill);
        return type("1");
    }

    // ---------------------------------------------------------------- helpers

    /** A positive amount of at most two decimals, else a bad parameter. */
    private static BigDecimal amount(String text) {
        if (!text.matches("\\d+(\\.\\d{1,2})?")) {
            throw new Call.BadParameter("金额有误");
        }
        BigDecimal amount = new BigDecimal(text);
        if (amount.signum() <= 0) {
            throw new Call.BadParameter("金额有误");
        }
        return amount;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
