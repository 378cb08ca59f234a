/*
 * Walks 加盟类型变更 from the order list for a store whose za0107 is set to 1. The test opens the second
 * package's contents, goes back, picks that package, confirms with its gift and pays. The saved
 * order must carry the change type, the amount and a paid za0110, and the store's za0107 must move
 * to 2.
 */
package com.app.jt_shop.ui.salemanagement;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.salemanagement.SaleMgtActivityTest.*;
import static com.app.jt_shop.ui.salemanagement.SaleOrderConfirmFragmentTest.*;
import static org.junit.Assert.*;

/** 加盟类型变更: a 微营店 picks a 专营店 package, views the tapped package and confirms. */
@RunWith(RobolectricTestRunner.class)
public class JoinTypeChangeActivityTest {

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        // With za0107 at 2, as in the seed, the order list hides the type-change entry, so it is
        // set to 1 before openList.
        store().put("za0107", "1");
    }

    @Test
    public void theTappedPackageShowsAndThePickedOneIsConfirmed() {
        SaleMgtActivity list = openList();
        click(list.findViewById(R.id.joinTypeChange));
        JoinTypeChangeActivity change = next(list, JoinTypeChangeActivity.class);
        ListView packages = loadedList(change, R.id.sale_join_type_change_lv);
        assertEquals("￥3900", text(change, R.id.sale_join_type_change_real_totalAmount));

        // Tapping the contents button only opens package B's contents; picking it is the separate
        // tap on its select area below, which moves the total from ￥3900 to ￥7800.
        click(row(packages, 1).findViewById(R.id.join_type_product_package));
        ListView contents = loadedList(change, R.id.package_lv);
        assertEquals("专营店变更套餐B", text(change, R.id.package_name));
        assertEquals(2, contents.getAdapter().getCount());
        change.onBackPressed();
        // The idle lets the package list come back before its rows are tapped.
        idleFor(10);

        click(row(packages, 1).findViewById(R.id.join_type_change_select_ll));
        assertEquals("￥7800", text(change, R.id.sale_join_type_change_real_totalAmount));
        click(change.findViewById(R.id.sale_join_type_change_settlement));
        ListView confirm = loadedList(change, R.id.sale_order_confirm_lv);
        assertEquals("专营店变更套餐B", text(row(confirm, 0), R.id.sale_order_confirm_product_name));
        ListView gifts = loadedList(change, R.id.first_gift_lv);
        assertEquals("专营店牌匾", text(row(gifts, 0), R.id.sale_order_confirm_product_name));

        waitUntil(() -> "张明".equals(text(change, R.id.sale_order_confirm_recevier)));
        submitAndPay(change);
        JSONObject order = latestOrder();
        assertEquals("加盟类型变更", order.getString("orderType"));
        assertEquals("7800.00", order.getString("za0106"));
        assertEquals("1", order.getString("za0110"));
        assertEquals("2", store().getString("za0107"));
    }
}
