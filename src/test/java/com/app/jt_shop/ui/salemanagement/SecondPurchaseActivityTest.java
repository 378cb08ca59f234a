/*
 * Exercises the repeat-purchase screen opened from the sale list: the plus button and the typed
 * count dialog, both capped by stock, the discount line, the totals, and the move to the confirm
 * list. A second test turns the store into an experience store, upgrades it through the sheet and
 * pays the upgrade order. The static helpers select, typeCount, countDialog and count locate a row
 * by its position in the loaded ListView, and SaleOrderConfirmFragmentTest reuses them to build
 * its order.
 */
package com.app.jt_shop.ui.salemanagement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.salemanagement.SaleMgtActivityTest.*;
import static com.app.jt_shop.ui.salemanagement.SaleOrderConfirmFragmentTest.*;
import static org.junit.Assert.*;

/**
 * 二次进货: products with counts up to their stock, at the store's discount; the same screen
 * upgrades an experience store through the 选择升级类型 sheet, with its minimum amounts.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondPurchaseActivityTest {

    @Before
    public void setUp() {
        freshBackend();
        logIn();
    }

    /** Types a count into the row's count dialog and confirms it. */
    static void typeCount(ListView products, int position, int count) {
        click(row(products, position).findViewById(R.id.second_purchase_num));
        View dialog = countDialog();
        ((TextView) dialog.findViewById(R.id.second_dialog_num)).setText(String.valueOf(count));
        // Confirm applies the typed count to the row. A count above stock is refused with a toast
        // and the row keeps its old count, as the first test shows.
        click(dialog.findViewById(R.id.dialog_confirm));
    }

    /** The view of the count dialog, once it shows (not one that an earlier count closed). */
    static View countDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.second_dialog_num) != null);
        // getCustomView gives the inflated count layout, which holds the number field and its
        // buttons.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
    }

    /** Clears the row's count dialog, taps minus and plus, and gives the count it then shows. */
    static String stepFromCleared(ListView products, int position) {
        click(row(products, position).findViewById(R.id.second_purchase_num));
        View dialog = countDialog();
        ((TextView) dialog.findViewById(R.id.second_dialog_num)).setText("");
        click(dialog.findViewById(R.id.second_dialog_minus));
        click(dialog.findViewById(R.id.second_dialog_add));
        String count = text(dialog, R.id.second_dialog_num);
        // Cancel closes the dialog without applying the stepped count to the row.
        click(dialog.findViewById(R.id.dialog_cancel));
        return count;
    }

    static void select(ListView products, int position) {
        // Marks the row for the order; the tests select a row before setting its count.
        click(row(products, position).findViewById(R.id.second_select_ll));
    }

    static String count(ListView products, int position) {
        return text(row(products, position), R.id.second_purchase_num);
    }

    @Test
    public void repeatPurchaseCountsUpToTheStockAtTheStoresDiscount() {
        SaleMgtActivity list = openList();
        click(list.findViewById(R.id.salemgt_purchase));
        SecondPurchaseActivity second = next(list, SecondPurchaseActivity.class);
        ListView products = loadedList(second, R.id.sale_secondPurchase_lv);
        // The logged-in store buys at 5折, and that discount halves the non-promotional rows below.
        assertEquals("5折", text(second, R.id.sale_secondPurchase_discount));

        // 雪莲生态保健茶: stock 5
        select(products, 1);
        // Five plus taps reach the stock of 5; the sixth is refused with a toast.
        for (int i = 0; i < 5; i++) {
            click(row(products, 1).findViewById(R.id.second_add));
        }
        assertEquals("5", count(products, 1));
        click(row(products, 1).findViewById(R.id.second_add));
        assertEquals("选择数量超过库存", ShadowToast.getTextOfLatestToast());
        assertEquals("5", count(products, 1));
        // A typed 8 is refused the same way, and the row stays at 5.
        typeCount(products, 1, 8);
        assertEquals("选择数量超过库存", ShadowToast.getTextOfLatestToast());
        assertEquals("5", count(products, 1));

        // two promotional rows (辅销品) are not discounted; a cleared count steps from 0
        assertEquals("1", stepFromCleared(products, 3));
        select(products, 3);
        typeCount(products, 3, 2);
        select(products, 4);
        typeCount(products, 4, 3);
        // 870.0 lists every selected row at full price: 5 × 160 for row 1 plus 70 for the
        // promotional rows. 470.0 halves only the 800, giving 400 + 70.
        assertEquals("870.0", text(second, R.id.sale_secondPurchase_totalAmount));
        assertEquals("(470.0)", text(second, R.id.sale_secondPurchase_settlementAmount));

        click(second.findViewById(R.id.sale_secondPurchase_settlement));
        ListView confirm = loadedList(second, R.id.sale_order_confirm_lv);
        // The three selected rows are the ones that reach the confirm list.
        assertEquals(3, confirm.getAdapter().getCount());
        assertEquals("￥470.0", text(second, R.id.sale_order_confirm_totalAmount));
    }

    @Test
    public void experienceStoreUpgradesThroughTheSheetWithItsMinimumAmount() {
        // A za0107 of 5 and a code of 1 on the store make the sale list show joinTypeChange. After
        // the upgrade is paid, za0107 reads 2.
        store().put("za0107", "5");
        store().put("code", "1");
        SaleMgtActivity list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.joinTypeChange).getVisibility());
        click(list.findViewById(R.id.joinTypeChange));
        // The sheet is the latest dialog, and its ListView is found by searching the views of its
        // window.
        ListView sheet = findList((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Lets the sheet lay out its rows, since getChildAt reads only laid-out children.
        idleFor(10);
        // rows: 微营店, divider, 专营店, divider
        assertEquals("雪莲生态保健专营店", ((TextView) sheet.getChildAt(2)).getText().toString());
        sheet.performItemClick(sheet.getChildAt(2), 2, sheet.getItemIdAtPosition(2));
        SecondPurchaseActivity second = next(list, SecondPurchaseActivity.class);
        // Row 2 of the sheet becomes upgradeFlag 2, and the upgrade screen then buys with no
        // discount.
        assertEquals("2", second.getIntent().getStringExtra("upgradeFlag"));
        ListView products = loadedList(second, R.id.sale_secondPurchase_lv);
        assertEquals("无折扣", text(second, R.id.sale_secondPurchase_discount));

        select(products, 0);
        // 23 units are refused with the minimum-amount toast and the confirm list never appears.
        // 24 units pass, and at 300 each with no discount their total is 7200.0.
        typeCount(products, 0, 23);
        click(second.findViewById(R.id.sale_secondPurchase_settlement));
        assertEquals("进货金额不能小于7800", ShadowToast.getTextOfLatestToast());
        assertNull(second.findViewById(R.id.sale_order_confirm_lv));

        typeCount(products, 0, 24);
        click(second.findViewById(R.id.sale_secondPurchase_settlement));
        loadedList(second, R.id.sale_order_confirm_lv);
        assertEquals("￥7200.0", text(second, R.id.sale_order_confirm_totalAmount));
        // An upgrade order carries two gift lists, first_gift_lv and sale_order_gift_lv, each with
        // its own gift.
        assertEquals("专营店门头", text(row(loadedList(second, R.id.first_gift_lv), 0), R.id.sale_order_confirm_product_name));
        assertEquals("体验店活动礼包", text(row(loadedList(second, R.id.sale_order_gift_lv), 0), R.id.sale_order_confirm_product_name));

        waitUntil(() -> "张明".equals(text(second, R.id.sale_order_confirm_recevier)));
        submitAndPay(second);
        // The paid order has the type 体验店升级 and keeps the undiscounted 7200.00.
        assertEquals("体验店升级", latestOrder().getString("orderType"));
        assertEquals("7200.00", latestOrder().getString("za0106"));
        assertEquals("2", store().getString("za0107"));
    }

    /**
     * Depth-first search in child order: a direct ListView child is returned, otherwise the
     * ListView found in the first nested group that holds one, and null when none does.
     */
    static ListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup && findList((ViewGroup) child) != null) {
                return findList((ViewGroup) child);
            }
        }
        return null;
    }
}
