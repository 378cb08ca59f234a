/*
 * Backend replacement: notices, the message board, meetings, the shared dictionaries and income.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static backend.Backend.ok;

class NoticeCalls {

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("rop.account.income", NoticeCalls::income);
    }

    /** The account's income rows, one per settlement period. */
    static JSONObject income(Call call) {
        String customerID = call.user().getString("customerID");
        JSONArray rows = new JSONArray();
        for (Object o : call.list("incomes")) {
            JSONObject r = (JSONObject) o;
            if (customerID.equals(r.getString("customerID"))) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"ZA0102", "ZA0107", "ZA0153", "ZA0132", "ZA0117", "ZA0109",
                        "ZA0112", "ZA0111", "ZA0114", "ZA0149"}) {
                    row.put(key, r.getString(key));
                }
                rows.add(row);
            }
        }
        return ok(rows);
    }
}
