/*
 * Walks 首次进货 from the order list: the package list and its total, picking another package, viewing
 * a package's contents, the confirmation with its gift list, and payment. It then checks the saved
 * order and the store's organization_Id. A second test restores the contents page after a
 * simulated process death. The helpers come from SaleMgtActivityTest and
 * SaleOrderConfirmFragmentTest.
 */
package com.app.jt_shop.ui.salemanagement;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.salemanagement.SaleMgtActivityTest.*;
import static com.app.jt_shop.ui.salemanagement.SaleOrderConfirmFragmentTest.*;
import static org.junit.Assert.*;

/** 首次进货: a new store picks one package, views a package's contents and confirms. */
@RunWith(RobolectricTestRunner.class)
public class FirstPurchaseActivityTest {

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        // organization_Id is set to 1 before the list opens, and after a paid first purchase the
        // test expects 2.
        store().put("organization_Id", "1");
    }

    @Test
    public void viewingAPackageKeepsThePickedOneForTheConfirmation() {
        SaleMgtActivity list = openList();
        click(list.findViewById(R.id.salemgt_purchase));
        FirstPurchaseActivity first = next(list, FirstPurchaseActivity.class);
        ListView packages = loadedList(first, R.id.sale_firstPurchase_lv);
        assertEquals("￥2000", text(first, R.id.sale_firstPurchase_totalAmount));

        // Tapping row 1's select area moves the total from ￥2000 to ￥5000. Tapping row 0's
        // contents button afterwards must not change the pick, as the confirmation still lists
        // 套餐B.
        click(row(packages, 1).findViewById(R.id.first_select_ll));
        assertEquals("￥5000", text(first, R.id.sale_firstPurchase_totalAmount));
        click(row(packages, 0).findViewById(R.id.first_product_package));
        ListView contents = loadedList(first, R.id.package_lv);
        assertEquals("首次进货套餐A", text(first, R.id.package_name));
        assertEquals(2, contents.getAdapter().getCount());
        assertEquals("雪莲生态洗护套装", text(row(contents, 0), R.id.product_name));

        first.onBackPressed();
        // The idle lets the package list show again before its settlement text is read.
        idleFor(10);
        assertEquals("(￥5000)", text(first, R.id.sale_firstPurchase_settlementAmount));
        click(first.findViewById(R.id.sale_firstPurchase_settlement));
        ListView confirm = loadedList(first, R.id.sale_order_confirm_lv);
        assertEquals("首次进货套餐B", text(row(confirm, 0), R.id.sale_order_confirm_product_name));
        assertEquals("￥5000", text(first, R.id.sale_order_confirm_totalAmount));

        // The receiver is awaited on its own before the gifts are read and the order is submitted.
        waitUntil(() -> "张明".equals(text(first, R.id.sale_order_confirm_recevier)));
        ListView gifts = loadedList(first, R.id.first_gift_lv);
        assertEquals("雪莲生态展示柜", text(row(gifts, 0), R.id.sale_order_confirm_product_name));
        // On this screen gifts come in first_gift_lv, while the ordinary gift list stays hidden.
        assertEquals(View.GONE, first.findViewById(R.id.sale_order_gift_lv).getVisibility());
        submitAndPay(first);
        JSONObject order = latestOrder();
        // The order holds the picked package's za0100 and amount, and za0110 is 1, as for an order
        // paid from the list.
        assertEquals("102", order.getJSONArray("items").getJSONObject(0).getString("za0100"));
        assertEquals("5000.00", order.getString("za0106"));
        assertEquals("1", order.getString("za0110"));
        assertEquals("2", store().getString("organization_Id"));
    }

    @Test
    public void aPackagesContentsOutliveTheProcess() throws IllegalAccessException {
        // The screen is built through a controller because afterProcessDeath needs one to save and
        // destroy it.
        ActivityController<FirstPurchaseActivity> screen = Robolectric.buildActivity(FirstPurchaseActivity.class).setup();
        click(row(loadedList(screen.get(), R.id.sale_firstPurchase_lv), 1).findViewById(R.id.first_product_package));
        loadedList(screen.get(), R.id.package_lv);
        // ProductPackageDetailFragment's statics are cleared, so the restored contents page must
        // rebuild package B and its price 5000 from the saved state.
        FirstPurchaseActivity restored = afterProcessDeath(screen, ProductPackageDetailFragment.class);
        loadedList(restored, R.id.package_lv);
        assertEquals("首次进货套餐B", text(restored, R.id.package_name));
        assertEquals("5000", text(restored, R.id.package_price));
    }
}
