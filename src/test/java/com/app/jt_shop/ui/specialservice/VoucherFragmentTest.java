/*
 * Checks the bills tab, which needs the account's ZA0112 right and the home opened with "3", and
 * its two sub-pages: the bill account summary and the add-bill form. setUp waits for the bill
 * list's adapter so each test starts from loaded data. The add test walks the form's checks in the
 * order they fire, then reads the new bill back from the backend's bills array.
 */
package com.app.jt_shop.ui.specialservice;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.specialservice.Home.*;
import static com.app.jt_shop.ui.storemanagement.StoreScreens.pickSpinner;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class VoucherFragmentTest {

    private SpecialServiceActivity home;
    private VoucherFragment bills;
    private ListView list;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        // ZA0112 is raised to 3 together with open("3") so the 票据 tab is present.
        Backend.state().getJSONArray("users").getJSONObject(0).getJSONObject("rights").put("ZA0112", 3);
        home = open("3");
        bills = tab(home, "票据", VoucherFragment.class);
        list = bills.getView().findViewById(R.id.voucher_lv);
        waitUntil(() -> list.getAdapter() != null);
    }

    @Test
    public void theBillsAndTheBillAccount() {
        // The balance equals the sum of the listed bills: 120.00 now, and 120.00 + 88.80 = 208.80
        // once the add test's bill is listed.
        assertEquals("￥ 120.00", text(bills, R.id.voucher_balance));
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("办公票据", text(row, R.id.voucher_type));
        assertEquals("120.00", text(row, R.id.voucher_balance));
        assertEquals("打印纸", text(row, R.id.voucher_memo));

        click(bills.getView().findViewById(R.id.voucher_account));
        VoucherAccountFragment account = top(home, VoucherAccountFragment.class);
        ListView entries = account.getView().findViewById(R.id.voucher_account_lv);
        waitUntil(() -> entries.getAdapter() != null);
        assertEquals("1", text(account, R.id.za0104));
        assertEquals("120", text(account, R.id.za0105));
        assertEquals("1", text(account, R.id.za0106));
        assertEquals("450", text(account, R.id.za0107));
        // Each value of the last pair is the sum of the two pairs before it: 1 + 1 = 2 and 120 +
        // 450 = 570.
        assertEquals("2", text(account, R.id.za0108));
        assertEquals("570", text(account, R.id.za0109));
        assertEquals("2", text(account, R.id.za0111));
        assertEquals("3", text(account, R.id.za0112));
        assertEquals(1, entries.getAdapter().getCount());
        assertEquals("运费票据", text(entries.getAdapter().getView(0, null, entries), R.id.voucher_account_type));
    }

    @Test
    public void aBillIsAddedAfterTheFormsChecks() {
        click(bills.getView().findViewById(R.id.add_voucher));
        VoucherAddFragment add = top(home, VoucherAddFragment.class);
        View page = add.getView();
        MaterialSpinner types = page.findViewById(R.id.add_type);
        // The type list loads asynchronously; its four items include the 请选择 placeholder at index
        // 0.
        waitUntil(() -> types.getItems() != null && types.getItems().size() == 4);
        assertEquals("请选择", types.getItems().get(0));

        click(page.findViewById(R.id.add_confirm));
        waitForToast("请选择物流公司");
        pickSpinner(page.findViewById(R.id.add_logistics_company), "圆通");
        click(page.findViewById(R.id.add_confirm));
        waitForToast("请输入快递单号");
        type(home, R.id.add_logistic_No, "YT#123");
        click(page.findViewById(R.id.add_confirm));
        waitForToast("快递单号不能输入特殊字符");
        type(home, R.id.add_logistic_No, "YT20261210");
        click(page.findViewById(R.id.add_confirm));
        waitForToast("请选择类型");
        pickSpinner(types, "差旅票据");
        click(page.findViewById(R.id.add_confirm));
        waitForToast("请输入金额");
        type(home, R.id.add_balance, "0.001");
        click(page.findViewById(R.id.add_confirm));
        waitForToast("金额不能小于0.01元");
        // Clearing the shown toasts makes the next wait need a fresh toast rather than the one
        // left by 0.001.
        ShadowToast.reset();
        // A lone dot gets the same message as an amount below 0.01.
        type(home, R.id.add_balance, ".");
        click(page.findViewById(R.id.add_confirm));
        waitForToast("金额不能小于0.01元");
        // None of the refused submits reached the backend: the two seeded bills are still the only
        // ones.
        assertEquals(2, Backend.state().getJSONArray("bills").size());

        type(home, R.id.add_balance, "88.80");
        type(home, R.id.add_memo, "高铁票");
        click(page.findViewById(R.id.add_confirm));
        waitForToast("添加票据成功！");
        // After success the add page closes itself.
        waitUntil(() -> !add.isAdded());
        // the list reloads with the new bill on top
        waitUntil(() -> "￥ 208.80".equals(text(bills, R.id.voucher_balance)));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("差旅票据", text(list.getAdapter().getView(0, null, list), R.id.voucher_type));
        JSONArray all = Backend.state().getJSONArray("bills");
        // The new bill is appended last in the backend, while the list shows it first.
        JSONObject bill = all.getJSONObject(all.size() - 1);
        assertEquals("圆通", bill.getString("ZA0115"));
        assertEquals("YT20261210", bill.getString("ZA0116"));
        assertEquals(3, bill.getIntValue("ZA0101"));
        assertEquals("高铁票", bill.getString("ZA0112"));
    }
}
