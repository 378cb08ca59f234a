/*
 * Backend replacement: notices, the message board, meetings, the shared dictionaries and income.
 *
 * State keys: "notices" (ZA0100..ZA0106), "messages" (a message of the board under the keys of the
 * reply, with its customerID, its category ZA0112 and its type code), "messageTypes" (the types of
 * category 进货系统: ZA0101 name, ZA0103 code), "dictionaries" (one entry of a category: category =
 * the category as the callers send it in ZA0101, ZA0101 name, ZA0103 code), "meetings" (ZA0100 id,
 * ZA0101 name, ZA0102 start millis, ZA0103 "0" remote, type = its code in the dictionary "会议类型",
 * ZA0113 place, ZA0115 fee), "meetingSigns" (a registration: metid, meetid, customerID, the form's
 * fields, paid "0"/"1", the four scores once rated) and "incomes" (ZA01xx figures per period, with
 * customerID).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.ok;
import static backend.Backend.status;

class NoticeCalls {

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("rop.consulting.list", NoticeCalls::notices);
        routes.put("rop.consulting.messagelist", NoticeCalls::messages);
        routes.put("rop.consulting.MessageType", call -> ok(types(call.list("messageTypes"))));
        routes.put("rop.account.dictionaries", NoticeCalls::dictionaries);
        routes.put("rop.consulting.save_message", NoticeCalls::saveMessage);
        routes.put("rop.consulting.Commentss", NoticeCalls::rateReply);
        routes.put("rop.user.MeetingList", NoticeCalls::meetings);
        routes.put("rop.user.MeetingDetail", NoticeCalls::meetingDetail);
        routes.put("rop.user.PreApplication", NoticeCalls::preApplication);
        routes.put("rop.user.SubmitApplication", NoticeCalls::submitApplication);
        routes.put("rop.user.RegistrationPayment", NoticeCalls::payRegistration);
        routes.put("rop.user.RegistrationComment", NoticeCalls::rateMeeting);
        routes.put("rop.account.income", NoticeCalls::income);
    }

    /** Every notice, the latest first. */
    static JSONObject notices(Call call) {
        JSONArray rows = new JSONArray();
        call.list("notices").stream().map(o -> (JSONObject) o)
                .sorted(Comparator.comparingLong((JSONObject n) -> n.getLongValue("ZA0106")).reversed())
                .forEach(n -> rows.add(pick(n, "ZA0101", "ZA0102", "ZA0104", "ZA0105")));
        return ok(new JSONObject(true).fluentPut("ListDetail", rows));
    }

    /** The account's messages, the latest first, with the staff's replies and my ratings. */
    static JSONObject messages(Call call) {
        String customerID = call.user().getString("customerID");
        JSONArray rows = new JSONArray();
        for (Object o : call.list("messages")) {
            JSONObject m = (JSONObject) o;
            if (customerID.equals(m.getString("customerID"))) {
                rows.add(0, pick(m, "A", "F", "D", "B1", "C", "KHXM", "E", "I", "J", "K", "H"));
            }
        }
        return ok(new JSONObject(true).fluentPut("ListDetail", rows));
    }

    /** The entries of one category (sent as ZA0101): name ZA0101, code ZA0103. */
    static JSONObject dictionaries(Call call) {
        return ok(types(entries(call, call.require("ZA0101"))));
    }

    private static JSONArray entries(Call call, String category) {
        JSONArray entries = new JSONArray();
        for (Object o : call.list("dictionaries")) {
            if (category.equals(((JSONObject) o).getString("category"))) {
                entries.add(o);
            }
        }
        return entries;
    }

    private static JSONArray types(JSONArray entries) {
        JSONArray rows = new JSONArray();
        for (Object o : entries) {
            JSONObject e = (JSONObject) o;
            rows.add(pick(e, "ZA0101", "ZA0103"));
        }
        return rows;
    }

    /** A new message: ZA0112 "" is category 进货系统 (types of MessageType), "1" 生物气波仪 (dictionary "1"). */
    static JSONObject saveMessage(Call call) {
        String customerID = call.user().getString("customerID");
        String category = call.get("ZA0112");
        JSONArray types = "".equals(category) ? call.list("messageTypes")
                : "1".equals(category) ? entries(call, "1") : null;
        if (types == null) {
            throw new Call.BadParameter("bad ZA0112");
        }
        String code = call.require("MessageTypecx");
        JSONObject type = types.stream().map(o -> (JSONObject) o)
                .filter(t -> code.equals(t.getString("ZA0103"))).findFirst()
                .orElseThrow(() -> new Call.BadParameter("bad MessageTypecx"));
        JSONObject message = new JSONObject(true);
        message.put("A", String.valueOf(nextNumber(call.list("messages"), "A")));
        message.put("customerID", customerID);
        message.put("ZA0112", category);
        message.put("type", code);
        message.put("F", call.require("MessageSubjectcx"));
        message.put("D", call.require("MessageContentcx"));
        message.put("B1", type.getString("ZA0101"));
        message.put("C", call.require("ShopNumbercx"));
        message.put("KHXM", call.require("CustomerNamecx"));
        message.put("E", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        call.list("messages").add(message);
        return status("1", "留言成功");
    }

    /** The rating of a reply: satisfied "1" 很满意, "2" 满意, "3" 不满意; once, and only of a reply. */
    static JSONObject rateReply(Call call) {
        String id = call.require("messageid");
        String satisfied = call.require("satisfied");
        if (!satisfied.matches("[123]")) {
            throw new Call.BadParameter("bad satisfied");
        }
        JSONObject message = find(call.list("messages"), "A", id);
        if (message.getString("I") == null || message.getString("I").isEmpty()) {
            return status("0", "客服尚未回复，暂不能评价");
        }
        if (message.getString("H") != null) {
            return status("0", "该留言已评价");
        }
        message.put("H", satisfied);
        return status("1", "评价成功");
    }

    /** Every meeting: id, name, start ("yyyy-MM-dd HH:mm:ss.S") and "0" for a remote one. */
    static JSONObject meetings(Call call) {
        call.user();
        JSONArray rows = new JSONArray();
        for (Object o : call.list("meetings")) {
            JSONObject m = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("za0100", m.getString("ZA0100"));
            row.put("za0101", m.getString("ZA0101"));
            row.put("za0102", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.CHINA).format(new Date(m.getLongValue("ZA0102"))));
            row.put("za0103", m.getString("ZA0103"));
            rows.add(row);
        }
        return ok(new JSONObject(true).fluentPut("meetings", rows));
    }

    /** One meeting with its type, the number of paid sign-ups (num) and my registration (mis). */
    static JSONObject meetingDetail(Call call) {
        String customerID = call.user().getString("customerID");
        JSONObject meeting = meeting(call);
        int num = 0;
        JSONArray mine = new JSONArray();
        for (Object o : call.list("meetingSigns")) {
            JSONObject s = (JSONObject) o;
            if (meeting.getString("ZA0100").equals(s.getString("meetid"))) {
                num += "1".equals(s.getString("paid")) ? 1 : 0;
                if (customerID.equals(s.getString("customerID"))) {
                    mine.add(new JSONObject().fluentPut("za0110", s.getString("paid")));
                }
            }
        }
        JSONObject type = entries(call, "会议类型").stream().map(o -> (JSONObject) o)
                .filter(t -> t.getString("ZA0103").equals(meeting.getString("type"))).findFirst().orElse(new JSONObject());
        JSONObject detail = new JSONObject(true);
        detail.put("dictionary", new JSONObject().fluentPut("za0101", type.getString("ZA0101")));
        detail.put("meeting", pick(meeting, "ZA0101", "ZA0102", "ZA0113", "ZA0115"));
        JSONObject result = new JSONObject(true);
        result.put("num", num);
        result.put("meeting", detail);
        result.put("mis", mine);
        return ok(result);
    }

    /** A participant code for a new registration; refused once the account has paid for the meeting. */
    static JSONObject preApplication(Call call) {
        String customerID = call.user().getString("customerID");
        String meetid = meeting(call).getString("ZA0100");
        JSONObject sign = registration(call, customerID, meetid);
        if (sign != null && "1".equals(sign.getString("paid"))) {
            return status("0", "您已报名该会议");
        }
        JSONObject reply = status("1", "");
        reply.getJSONObject("result").fluentPut("meetingid", meetid)
                .fluentPut("participantcode", String.format(Locale.ROOT, "HY%s%04d", meetid, call.nextId("participantcode")));
        return reply;
    }

    /** Takes a registration (an unpaid one of the account is filled anew) and answers its metid. */
    static JSONObject submitApplication(Call call) {
        String customerID = call.user().getString("customerID");
        String meetid = meeting(call).getString("ZA0100");
        String gender = call.require("gender");
        if (!gender.matches("[01]")) {
            throw new Call.BadParameter("bad gender");
        }
        JSONObject sign = registration(call, customerID, meetid);
        if (sign != null && "1".equals(sign.getString("paid"))) {
            return status("0", "您已报名该会议");
        }
        if (sign == null) {
            sign = new JSONObject(true);
            sign.put("metid", nextNumber(call.list("meetingSigns"), "metid"));
            sign.put("meetid", meetid);
            sign.put("customerID", customerID);
            sign.put("paid", "0");
            call.list("meetingSigns").add(sign);
        }
        for (String key : new String[]{"shopno", "realname", "idcard", "telphone", "city", "participantcode", "belongteam"}) {
            sign.put(key, call.require(key));
        }
        sign.put("gender", gender);
        JSONObject reply = status("1", "报名成功");
        reply.getJSONObject("result").put("metid", sign.getIntValue("metid"));
        return reply;
    }

    /** Pays the meeting's fee for registration metid from the account's purchase wallet (iop "2"). */
    static JSONObject payRegistration(Call call) {
        String customerID = call.user().getString("customerID");
        JSONObject meeting = meeting(call);
        int metid = call.requireInt("metid");
        JSONObject sign = registration(call, customerID, meeting.getString("ZA0100"));
        if (sign == null || sign.getIntValue("metid") != metid) {
            throw new Call.BadParameter("bad metid");
        }
        if ("1".equals(sign.getString("paid"))) {
            return status("0", "该报名已付款");
        }
        BigDecimal fee = new BigDecimal(meeting.getString("ZA0115"));
        JSONObject wallet = call.list("wallets").stream().map(o -> (JSONObject) o)
                .filter(w -> customerID.equals(w.getString("customerID")) && "2".equals(w.getString("iop")))
                .findFirst().orElse(null);
        if (wallet == null || new BigDecimal(wallet.getString("ENABLEDMONEY")).compareTo(fee) < 0) {
            return status("0", "进货账户余额不足");
        }
        wallet.put("ENABLEDMONEY", new BigDecimal(wallet.getString("ENABLEDMONEY")).subtract(fee).toPlainString());
        wallet.put("OPTP", new BigDecimal(wallet.getString("OPTP")).subtract(fee).toPlainString());
        sign.put("paid", "1");
        return status("1", "付款成功");
    }

    /** The four scores (ZA0105..ZA0108, 2..5) of a meeting the account has paid for; once. */
    static JSONObject rateMeeting(Call call) {
        String customerID = call.user().getString("customerID");
        String meetid = call.require("meettingid");
        find(call.list("meetings"), "ZA0100", meetid);
        String[] keys = {"ZA0105", "ZA0106", "ZA0107", "ZA0108"};
        int[] scores = new int[keys.length];
        for (int i = 0; i < keys.length; i++) {
            scores[i] = call.requireInt(keys[i]);
            if (scores[i] < 2 || scores[i] > 5) {
                throw new Call.BadParameter("bad " + keys[i]);
            }
        }
        JSONObject sign = registration(call, customerID, meetid);
        if (sign == null || !"1".equals(sign.getString("paid"))) {
            return status("0", "请先报名并付款");
        }
        if (sign.containsKey("ZA0105")) {
            return status("0", "您已评价过该会议");
        }
        for (int i = 0; i < keys.length; i++) {
            sign.put(keys[i], scores[i]);
        }
        return status("1", "评价成功");
    }

    /** The account's income rows, one per settlement period. */
    static JSONObject income(Call call) {
        String customerID = call.user().getString("customerID");
        JSONArray rows = new JSONArray();
        for (Object o : call.list("incomes")) {
            JSONObject r = (JSONObject) o;
            if (customerID.equals(r.getString("customerID"))) {
                rows.add(pick(r, "ZA0102", "ZA0107", "ZA0153", "ZA0132", "ZA0117", "ZA0109", "ZA0112", "ZA0111",
                        "ZA0114", "ZA0149"));
            }
        }
        return ok(rows);
    }

    private static JSONObject meeting(Call call) {
        return find(call.list("meetings"), "ZA0100", call.require("meetid"));
    }

    /** The account's registration for the meeting, or null. */
    private static JSONObject registration(Call call, String customerID, String meetid) {
        for (Object o : call.list("meetingSigns")) {
            JSONObject s = (JSONObject) o;
            if (customerID.equals(s.getString("customerID")) && meetid.equals(s.getString("meetid"))) {
                return s;
            }
        }
        return null;
    }

    private static JSONObject find(JSONArray records, String key, String value) {
        for (Object o : records) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        throw new Call.BadParameter("unknown " + key + " " + value);
    }

    /** One more than the largest number under key in the records. */
    private static int nextNumber(JSONArray records, String key) {
        int max = 0;
        for (Object o : records) {
            max = Math.max(max, ((JSONObject) o).getIntValue(key));
        }
        return max + 1;
    }

    /** The record's values of the keys that the app reads (absent ones left out). */
    private static JSONObject pick(JSONObject record, String... keys) {
        JSONObject row = new JSONObject(true);
        for (String key : keys) {
            if (record.get(key) != null) {
                row.put(key, record.get(key));
            }
        }
        return row;
    }
}
