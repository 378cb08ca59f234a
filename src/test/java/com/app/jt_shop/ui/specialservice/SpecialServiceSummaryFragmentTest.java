/*
 * Opens the special-service home with "2" and checks two of its tabs against the backend state:
 * the sub-shop list, with purchase figures shown in a dialog per row, and the income list. The
 * figures helper taps a row's purchase button and returns the dialog's text, so the test can
 * compare replies before and after changing the account's rights.
 */
package com.app.jt_shop.ui.specialservice;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.jt_shop.R;
import com.app.jt_shop.ui.profitinfomanagement.ProfitInfoAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.specialservice.Home.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SpecialServiceSummaryFragmentTest {

    private SpecialServiceActivity home;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        home = open("2");
    }

    private String figures(View row) {
        // Clearing the dialog record first makes the wait below match only the dialog this tap
        // opens.
        ShadowDialog.reset();
        click(row.findViewById(R.id.summary_purchase));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((MaterialDialog) dialog).getContentView().getText().toString();
        // Dismissed before returning so the next tap starts with no dialog on screen.
        dialog.dismiss();
        return text;
    }

    @Test
    public void theSubShopsAndTheirPurchaseFigures() {
        SpecialServiceSummaryFragment summary = tab(home, "特聘服务", SpecialServiceSummaryFragment.class);
        ListView list = summary.getView().findViewById(R.id.summart_lv);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("JT100003", text(list.getAdapter().getView(1, null, list), R.id.summary_shopNO));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("JT100002", text(row, R.id.summary_shopNO));
        assertEquals("山东省 济南市 历城区", text(row, R.id.summary_address));
        assertEquals("2025-02-01", text(row, R.id.summary_regdate));
        assertEquals("2025-02-10", text(row, R.id.summary_effectdate));

        // fewer than 7 vouchers: the paid and all orders of the shop
        assertEquals("实际销售  5800.00\n\n累计销售  6760.00", figures(row));
        // 7 or more: the open orders, the paid ones and what the shops it developed paid
        Backend.state().getJSONArray("users").getJSONObject(0).getJSONObject("rights").put("ZA0112", 7);
        // Worked numbers: 960.00 open plus 5800.00 paid gives the 6760.00 total shown before; the
        // same row gives a new answer after the rights change, so the figures are fetched on each
        // tap.
        assertEquals("新增进货  960.00\n\n累计进货  5800.00\n\n销售业绩  0.00", figures(row));
    }

    @Test
    public void theIncomeTabListsTheIncomeRecords() {
        ProfitInfoFragment income = tab(home, "费用管理", ProfitInfoFragment.class);
        ListView list = income.getView().findViewById(R.id.profitinfo_lv);
        waitUntil(() -> list.getAdapter() != null);
        assertTrue(list.getAdapter() instanceof ProfitInfoAdapter);
        long mine = Backend.state().getJSONArray("incomes").stream()
                .filter(o -> "10001".equals(((com.alibaba.fastjson.JSONObject) o).getString("customerID"))).count();
        // Only records whose customerID is 10001 are counted, so any other account's incomes
        // showing in the list would break the match.
        assertEquals(mine, list.getAdapter().getCount());
    }
}
