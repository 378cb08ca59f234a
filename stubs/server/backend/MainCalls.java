/*
 * Backend replacement: login, the operation log and the home screen's calls.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.ok;
import static backend.Backend.status;

class MainCalls {

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("rop.user.login", MainCalls::login);
        routes.put("rop.user.operationLog", MainCalls::operationLog);
        routes.put("rop.user.notice", MainCalls::board);
        routes.put("rop.account.jurisdiction", call -> ok(call.user().getJSONObject("rights")));
        routes.put("rop.user.ShopInfo", MainCalls::shopInfo);
        routes.put("rop.account.cherryType", call -> line(call, "cherry"));
        routes.put("rop.account.hygieneType", call -> line(call, "hygiene"));
    }

    /** userLogin and userPass (the MD5 of the password): the account and its person. */
    static JSONObject login(Call call) {
        String login = call.require("userLogin");
        String pass = call.get("userPass");
        for (Object o : call.list("users")) {
            JSONObject u = (JSONObject) o;
            if (login.equals(u.getString("loginName")) && u.getString("password").equals(pass)) {
                JSONObject data = new JSONObject(true);
                for (String key : new String[]{"loginName", "customerID", "realName", "nickName", "shopType",
                        "tgGrade", "recommend", "regDate", "turnDate"}) {
                    data.put(key, u.get(key));
                }
                JSONObject result = new JSONObject(true);
                result.put("code", "1");
                result.put("msg", "登录成功");
                result.put("data", new JSONArray().fluentAdd(data));
                result.put("personalInformation", new JSONArray().fluentAdd(u.getJSONObject("personal")));
                return ok(result);
            }
        }
        return status("0", "用户名或密码错误");
    }

    static JSONObject operationLog(Call call) {
        JSONObject user = call.user();
        JSONObject entry = new JSONObject(true);
        entry.put("customerID", user.getString("customerID"));
        entry.put("content", call.require("content"));
        call.list("logs").add(entry);
        return status("1", "登记成功");
    }

    /** The home board: the latest notice, the purchase-account balance and the latest order. */
    static JSONObject board(Call call) {
        JSONObject user = call.user();
        JSONArray rows = new JSONArray();
        JSONObject notice = null;
        for (Object o : call.list("notices")) {
            JSONObject n = (JSONObject) o;
            if (notice == null || n.getLongValue("ZA0106") > notice.getLongValue("ZA0106")) {
                notice = n;
            }
        }
        if (notice != null) {
            rows.add(row("公告", notice.getString("ZA0102"), notice.getLong("ZA0106"))
                    .fluentPut("content", notice.getString("ZA0104")));
        }
        for (Object o : call.list("wallets")) {
            JSONObject w = (JSONObject) o;
            if (user.getString("customerID").equals(w.getString("customerID")) && "2".equals(w.getString("iop"))) {
                rows.add(row("账户", "进货账户余额", System.currentTimeMillis()).fluentPut("money", w.getString("OPTP")));
            }
        }
        JSONObject order = null;
        for (Object o : call.list("orders")) {
            JSONObject r = (JSONObject) o;
            if (user.getString("customerID").equals(r.getString("customerID"))
                    && (order == null || r.getString("za0108").compareTo(order.getString("za0108")) > 0)) {
                order = r;
            }
        }
        if (order != null) {
            String paid = order.getString("za0110");
            rows.add(row("订单", order.getString("orderNo"), millis(order.getString("za0108")))
                    .fluentPut("money", order.getString("za0106"))
                    .fluentPut("orderType", order.getString("orderType"))
                    .fluentPut("orderStatus", "0".equals(paid) ? "未付款" : "1".equals(paid) ? "已付款" : "已取消"));
        }
        return ok(rows);
    }

    private static JSONObject row(String bannerTitle, String title, Long time) {
        JSONObject row = new JSONObject(true);
        row.put("bannerTitle", bannerTitle);
        row.put("title", title);
        row.put("time", time);
        return row;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject shopInfo(Call call) {
        JSONObject user = call.user();
        JSONObject data = new JSONObject(true);
        data.put("loginName", user.getString("loginName"));
        data.put("shopType", user.getString("shopType"));
        JSONObject result = new JSONObject(true);
        result.put("code", "1");
        result.put("data", data);
        return ok(result);
    }

    /** Whether the account sells a product line: code 1 when it does, 0 when not. */
    static JSONObject line(Call call, String name) {
        JSONObject result = new JSONObject();
        result.put("code", call.user().getIntValue(name) == 1 ? 1 : 0);
        return ok(result);
    }
}
