/*
 * Tests the 金天优选 order list and supplies helpers that SaleFragmentTest imports statically. The
 * helpers open the list for a product line, find a row or text, answer the question and
 * trade-password dialogs, and read orders and the purchase wallet from the backend. A test opens
 * the list, waits for the row it needs, then acts through the row's buttons and the dialogs in
 * that order. It checks both the screen and the backend's imOrders and wallets.
 */
package com.app.jt_shop.ui.jtpreference;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.*;

/** The 金天优选 order list: paying with the trade password, deleting, the empty list (陌尚: SaleFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class JTPreferenceFragmentTest {

    /**
     * The seeded unpaid order and a shipped paid one; both show in line "1"'s list.
     */
    public static final String UNPAID = "YX202612010001";
    static final String PAID = "YX202611200002";

    @Before
    public void setUp() {
        freshBackend();
        logIn();
    }

    /** Opens the order list as the home tile does: the line is cached, then the activity starts. */
    static JTPreferenceActivity openList(String line) {
        // The activity reads the line from the cache when it is created, so the line is stored
        // first; the tests use "1" and "2".
        ACache.get(RuntimeEnvironment.getApplication()).put(Constant.OTHER_SALE, line);
        return Robolectric.buildActivity(JTPreferenceActivity.class).setup().get();
    }

    /** The list row that shows the text, once the list shows it (scrolled into view). */
    public static View row(Activity activity, int listId, String text) {
        View[] found = new View[1];
        // A one-element array carries the row out of the lambda, which may capture only
        // effectively final locals.
        waitUntil(() -> {
            ListView list = activity.findViewById(listId);
            for (int p = 0; list != null && list.getAdapter() != null && p < list.getAdapter().getCount(); p++) {
                // ListView makes child views only for visible positions, so each position is
                // scrolled to and idleFor(0) lets layout run. The child index is the position
                // minus the first visible one: position 7 with 5 first visible is child 2.
                list.setSelection(p);
                idleFor(0);
                View child = list.getChildAt(p - list.getFirstVisiblePosition());
                // Only this row's subtree is searched, so text elsewhere on screen does not pick
                // the wrong row.
                if (child != null && find(child, text) != null) {
                    found[0] = child;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The shown TextView whose text is the given one, or null. */
    static TextView find(View view, String text) {
        // Same search as the account tests: a hidden view prunes its subtree and the first
        // depth-first match wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static void waitForText(Activity activity, String text) {
        waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    /** Presses the positive button of the question dialog, once it shows. */
    public static void confirmDialog() {
        // The latest dialog may be a progress dialog, so the wait holds until a showing
        // MaterialDialog is the latest.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** Types the password into the trade-password dialog, once it shows, and presses its button. */
    public static void payWith(String password) {
        // Requiring the password field skips any progress dialog shown meanwhile.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.purchase_payment_password) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.purchase_payment_password)).setText(password);
        click(dialog.findViewById(R.id.purchase_payment));
    }

    public static JSONObject imOrder(String orderNo) {
        for (Object o : Backend.state().getJSONArray("imOrders")) {
            if (orderNo.equals(((JSONObject) o).getString("orderNo"))) {
                return (JSONObject) o;
            }
        }
        // A null result also marks a deleted order, which deleteUnpaidOrder waits for.
        return null;
    }

    /** The purchase wallet (iop "2") of the seed account. */
    static JSONObject purchaseWallet() {
        for (Object o : Backend.state().getJSONArray("wallets")) {
            JSONObject w = (JSONObject) o;
            if ("10001".equals(w.getString("customerID")) && "2".equals(w.getString("iop"))) {
                return w;
            }
        }
        return null;
    }

    @Test
    public void payUnpaidOrderShowsSuccessThenReloadsTheList() {
        JTPreferenceActivity activity = openList("1");
        assertNotNull(find(row(activity, R.id.salemgt_lv, PAID), "已发货"));
        View unpaid = row(activity, R.id.salemgt_lv, UNPAID);
        assertNotNull(find(unpaid, "未付款"));
        click(unpaid.findViewById(R.id.preference_order_goPay));
        confirmDialog();
        payWith(TRADE_PASSWORD);
        waitForText(activity, "订单支付成功");
        assertNotNull(find(activity.getWindow().getDecorView(), "9101"));
        // The success page shows ￥ 577.50, the amount of the order paid.
        assertNotNull(find(activity.getWindow().getDecorView(), "￥ 577.50"));
        assertEquals("1", imOrder(UNPAID).getString("za0110"));
        // 12580.50 less 577.50 leaves 12003.00. The payment is booked as ledger entry 2, with a
        // negative IOM and the order number as MEMO.
        assertEquals("12003.00", purchaseWallet().getString("OPTP"));
        JSONObject booked = purchaseWallet().getJSONArray("willertDetailed").getJSONObject(2);
        assertEquals("-577.50", booked.getString("IOM"));
        assertEquals(UNPAID, booked.getString("MEMO"));

        // the order ships meanwhile: leaving the success page reloads the list from the backend
        imOrder(UNPAID).put("za0113", "4");
        click(activity.findViewById(R.id.preference_success_done));
        View paid = row(activity, R.id.salemgt_lv, UNPAID);
        waitUntil(() -> find(row(activity, R.id.salemgt_lv, UNPAID), "已发货") != null);
        // A shipped row hides its operation buttons.
        assertEquals(View.GONE, paid.findViewById(R.id.preference_order_operation).getVisibility());
    }

    @Test
    public void wrongOrMissingTradePasswordLeavesTheOrderUnpaid() {
        JTPreferenceActivity activity = openList("1");
        click(row(activity, R.id.salemgt_lv, UNPAID).findViewById(R.id.preference_order_goPay));
        confirmDialog();
        // An empty password and then a wrong one are each refused with their own toast.
        payWith("");
        waitForToast("请输入密码");
        payWith("000000");
        waitForToast("交易密码错误");
        // Enabled money of 500.00 is below the order's 577.50, so even the right password ends in
        // the balance refusal. OPTP stays at 12580.50.
        purchaseWallet().put("ENABLEDMONEY", "500.00");
        click(row(activity, R.id.salemgt_lv, UNPAID).findViewById(R.id.preference_order_goPay));
        confirmDialog();
        payWith(TRADE_PASSWORD);
        waitForToast("进货账户余额不足");
        assertEquals("0", imOrder(UNPAID).getString("za0110"));
        assertEquals("12580.50", purchaseWallet().getString("OPTP"));
    }

    @Test
    public void deleteUnpaidOrder() {
        JTPreferenceActivity activity = openList("1");
        click(row(activity, R.id.salemgt_lv, UNPAID).findViewById(R.id.preference_order_cancel));
        confirmDialog();
        // The backend record goes first, and the row disappears once the list reloads.
        waitUntil(() -> imOrder(UNPAID) == null);
        waitUntil(() -> find(activity.getWindow().getDecorView(), UNPAID) == null);
        assertNotNull(find(activity.getWindow().getDecorView(), PAID));
    }

    @Test
    public void noOrdersShowsTheEmptyView() {
        // With no orders, the list shows its retry text instead of rows.
        Backend.state().getJSONArray("imOrders").clear();
        JTPreferenceActivity activity = openList("1");
        waitForText(activity, "暂无数据，点击重试");
    }
}
