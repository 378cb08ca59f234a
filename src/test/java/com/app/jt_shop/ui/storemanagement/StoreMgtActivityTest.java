/*
 * Checks the pages StoreMgtActivity opens from its home tiles (details, edit and service market),
 * each against freshly reset Backend state with the logged-in store JT100001. Each test taps a
 * tile, fetches the page fragment by its class-name tag through StoreScreens.page, and waits for
 * its data to appear. It then compares the visible text and, after a save, the account stored in
 * Backend state.
 */
package com.app.jt_shop.ui.storemanagement;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.storemanagement.StoreScreens.*;
import static org.junit.Assert.*;

/** 店铺管理's own pages: 查看详情, 编辑, 服务市场. */
@RunWith(RobolectricTestRunner.class)
public class StoreMgtActivityTest {

    private StoreMgtActivity activity;

    @Before
    public void setUp() {
        freshBackend();
        activity = openStoreMgt();
    }

    @Test
    public void detailsShowMyStoreMasked() {
        click(activity.findViewById(R.id.store_home_detail));
        View detail = page(activity, StoreMgtDetailFragment.class).getView();
        // Details load asynchronously; a non-empty store number marks the load as done.
        waitUntil(() -> !text(detail, R.id.store_detail_no).isEmpty());
        assertEquals("JT100001", text(detail, R.id.store_detail_no));
        assertEquals("张明", text(detail, R.id.store_user));
        assertEquals("中国", text(detail, R.id.store_detail_country));
        assertEquals("历下区", text(detail, R.id.store_detail_county));
        // The ID and mobile are expected masked: the ID keeps its first six and last four of 18
        // characters, and the mobile keeps its first seven, with four stars.
        assertEquals("370102********1234", text(detail, R.id.store_detail_identify));
        assertEquals("1380013****", text(detail, R.id.store_detail_mobile));
        assertEquals("JT100000", text(detail, R.id.store_detail_mgtNo));
    }

    @Test
    public void editedNameAndRegionShowOnHomeAndInTheDetails() {
        click(activity.findViewById(R.id.store_home_edit));
        StoreMgtEditFragment edit = page(activity, StoreMgtEditFragment.class);
        // Waits until the saved region has loaded, so the edit starts from the stored data.
        waitUntil(() -> text(edit.getView(), R.id.store_edit_address).equals("山东省济南市历下区"));
        type(activity, R.id.store_edit_nickname, "金天泉城店");
        click(edit.getView().findViewById(R.id.store_edit_address));
        pickRegion("浙江省", "杭州市", "西湖区");
        assertEquals("浙江省杭州市西湖区", text(edit.getView(), R.id.store_edit_address));
        click(edit.getView().findViewById(R.id.store_edit_save));
        waitForToast("编辑成功");
        // A successful save closes the edit page; the home page and the stored account then carry
        // the new name and county.
        waitUntil(() -> !edit.isAdded());

        assertEquals("金天泉城店", text(activity.findViewById(R.id.fl_container), R.id.store_home_nickname));
        assertEquals("浙江省杭州市西湖区", text(activity.findViewById(R.id.fl_container), R.id.store_home_address));
        JSONObject me = user("JT100001");
        assertEquals("金天泉城店", me.getString("nickName"));
        assertEquals("西湖区", me.getJSONObject("personal").getString("area"));

        // Reopening details shows that the new region was saved in its three parts: province, city
        // and county.
        click(activity.findViewById(R.id.store_home_detail));
        View detail = page(activity, StoreMgtDetailFragment.class).getView();
        waitUntil(() -> !text(detail, R.id.store_detail_province).isEmpty());
        assertEquals("浙江省", text(detail, R.id.store_detail_province));
        assertEquals("杭州市", text(detail, R.id.store_detail_city));
        assertEquals("西湖区", text(detail, R.id.store_detail_county));
    }

    @Test
    public void editRefusesAnEmptyOrSpecialName() {
        click(activity.findViewById(R.id.store_home_edit));
        StoreMgtEditFragment edit = page(activity, StoreMgtEditFragment.class);
        // Any non-empty address marks the page as loaded before the name checks run.
        waitUntil(() -> !text(edit.getView(), R.id.store_edit_address).isEmpty());
        type(activity, R.id.store_edit_nickname, "");
        click(edit.getView().findViewById(R.id.store_edit_save));
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.store_edit_nickname, "金天<店>");
        click(edit.getView().findViewById(R.id.store_edit_save));
        assertEquals("店铺名称不能含有特殊字符", ShadowToast.getTextOfLatestToast());
        // Neither refused save changed the stored nickname.
        assertEquals("金天历下店", user("JT100001").getString("nickName"));
    }

    @Test
    public void serviceMarketListsTheStoresIServeByMarket() {
        click(activity.findViewById(R.id.store_home_service));
        ListView list = page(activity, StoreServiceFragment.class).getView().findViewById(R.id.store_service_lv);
        waitUntil(() -> list.getAdapter() != null);
        // Two stores are served. Each row's number carries hearts, one for the first and two for
        // the second, and the address joins province, city and county.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("JT100002❤", text(row(list, 0), R.id.service_No));
        assertEquals("山东省济南市历城区", text(row(list, 0), R.id.service_address));
        assertEquals("JT100003❤❤", text(row(list, 1), R.id.service_No));
    }
}
