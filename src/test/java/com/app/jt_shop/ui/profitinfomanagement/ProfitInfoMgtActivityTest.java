/*
 * Checks the 收益信息 screen against the backend's incomes array. After freshBackend and logIn, the
 * ListView must hold one row for each income whose customerID is 10001. Its second row must show
 * the finish time, totals, points and outstanding amount as formatted text.
 */
package com.app.jt_shop.ui.profitinfomanagement;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ProfitInfoMgtActivityTest {

    @Before
    public void setUp() {
        freshBackend();
        logIn();
    }

    /** 收益信息 lists the account's own income rows only, each with its figures. */
    @Test
    public void listsMyIncomeRecords() {
        ProfitInfoMgtActivity screen = Robolectric.setupActivity(ProfitInfoMgtActivity.class);
        ListView list = screen.findViewById(R.id.commissionmgt_lv);
        waitUntil(() -> list.getAdapter() != null);

        // The expected count is taken from Backend.state() rather than fixed, so seed incomes can
        // change without breaking the test, but rows of other customers must stay out of the list.
        long mine = Backend.state().getJSONArray("incomes").stream()
                .filter(o -> "10001".equals(((JSONObject) o).getString("customerID"))).count();
        assertEquals(mine, list.getAdapter().getCount());
        // getView with a null convertView inflates row 1 afresh through the adapter, so it can be
        // read without the list laying it out; the finish time is expected with a newline between
        // date and time.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("2026-11-30\n18:00:00", text(row, R.id.item_finishTime));
        assertEquals("2150.00", text(row, R.id.item_totalIncome));
        assertEquals("215", text(row, R.id.item_totalIntegral));
        assertEquals("1000.00", text(row, R.id.item_outstandIncome));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
