/*
 * Backend replacement: one call of the app, its parameters and the state it reads and changes.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class Call {

    /** A missing or malformed parameter: the call answers a non-200 resultCode. */
    public static class BadParameter extends RuntimeException {
        public BadParameter(String message) {
            super(message);
        }
    }

    public final Map<String, String> params;
    public final JSONObject state;

    Call(Map<String, String> params, JSONObject state) {
        this.params = params;
        this.state = state;
    }

    /** The parameter, or null when it is not sent. */
    public String get(String name) {
        return params.get(name);
    }

    /** The parameter, which the call cannot do without. */
    public String require(String name) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new BadParameter("missing " + name);
        }
        return value;
    }

    public int requireInt(String name) {
        try {
            return Integer.parseInt(require(name).trim());
        } catch (NumberFormatException e) {
            throw new BadParameter("bad " + name);
        }
    }

    public double requireNumber(String name) {
        try {
            return Double.parseDouble(require(name).trim());
        } catch (NumberFormatException e) {
            throw new BadParameter("bad " + name);
        }
    }

    /** A list of the state, made empty when the seed has none. */
    public JSONArray list(String name) {
        JSONArray list = state.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            state.put(name, list);
        }
        return list;
    }

    /** The account that the call names by customerID or by its login name (userLogin). */
    public JSONObject user() {
        String id = params.get("customerID");
        String login = params.get("userLogin");
        for (Object o : list("users")) {
            JSONObject u = (JSONObject) o;
            if ((id != null && id.equals(u.getString("customerID")))
                    || (id == null && login != null && login.equals(u.getString("loginName")))) {
                return u;
            }
        }
        throw new BadParameter("unknown account");
    }

    /** The next number in the state's counter of that name, for new records. */
    public int nextId(String counter) {
        JSONObject ids = state.getJSONObject("ids");
        if (ids == null) {
            ids = new JSONObject();
            state.put("ids", ids);
        }
        int next = ids.getIntValue(counter) + 1;
        ids.put(counter, next);
        return next;
    }
}
