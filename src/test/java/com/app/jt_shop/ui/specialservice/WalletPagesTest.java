/*
 * Checks the special purchase, points and purchase wallet tabs of the special-service home. One
 * test reads balances and records. Another holds the backend's replies back while the user leaves
 * a tab, to show that a late reply to a page without a view does not throw. The last makes the
 * wallet load fail and checks that the transfer button is refused.
 */
package com.app.jt_shop.ui.specialservice;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.specialservice.Home.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WalletPagesTest {

    @Before
    public void setUp() {
        freshBackend();
        logIn();
    }

    @Test
    public void specialPurchaseAndPointsShowTheirBalancesAndRecords() {
        SpecialServiceActivity home = open("2");
        PrePaidFragment prepaid = tab(home, "专项进货", PrePaidFragment.class);
        ListView prepaidList = prepaid.getView().findViewById(R.id.prepaid_lv);
        waitUntil(() -> prepaidList.getAdapter() != null);
        assertEquals("￥ 2000.00", text(prepaid, R.id.prepaid_balance));
        // The usable balance, 1500.00, is shown apart from the 2000.00 total.
        assertEquals("￥ 1500.00", text(prepaid, R.id.prepaid_enabled_balance));
        assertEquals(1, prepaidList.getAdapter().getCount());
        assertEquals("第四季度专项进货", text(prepaidList.getAdapter().getView(0, null, prepaidList), R.id.purchase_remark));

        IntegralFragment points = tab(home, "积分账户", IntegralFragment.class);
        ListView pointsList = points.getView().findViewById(R.id.integral_lv);
        waitUntil(() -> pointsList.getAdapter() != null);
        assertEquals("￥ 820.00", text(points, R.id.integral_balance));
        assertEquals(1, pointsList.getAdapter().getCount());
        assertEquals("进货积分", text(pointsList.getAdapter().getView(0, null, pointsList), R.id.purchase_paymentType));
    }

    @Test
    public void aPageLeftBeforeItsReplyIsLeftAlone() {
        SpecialServiceActivity home = open("2");
        Thread main = Thread.currentThread();
        // Kept so finally can put it back, and later tests run with the usual handler.
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        // on a device, a reply that fails on the main thread ends the app
        main.setUncaughtExceptionHandler((thread, e) -> {
            // Turns any exception that reaches the main thread's handler into an AssertionError
            // that fails the test.
            throw new AssertionError(e);
        });
        try {
            // the server answers only once the user has gone two tabs on (one at a time, as a
            // swipe goes), which takes 积分账户's view away
            synchronized (Backend.class) {
                IntegralFragment points = tab(home, "积分账户", IntegralFragment.class);
                tab(home, "专项进货", PrePaidFragment.class);
                tab(home, "费用账户", ProfitAccountFragment.class);
                assertNull(points.getView());
            }
            PurchaseFragment purchase = tab(home, "进货账户", PurchaseFragment.class);
            ListView list = purchase.getView().findViewById(R.id.purchase_lv);
            // Waiting for this tab's data gives the held-back replies time to arrive while the
            // strict handler is still set.
            waitUntil(() -> list.getAdapter() != null);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aPurchaseWalletThatFailedToLoadOpensNoTransfer() {
        SpecialServiceActivity home = open("2");
        // the server no longer knows the account: rop.wallert.list answers a non-200 code
        Backend.state().getJSONArray("users").getJSONObject(0).put("customerID", "10099");
        PurchaseFragment purchase = tab(home, "进货账户", PurchaseFragment.class);
        ViewGroup status = purchase.getView().findViewById(R.id.multiple_status_view);
        // Once the load fails, the status view's last child carries the error text.
        waitUntil(() -> "加载失败，点击重试".contentEquals(((TextView) status.getChildAt(status.getChildCount() - 1)).getText()));
        click(purchase.getView().findViewById(R.id.purchase_trade));
        // With no wallet data loaded, the transfer button shows a toast instead of opening a page.
        waitForToast("不要着急，数据还没有加载完成，请检查网络");
    }
}
