/*
 * Drives the address screens against the in-memory Backend: the list in plain mode (resultFlag 0)
 * and pick mode (resultFlag 1), the add and edit form in AddressOperationActivity with its region
 * picker, deleting, switching the default, and the form's field checks. Each test acts on rows by
 * position, then waits for the list to redraw before comparing both its rows and the addresses
 * array in Backend state. The default address has active 1 and the others have -1. Its row shows
 * the selected icon and hides the delete button.
 */
package com.app.jt_shop.ui.setting.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.bean.AddressBean;
import com.app.jt_shop.widget.address.BottomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.app.jt_shop.DialogLists.*;
import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp") // every row on screen
public class AddressActivityTest {

    private AddressActivity list;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        list = open("0");
    }

    private static AddressActivity open(String resultFlag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)
                .putExtra("resultFlag", resultFlag);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        // Loading is asynchronous. The wait ends once the adapter exists and every item it holds
        // has a child view, so looking rows up by position works.
        waitUntil(() -> activity.addressAdapter != null && rows(activity).getChildCount() == activity.addressAdapter.getCount());
        return activity;
    }

    private static ListView rows(AddressActivity activity) {
        return activity.findViewById(R.id.address_listview);
    }

    private static View row(AddressActivity activity, int position, int id) {
        // getChildAt covers only rows that have been laid out, and the tall screen set in Config
        // lays out every row.
        return rows(activity).getChildAt(position).findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static JSONArray addresses() {
        return Backend.state().getJSONArray("addresses");
    }

    /** Picks the names one level after another in the region picker that is showing. */
    private static void pickRegion(String... names) {
        // The ListView is fetched once and reused, so each click must refill it with the next
        // level: province, then city, then area.
        ListView options = listIn(showing(BottomDialog.class).getWindow().getDecorView());
        for (String name : names) {
            for (int i = 0; i < options.getAdapter().getCount(); i++) {
                // A name with no matching item is skipped without failing, and the mismatch shows
                // up only in later assertions.
                if (name.equals(options.getAdapter().getItem(i))) {
                    // Only the position and id are passed, because no row view is needed to drive
                    // the click.
                    options.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    private static int icon(View imageView) {
        // Reads which drawable resource the icon was created from, which tells the selected icon
        // from the unselected one.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheCustomersAddressesWithTheDefaultMarked() {
        assertEquals(2, rows(list).getChildCount());
        assertEquals("张明", text(row(list, 0, R.id.address_receivername)));
        assertEquals("13800138000", text(row(list, 0, R.id.address_mobile)));
        assertEquals("山东省济南市历下区泉城路100号", text(row(list, 0, R.id.address_content)));
        // The default row shows the selected icon and has no delete button, while the other row
        // can be deleted.
        assertEquals(R.drawable.editpage_selected_btn, icon(row(list, 0, R.id.address_isactive_iv)));
        assertEquals(View.GONE, row(list, 0, R.id.address_delete).getVisibility());
        assertEquals("江苏省南京市玄武区中山路8号", text(row(list, 1, R.id.address_content)));
        assertEquals(R.drawable.editpage_unselected_btn, icon(row(list, 1, R.id.address_isactive_iv)));
        assertEquals(View.VISIBLE, row(list, 1, R.id.address_delete).getVisibility());
    }

    @Test
    public void addsADefaultAddressThroughTheRegionPicker() {
        click(list.findViewById(R.id.address_add));
        AddressOperationActivity add = next(list, AddressOperationActivity.class);
        type(add, R.id.address_receiver, "王芳");
        type(add, R.id.address_mobile, "13700137000");
        type(add, R.id.address_detail, "香港中路9号");
        click(add.findViewById(R.id.address_content));
        pickRegion("山东省", "青岛市", "市南区");
        assertEquals("山东省青岛市市南区", text(add.findViewById(R.id.address_content)));
        // Ticking address_isactive makes the new address the default, so the former default drops
        // to -1.
        click(add.findViewById(R.id.address_isactive));
        click(add.findViewById(R.id.address_finish));
        waitUntil(add::isFinishing);
        // The new address is appended as the third row and the third entry in the array.
        waitUntil(() -> rows(list).getChildCount() == 3);

        JSONObject added = addresses().getJSONObject(2);
        assertEquals("10001", added.getString("customerID"));
        assertEquals("王芳", added.getString("receivername"));
        assertEquals("青岛市", added.getString("city"));
        assertEquals("市南区", added.getString("area"));
        assertEquals("1", added.getString("active"));
        assertEquals("-1", addresses().getJSONObject(0).getString("active"));
        assertEquals("山东省青岛市市南区香港中路9号", text(row(list, 2, R.id.address_content)));
        assertEquals(R.drawable.editpage_selected_btn, icon(row(list, 2, R.id.address_isactive_iv)));
        assertEquals(R.drawable.editpage_unselected_btn, icon(row(list, 0, R.id.address_isactive_iv)));
    }

    @Test
    public void editsAnAddressFromItsRow() {
        click(row(list, 1, R.id.address_edit));
        AddressOperationActivity edit = next(list, AddressOperationActivity.class);
        assertEquals("编辑地址", edit.toolbar.getTitle().toString());
        assertEquals("李华", text(edit.findViewById(R.id.address_receiver)));
        // The form splits the address: the region shows here and the street goes into
        // address_detail.
        assertEquals("江苏省南京市玄武区", text(edit.findViewById(R.id.address_content)));
        type(edit, R.id.address_mobile, "13911112222");
        type(edit, R.id.address_detail, "北京东路1号");
        click(edit.findViewById(R.id.address_finish));
        waitUntil(edit::isFinishing);
        waitUntil(() -> text(row(list, 1, R.id.address_mobile)).equals("13911112222"));

        // Editing replaces the address in place: there are still two addresses, the edited one
        // keeps active -1, and the first stays the default.
        assertEquals(2, addresses().size());
        JSONObject edited = addresses().getJSONObject(1);
        assertEquals("北京东路1号", edited.getString("street"));
        assertEquals("南京市", edited.getString("city"));
        assertEquals("-1", edited.getString("active"));
        assertEquals("1", addresses().getJSONObject(0).getString("active"));
    }

    @Test
    public void deletesAnAddressAfterConfirming() {
        click(row(list, 1, R.id.address_delete));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button of the confirm dialog sends the delete.
        click(confirm.getActionButton(DialogAction.POSITIVE));
        waitUntil(() -> rows(list).getChildCount() == 1);

        assertEquals(1, addresses().size());
        // Address 2 was removed, and addressID 1, the default, remains.
        assertEquals("1", addresses().getJSONObject(0).getString("addressID"));
        // The only address left may be deleted too.
        assertEquals(View.VISIBLE, row(list, 0, R.id.address_delete).getVisibility());
    }

    @Test
    public void makesAnotherAddressTheDefault() {
        // Tapping address_isactive_ll on a row makes that address the default. The array swaps the
        // active values and leaves the street as it was.
        click(row(list, 1, R.id.address_isactive_ll));
        waitUntil(() -> icon(row(list, 1, R.id.address_isactive_iv)) == R.drawable.editpage_selected_btn);

        assertEquals("-1", addresses().getJSONObject(0).getString("active"));
        assertEquals("1", addresses().getJSONObject(1).getString("active"));
        assertEquals("中山路8号", addresses().getJSONObject(1).getString("street"));
        assertEquals(R.drawable.editpage_unselected_btn, icon(row(list, 0, R.id.address_isactive_iv)));
        assertEquals(View.VISIBLE, row(list, 0, R.id.address_delete).getVisibility());
        assertEquals(View.GONE, row(list, 1, R.id.address_delete).getVisibility());
    }

    @Test
    public void addFormRefusesEmptyOrIllFormedFields() {
        click(list.findViewById(R.id.address_add));
        AddressOperationActivity add = next(list, AddressOperationActivity.class);
        View finish = add.findViewById(R.id.address_finish);
        // Each step fills one more field, and the finish tap must then refuse with the next
        // message. This shows the checks run in the order receiver, region, mobile, detail. A
        // 20-character receiver gets the same message as an empty one.
        String[][] steps = {
                // field, text, message of the refusal
                {"", "", "请输入收货人"},
                {"receiver", "王芳王芳王芳王芳王芳王芳王芳王芳王芳王芳", "请输入收货人"},
                {"receiver", "王芳!", "收货人不能输入特殊字符"},
                {"receiver", "王芳", "请选择地址"},
                {"region", "", "联系方式不能为空"},
                {"mobile", "137001", "联系方式不能少于7个字符"},
                {"mobile", "1370013700#", "联系方式不能输入特殊字符"},
                {"mobile", "13700137000", "请输入详情地址"},
                {"detail", "香港中路<9>号", "详情地址不能输入特殊字符"},
        };
        // A step with an empty field, as the first one has, matches no case and only taps finish.
        for (String[] step : steps) {
            switch (step[0]) {
                case "receiver":
                    type(add, R.id.address_receiver, step[1]);
                    break;
                case "mobile":
                    type(add, R.id.address_mobile, step[1]);
                    break;
                case "detail":
                    type(add, R.id.address_detail, step[1]);
                    break;
                case "region":
                    click(add.findViewById(R.id.address_content));
                    pickRegion("山东省", "青岛市", "市南区");
                    break;
            }
            // The toast is cleared first, so the latest toast can only come from this tap.
            ShadowToast.reset();
            click(finish);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // No step saves: the form stays open and the array still holds two addresses.
        assertFalse(add.isFinishing());
        assertEquals(2, addresses().size());
    }

    @Test
    public void pickModeReturnsTheChosenAddress() {
        AddressActivity pick = open("1");
        // In pick mode row 1 returns the 江苏 address, serialized as JSON under addressData.
        shadowOf(rows(pick)).performItemClick(1);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        AddressBean.ResultBean chosen = JSON.parseObject(
                shadowOf(pick).getResultIntent().getStringExtra("addressData"), AddressBean.ResultBean.class);
        assertEquals("2", chosen.getAddressID());
        assertEquals("江苏省", chosen.getProvince());
    }

    @Test
    public void refusedListCallShowsServiceUnavailable() {
        // With no users in the backend, the list request is refused and the refresh reports 服务不可用.
        Backend.state().getJSONArray("users").clear();
        ShadowToast.reset();
        list.onRefresh();
        waitForToast("服务不可用");
    }
}
