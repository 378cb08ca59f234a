package com.app.jt_shop.ui.jtpreference;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.jtpreference.JTPreferenceFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Choosing products, the minimums, confirming with the default address, submitting and paying. */
@RunWith(RobolectricTestRunner.class)
public class SaleFragmentTest {

    /**
     * Product names as the rows show them; tap and count find rows by this text.
     */
    static final String CHERRY_1 = "烟台大樱桃（特级）";
    static final String CHERRY_2 = "烟台大樱桃（一级）";
    static final String DAY = "陌尚生态卫生巾 日用套装";
    static final String NIGHT = "陌尚生态卫生巾 夜用套装";
    static final String ADDRESS = "山东省济南市历下区泉城路100号";

    @Before
    public void setUp() {
        freshBackend();
        logIn();
    }

    /** The product screen, reached from the order list's 选购 as the app does. */
    static SaleActivity openProducts(JTPreferenceActivity list) {
        // next takes the activity that the list started, so a test holds both the list and the
        // product screen.
        click(list.findViewById(R.id.preference_selected));
        return next(list, SaleActivity.class);
    }

    static void tap(Activity activity, String product, int id) {
        click(row(activity, R.id.sale_preference_lv, product).findViewById(id));
    }

    /** Types the quantity into the row's quantity dialog and confirms it. */
    static void typeQuantity(Activity activity, String product, String quantity) {
        // Tapping the count opens a quantity dialog. The wait also needs its quantity field, so a
        // progress dialog is not taken for it.
        tap(activity, product, R.id.preference_sale_num);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.second_dialog_num) != null);
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        ((TextView) dialog.findViewById(R.id.second_dialog_num)).setText(quantity);
        click(dialog.findViewById(R.id.dialog_confirm));
    }

    static String count(Activity activity, String product) {
        // The row is looked up afresh each time, since the list may rebind its views.
        return ((TextView) row(activity, R.id.sale_preference_lv, product).findViewById(R.id.preference_sale_num)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chooseConfirmSubmitAndPayShowsSuccessAndReloadsTheList() {
        JTPreferenceActivity list = openList("1");
        // Waiting for a row confirms the list has loaded, so its later reload can be told apart.
        row(list, R.id.salemgt_lv, UNPAID);
        SaleActivity sale = openProducts(list);
        waitForText(sale, "7.5折");
        tap(sale, CHERRY_1, R.id.preference_sale_select_ll);
        tap(sale, CHERRY_1, R.id.preference_sale_add);
        // Selecting gives 10 and add steps by 10, making 20. The minus brings it back to the 10
        // that the order later holds.
        assertEquals("20", count(sale, CHERRY_1));
        tap(sale, CHERRY_1, R.id.preference_sale_minus);
        tap(sale, CHERRY_2, R.id.preference_sale_select_ll);
        typeQuantity(sale, CHERRY_2, "5");
        assertEquals("5", count(sale, CHERRY_2));
        // 525.0 is the list price of the chosen 10 特级 and 5 一级. At 7.5折 that is 525.0 × 0.75 =
        // 393.75.
        assertEquals("525.0", text(sale, R.id.sale_preference_totalAmount));
        assertEquals("(393.75)", text(sale, R.id.sale_preference_settlementAmount));

        click(sale.findViewById(R.id.sale_preference_settlement));
        waitForText(sale, ADDRESS);
        assertEquals("(393.75)", text(sale, R.id.sale_order_confirm_totalAmount));
        click(sale.findViewById(R.id.sale_order_confirm_submit));
        confirmDialog();
        // The new order is at index 0 of imOrders, its items in the order they were chosen.
        JSONObject order = Backend.state().getJSONArray("imOrders").getJSONObject(0);
        assertEquals("393.75", order.getString("za0106"));
        JSONArray items = order.getJSONArray("items");
        assertEquals(2, items.size());
        assertEquals("701", items.getJSONObject(0).getString("za0100"));
        assertEquals(10, items.getJSONObject(0).getIntValue("count"));
        assertEquals("702", items.getJSONObject(1).getString("za0100"));
        assertEquals(5, items.getJSONObject(1).getIntValue("count"));
        // the new unpaid order is listed behind this screen at once
        row(list, R.id.salemgt_lv, order.getString("orderNo"));

        payWith(TRADE_PASSWORD);
        waitForText(sale, "订单支付成功");
        assertNotNull(find(sale.getWindow().getDecorView(), "￥ 393.75"));
        assertEquals("1", order.getString("za0110"));
        // 12580.50 less 393.75 leaves 12186.75.
        assertEquals("12186.75", purchaseWallet().getString("OPTP"));

        click(sale.findViewById(R.id.preference_success_done));
        // Done finishes the product screen, and the list behind it reloads to show the order as
        // 未发货.
        assertTrue(sale.isFinishing());
        waitUntil(() -> find(row(list, R.id.salemgt_lv, order.getString("orderNo")), "未发货") != null);
    }

    @Test
    public void cherriesNeedASelectionAWeightAndAnAddress() {
        // With no address active, the confirm page has no default to show.
        for (Object o : Backend.state().getJSONArray("addresses")) {
            ((JSONObject) o).put("active", "-1");
        }
        SaleActivity sale = openProducts(openList("1"));
        waitForText(sale, CHERRY_1);
        click(sale.findViewById(R.id.sale_preference_settlement));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        tap(sale, CHERRY_1, R.id.preference_sale_select_ll);
        // Minus right after selecting leaves less than 10, which the 10斤 minimum refuses.
        tap(sale, CHERRY_1, R.id.preference_sale_minus);
        click(sale.findViewById(R.id.sale_preference_settlement));
        assertEquals("10斤起售哟~~~", ShadowToast.getTextOfLatestToast());

        tap(sale, CHERRY_1, R.id.preference_sale_add);
        click(sale.findViewById(R.id.sale_preference_settlement));
        waitForText(sale, "请选择收货地址 >");
        click(sale.findViewById(R.id.sale_order_confirm_submit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // No order was added: only the two seeded ones remain.
        assertEquals(2, Backend.state().getJSONArray("imOrders").size());
    }

    @Test
    public void moshangIsCappedByInventoryAndNeeds2000() {
        SaleActivity sale = openProducts(openList("2"));
        waitForText(sale, "9.0折");
        tap(sale, NIGHT, R.id.preference_sale_select_ll);
        // Six is over the cap of 5, so the typed quantity is rejected and the count stays 0. Add
        // at 5 is refused the same way.
        typeQuantity(sale, NIGHT, "6");
        waitForToast("您只能购买5套");
        assertEquals("0", count(sale, NIGHT));
        typeQuantity(sale, NIGHT, "5");
        tap(sale, NIGHT, R.id.preference_sale_add);
        waitForToast("您只能购买5套");
        assertEquals("5", count(sale, NIGHT));
        // At 9.0折, 1620.0 is 5 sets at 360.00, that is 1800.00 × 0.9. This is under the 2000
        // minimum.
        assertEquals("(1620.0)", text(sale, R.id.sale_preference_settlementAmount));
        click(sale.findViewById(R.id.sale_preference_settlement));
        assertEquals("2000起购哟~~~", ShadowToast.getTextOfLatestToast());

        // pulled to refresh without the 2000 rule: deselected rows leave nothing to pay
        Backend.state().getJSONObject("productLines").getJSONObject("8").put("saleflag", "0");
        pullToRefresh(sale);
        waitUntil(() -> "0".equals(count(sale, NIGHT)));
        tap(sale, NIGHT, R.id.preference_sale_select_ll);
        // The second tap deselects the row, leaving an amount of zero for the next refusal.
        tap(sale, NIGHT, R.id.preference_sale_select_ll);
        click(sale.findViewById(R.id.sale_preference_settlement));
        assertEquals("金额不能为零~~~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefreshAfterAnEmptyLoadSettlesAndAClearedQuantitySteps() {
        JSONArray products = Backend.state().getJSONArray("preferenceProducts");
        // fastjson's clone copies the array, so the products survive clear and can be added back.
        JSONArray all = (JSONArray) products.clone();
        products.clear();
        SaleActivity sale = openProducts(openList("1"));
        // With no products, the first load reports 服务不可用.
        waitForToast("服务不可用");
        products.addAll(all);
        pullToRefresh(sale);
        tap(sale, CHERRY_2, R.id.preference_sale_select_ll);
        // a cleared quantity counts as the 10 that confirming it gives
        tap(sale, CHERRY_2, R.id.preference_sale_num);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        TextView quantity = dialog.findViewById(R.id.second_dialog_num);
        quantity.setText("");
        // A cleared field counts as 10: add makes 11, and minus makes 9.
        click(dialog.findViewById(R.id.second_dialog_add));
        assertEquals("11", quantity.getText().toString());
        quantity.setText("");
        click(dialog.findViewById(R.id.second_dialog_minus));
        click(dialog.findViewById(R.id.dialog_confirm));
        assertEquals("9", count(sale, CHERRY_2));

        // Robolectric's checkedPerformClick throws unless the view is shown and enabled, so
        // reaching 确认结算 also shows the button was usable.
        shadowOf((View) sale.findViewById(R.id.sale_preference_settlement)).checkedPerformClick();
        waitForText(sale, "确认结算");
    }

    /** What a pull on the product list does: its refresh listener runs. */
    static void pullToRefresh(Activity activity) {
        try {
            // The listener is private to SwipeRefreshLayout, so it is read by reflection and run
            // directly. A lookup failure becomes an IllegalStateException that fails the test.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.preference_refresh))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void moshangOrderIsPaidAndItsDetailOpens() {
        JTPreferenceActivity list = openList("2");
        SaleActivity sale = openProducts(list);
        waitForText(sale, NIGHT);
        tap(sale, NIGHT, R.id.preference_sale_select_ll);
        typeQuantity(sale, NIGHT, "5");
        tap(sale, DAY, R.id.preference_sale_select_ll);
        tap(sale, DAY, R.id.preference_sale_add);
        tap(sale, DAY, R.id.preference_sale_add);
        // The five night sets are 1620.0 as above, so the day sets add 576.0 to reach 2196.0, over
        // the 2000 minimum.
        assertEquals("(2196.0)", text(sale, R.id.sale_preference_settlementAmount));
        click(sale.findViewById(R.id.sale_preference_settlement));
        waitForText(sale, ADDRESS);
        click(sale.findViewById(R.id.sale_order_confirm_submit));
        payWith(TRADE_PASSWORD);
        JSONObject order = Backend.state().getJSONArray("orders").getJSONObject(0);
        assertEquals("陌尚卫生巾", order.getString("orderType"));
        assertEquals("2196.00", order.getString("za0106"));
        assertEquals(2, order.getJSONArray("items").size());
        waitForText(sale, "订单支付成功");
        assertEquals("1", order.getString("za0110"));
        // 12580.50 less 2196.00 leaves 10384.50.
        assertEquals("10384.50", purchaseWallet().getString("OPTP"));
        click(sale.findViewById(R.id.preference_success_done));

        // The row opens the order's detail inside the list activity, where the address shows with
        // its parts joined by "-".
        click(row(list, R.id.salemgt_lv, order.getString("orderNo")).findViewById(R.id.preference_order_root));
        waitForText(list, "订单详情");
        waitForText(list, "山东省-济南市-历下区-泉城路100号");
    }
}
