/*
 * Tests the fee-account tab of the special-service home and its withdrawal page. The fee wallet is
 * the backend wallet of customer 10001 with iop "1". The tab shows its balance and records. A
 * withdrawal lowers the balance, reloads the tab, and adds a pending record on top. Refused
 * withdrawals must leave the wallet untouched.
 */
package com.app.jt_shop.ui.specialservice;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.ui.setting.bankcard.BankCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.specialservice.Home.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ProfitAccountFragmentTest {

    private SpecialServiceActivity home;
    private ProfitAccountFragment fees;
    private ListView list;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        home = open("2");
        // Opens the tab by its title and waits until the page is visible and resumed.
        fees = tab(home, "费用账户", ProfitAccountFragment.class);
        list = fees.getView().findViewById(R.id.profit_lv);
        // The record list's adapter is set after the load, so rows are read only after that.
        waitUntil(() -> list.getAdapter() != null);
    }

    private static JSONObject feeWallet() {
        // Wallets are told apart by owner and iop. This one is the fee account (iop "1").
        for (Object o : Backend.state().getJSONArray("wallets")) {
            JSONObject w = (JSONObject) o;
            if ("10001".equals(w.getString("customerID")) && "1".equals(w.getString("iop"))) {
                return w;
            }
        }
        return null;
    }

    private ProfitAccountCashFragment openCash() {
        click(fees.getView().findViewById(R.id.profit_cash));
        return top(home, ProfitAccountCashFragment.class);
    }

    private void withdraw(String amount) {
        // The cash page sits on the home's stack, so its fields are found through the activity.
        type(home, R.id.cash_money, amount);
        click(home.findViewById(R.id.cash_confirm));
    }

    @Test
    public void balanceRecordsAndAWithdrawal() {
        assertEquals("￥ 3560.00", text(fees, R.id.profit_balance));
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("服务费", text(row, R.id.commission_paymentinfo));
        assertEquals("已通过", text(row, R.id.commission_auditstatus));

        ProfitAccountCashFragment cash = openCash();
        assertEquals(LOGIN, text(cash, R.id.cash_No));
        assertEquals("提现", text(cash, R.id.cash_payType));
        // A balance of 3560.00 minus 200 is shown as "￥ 3360.00". A -200.00 record with pending
        // status is then listed first, making two records.
        withdraw("200");
        waitForToast("提现成功");
        waitUntil(() -> !cash.isAdded());
        // the page reloads on the withdrawal
        waitUntil(() -> "￥ 3360.00".equals(text(fees, R.id.profit_balance)));
        assertEquals(2, list.getAdapter().getCount());
        row = list.getAdapter().getView(0, null, list);
        assertEquals("-200.00", text(row, R.id.commission_paymentmoney));
        assertEquals("未审核", text(row, R.id.commission_auditstatus));
        assertEquals("3360.00", feeWallet().getString("ENABLEDMONEY"));
    }

    @Test
    public void withdrawalsThatAreRefused() {
        ProfitAccountCashFragment cash = openCash();
        // Refused in turn: below 100 (99.99), more than two decimals (1.234), and one cent above
        // the 3560.00 balance (3560.01).
        withdraw("99.99");
        waitForToast("金额必须大于100元");
        withdraw("1.234");
        waitForToast("请输入正确的金额");
        withdraw("3560.01");
        waitForToast("余额不足");

        // without a bank card the bank-card screen opens
        JSONArray cards = Backend.state().getJSONArray("bankCards");
        // Removes this customer's cards, so the next valid withdrawal is sent to the bank-card
        // screen.
        cards.removeIf(c -> "10001".equals(((JSONObject) c).getString("customerID")));
        withdraw("200");
        waitForToast("没有银行卡，请添加！");
        // The bank-card list opens while the cash page stays on the stack. The wallet keeps
        // 3560.00 and its single record.
        next(home, BankCardActivity.class);
        assertTrue(cash.isAdded());
        assertEquals("3560.00", feeWallet().getString("OPTP"));
        assertEquals(1, feeWallet().getJSONArray("willertDetailed").size());
    }
}
