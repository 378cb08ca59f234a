/*
 * Drives the 在线汇款 page of the recharge hub, together with its compare and add screens, against the
 * backend's remittances array. Each test starts from freshBackend and logIn, opens the hub with
 * openHub and finds the current page with shown, which waits for a visible fragment of that type.
 * The add test tries bad amounts, then a valid amount that records an unpaid remittance and opens
 * its pay page in a WebView, then goes back to a list that reloads. The empty test clears the
 * array and uses the status view's retry.
 */
package com.app.jt_shop.ui.recharge;

import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.network.RetrofitFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.recharge.RechargeScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlineRemittanceFragmentTest {

    @Before
    public void setUp() {
        freshBackend();
        logIn();
    }

    /**
     * Tests change this array in place (clear, add) and read saved records from it, and the
     * screens' later loads reflect those changes.
     */
    private static JSONArray remittances() {
        return Backend.state().getJSONArray("remittances");
    }

    @Test
    public void listsMyRemittancesAndTheirComparison() {
        RechargeActivity hub = openHub();
        OnlineRemittanceFragment list = shown(hub, OnlineRemittanceFragment.class);
        // The list loads asynchronously, so rows are read only after the adapter reports the
        // single remittance expected for this account.
        waitUntil(() -> rows(list.onlineLv) == 1);
        assertEquals("JT100001(张明)", row(list.onlineLv, 0, R.id.online_shopNo));
        assertEquals("ZX202612010001", row(list.onlineLv, 0, R.id.online_orderNo));
        assertEquals("1000.0", row(list.onlineLv, 0, R.id.online_remittance_money));
        assertEquals("人民币", row(list.onlineLv, 0, R.id.online_currency));
        assertEquals("已支付", row(list.onlineLv, 0, R.id.online_payStatus));
        assertEquals("2026-12-01 09:30:15", row(list.onlineLv, 0, R.id.online_createTime));

        click(view(list, R.id.online_compare));
        OnlineRemittanceCompareFragment compare = shown(hub, OnlineRemittanceCompareFragment.class);
        assertEquals("在线汇款对照", compare.toolbar.getTitle().toString());
        waitUntil(() -> rows(compare.remittanceCompareLv) == 1);
        // The compare screen shows the same creation time as the list but splits it with a newline
        // and two spaces, and its shop column drops the bracketed name.
        assertEquals("2026-12-01\n  09:30:15", row(compare.remittanceCompareLv, 0, R.id.item_createTime));
        assertEquals("JT100001", row(compare.remittanceCompareLv, 0, R.id.item_shopNo));
        assertEquals("ZX202612010001", row(compare.remittanceCompareLv, 0, R.id.item_orderNo));
        assertEquals("1000.0", row(compare.remittanceCompareLv, 0, R.id.item_money));
        assertEquals("已支付", row(compare.remittanceCompareLv, 0, R.id.item_payStatus));
        assertEquals("易宝支付", row(compare.remittanceCompareLv, 0, R.id.item_payType));
    }

    @Test
    public void newRemittanceOpensThePayPageAndStaysUnpaid() throws Exception {
        RechargeActivity hub = openHub();
        OnlineRemittanceFragment list = shown(hub, OnlineRemittanceFragment.class);
        waitUntil(() -> rows(list.onlineLv) == 1);
        click(view(list, R.id.online_add));
        OnlineRemittanceAddFragment add = shown(hub, OnlineRemittanceAddFragment.class);
        // The form fills its date with today, so the expected text is built from the clock with
        // the same pattern and Locale.CHINA.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()),
                text(add, R.id.online_add_date));

        // Each bad amount (empty, not a number, zero, negative, three decimals) must raise exactly
        // one new toast with the same message. Counting toasts before the click tells the new
        // toast from the previous one, whose text would be identical.
        for (String amount : new String[]{"", "abc", "0", "-5", "12.345"}) {
            int toasts = ShadowToast.shownToastCount();
            add.onlineAddMoney.setText(amount);
            click(add.onlineConfirm);
            assertEquals(amount, toasts + 1, ShadowToast.shownToastCount());
            assertEquals("请输入正确的汇款金额", ShadowToast.getTextOfLatestToast());
        }
        // None of the bad amounts reached the backend; the seed holds two remittances, so the new
        // one is expected at index 2.
        assertEquals(2, remittances().size());

        add.onlineAddMoney.setText("200.50");
        click(add.onlineConfirm);
        EasyPayFragment pay = shown(hub, EasyPayFragment.class);
        assertFalse(isShown(hub, OnlineRemittanceAddFragment.class));
        JSONObject record = remittances().getJSONObject(2);
        assertEquals("10001", record.getString("customerID"));
        // compareTo is used instead of equals because BigDecimal equals would tell 200.50 from
        // 200.5 by scale.
        assertEquals(0, record.getBigDecimal("AMOUNT").compareTo(new java.math.BigDecimal("200.5")));
        assertEquals("未支付", record.getString("SUCC"));
        String billNo = record.getString("BILLNO");
        // The pay page is a WebView somewhere inside the EasyPay fragment's root, and its last
        // loaded URL must carry the new bill number.
        String url = shadowOf(first(pay.easypayRoot, WebView.class)).getLastLoadedUrl();
        assertEquals(RetrofitFactory.BASE_URL + "router?method=rop.Remittance.payPage&billno=" + billNo, url);
        // The page is fetched from the URL itself and read whole, since the \\A delimiter makes
        // next return everything up to the end of the stream; it must name the bill and still call
        // it unpaid.
        try (InputStream in = new URL(url).openStream()) {
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page, page.contains(billNo) && page.contains("未支付"));
        }

        // Going back drops the pay screen and returns to the list, which must load again and show
        // two rows with the new bill first; the stored record keeps 未支付 because nothing paid it.
        hub.onBackPressed();
        waitUntil(() -> rows(list.onlineLv) == 2);
        assertFalse(isShown(hub, EasyPayFragment.class));
        assertEquals(billNo, row(list.onlineLv, 0, R.id.online_orderNo));
        assertEquals("200.5", row(list.onlineLv, 0, R.id.online_remittance_money));
        assertEquals("未支付", row(list.onlineLv, 0, R.id.online_payStatus));
        assertEquals("未支付", remittances().getJSONObject(2).getString("SUCC"));
    }

    @Test
    public void emptyListShowsItsStatusAndRetryLoadsAgain() {
        // Clearing the array before the hub opens makes the first load empty, so the status view
        // shows the retry text instead of the list.
        remittances().clear();
        RechargeActivity hub = openHub();
        OnlineRemittanceFragment list = shown(hub, OnlineRemittanceFragment.class);
        waitUntil(() -> status(list) != null && "暂无数据，点击重试".contentEquals(status(list).getText()));

        // The added record carries the fields the list reads and this account's customerID, and it
        // appears only after the status view is tapped.
        remittances().add(new JSONObject().fluentPut("customerID", "10001").fluentPut("BILLNO", "ZX202612090003")
                .fluentPut("AMOUNT", 50).fluentPut("RMB", "人民币").fluentPut("SUCC", "已支付")
                .fluentPut("CREATEDATE", "2026-12-09 11:00:00").fluentPut("PAYTYPE", "易宝支付"));
        click(status(list));
        // Waiting for status to turn null as well confirms that the status view was hidden once
        // the list had content.
        waitUntil(() -> rows(list.onlineLv) == 1 && status(list) == null);
        assertEquals("ZX202612090003", row(list.onlineLv, 0, R.id.online_orderNo));
    }
}
