/*
 * Backend replacement: store management (店铺管理). A store is an account of `users`; the stores
 * that an account registered sit in its markets: `manager` names the store that manages the new
 * one (ZA0107), `service` the store that serves it (ZA0124) and `region` the market ("1" first,
 * "2" second) it is placed in; `developer` is the account that registered it. Business licences
 * are kept in `licences`, their image files in `files` (name -> base64); their operation styles
 * are the codes (ZA0103) of the dictionary category 经营方式.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.utils.MD5;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.ok;
import static backend.Backend.status;

class StoreCalls {

    private static final Pattern STORE_NO = Pattern.compile("JT(\\d+)");

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("rop.user.MarketManagement", StoreCalls::marketManagement);
        routes.put("rop.user.Unregister", StoreCalls::unregister);
        routes.put("rop.user.RegisteredShop", StoreCalls::registeredShop);
        routes.put("rop.user.MarketInquiries", StoreCalls::marketInquiries);
        routes.put("rop.user.SupportMarket", StoreCalls::supportMarket);
        routes.put("rop.user.ServiceJudgment", StoreCalls::serviceJudgment);
        routes.put("rop.user.RegisteredSubmit", StoreCalls::registeredSubmit);
        routes.put("rop.user.EditShop", StoreCalls::editShop);
        routes.put("rop.user.ServiceMarket", StoreCalls::serviceMarket);
        routes.put("rop.user.BusinessLicense", StoreCalls::businessLicense);
        routes.put("rop.user.UploadPhoto", StoreCalls::uploadPhoto);
    }

    /** The account of that login name, or null. */
    static JSONObject store(Call call, String loginName) {
        for (Object o : call.list("users")) {
            JSONObject u = (JSONObject) o;
            if (u.getString("loginName").equals(loginName)) {
                return u;
            }
        }
        return null;
    }

    /**
     * customerID (and userLogin: "" for all): the stores that the account registered or manages,
     * those whose number contains userLogin when it is given.
     */
    static JSONObject marketManagement(Call call) {
        String own = call.user().getString("loginName");
        String filter = call.get("userLogin") == null ? "" : call.get("userLogin").trim();
        JSONArray rows = new JSONArray();
        for (Object o : call.list("users")) {
            JSONObject u = (JSONObject) o;
            if ((own.equals(u.getString("manager")) || own.equals(u.getString("developer")))
                    && u.getString("loginName").contains(filter)) {
                JSONObject person = u.getJSONObject("personal");
                JSONObject row = new JSONObject(true);
                row.put("Y", u.getString("loginName"));
                row.put("A", u.getString("nickName"));
                row.put("B", person.getString("province"));
                row.put("C", person.getString("city"));
                row.put("D", person.getString("area"));
                row.put("M", person.getString("address"));
                row.put("E", u.getString("regDate"));
                row.put("F", u.getString("turnDate"));
                row.put("H", u.getString("customerID"));
                row.put("I", u.getString("customerID"));
                row.put("N", u.getString("tgGrade"));
                row.put("W", u.getString("shopType"));
                row.put("isactive", u.getString("isactive"));
                row.put("mm", u.getString("mm"));
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /** customerID: cancels the registration of a registered store; it can no longer log in. */
    static JSONObject unregister(Call call) {
        JSONObject store = call.user();
        if (!"1".equals(store.getString("isactive"))) {
            return status("0", "该店铺未注册，不能取消注册");
        }
        call.list("users").remove(store);
        return status("1", "取消注册成功");
    }

    /** The number the next registered store gets: one above every number given so far. */
    static String nextStoreNo(Call call) {
        long max = call.state.getJSONObject("ids") == null ? 0
                : call.state.getJSONObject("ids").getLongValue("storeNo");
        for (Object o : call.list("users")) {
            Matcher m = STORE_NO.matcher(((JSONObject) o).getString("loginName"));
            if (m.matches()) {
                max = Math.max(max, Long.parseLong(m.group(1)));
            }
        }
        return String.format(Locale.ROOT, "JT%06d", max + 1);
    }

    /** The stores that a store manages. */
    static int marketCount(Call call, String loginName) {
        int count = 0;
        for (Object o : call.list("users")) {
            if (loginName.equals(((JSONObject) o).getString("manager"))) {
                count++;
            }
        }
        return count;
    }

    /**
     * customerID, userCOUN ("" or a country's language): what a registration starts from: the new
     * store's number, how many stores the account manages, the countries, store kinds and banks.
     */
    static JSONObject registeredShop(Call call) {
        JSONObject user = call.user();
        String language = call.get("userCOUN") == null ? "" : call.get("userCOUN");
        if (!language.isEmpty() && find(call.list("countries"), "language", language) == null) {
            throw new Call.BadParameter("bad userCOUN");
        }
        JSONObject result = new JSONObject(true);
        result.put("userLogin", nextStoreNo(call));
        result.put("length", marketCount(call, user.getString("loginName")));
        result.put("bolist", call.list("countries"));
        result.put("azlist", call.list("joinTypes"));
        result.put("yhlist", call.list("banks"));
        return ok(result);
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            JSONObject r = (JSONObject) o;
            if (value != null && value.equals(r.getString(key))) {
                return r;
            }
        }
        return null;
    }

    private static JSONObject storeDefault(int code, String msg) {
        JSONObject result = new JSONObject(true);
        result.put("code", code);
        result.put("msg", msg);
        return result;
    }

    /**
     * shopno, userLogin: the manager store's name and the store that serves a new store placed
     * under it by default (the manager itself): msg "服务店铺编号&lt;管理店铺名称&gt;", with the name
     * and (length) how many stores it manages.
     */
    static JSONObject marketInquiries(Call call) {
        call.user();
        JSONObject manager = store(call, call.require("shopno").trim());
        if (manager == null) {
            return ok(storeDefault(0, "管理店铺不存在"));
        }
        JSONObject result = storeDefault(1, manager.getString("loginName") + "<" + manager.getString("nickName") + ">");
        result.put("name", manager.getString("nickName"));
        result.put("length", String.valueOf(marketCount(call, manager.getString("loginName"))));
        return ok(result);
    }

    /**
     * regison "2", userLogin: the store that serves a new store of the second market under that
     * store: its newest store of the first market.
     */
    static JSONObject supportMarket(Call call) {
        if (!"2".equals(call.require("regison"))) {
            throw new Call.BadParameter("bad regison");
        }
        String login = call.user().getString("loginName");
        JSONObject newest = null;
        for (Object o : call.list("users")) {
            JSONObject u = (JSONObject) o;
            if (login.equals(u.getString("manager")) && "1".equals(u.getString("region"))
                    && (newest == null || u.getLongValue("customerID") > newest.getLongValue("customerID"))) {
                newest = u;
            }
        }
        if (newest == null) {
            return ok(storeDefault(0, "暂无扶持市场"));
        }
        return ok(storeDefault(1, newest.getString("loginName")));
    }

    /**
     * userLogin1, userLogin (the manager store): whether userLogin1 may serve a new store under
     * that manager: the manager itself or a store it manages.
     */
    static JSONObject serviceJudgment(Call call) {
        String manager = call.require("userLogin").trim();
        JSONObject service = store(call, call.require("userLogin1").trim());
        if (service == null) {
            return ok(storeDefault(0, "服务店铺不存在"));
        }
        if (!manager.equals(service.getString("loginName")) && !manager.equals(service.getString("manager"))) {
            return ok(storeDefault(0, "服务店铺不在管理店铺的市场内"));
        }
        return ok(storeDefault(1, service.getString("nickName")));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * The registration form (ZA0100..ZA0131): adds the new store ZA0128 to `users`, so that it can
     * log in with ZA0129 (trade password ZA0109), managed by ZA0107 and served by ZA0124 in market
     * ZA0130; it is then listed in the markets of its manager and of ZA0131, who registered it.
     */
    static JSONObject registeredSubmit(Call call) {
        JSONObject developer = store(call, call.require("ZA0131"));
        if (developer == null) {
            throw new Call.BadParameter("unknown account");
        }
        String region = call.require("ZA0130");
        if (!"1".equals(region) && !"2".equals(region)) {
            throw new Call.BadParameter("bad ZA0130");
        }
        JSONObject country = find(call.list("countries"), "id", call.require("ZA0103"));
        if (country == null) {
            throw new Call.BadParameter("bad ZA0103");
        }
        if ("126".equals(country.getString("id")) && (call.get("ZA0105") == null || call.get("ZA0105").isEmpty())) {
            return status("0", "请选择所在地区");
        }
        JSONObject joinType = find(call.list("joinTypes"), "za0103", call.require("ZA0117"));
        if (joinType == null) {
            return status("0", "加盟类型有误");
        }
        String storeNo = call.require("ZA0128");
        if (!storeNo.equals(nextStoreNo(call))) {
            return status("0", "店铺编号" + storeNo + "已被注册，请重新进入注册页面");
        }
        JSONObject manager = store(call, call.require("ZA0107"));
        if (manager == null) {
            return status("0", "管理店铺不存在");
        }
        JSONObject service = store(call, call.require("ZA0124"));
        if (service == null) {
            return status("0", "服务店铺不存在");
        }
        long id = 0;
        for (Object o : call.list("users")) {
            id = Math.max(id, ((JSONObject) o).getLongValue("customerID"));
        }
        JSONObject person = new JSONObject(true);
        person.put("country", country.getString("id"));
        person.put("province", call.get("ZA0105"));
        person.put("city", call.get("ZA0102"));
        person.put("area", call.get("ZA0115"));
        person.put("address", call.get("ZA0126"));
        person.put("identify", call.require("ZA0120"));
        person.put("mobile", call.require("ZA0121"));
        person.put("email", call.get("ZA0116"));
        JSONObject rights = new JSONObject(true);
        rights.put("ZA0107", 0);
        rights.put("ZA0110", -1);
        rights.put("ZA0111", -1);
        rights.put("ZA0112", 0);
        rights.put("content", "");
        JSONObject user = new JSONObject(true);
        user.put("loginName", storeNo);
        user.put("password", MD5.md5(call.require("ZA0129")));
        user.put("tradePassword", MD5.md5(call.require("ZA0109")));
        user.put("customerID", String.valueOf(id + 1));
        user.put("realName", call.require("ZA0119"));
        user.put("nickName", call.require("ZA0118"));
        user.put("shopType", joinType.getString("za0101"));
        user.put("tgGrade", "");
        user.put("recommend", manager.getString("loginName"));
        user.put("regDate", today());
        user.put("turnDate", today());
        user.put("personal", person);
        user.put("rights", rights);
        user.put("cherry", 0);
        user.put("hygiene", 0);
        user.put("manager", manager.getString("loginName"));
        user.put("service", service.getString("loginName"));
        user.put("region", region);
        user.put("developer", developer.getString("loginName"));
        user.put("joinType", joinType.getString("za0103"));
        user.put("currency", call.get("ZA0108"));
        user.put("isactive", "1");
        user.put("mm", "0");
        call.list("users").add(user);
        Matcher m = STORE_NO.matcher(storeNo);
        if (m.matches()) {
            // Numbers are not given again, also after the store is unregistered.
            if (call.state.getJSONObject("ids") == null) {
                call.state.put("ids", new JSONObject());
            }
            call.state.getJSONObject("ids").put("storeNo", Long.parseLong(m.group(1)));
        }
        return status("1", "店铺" + storeNo + "注册成功");
    }

    /** customerID, nickName, province, city, area: the store's name and region, as login answers them. */
    static JSONObject editShop(Call call) {
        JSONObject user = call.user();
        String nickName = call.require("nickName").trim();
        String province = call.require("province");
        String city = call.require("city");
        String area = call.require("area");
        user.put("nickName", nickName);
        JSONObject person = user.getJSONObject("personal");
        person.put("province", province);
        person.put("city", city);
        person.put("area", area);
        return status("1", "编辑成功");
    }

    /** customerID: the stores that this store serves, in its first or second market. */
    static JSONObject serviceMarket(Call call) {
        String own = call.user().getString("loginName");
        JSONArray rows = new JSONArray();
        for (Object o : call.list("users")) {
            JSONObject u = (JSONObject) o;
            if (own.equals(u.getString("service"))) {
                JSONObject person = u.getJSONObject("personal");
                JSONObject row = new JSONObject(true);
                row.put("region", u.getString("region"));
                row.put("customerGuid", u.getString("loginName"));
                row.put("province", person.getString("province"));
                row.put("city", person.getString("city"));
                row.put("area", person.getString("area"));
                row.put("regDate", u.getString("regDate"));
                row.put("tgGrade", u.getString("tgGrade"));
                rows.add(row);
            }
        }
        return ok(rows);
    }

    private static final String[] LICENCE_KEYS = {"id", "approvalStatus", "companyName", "letterNumber",
            "za0115", "za0110", "za0111", "za0112", "za0113", "companyAddress", "businessLicense"};

    /** customerID: the store's licence records; code "1" when there is one. */
    static JSONObject businessLicense(Call call) {
        String customerID = call.user().getString("customerID");
        JSONArray data = new JSONArray();
        for (Object o : call.list("licences")) {
            JSONObject l = (JSONObject) o;
            if (customerID.equals(l.getString("customerID"))) {
                JSONObject row = new JSONObject(true);
                for (String key : LICENCE_KEYS) {
                    row.put(key, l.get(key));
                }
                data.add(row);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("code", data.isEmpty() ? "0" : "1");
        result.put("data", data);
        return ok(result);
    }

    /**
     * A licence with its image (businessLicense, base64): a new record when licenceID is "-1" and
     * none is in review or approved, else the rejected record licenceID again; either goes into
     * review (approvalStatus 1).
     */
    static JSONObject uploadPhoto(Call call) {
        String customerID = call.user().getString("customerID");
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(call.require("businessLicense"));
        } catch (IllegalArgumentException e) {
            throw new Call.BadParameter("bad businessLicense");
        }
        String letterNumber = call.require("letterNumber").trim();
        if (letterNumber.length() != 18) {
            return status("0", "营业执照号有误");
        }
        for (String code : call.require("ZA0115").split(",")) {
            boolean known = false;
            for (Object o : call.list("dictionaries")) {
                JSONObject d = (JSONObject) o;
                known |= "经营方式".equals(d.getString("category")) && code.equals(d.getString("ZA0103"));
            }
            if (!known) {
                return status("0", "经营方式有误");
            }
        }
        String licenceID = call.require("licenceID");
        JSONObject record = null;
        for (Object o : call.list("licences")) {
            JSONObject l = (JSONObject) o;
            if (customerID.equals(l.getString("customerID"))) {
                if (l.getString("id").equals(licenceID)) {
                    record = l;
                } else if ("-1".equals(licenceID) && l.getIntValue("approvalStatus") != 3) {
                    return status("0", "营业执照已提交，请勿重复提交");
                }
            }
        }
        if (record == null && !"-1".equals(licenceID)) {
            return status("0", "营业执照记录不存在");
        }
        if (record != null && record.getIntValue("approvalStatus") != 3) {
            return status("0", "该营业执照未被驳回，不能重新提交");
        }
        if (record == null) {
            long id = 0;
            for (Object o : call.list("licences")) {
                id = Math.max(id, ((JSONObject) o).getLongValue("id"));
            }
            record = new JSONObject(true);
            record.put("id", String.valueOf(id + 1));
            record.put("customerID", customerID);
            call.list("licences").add(record);
        }
        String file = "licence" + record.getString("id") + "-" + call.nextId("licenceFiles") + call.require("type");
        JSONObject files = call.state.getJSONObject("files");
        if (files == null) {
            files = new JSONObject(true);
            call.state.put("files", files);
        }
        files.put(file, Base64.getEncoder().encodeToString(image));
        record.put("approvalStatus", 1);
        record.put("companyName", call.require("companyName").trim());
        record.put("letterNumber", letterNumber);
        record.put("za0115", call.require("ZA0115"));
        record.put("za0110", call.get("ZA0110"));
        record.put("za0111", call.get("ZA0111"));
        record.put("za0112", call.get("ZA0112"));
        record.put("za0113", call.require("ZA0113"));
        record.put("companyAddress", call.require("companyAddress").trim());
        record.put("businessLicense", file);
        return status("1", "营业执照已提交，请等待审核");
    }
}
