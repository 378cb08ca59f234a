/*
 * Drives the 店铺注册 form of StoreMgtActivity end to end against the in-process Backend state. Each
 * test starts from fresh backend data, opens the store home and its market list, then opens the
 * form and waits until the manager store has loaded. Tests fill fields through the shared Screens
 * and StoreScreens helpers and tap confirm. They then check either the toast and the account the
 * Backend now holds under the new store number, or the toast that each failing check shows. The
 * form's data arrives asynchronously, so steps that depend on it wait on a visible value rather
 * than asserting at once.
 */
package com.app.jt_shop.ui.storemanagement;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.ui.login.LoginActivity;
import com.app.jt_shop.ui.specialservice.ApplySpecialServiceActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.storemanagement.StoreScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 店铺注册: the setup data, the pickers, the look-ups, the form's checks and the submit. */
@RunWith(RobolectricTestRunner.class)
public class MarketRegisterFragmentTest {

    /**
     * Both fields are set afresh in setUp for each test; form is the root view of the register
     * fragment and is replaced whenever openForm runs again.
     */
    private StoreMgtActivity activity;
    private View form;

    @Before
    public void setUp() {
        // The backend is reset before the activity opens, so everything the home and the form load
        // comes from the fresh state.
        freshBackend();
        activity = openStoreMgt();
        // Waits for the home page's first market list load before opening the form; a later test
        // checks this same list's row count after a registration.
        marketList(activity);
        openForm();
    }

    /** Opens 店铺注册 from the store home, once its setup data and manager store have come. */
    private void openForm() {
        click(activity.findViewById(R.id.store_home_register));
        form = page(activity, MarketRegisterFragment.class).getView();
        // The customer number shows JT100001 only once the manager store has loaded, so every test
        // begins reading or filling the form after that point.
        waitUntil(() -> "JT100001".equals(text(form, R.id.store_customerNo)));
    }

    private MaterialSpinner spinner(int id) {
        return form.findViewById(id);
    }

    /** Fills every field so that the form passes its checks (for China: an ID card number). */
    private void fillForm(String identity) {
        type(activity, R.id.store_logPwd, "abc123");
        type(activity, R.id.store_confirmLogPwd, "abc123");
        type(activity, R.id.store_name, "金天新店");
        type(activity, R.id.store_realName, "赵六");
        type(activity, R.id.store_IdentityNum, identity);
        type(activity, R.id.store_mobile, "13600136000");
        type(activity, R.id.store_email, "zhao@example.com");
        type(activity, R.id.store_payPwd, "112233");
        type(activity, R.id.store_confirmPayPwd, "112233");
        click(form.findViewById(R.id.store_agree));
    }

    @Test
    public void newStoreIsRegisteredListedAndCanLogIn() {
        // Before any input the form shows the new store number JT100004, the logged-in store as
        // manager, China, and 体验店 as the join type.
        assertEquals("JT100004", text(form, R.id.store_NO));
        assertEquals("JT100001", text(form, R.id.store_managerStoreNo));
        assertEquals("金天历下店", text(form, R.id.store_managerStoreName));
        assertEquals("中国", text(form, R.id.store_country));
        assertEquals("体验店", text(form, R.id.store_joinType));
        // Switching the join type to 专营店 is what the saved joinType "2" and shopType below
        // reflect.
        pickSpinner(spinner(R.id.store_joinType), "专营店");
        // For China the address row opens the region picker; pickRegion taps province, city and
        // county in turn and asserts the dialog has closed.
        click(form.findViewById(R.id.store_address));
        pickRegion("浙江省", "杭州市", "西湖区");
        assertEquals("浙江省杭州市西湖区", text(form, R.id.store_address));
        fillForm("370102199001011234");
        click(form.findViewById(R.id.store_reg_confirm));
        waitForToast("店铺JT100004注册成功");

        // Reads the account straight from Backend state, so these asserts check what the submit
        // sent rather than what the form displays.
        JSONObject store = user("JT100004");
        assertEquals("2", store.getString("joinType"));
        assertEquals("专营店", store.getString("shopType"));
        assertEquals("JT100001", store.getString("manager"));
        assertEquals("JT100001", store.getString("service"));
        assertEquals("1", store.getString("region"));
        assertEquals("人民币", store.getString("currency"));
        assertEquals("西湖区", store.getJSONObject("personal").getString("area"));
        MarketRegisterFragment register = (MarketRegisterFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MarketRegisterFragment.class.getName());
        // After a successful submit the form leaves the back stack; the null case covers the
        // fragment already being gone when it was looked up.
        waitUntil(() -> register == null || !register.isAdded());
        ListView list = activity.findViewById(R.id.market_lv);
        // The home list reloads with the new store as its third row.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("JT100004", text(row(list, 2), R.id.market_No));

        // A separate LoginActivity shows that the login password typed in the form was saved; the
        // activity finishing counts as a successful login.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_name, "JT100004");
        type(login, R.id.login_password, "abc123");
        click(login.findViewById(R.id.login_btn));
        waitUntil(login::isFinishing);
    }

    @Test
    public void twoJoinTypesSetUpTheFormWithTheFirstShown() {
        // Removing the third join type from the backend before reopening leaves two; the first,
        // 微营店, becomes the shown join type, and store_selectMarket shows 专营店.
        Backend.state().getJSONArray("joinTypes").remove(2);
        // Back pops the form, so openForm builds it again from the altered data.
        activity.onBackPressed();
        openForm();
        assertEquals("微营店", text(form, R.id.store_joinType));
        assertEquals("专营店", text(form, R.id.store_selectMarket));
    }

    @Test
    public void abroadStoreTakesItsCountryAndTheShownJoinTypeAndOpensTheSpecialServiceOffer() {
        // Gives the first account in Backend state the ZA0110 right with value 1; with it, the
        // test expects the special service offer after registering.
        Backend.state().getJSONArray("users").getJSONObject(0).getJSONObject("rights").put("ZA0110", 1);
        // A country other than China swaps the region picker for a free-text address and the ID
        // card field for the social ID field.
        pickSpinner(spinner(R.id.store_country), "韩国");
        assertEquals(View.VISIBLE, form.findViewById(R.id.store_address_others).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.store_address).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.store_socialID).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.store_identity).getVisibility());
        type(activity, R.id.store_address_others, "首尔江南区");
        // The abroad store takes the passport-style number M12345678 where the China cases use an
        // ID card number.
        fillForm("M12345678");
        click(form.findViewById(R.id.store_reg_confirm));
        waitForToast("店铺JT100004注册成功");

        JSONObject store = user("JT100004");
        // The saved joinType is "5", the one shown, not the 专营店 picked in another test; province
        // stays empty because no region was picked.
        assertEquals("5", store.getString("joinType"));
        assertEquals("200", store.getJSONObject("personal").getString("country"));
        assertEquals("韩元", store.getString("currency"));
        assertEquals("首尔江南区", store.getJSONObject("personal").getString("address"));
        assertEquals("", store.getJSONObject("personal").getString("province"));
        // The offer appears as a dialog after the toast; waiting for its agree button ensures the
        // dialog taken is the offer and not an earlier one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.special_service_agree) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.findViewById(R.id.special_service_agree));
        // Agreeing starts ApplySpecialServiceActivity and finishes the store management activity.
        assertNotNull(next(activity, ApplySpecialServiceActivity.class));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondMarketStoreIsServedByTheNewestFirstMarketStore() {
        // Picking 小微专营店 reloads the customer number to JT100002; the saved region "2" and service
        // JT100002 then show that this store serves the new one.
        pickSpinner(spinner(R.id.store_selectMarket), "小微专营店");
        waitUntil(() -> "JT100002".equals(text(form, R.id.store_customerNo)));
        click(form.findViewById(R.id.store_address));
        pickRegion("山东省", "济南市", "历下区");
        fillForm("370102199001011234");
        click(form.findViewById(R.id.store_reg_confirm));
        waitForToast("店铺JT100004注册成功");
        JSONObject store = user("JT100004");
        assertEquals("2", store.getString("region"));
        assertEquals("JT100002", store.getString("service"));
    }

    @Test
    public void eachCheckOfTheFormRefusesWithItsMessage() {
        // The account count taken here is compared at the end to show that no refused submit
        // created an account.
        int users = Backend.state().getJSONArray("users").size();
        // Each row types one value, submits and expects one toast, so the table fixes the order of
        // the form's checks; every earlier field is already valid when the next check fires. For
        // example, once the login password is set, the empty confirm field gives 登录密码输入不一致, and
        // only a matching confirm moves on to 请输入店铺名称. A special character in store_address_others
        // is refused even for China, and emptying that field returns to the pay password check.
        Object[][] steps = {
                {R.id.store_logPwd, "", "请输入登录密码"},
                {R.id.store_logPwd, "abc<1", "登录密码不能含有特殊字符"},
                {R.id.store_logPwd, "abc123", "登录密码输入不一致"},
                {R.id.store_confirmLogPwd, "abc124", "登录密码输入不一致"},
                {R.id.store_confirmLogPwd, "abc123", "请输入店铺名称"},
                {R.id.store_name, "金天新店", "请输入真实姓名"},
                {R.id.store_realName, "赵六", "请输入证件号"},
                {R.id.store_IdentityNum, "37010219", "证件号长度有误"},
                {R.id.store_IdentityNum, "370102199013011234", "请输入格式正确的证件号"},
                {R.id.store_IdentityNum, "370102199001011234", "请输入电话号码"},
                {R.id.store_mobile, "12345", "电话号码输入错误"},
                {R.id.store_mobile, "13600136000", "请输入交易密码"},
                {R.id.store_address_others, "城区<1>", "所在地不能含有特殊字符"},
                {R.id.store_address_others, "", "请输入交易密码"},
                {R.id.store_payPwd, "11%22", "交易密码不能含有特殊字符"},
                {R.id.store_payPwd, "112233", "交易密码输入不一致"},
                {R.id.store_confirmPayPwd, "112233", "请阅读并选中示例商城特许专营店铺政策"},
        };
        for (Object[] step : steps) {
            type(activity, (Integer) step[0], (String) step[1]);
            click(form.findViewById(R.id.store_reg_confirm));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // The passport option changes the number checks: M1234 is too short, and lower-case
        // letters are refused.
        click(form.findViewById(R.id.store_passport));
        type(activity, R.id.store_IdentityNum, "M1234");
        click(form.findViewById(R.id.store_reg_confirm));
        assertEquals("证件号长度有误", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.store_IdentityNum, "m12345678");
        click(form.findViewById(R.id.store_reg_confirm));
        assertEquals("证件号只能输入大写字母和数字", ShadowToast.getTextOfLatestToast());
        assertEquals(users, Backend.state().getJSONArray("users").size());
    }

    @Test
    public void refusedSubmitShowsTheBackendsMessageAndStaysOnTheForm() {
        // Adds a copy of JT100003 renamed JT100004 and without manager or developer, so the number
        // the form proposes is already taken in Backend state.
        JSONObject taken = (JSONObject) user("JT100003").clone();
        taken.put("loginName", "JT100004");
        taken.remove("manager");
        taken.remove("developer");
        Backend.state().getJSONArray("users").add(taken);
        click(form.findViewById(R.id.store_address));
        pickRegion("山东省", "济南市", "历下区");
        fillForm("370102199001011234");
        click(form.findViewById(R.id.store_reg_confirm));
        waitForToast("店铺编号JT100004已被注册，请重新进入注册页面");
        // After the refusal the confirm button is still enabled, the form stays shown, and the
        // existing account keeps its realName 王强.
        assertTrue(form.findViewById(R.id.store_reg_confirm).isEnabled());
        assertTrue(page(activity, MarketRegisterFragment.class).isVisible());
        assertEquals("王强", user("JT100004").getString("realName"));
    }

    @Test
    public void policyRowOpensTheFranchisePolicyAndBackReturnsToTheForm() {
        click(form.findViewById(R.id.goPolicy));
        StoreMgtPolicyFragment policy = page(activity, StoreMgtPolicyFragment.class);
        WebView content = policy.getView().findViewById(R.id.store_policy_content);
        // The policy HTML reaches the WebView asynchronously, so the test waits for the last
        // loadDataWithBaseURL call before checking that its data starts with the policy heading.
        waitUntil(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.startsWith("<p>特许专营店铺政策"));
        // The first ImageButton in the toolbar is taken as its navigation button; tapping it
        // removes the policy page and shows the form again.
        click(find(policy.getView().findViewById(R.id.toolbar), ImageButton.class));
        assertFalse(policy.isAdded());
        assertTrue(page(activity, MarketRegisterFragment.class).isVisible());
    }
}
