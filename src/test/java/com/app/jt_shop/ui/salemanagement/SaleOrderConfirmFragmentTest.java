/*
 * Drives a repeat purchase from the sale list, through the confirm screen, to a paid order, and
 * checks the gifts, receiver, freight and stored order. The static helpers here are shared with
 * SecondPurchaseActivityTest. pickAddress swaps the receiver through the address list in pick
 * mode, submitAndPay types the trade password into the pay dialog, and latestOrder reads the last
 * order from the in-memory Backend state. The test relies on the data that freshBackend provides
 * and on the user that logIn signs in.
 */
package com.app.jt_shop.ui.salemanagement;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.ui.setting.address.AddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.salemanagement.SaleMgtActivityTest.*;
import static com.app.jt_shop.ui.salemanagement.SecondPurchaseActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * 确认结算: the gifts of the order's kind, the delivery address picked from the settings' address
 * list, the freight, submitting and paying the order.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleOrderConfirmFragmentTest {

    /**
     * Each test starts from freshBackend and a new log-in, so every test begins from the same
     * backend data.
     */
    @Before
    public void setUp() {
        freshBackend();
        logIn();
    }

    /** Picks the address at that row of the settings' address list, as the user does. */
    static void pickAddress(Activity confirm, int position) {
        click(confirm.findViewById(R.id.sale_order_confirm_defaultAddress));
        // Robolectric records the started activity instead of launching it, so the address list is
        // built from the captured intent and its result is handed back with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(confirm).getNextStartedActivityForResult();
        // A resultFlag of 1 puts the address list in pick mode, where tapping a row returns that
        // address to the caller instead of opening it for editing.
        assertEquals("1", request.intent.getStringExtra("resultFlag"));
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, request.intent).setup().get();
        ListView lv = loadedList(addresses, R.id.address_listview);
        lv.performItemClick(row(lv, position), position, lv.getItemIdAtPosition(position));
        // In pick mode a row tap finishes the list at once, and its result code and intent are
        // what the confirm screen receives.
        assertTrue(addresses.isFinishing());
        shadowOf(confirm).receiveResult(request.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // Lets the confirm screen's work after the result run, so callers see the new receiver and
        // freight.
        idleFor(10);
    }

    /** Submits the confirmed order and pays it with the trade password. */
    static void submitAndPay(Activity confirm) {
        click(confirm.findViewById(R.id.sale_order_confirm_submit));
        Dialog dialog = payDialog();
        ((TextView) dialog.findViewById(R.id.purchase_payment_password)).setText(TRADE_PASSWORD);
        click(dialog.findViewById(R.id.purchase_payment));
        // The success amount view exists only once payment has gone through, so its presence marks
        // the end of the flow.
        waitUntil(() -> confirm.findViewById(R.id.purchase_success_amount) != null);
    }

    /**
     * Gives the order added last to the backend's orders array, so it expects at least one order
     * to exist.
     */
    static JSONObject latestOrder() {
        return Backend.state().getJSONArray("orders").getJSONObject(Backend.state().getJSONArray("orders").size() - 1);
    }

    @Test
    public void repeatOrderGetsItsGiftAddressAndFreightAndIsPaid() {
        SaleMgtActivity list = openList();
        click(list.findViewById(R.id.salemgt_purchase));
        SecondPurchaseActivity second = next(list, SecondPurchaseActivity.class);
        ListView products = loadedList(second, R.id.sale_secondPurchase_lv);
        select(products, 0);
        typeCount(products, 0, 8);
        select(products, 3);
        typeCount(products, 3, 2);
        select(products, 4);
        typeCount(products, 4, 3);
        click(second.findViewById(R.id.sale_secondPurchase_settlement));
        loadedList(second, R.id.sale_order_confirm_lv);

        // 8 x 300 at 5折 and 70 of promotional goods; the default address is in 山东
        waitUntil(() -> "张明".equals(text(second, R.id.sale_order_confirm_recevier)));
        // 1200 + 70 gives the 1270.0 total, and the freight is not part of it.
        assertEquals("￥1270.0", text(second, R.id.sale_order_confirm_totalAmount));
        assertEquals("运费(10元)", text(second, R.id.logistics_fee));
        ListView gifts = loadedList(second, R.id.sale_order_gift_lv);
        assertEquals("雪莲生态试用装", text(row(gifts, 0), R.id.sale_order_confirm_product_name));
        assertEquals("赠 5 件", text(row(gifts, 0), R.id.sale_order_confirm_buy_num));

        // Row 1 is the 江苏 address, and choosing it raises the freight from 10 to 11.
        pickAddress(second, 1);
        assertEquals("李华", text(second, R.id.sale_order_confirm_recevier));
        assertEquals("江苏省南京市玄武区中山路8号", text(second, R.id.sale_order_confirm_address));
        assertEquals("运费(11元)", text(second, R.id.logistics_fee));

        submitAndPay(second);
        // 1270 of goods plus 11 of freight.
        assertEquals("支付金额：￥1281.00", text(second, R.id.purchase_success_amount));
        JSONObject order = latestOrder();
        assertEquals("李华", order.getString("receiver"));
        assertTrue(order.getString("address").startsWith("江苏省-南京市-玄武区-中山路8号-收货人:--李华--电话:"));
        // za0132 and za0133 split za0106 into the discounted 1200 and the undiscounted 70. za0115
        // holds the freight of the picked address, not the default's 10.
        assertEquals("1270.00", order.getString("za0106"));
        assertEquals("11.00", order.getString("za0115"));
        assertEquals("1200.00", order.getString("za0132"));
        assertEquals("70.00", order.getString("za0133"));
        assertEquals("1", order.getString("za0110"));
        // The wallet's ENABLEDMONEY balance after paying.
        assertEquals("11299.50", Backend.state().getJSONArray("wallets").getJSONObject(0).getString("ENABLEDMONEY"));

        click(second.findViewById(R.id.purchase_success_done));
        assertTrue(second.isFinishing());
        // Back on the sale list, the new order shows at the top beside one other order, and its
        // status reads 未发货 (not shipped).
        waitUntil(() -> rows(list) == 2 && order.getString("orderNo").equals(text(row(list, 0), R.id.sale_order_No)));
        assertEquals("未发货", text(row(list, 0), R.id.sale_order_payStatus));
    }
}
