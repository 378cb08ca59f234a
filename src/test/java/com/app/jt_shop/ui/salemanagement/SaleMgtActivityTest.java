/*
 * Covers the 产品订购 order list and holds the helpers that the other sale tests import. These open
 * the list, read rows and status, find orders in the backend state and rebuild a screen after
 * process death. Each test opens the list in setUp after freshBackend and logIn, then changes
 * orders or wallets and checks the list, detail, delete dialog and pay dialog. rows treats a
 * hidden list as empty, so waits on rows also wait out the status view.
 */
package com.app.jt_shop.ui.salemanagement;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.*;

/** The order list (产品订购): store summary, search, delete, detail and paying an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class SaleMgtActivityTest {

    private SaleMgtActivity list;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        list = openList();
    }

    /** Opens the order list (the app's 产品订购 tile) and waits for its first load. */
    static SaleMgtActivity openList() {
        SaleMgtActivity list = Robolectric.setupActivity(SaleMgtActivity.class);
        // Returns only once the first load has put rows in a shown list, so it suits only backend
        // states holding at least one order for the account.
        waitUntil(() -> rows(list) > 0);
        return list;
    }

    static ListView lv(SaleMgtActivity list) {
        return list.findViewById(R.id.salemgt_lv);
    }

    static int rows(SaleMgtActivity list) {
        ListView lv = lv(list);
        // A hidden list counts as empty because the status view takes its place while loading or
        // when a search finds nothing.
        return lv.getAdapter() == null || !lv.isShown() ? 0 : lv.getAdapter().getCount();
    }

    /** The status text of the list's MultipleStatusView (loading, empty, error). */
    static TextView status(SaleMgtActivity list) {
        ViewGroup view = list.findViewById(R.id.multiple_status_view);
        // The status text is the last child of the status view; unlike RechargeScreens.status, it
        // is returned whether shown or not, so callers check isShown.
        return (TextView) view.getChildAt(view.getChildCount() - 1);
    }

    static View row(SaleMgtActivity list, int position) {
        return row(lv(list), position);
    }

    /** The laid-out row view of a list at that position, scrolled to when it is not shown. */
    static View row(ListView lv, int position) {
        // A ListView has child views only for the rows on screen. An off-screen position is
        // therefore scrolled to with setSelection, and the child index is the position minus the
        // first visible one; for example, position 5 with rows 3 to 8 shown is child 2. The idles
        // let layout run before and after.
        idleFor(10);
        if (position < lv.getFirstVisiblePosition() || position > lv.getLastVisiblePosition()) {
            lv.setSelection(position);
            idleFor(10);
        }
        View row = lv.getChildAt(position - lv.getFirstVisiblePosition());
        assertNotNull("row " + position + " is not shown", row);
        return row;
    }

    /** Waits until the page holding that list shows it with its rows, and gives the list. */
    static ListView loadedList(Activity activity, int id) {
        // These screens swap pages inside one activity and load their rows later, so the wait
        // needs the list to exist, be shown and have an adapter; the view is looked up again on
        // return.
        waitUntil(() -> {
            ListView lv = activity.findViewById(id);
            return lv != null && lv.isShown() && lv.getAdapter() != null;
        });
        return activity.findViewById(id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The seed account's store summary (za0107 grade, organization_Id, code). */
    static JSONObject store() {
        // This is the store object of users[0] in the backend state, and tests change its fields
        // in place before the screens read them.
        return Backend.state().getJSONArray("users").getJSONObject(0).getJSONObject("store");
    }

    static JSONObject order(String orderNo) {
        // A linear scan over the backend orders by orderNo that returns null when none matches,
        // which the delete test relies on.
        for (Object o : Backend.state().getJSONArray("orders")) {
            if (orderNo.equals(((JSONObject) o).getString("orderNo"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * The screen as Android brings it back after it ended the app's process in the background: a
     * new activity from the saved state, the given classes' static fields as a new process has them.
     */
    public static <T extends Activity> T afterProcessDeath(ActivityController<T> screen, Class<?>... classes) throws IllegalAccessException {
        // Runs the lifecycle as the system does before ending a background process: pause, stop,
        // save state, destroy. It then clears each listed class's static non-final fields, int
        // ones to 0 and others to null, so a screen that kept data in statics must rebuild from
        // the bundle.
        Bundle saved = new Bundle();
        screen.pause().stop().saveInstanceState(saved).destroy();
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == int.class ? (Object) 0 : null);
                }
            }
        }
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) screen.get().getClass();
        // The new activity receives the old intent and the saved bundle.
        return Robolectric.buildActivity(type, screen.get().getIntent()).setup(saved).get();
    }

    @Test
    public void listShowsTheStoreAndItsOrdersAndSearchesByReceiver() {
        View row = row(list, 0);
        assertEquals("DD202612050001", text(row, R.id.sale_order_No));
        assertEquals("未付款", text(row, R.id.sale_order_payStatus));
        assertEquals(View.VISIBLE, row.findViewById(R.id.sale_order_operation).getVisibility());
        // grade "2" (专营店): 5折 later, no type change
        assertEquals("2", ACache.get(list).getAsString(Constant.SHOP_GRADE));
        assertEquals(View.GONE, list.findViewById(R.id.joinTypeChange).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.salemgt_purchase).getVisibility());

        // A copy of the seed order with its own number, za0100, receiver and a later za0108.
        // Searching 李 must find only the copy, 王 nothing, and an empty search both, with the copy
        // first.
        JSONObject other = (JSONObject) order("DD202612050001").clone();
        other.put("orderNo", "DD202612060002");
        other.put("za0100", "9050");
        other.put("receiver", "李华");
        other.put("za0108", "2026-12-06 09:00:00");
        Backend.state().getJSONArray("orders").add(other);
        type(list, R.id.sale_search_et, "李");
        waitUntil(() -> rows(list) == 1 && "DD202612060002".equals(text(row(list, 0), R.id.sale_order_No)));
        type(list, R.id.sale_search_et, "王");
        // An empty result shows the status view with its retry text in place of the list.
        waitUntil(() -> status(list).isShown() && "暂无数据，点击重试".contentEquals(status(list).getText()));
        type(list, R.id.sale_search_et, "");
        waitUntil(() -> rows(list) == 2);
        assertEquals("DD202612060002", text(row(list, 0), R.id.sale_order_No));
    }

    @Test
    public void aCancelledOrderOffersNoPayOrDelete() {
        // za0110 2 makes the copy a cancelled order, which must read 取消订单 and have no operation
        // buttons. Its earlier za0108 puts it second after searching 张, which both orders match.
        JSONObject cancelled = (JSONObject) order("DD202612050001").clone();
        cancelled.put("orderNo", "DD202612010003");
        cancelled.put("za0100", "9060");
        cancelled.put("za0108", "2026-12-01 09:00:00");
        cancelled.put("za0110", "2");
        Backend.state().getJSONArray("orders").add(cancelled);
        type(list, R.id.sale_search_et, "张");
        waitUntil(() -> rows(list) == 2);
        assertEquals("取消订单", text(row(list, 1), R.id.sale_order_payStatus));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.sale_order_operation).getVisibility());
    }

    @Test
    public void deletingAnUnpaidOrderRemovesItEverywhere() {
        click(row(list, 0).findViewById(R.id.sale_order_cancel));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除订单？", ((TextView) dialog.findViewById(R.id.md_title)).getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        // The adapter is read directly rather than through rows, so the wait ends only when the
        // adapter itself is empty, not merely when the list is hidden.
        waitUntil(() -> lv(list).getAdapter().getCount() == 0);
        assertNull(order("DD202612050001"));
    }

    @Test
    public void tappingAnOrderOpensItsDetail() {
        click(row(list, 0).findViewById(R.id.order_root));
        // The detail opens inside the same activity, so its fields are found through the list's
        // window; the logistics number is empty and shows 暂无数据.
        waitUntil(() -> "DD202612050001".equals(text(list, R.id.detail_orderName)));
        View page = list.getWindow().getDecorView();
        assertEquals("张明", text(page, R.id.detail_orderReceiver));
        assertEquals("13800138000", text(page, R.id.detail_orderMobile));
        assertEquals("山东省-济南市-历下区-泉城路88号", text(page, R.id.detail_orderAddress));
        assertEquals("暂无数据", text(page, R.id.detail_logisticNo));
        assertTrue(text(page, R.id.detail_price).endsWith("总计：1280.0元"));
        ListView products = list.findViewById(R.id.detail_orderlv);
        assertEquals(1, products.getAdapter().getCount());
    }

    /** The home board's 订单 row: the latest order's detail opens once, and after the process died. */
    @Test
    public void theBoardsOrderOpensItsDetailOnceAndTheDetailOutlivesTheProcess() throws IllegalAccessException {
        // IS_FROM is cached as 1 before a new list screen is built, and that screen must open the
        // latest order's detail by itself after loading, once only. The 400 idles give a late
        // opening time to happen; after back, a search and clearing it, the detail must not come
        // back.
        ACache.get(list).put(Constant.IS_FROM, "1");
        ActivityController<SaleMgtActivity> screen = Robolectric.buildActivity(SaleMgtActivity.class).setup();
        SaleMgtActivity board = screen.get();
        waitUntil(() -> rows(board) == 1);
        idleFor(400);
        waitUntil(() -> "DD202612050001".equals(text(board, R.id.detail_orderName)));
        board.onBackPressed();
        type(board, R.id.sale_search_et, "王");
        waitUntil(() -> status(board).isShown());
        type(board, R.id.sale_search_et, "");
        waitUntil(() -> rows(board) == 1);
        idleFor(400);
        assertNull(board.findViewById(R.id.detail_orderName));

        click(row(board, 0).findViewById(R.id.order_root));
        waitUntil(() -> "DD202612050001".equals(text(board, R.id.detail_orderName)));
        // SaleOrderDetailFragment's statics are cleared, so the restored detail must come from the
        // saved state.
        SaleMgtActivity restored = afterProcessDeath(screen, SaleOrderDetailFragment.class);
        waitUntil(() -> "DD202612050001".equals(text(restored, R.id.detail_orderName)));
        assertEquals("张明", text(restored, R.id.detail_orderReceiver));
    }

    @Test
    public void payingFromTheListTakesTheAmountWithTheTradePassword() {
        // The wallet is changed in place between attempts. With 1000.00 against the 1280.00 order
        // the payment is refused and za0110 stays 0. With 12580.50 it goes through and leaves
        // 12580.50 − 1280.00 = 11300.50 in both ENABLEDMONEY and OPTP.
        JSONObject wallet = Backend.state().getJSONArray("wallets").getJSONObject(0);
        Dialog dialog = openPayDialog();
        click(dialog.findViewById(R.id.purchase_payment));
        // An empty password is refused with a toast that is read without waiting, so this check
        // happens on the screen itself.
        assertEquals("请输入密码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.purchase_payment_password)).setText("111111");
        click(dialog.findViewById(R.id.purchase_payment));
        waitForToast("交易密码错误");
        wallet.put("ENABLEDMONEY", "1000.00");
        pay(openPayDialog());
        waitForToast("进货账户余额不足");
        assertEquals("0", order("DD202612050001").getString("za0110"));

        wallet.put("ENABLEDMONEY", "12580.50");
        pay(openPayDialog());
        waitUntil(() -> list.findViewById(R.id.purchase_success_amount) != null);
        assertEquals("支付金额：￥1280.00", text(list, R.id.purchase_success_amount));
        assertEquals("1", order("DD202612050001").getString("za0110"));
        assertEquals("11300.50", wallet.getString("ENABLEDMONEY"));
        assertEquals("11300.50", wallet.getString("OPTP"));

        // Done closes the success page; the list then reloads showing the order as 未发货, with no
        // operation buttons.
        click(list.findViewById(R.id.purchase_success_done));
        waitUntil(() -> list.findViewById(R.id.purchase_success_amount) == null);
        waitUntil(() -> rows(list) == 1 && "未发货".equals(text(row(list, 0), R.id.sale_order_payStatus)));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.sale_order_operation).getVisibility());
    }

    private Dialog openPayDialog() {
        // Each pay attempt reopens the dialog from row 0's pay button.
        click(row(list, 0).findViewById(R.id.sale_order_goPay));
        return payDialog();
    }

    /** The trade-password dialog, once it shows (not the progress dialog or an earlier one). */
    static Dialog payDialog() {
        // The latest dialog may be a progress dialog or an earlier pay dialog, so the wait also
        // needs a showing dialog that has the password field.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.purchase_payment_password) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void pay(Dialog dialog) {
        ((TextView) dialog.findViewById(R.id.purchase_payment_password)).setText(TRADE_PASSWORD);
        click(dialog.findViewById(R.id.purchase_payment));
    }
}
