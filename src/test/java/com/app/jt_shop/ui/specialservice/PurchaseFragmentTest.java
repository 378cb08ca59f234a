/*
 * Tests the purchase-account tab of the special-service home and its transfer-out page. The
 * purchase wallet is the backend wallet with iop "2". A transfer needs a payee that the page looks
 * up from the typed login, an amount, and the trade password entered in the pay dialog. Tests
 * check the tab, both wallets, and the toasts for each refusal. They also check two look-up cases:
 * one left pending when the page closes, and one made when the server is stopped.
 */
package com.app.jt_shop.ui.specialservice;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.specialservice.Home.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {

    private SpecialServiceActivity home;
    private PurchaseFragment purchase;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        home = open("2");
        purchase = tab(home, "进货账户", PurchaseFragment.class);
        waitUntil(() -> ((ListView) purchase.getView().findViewById(R.id.purchase_lv)).getAdapter() != null);
    }

    private static JSONObject wallet(String customerID) {
        for (Object o : Backend.state().getJSONArray("wallets")) {
            JSONObject w = (JSONObject) o;
            // Purchase wallets are the ones with iop "2". The same lookup serves both the payer
            // 10001 and the payee 10002.
            if (customerID.equals(w.getString("customerID")) && "2".equals(w.getString("iop"))) {
                return w;
            }
        }
        return null;
    }

    /** Types the payee and waits for its look-up. */
    private void payee(PurchaseOutputFragment output, String login, String shown) {
        type(home, R.id.output_intoAccount, login);
        // Time is advanced so the page's look-up of the typed payee runs. The shop-name field then
        // shows the answer.
        idleFor(800);
        waitUntil(() -> shown.equals(text(output, R.id.shopName)));
    }

    /** Taps 转账 and, when the pay dialog opens, enters the trade password. */
    private void transfer(String amount, String tradePassword) {
        type(home, R.id.output_money, amount);
        // Reset so that getLatestDialog returns only a dialog opened by this tap.
        ShadowDialog.reset();
        click(home.findViewById(R.id.output_confirm));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((TextView) pay.findViewById(R.id.purchase_payment_password)).setText(tradePassword);
        click(pay.findViewById(R.id.purchase_payment));
    }

    @Test
    public void balanceRecordsAndATransferOut() {
        assertEquals("￥ 12580.50", text(purchase, R.id.purchase_balance));
        ListView list = purchase.getView().findViewById(R.id.purchase_lv);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("订单付款", text(list.getAdapter().getView(0, null, list), R.id.purchase_paymentType));

        click(purchase.getView().findViewById(R.id.purchase_trade));
        PurchaseOutputFragment output = top(home, PurchaseOutputFragment.class);
        assertEquals(LOGIN, text(output, R.id.output_No));
        payee(output, "JT100002", "金天历城店（中国）");
        // Moves 100.50 from 12580.50, leaving 12480.00. The payee's 300.00 becomes 400.50.
        transfer("100.50", TRADE_PASSWORD);
        waitForToast("转账转出成功");
        waitUntil(() -> !output.isAdded());
        waitUntil(() -> "￥ 12480.00".equals(text(purchase, R.id.purchase_balance)));
        // The new transfer-out record is listed first.
        assertEquals("转账转出", text(list.getAdapter().getView(0, null, list), R.id.purchase_paymentType));
        assertEquals("12480.00", wallet("10001").getString("ENABLEDMONEY"));
        assertEquals("400.50", wallet("10002").getString("OPTP"));
    }

    @Test
    public void transfersThatAreRefused() {
        click(purchase.getView().findViewById(R.id.purchase_trade));
        PurchaseOutputFragment output = top(home, PurchaseOutputFragment.class);

        // an unknown payee is cleared
        payee(output, "JT999999", "该账户不存在");
        // An unknown login shows a not-found text in the shop-name field and clears the typed
        // payee.
        assertEquals("", text(output, R.id.output_intoAccount));
        // oneself
        payee(output, LOGIN, "金天历下店（中国）");
        type(home, R.id.output_money, "100");
        click(home.findViewById(R.id.output_confirm));
        waitForToast("不能给自己转账");

        payee(output, "JT100002", "金天历城店（中国）");
        // A lone "." fails the amount check before any pay dialog opens.
        type(home, R.id.output_money, ".");
        click(home.findViewById(R.id.output_confirm));
        waitForToast("金额有误，请重新输入");
        // Refused in turn: three decimals (12.345), a wrong trade password, and one cent above the
        // 12580.50 balance. Neither wallet changes.
        transfer("12.345", TRADE_PASSWORD);
        waitForToast("请输入正确的金额");
        transfer("100", "111111");
        waitForToast("交易密码错误");
        transfer("12580.51", TRADE_PASSWORD);
        waitForToast("余额不足");
        assertTrue(output.isAdded());
        assertEquals("12580.50", wallet("10001").getString("OPTP"));
        assertEquals("300.00", wallet("10002").getString("OPTP"));
    }

    @Test
    public void aPayeeTypedJustBeforeLeavingIsNotLookedUp() {
        click(purchase.getView().findViewById(R.id.purchase_trade));
        PurchaseOutputFragment output = top(home, PurchaseOutputFragment.class);
        type(home, R.id.output_intoAccount, "JT100002");
        // Leaves the page before its look-up runs. The test fails only if that later look-up
        // throws once the page is gone.
        home.onBackPressed();
        waitUntil(() -> !output.isAdded());
        idleFor(800);
    }

    @Test
    public void aPayeeLookUpWithoutTheNetworkSaysSo() throws ReflectiveOperationException {
        click(purchase.getView().findViewById(R.id.purchase_trade));
        PurchaseOutputFragment output = top(home, PurchaseOutputFragment.class);
        // the connection is lost: the server goes away (the next test's freshBackend starts it)
        Field server = Backend.class.getDeclaredField("server");
        server.setAccessible(true);
        ((HttpServer) server.get(null)).stop(0);
        server.set(null, null);
        type(home, R.id.output_intoAccount, "JT100002");
        idleFor(800);
        // The failed look-up shows the network-error toast and leaves no dialog showing.
        waitForToast("网络异常，请检查网络");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
