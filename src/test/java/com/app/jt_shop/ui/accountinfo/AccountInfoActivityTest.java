/*
 * Drives the account info screen against the backend replacement, each test starting from a fresh
 * backend and a logged-in user. The 转账转出 flow is split in two so a test can vary either half:
 * transferTo opens the form and waits for the payee's shop name, then send enters the amount and
 * the trade password. Results are checked both on screen and in the backend's wallets, read
 * through wallet by customer ID and iop.
 */
package com.app.jt_shop.ui.accountinfo;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.salemanagement.SaleMgtActivityTest.afterProcessDeath;
import static org.junit.Assert.*;

/** Account info: the purchase account (balance, records, transfer out) and the special purchase account. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    /**
     * Kept so a test can hand it to afterProcessDeath, which gives back a recreated instance for
     * activity.
     */
    private ActivityController<AccountInfoActivity> screen;
    private AccountInfoActivity activity;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        screen = Robolectric.buildActivity(AccountInfoActivity.class).setup();
        activity = screen.get();
    }

    /** The shown TextView whose text is the given one, or null. */
    static TextView find(View view, String text) {
        // INVISIBLE and GONE views both prune their subtree, so text on a hidden page never
        // matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters with any CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The first depth-first match wins, and a view that is not a ViewGroup ends the loop at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView t = find(((ViewGroup) view).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private void waitForText(String text) {
        waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    /**
     * Returns null when nothing matches. The tests read its OPTP as a string with two decimals.
     */
    private static JSONObject wallet(String customerID, String iop) {
        for (Object o : Backend.state().getJSONArray("wallets")) {
            JSONObject w = (JSONObject) o;
            if (customerID.equals(w.getString("customerID")) && iop.equals(w.getString("iop"))) {
                return w;
            }
        }
        return null;
    }

    /** Opens 转账转出 from the purchase account and names the payee, whose shop name is looked up. */
    private void transferTo(String payee, String shopName) {
        waitForText("￥ 12580.50");
        click(activity.findViewById(R.id.purchase_trade));
        waitUntil(() -> activity.findViewById(R.id.output_intoAccount) != null);
        // The form fills in the sender's own account number.
        assertEquals("JT100001", ((TextView) activity.findViewById(R.id.output_No)).getText().toString());
        type(activity, R.id.output_intoAccount, payee);
        // The shop-name look-up runs only once typing pauses, so time passes before the wait for
        // the name.
        idleFor(800);
        waitUntil(() -> shopName.contentEquals(((TextView) activity.findViewById(R.id.shopName)).getText()));
    }

    /** Types the amount, confirms, and gives the trade password. */
    private void send(String amount, String password) {
        type(activity, R.id.output_money, amount);
        click(activity.findViewById(R.id.output_confirm));
        // the trade-password dialog, not the progress dialog of the payee look-up or an earlier one
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.purchase_payment_password) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.purchase_payment_password)).setText(password);
        click(dialog.findViewById(R.id.purchase_payment));
    }

    @Test
    public void purchaseAndSpecialAccountsShowTheirBalancesAndRecords() {
        waitForText("￥ 12580.50");
        waitForText("账户充值");
        waitForText("DD202612050001");
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(1).select();
        // Tab 1 is the special purchase account. Its page loads asynchronously, so the balance is
        // polled rather than read at once.
        waitUntil(() -> "￥ 600.00".contentEquals(((TextView) activity.findViewById(R.id.special_purchase_balance)).getText()));
        assertEquals("￥ 600.00", ((TextView) activity.findViewById(R.id.speical_purchase_enabled_balance)).getText().toString());
        waitForText("新店扶持");
    }

    @Test
    public void transferOutMovesMoneyToThePayeeAndReloadsTheAccount() {
        transferTo("JT100002", "金天历城店（中国）");
        send("100.5", TRADE_PASSWORD);
        waitForToast("转账转出成功");
        // The sender goes from 12580.50 to 12480.00 after sending 100.50. The payee's 400.50 is
        // 300.00 plus the same 100.50.
        assertEquals("12480.00", wallet("10001", "2").getString("OPTP"));
        assertEquals("400.50", wallet("10002", "2").getString("OPTP"));
        // The closing transfer form is the on-screen sign of success, before the reloaded account
        // shows the new balance and record.
        waitUntil(() -> activity.findViewById(R.id.output_intoAccount) == null);
        waitForText("￥ 12480.00");
        waitForText("转给JT100002");
    }

    @Test
    public void unknownPayeeMalformedAmountAndWrongPasswordAreRefused() {
        transferTo("JT999999", "该账户不存在");
        // An unknown payee empties the payee field and shows 该账户不存在 as the shop name.
        assertEquals("", ((TextView) activity.findViewById(R.id.output_intoAccount)).getText().toString());

        type(activity, R.id.output_intoAccount, "JT100002");
        idleFor(800);
        waitUntil(() -> "金天历城店（中国）".contentEquals(((TextView) activity.findViewById(R.id.shopName)).getText()));
        // 10.555 has three decimals. Its refusal is awaited only after the password dialog has
        // been answered.
        send("10.555", TRADE_PASSWORD);
        waitForToast("请输入正确的金额");
        send("10", "000000");
        waitForToast("交易密码错误");
        // Neither refusal moved money: the sender still has 12580.50, and the form stays open.
        assertEquals("12580.50", wallet("10001", "2").getString("OPTP"));
        assertNotNull(activity.findViewById(R.id.output_intoAccount));
        type(activity, R.id.output_money, ".");
        click(activity.findViewById(R.id.output_confirm));
        // A lone "." is refused on confirm without a dialog, so the toast is read at once.
        assertEquals("金额有误，请重新输入", ShadowToast.getTextOfLatestToast());

        // left while the payee's look-up waits for the typing to stop
        type(activity, R.id.output_intoAccount, "JT100003");
        activity.onBackPressed();
        // 1000 ms outlasts the look-up's delay, so the delayed look-up comes due after the form
        // has gone.
        idleFor(1000);
        assertNull(activity.findViewById(R.id.output_intoAccount));
        waitForText("￥ 12580.50");
    }

    @Test
    public void aTransferBegunBeforeTheProcessDiedIsSentFromThePurchaseAccount() throws IllegalAccessException {
        transferTo("JT100002", "金天历城店（中国）");
        // The activity is recreated as after process death with PurchaseOutputFragment restored,
        // and activity now points at the new instance.
        activity = afterProcessDeath(screen, PurchaseOutputFragment.class);
        idleFor(800);
        waitUntil(() -> "金天历城店（中国）".contentEquals(((TextView) activity.findViewById(R.id.shopName)).getText()));
        send("100", TRADE_PASSWORD);
        waitForToast("转账转出成功");
        // Only 100 is sent this time: 12580.50 less 100 is 12480.50.
        assertEquals("12480.50", wallet("10001", "2").getString("OPTP"));
    }
}
