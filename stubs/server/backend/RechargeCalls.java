/*
 * Backend replacement: the recharge area's calls. Online remittances (state key "remittances") are
 * paid through an outside gateway, a billing service: its stand-in is a page of this server that
 * shows the remittance and leaves it unpaid. Remittance registrations (state key "registrations")
 * name one of the company's receiving banks (state key "remittanceBanks").
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.status;

class RechargeCalls {

    static final String UNPAID = "未支付";
    static final String GATEWAY = "易宝支付";

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("rop.Remittance.list", call -> remittances(call, "CUSTOMERNO", "NAMESS", "BILLNO", "AMOUNT",
                "RMB", "SUCC", "CREATEDATE"));
        routes.put("rop.Remittance.onlinelookuptwo", call -> remittances(call, "CREATEDATE", "CUSTOMERNO", "BILLNO",
                "AMOUNT", "RMB", "SUCC", "PAYTYPE"));
        routes.put("rop.Remittance.add", RechargeCalls::addRemittance);
        routes.put("rop.Remittance.payPage", RechargeCalls::payPage);
        routes.put("rop.user.Remittanceregistration", RechargeCalls::registrations);
        routes.put("rop.user.addregister", RechargeCalls::registrationForm);
        routes.put("rop.user.RemittanceSubmission", RechargeCalls::submitRegistration);
    }

    /** The account's online remittances, newest first, with the given keys. */
    static JSONObject remittances(Call call, String... keys) {
        JSONObject user = call.user();
        JSONArray rows = new JSONArray();
        for (Object o : call.list("remittances")) {
            JSONObject r = (JSONObject) o;
            if (user.getString("customerID").equals(r.getString("customerID"))) {
                JSONObject row = new JSONObject(true);
                for (String key : keys) {
                    row.put(key, "CUSTOMERNO".equals(key) ? user.getString("loginName")
                            : "NAMESS".equals(key) ? user.getString("realName") : r.get(key));
                }
                rows.add(0, row);
            }
        }
        return ok(new JSONObject(true).fluentPut("ListDetail", rows));
    }

    /** customerID and amount (above zero, two decimals at most): records it unpaid; the pay page. */
    static JSONObject addRemittance(Call call) {
        JSONObject user = call.user();
        BigDecimal amount = money(call, "amount");
        if (amount == null || amount.scale() > 2) {
            return fail(400, "汇款金额有误");
        }
        Date now = new Date();
        String billNo = "ZX" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now)
                + String.format(Locale.ROOT, "%04d", call.nextId("remittance"));
        JSONObject record = new JSONObject(true);
        record.put("customerID", user.getString("customerID"));
        record.put("BILLNO", billNo);
        record.put("AMOUNT", amount);
        record.put("RMB", "人民币");
        record.put("SUCC", UNPAID);
        record.put("CREATEDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now));
        record.put("PAYTYPE", GATEWAY);
        call.list("remittances").add(record);
        return ok(new JSONObject(true).fluentPut("payUrl", com.app.jt_shop.network.RetrofitFactory.BASE_URL
                + "router?method=rop.Remittance.payPage&billno=" + billNo));
    }

    /** The gateway's stand-in page (billno): shows what is to be paid and pays nothing. */
    static JSONObject payPage(Call call) {
        String billNo = call.require("billno");
        for (Object o : call.list("remittances")) {
            JSONObject r = (JSONObject) o;
            if (billNo.equals(r.getString("BILLNO"))) {
                JSONObject page = new JSONObject(true);
                page.put("gateway", r.getString("PAYTYPE") + "（替身，不收款）");
                page.put("BILLNO", billNo);
                page.put("AMOUNT", r.get("AMOUNT"));
                page.put("SUCC", r.getString("SUCC"));
                return ok(page);
            }
        }
        return fail(404, "无此汇款单");
    }

    /** The account's remittance registrations, newest first. */
    static JSONObject registrations(Call call) {
        JSONObject user = call.user();
        JSONArray rows = new JSONArray();
        for (Object o : call.list("registrations")) {
            JSONObject r = (JSONObject) o;
            if (user.getString("customerID").equals(r.getString("customerID"))) {
                JSONObject row = new JSONObject(true);
                row.put("CUSTOMERNO", user.getString("loginName"));
                row.put("USERNAME", user.getString("realName"));
                for (String key : new String[]{"RSTATE", "TELEPHONE", "REMITTANCEMONEY", "RMBMONEY", "FUNDCATEGORY",
                        "CURRENCY", "OPERATOR", "REMITTANCEDATE", "CONFIRMDATE"}) {
                    row.put(key, r.get(key));
                }
                rows.add(0, row);
            }
        }
        return ok(new JSONObject(true).fluentPut("registerlist", rows));
    }

    /** What a new registration starts from: its serial number, the shop number and the banks. */
    static JSONObject registrationForm(Call call) {
        JSONObject user = call.user();
        JSONArray banks = new JSONArray();
        for (Object o : call.list("remittanceBanks")) {
            JSONObject b = (JSONObject) o;
            banks.add(new JSONObject(true).fluentPut("za0101", b.getString("za0101"))
                    .fluentPut("za0109", b.getString("za0109")));
        }
        JSONObject result = new JSONObject(true);
        result.put("serialnumber", nextSerial(call));
        result.put("addreg", new JSONObject(true).fluentPut("za0102", user.getString("loginName")));
        result.put("banks", banks);
        return ok(result);
    }

    /**
     * Records a registration, unconfirmed until the back office confirms it. The serial number must
     * be the one the form was given and the bank one of the company's.
     */
    static JSONObject submitRegistration(Call call) {
        JSONObject user = call.user();
        String serial = call.require("serialnumber");
        String bank = call.require("exchangebank");
        String tail = call.require("tailnumber");
        String date = call.require("remittancedate");
        BigDecimal amount = money(call, "remittancemoney");
        if (amount == null) {
            return fail(400, "汇款金额有误");
        }
        if (!serial.equals(nextSerial(call))) {
            return fail(409, "流水号已失效，请重新登记");
        }
        boolean known = false;
        for (Object o : call.list("remittanceBanks")) {
            JSONObject b = (JSONObject) o;
            known |= bank.equals(b.getString("za0101")) && tail.equals(b.getString("za0109"));
        }
        if (!known) {
            return fail(400, "汇款银行有误");
        }
        if (!parses(date, "yyyy-M-d H:m") && !parses(date, "yyyy-M-d")) {
            return fail(400, "汇款日期有误");
        }
        JSONObject record = new JSONObject(true);
        record.put("customerID", user.getString("customerID"));
        record.put("SERIALNUMBER", serial);
        record.put("REMITTANCEDATE", date);
        record.put("FUNDCATEGORY", call.require("fundcategory"));
        record.put("EXCHANGEBANK", bank);
        record.put("TAILNUMBER", tail);
        record.put("CURRENCY", call.require("currency"));
        record.put("REMITTANCEMONEY", amount.toPlainString());
        record.put("TELEPHONE", call.require("telephone"));
        record.put("MEMO", call.get("memo") == null ? "" : call.get("memo"));
        record.put("RSTATE", 2);
        record.put("CREATEDDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        call.list("registrations").add(record);
        return status("1", "汇款登记已提交");
    }

    /** Serial numbers run over all registrations: HK000001, HK000002, ... */
    static String nextSerial(Call call) {
        return String.format(Locale.ROOT, "HK%06d", call.list("registrations").size() + 1);
    }

    /** The amount, or null when it is not a number above zero. */
    static BigDecimal money(Call call, String name) {
        try {
            BigDecimal amount = new BigDecimal(call.require(name).trim());
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean parses(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.format(format.parse(text)).equals(text);
        } catch (ParseException e) {
            return false;
        }
    }
}
