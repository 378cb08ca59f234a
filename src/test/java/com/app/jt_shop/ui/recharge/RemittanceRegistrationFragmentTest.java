/*
 * Drives the 汇款登记 tab of the recharge hub: its list, the add form's checks and submission, and
 * what happens when the backend refuses the form or the serial number. openRegistrations switches
 * tabs and waits for a row count. openAdd opens the form and waits until it is usable or refused,
 * and confirm, pickBank and the pickers fill it in. openRegistrations sets the hub and list fields
 * that the other helpers read, so it must run first in each test.
 */
package com.app.jt_shop.ui.recharge;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;

import de.mrapp.android.bottomsheet.BottomSheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.recharge.RechargeScreens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RemittanceRegistrationFragmentTest {

    private RechargeActivity hub;
    private RemittanceRegistrationFragment list;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
    }

    private static JSONArray registrations() {
        return Backend.state().getJSONArray("registrations");
    }

    /** The hub on its 汇款登记 tab, with the list loaded. */
    private void openRegistrations(int rows) {
        hub = openHub();
        TabLayout tabs = view(shown(hub, RechargeFragment.class), R.id.tab);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        list = shown(hub, RemittanceRegistrationFragment.class);
        // rows is the count expected for this account; the seed holds two registrations but the
        // list shows one.
        waitUntil(() -> rows(list.regLv) == rows);
    }

    /** The add screen through the list's button, with its form loaded. */
    private RemittanceRegistrationAddFragment openAdd() {
        int toasts = ShadowToast.shownToastCount();
        click(view(list, R.id.reg_add));
        RemittanceRegistrationAddFragment add = shown(hub, RemittanceRegistrationAddFragment.class);
        // The form loads from the backend, so this waits until either confirm turns enabled or a
        // toast reports the failed load. Counting toasts first keeps an older toast from ending
        // the wait.
        waitUntil(() -> add.regConfirm.isEnabled() || ShadowToast.shownToastCount() > toasts);
        return add;
    }

    /** Confirms and answers the toast it shows. */
    private static String confirm(RemittanceRegistrationAddFragment add) {
        // In these tests every press of confirm ends in a toast, success included, so the latest
        // toast after the count grows is the answer.
        int toasts = ShadowToast.shownToastCount();
        click(add.regConfirm);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the bank at that place of the sheet. */
    private static void pickBank(RemittanceRegistrationAddFragment add, int bank) {
        click(add.regCompanyBank);
        // The bank picker is a BottomSheet shown as the latest dialog, and its first TextView is
        // the title.
        BottomSheet sheet = (BottomSheet) ShadowDialog.getLatestDialog();
        assertEquals("选择开户行", ((android.widget.TextView) first(sheet.getWindow().getDecorView(),
                android.widget.TextView.class)).getText().toString());
        ListView banks = first(sheet.getWindow().getDecorView(), ListView.class);
        int position = 2 * bank; // a divider follows each bank
        // Bank 2 is clicked at position 4, bank 1 at 2 and bank 0 at 0; the item id comes from the
        // adapter so that the click reports what a touch would.
        banks.performItemClick(null, position, banks.getItemIdAtPosition(position));
        // The idle lets the sheet close and the form update before the caller reads its fields.
        idleFor(10);
    }

    @Test
    public void listsMyRegistrations() {
        openRegistrations(1);
        ListView lv = list.regLv;
        assertEquals("JT100001(张明)", row(lv, 0, R.id.reg_shopNo));
        assertEquals("确定", row(lv, 0, R.id.reg_status));
        assertEquals("13800138000", row(lv, 0, R.id.reg_mobile));
        // Amounts show with ￥ and a space, and times show without seconds.
        assertEquals("￥ 5000", row(lv, 0, R.id.reg_moneyNum));
        assertEquals("￥ 5000", row(lv, 0, R.id.reg_confirmMoneyNum));
        assertEquals("货款", row(lv, 0, R.id.reg_capitalType));
        assertEquals("人民币", row(lv, 0, R.id.reg_currency));
        assertEquals("王芳", row(lv, 0, R.id.reg_confirmer));
        assertEquals("2026-11-28 10:15", row(lv, 0, R.id.reg_registrationTime));
        assertEquals("2026-11-29 14:00", row(lv, 0, R.id.reg_confirmTime));
    }

    @Test
    public void addRegistrationChecksEachFieldThenAppearsInTheList() {
        // This extra bank has a tail number with brackets; picked as entry 2 of the sheet, it must
        // be refused for its special characters.
        Backend.state().getJSONArray("remittanceBanks")
                .add(new JSONObject().fluentPut("za0101", "测试银行").fluentPut("za0109", "(888)"));
        openRegistrations(1);
        RemittanceRegistrationAddFragment add = openAdd();
        assertEquals("新增汇款登记", add.toolbar.getTitle().toString());
        // The form fills in a new serial number, the shop code and the currency by itself.
        assertEquals("HK000003", add.regNum.getText().toString());
        assertEquals("JT100001", add.regShopNo.getText().toString());
        assertEquals("人民币", add.regCurrency.getText().toString());

        // Confirm stops at the first bad field, so each step below puts one field right and
        // expects the message for the next one.
        assertEquals("请选择公司汇款银行", confirm(add));
        pickBank(add, 2);
        assertEquals("(888)", add.regBankLast5.getText().toString());
        assertEquals("汇款银行不能含有特殊字符", confirm(add));
        pickBank(add, 1);
        assertEquals("中国建设银行济南泉城支行", add.regCompanyBank.getText().toString());
        assertEquals("70456", add.regBankLast5.getText().toString());
        // Empty, negative and a lone dot all fail as not an amount, while a leading plus fails the
        // special-character check instead.
        for (String amount : new String[]{"", "-1", "."}) {
            add.regRemittanceAmount.setText(amount);
            assertEquals("请输入正确的汇款金额", confirm(add));
        }
        add.regRemittanceAmount.setText("+5");
        assertEquals("汇款金额不能含有特殊字符", confirm(add));
        add.regRemittanceAmount.setText("1500.5");
        assertEquals("请选择时间", confirm(add));

        click(add.regRemittanceDate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so month 2 is March. The form joins the date with
        // the time from the following time dialog, without zero padding, giving 2026-3-5 9:7.
        date.updateDate(2026, 2, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 7);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2026-3-5 9:7", add.regRemittanceDate.getText().toString());

        assertEquals("请输入联系电话", confirm(add));
        add.regTelephone.setText("13800138000");
        // The memo is checked for special characters too; # fails, and the size of two shows that
        // nothing was saved.
        add.regMemo.setText("货款#2");
        assertEquals("备注不能含有特殊字符", confirm(add));
        assertEquals(2, registrations().size());

        add.regMemo.setText("十二月货款");
        assertEquals("汇款登记已提交", confirm(add));
        // After a successful submit the form closes and the list reloads with the new registration
        // first.
        waitUntil(() -> !isShown(hub, RemittanceRegistrationAddFragment.class) && rows(list.regLv) == 2);
        // A new registration shows 未确定 and an empty confirmed amount after ￥ and a space, and its
        // RSTATE is stored as 2.
        assertEquals("未确定", row(list.regLv, 0, R.id.reg_status));
        assertEquals("￥ 1500.5", row(list.regLv, 0, R.id.reg_moneyNum));
        assertEquals("￥ ", row(list.regLv, 0, R.id.reg_confirmMoneyNum));
        assertEquals("2026-3-5 9:7", row(list.regLv, 0, R.id.reg_registrationTime));
        // Index 2 is the saved record, after the two seed ones; the test never set the fund
        // category, so 货款 came from the form.
        JSONObject saved = registrations().getJSONObject(2);
        assertEquals("10001", saved.getString("customerID"));
        assertEquals("HK000003", saved.getString("SERIALNUMBER"));
        assertEquals("中国建设银行济南泉城支行", saved.getString("EXCHANGEBANK"));
        assertEquals("70456", saved.getString("TAILNUMBER"));
        assertEquals("货款", saved.getString("FUNDCATEGORY"));
        assertEquals("十二月货款", saved.getString("MEMO"));
        assertEquals(2, saved.getIntValue("RSTATE"));
    }

    @Test
    public void formRefusedByTheBackendStaysClosedOrOpen() {
        // users[0] is changed only after the list has loaded, so only the form's load sees the
        // customerID 10009.
        JSONObject user = Backend.state().getJSONArray("users").getJSONObject(0);
        openRegistrations(1);
        user.put("customerID", "10009");
        RemittanceRegistrationAddFragment add = openAdd();
        // The refused load leaves the form on screen, but with confirm and the bank picker
        // disabled.
        waitForToast("服务不可用");
        assertFalse(add.regConfirm.isEnabled());
        assertFalse(add.regCompanyBank.isEnabled());

        user.put("customerID", "10001");
        // The toolbar's first ImageButton is tapped as its navigation button, which must close the
        // form.
        click(first(add.toolbar, android.widget.ImageButton.class));
        waitUntil(() -> !isShown(hub, RemittanceRegistrationAddFragment.class));
        RemittanceRegistrationAddFragment again = openAdd();
        assertTrue(again.regConfirm.isEnabled());
        pickBank(again, 0);
        again.regRemittanceAmount.setText("800");
        // The date is typed straight into the field, skipping the pickers, and the confirm checks
        // accept it.
        again.regRemittanceDate.setText("2026-3-6");
        again.regTelephone.setText("13800138000");
        // Another customer's record now holds HK000003, the serial number the form was given.
        // Submitting must then fail with the serial-number message, keep the form open and save
        // nothing; three is the two seed rows plus this one.
        registrations().add(new JSONObject().fluentPut("customerID", "10002").fluentPut("SERIALNUMBER", "HK000003"));
        assertEquals("流水号已失效，请重新登记", confirm(again));
        assertTrue(isShown(hub, RemittanceRegistrationAddFragment.class));
        assertEquals(3, registrations().size());
    }
}
