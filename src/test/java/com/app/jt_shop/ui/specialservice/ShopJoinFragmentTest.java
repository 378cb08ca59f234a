/*
 * Drives the shop registration tab of the special-service home through Robolectric against the
 * backend state that freshBackend resets. Each test fills the form through small helpers, submits
 * it, and reads the outcome from toasts and from the backend's user records. setUp logs in, opens
 * the home with "2" and waits for the offered shop number, which every test reads or depends on.
 * The helpers look things up through this fragment's own view, so they only work while the pager
 * still keeps that view.
 */
package com.app.jt_shop.ui.specialservice;

import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.ui.login.LoginActivity;
import com.app.jt_shop.ui.storemanagement.StoreMgtPolicyFragment;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.specialservice.Home.*;
import static com.app.jt_shop.ui.storemanagement.StoreScreens.pickRegion;
import static com.app.jt_shop.ui.storemanagement.StoreScreens.pickSpinner;
import static com.app.jt_shop.ui.storemanagement.StoreScreens.user;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopJoinFragmentTest {

    private SpecialServiceActivity home;
    /**
     * Fetched once in setUp; its getView() turns null once the pager drops the page, as one test
     * checks.
     */
    private ShopJoinFragment join;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        home = open("2");
        join = tab(home, "店铺注册", ShopJoinFragment.class);
        // The shop number arrives in a reply after the tab opens, so waiting for it keeps later
        // typing and assertions from racing that first load.
        waitUntil(() -> !text(join, R.id.store_NO).isEmpty());
    }

    private MaterialSpinner spinner(int id) {
        return join.getView().findViewById(id);
    }

    private void pick(int id, String item) {
        pickSpinner(spinner(id), item);
    }

    private void type(int id, String text) {
        com.app.jt_shop.Screens.type(home, id, text);
    }

    /** Types the manager shop and waits for its look-up. */
    private void manager(String login, String name) {
        type(R.id.store_managerStoreNo, login);
        // Lets the delayed look-up fire after typing stops; for an unknown shop the name field
        // stays empty, so the caller passes an empty string as the expected name.
        idleFor(800);
        waitUntil(() -> name.equals(text(join, R.id.store_managerStoreName)));
    }

    private void submit(String message) {
        // Every submit must produce the given toast, and the checks fire in a fixed order, so a
        // test clears one failure before the next message can appear.
        click(join.getView().findViewById(R.id.store_reg_confirm));
        waitForToast(message);
    }

    /**
     * Valid values for every field that passes before the manager shop check, with both password
     * pairs matching.
     */
    private void fillForm() {
        type(R.id.store_logPwd, "112233");
        type(R.id.store_confirmLogPwd, "112233");
        type(R.id.store_payPwd, "445566");
        type(R.id.store_confirmPayPwd, "445566");
        type(R.id.store_name, "金天长清店");
        type(R.id.store_realName, "赵敏");
        type(R.id.store_IdentityNum, "370113199204045678");
        type(R.id.store_mobile, "13600136000");
    }

    /** Picks a province, a city and a county in the region picker. */
    private void region(String... names) {
        click(join.getView().findViewById(R.id.store_address));
        pickRegion(names);
    }

    @Test
    public void aNewShopIsRegisteredAndCanLogIn() {
        // JT100001 to JT100003 are already taken in the backend state, and the number offered is
        // JT100004.
        assertEquals("JT100004", text(join, R.id.store_NO));
        assertEquals(Arrays.asList("中国", "马来西亚", "韩国"), spinner(R.id.store_country).getItems());
        assertEquals("体验店", spinner(R.id.store_joinType).getText().toString());

        // the policy page
        click(join.getView().findViewById(R.id.goPolicy));
        StoreMgtPolicyFragment policy = top(home, StoreMgtPolicyFragment.class);
        WebView page = policy.getView().findViewById(R.id.store_policy_content);
        // The policy text loads asynchronously, so the wait is for the WebView's first
        // loadDataWithBaseURL call.
        waitUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("特许专营店铺政策"));
        home.onBackPressed();
        // Waiting for the policy page to leave lets later clicks reach the join form again.
        waitUntil(() -> !policy.isAdded());

        fillForm();
        region("山东省", "济南市", "长清区");
        assertEquals("山东省济南市长清区", text(join, R.id.store_address));
        pick(R.id.store_joinType, "专营店");
        manager("JT100001", "金天历下店");
        pick(R.id.store_selectMarket, "服务店");
        // For 服务店 the serving shop filled in is the manager shop itself, JT100001.
        waitUntil(() -> "JT100001".equals(text(join, R.id.store_customerNo)));
        // the second market is served by the newest shop of the first one
        pick(R.id.store_selectMarket, "扶持市场");
        waitUntil(() -> "JT100002".equals(text(join, R.id.store_customerNo)));
        click(join.getView().findViewById(R.id.store_agree));
        submit("店铺JT100004注册成功");

        JSONObject shop = user("JT100004");
        assertEquals("金天长清店", shop.getString("nickName"));
        // The 专营店 picked above is stored as joinType "2"; its shown text goes separately as
        // shopType, which the next test checks.
        assertEquals("2", shop.getString("joinType"));
        assertEquals("JT100001", shop.getString("manager"));
        // service holds whatever store_customerNo showed last: JT100002 after switching to 扶持市场,
        // not the JT100001 shown first.
        assertEquals("JT100002", shop.getString("service"));
        assertEquals("2", shop.getString("region"));
        assertEquals("长清区", shop.getJSONObject("personal").getString("area"));
        // the form starts again with the next number
        waitUntil(() -> "JT100005".equals(text(join, R.id.store_NO)));
        assertEquals("", text(join, R.id.store_name));

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        com.app.jt_shop.Screens.type(login, R.id.login_name, "JT100004");
        com.app.jt_shop.Screens.type(login, R.id.login_password, "112233");
        click(login.findViewById(R.id.login_btn));
        // The login screen finishing shows the new shop's number and the 112233 password from
        // fillForm are accepted.
        waitUntil(login::isFinishing);
    }

    @Test
    public void theJoinTypeSentIsTheOneShown() {
        // The join type is left alone, so the default 体验店 shown by the spinner is what must be
        // sent.
        fillForm();
        region("山东省", "济南市", "历下区");
        manager("JT100001", "金天历下店");
        pick(R.id.store_selectMarket, "服务店");
        waitUntil(() -> "JT100001".equals(text(join, R.id.store_customerNo)));
        click(join.getView().findViewById(R.id.store_agree));
        submit("店铺JT100004注册成功");
        assertEquals("体验店", user("JT100004").getString("shopType"));
    }

    @Test
    public void aCustomServiceShopKeepsTheMarketPicked() {
        fillForm();
        region("山东省", "济南市", "历下区");
        manager("JT100001", "金天历下店");
        // Switching to a custom service shop lets a shop number be typed; once its own delayed
        // look-up accepts it, a market choice appears.
        click(join.getView().findViewById(R.id.store_serviceCustom));
        type(R.id.store_serviceMarket, "JT100003");
        idleFor(800);
        waitUntil(() -> join.getView().findViewById(R.id.market_customChoice).getVisibility() == View.VISIBLE);
        pick(R.id.store_customMarket, "扶持市场");
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(join.getView().findViewById(R.id.store_agree));
        submit("店铺JT100004注册成功");
        assertEquals("JT100003", user("JT100004").getString("service"));
        assertEquals("2", user("JT100004").getString("region"));
    }

    @Test
    public void aCountryReloadThatFailsLeavesTheListsInPlace() {
        // the server no longer knows the account: rop.user.RegisteredShop answers a non-200 code
        Backend.state().getJSONArray("users").getJSONObject(0).put("customerID", "10099");
        pick(R.id.store_country, "马来西亚");
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        pick(R.id.store_joinType, "专营店");
        // The join type spinner still takes a pick, so the failed reload did not clear its items.
        assertEquals("专营店", spinner(R.id.store_joinType).getText().toString());
    }

    @Test
    public void aManagerShopTypedJustBeforeLeavingIsNotLookedUp() {
        type(R.id.store_managerStoreNo, "JT100001");
        // two tabs on, one at a time as a swipe goes, the page's view is gone
        tab(home, "费用管理", ProfitInfoFragment.class);
        tab(home, "进货账户", PurchaseFragment.class);
        assertNull(join.getView());
        // Lets the delayed look-up's time pass with no view left; the test passes as long as
        // nothing throws.
        idleFor(800);
    }

    @Test
    public void theFormsChecksAndTheCustomServiceShop() {
        submit("请输入登录密码");
        type(R.id.store_logPwd, "1122#3");
        submit("登录密码不能含有特殊字符");
        type(R.id.store_logPwd, "112233");
        type(R.id.store_confirmLogPwd, "112234");
        submit("请确认登录密码");
        fillForm();
        // 14 characters fail on length; the next value has 18 but an X among the digits, so it
        // passes length and fails on format.
        type(R.id.store_IdentityNum, "37011319920404");
        submit("证件号长度有误");
        type(R.id.store_IdentityNum, "3701131992040456X7");
        submit("请输入格式正确的证件号");
        type(R.id.store_IdentityNum, "370113199204045678");
        type(R.id.store_mobile, "136001");
        submit("电话号码输入错误");
        type(R.id.store_mobile, "13600136000");
        submit("请输入开发店铺编号");
        // An unknown manager shop leaves the name empty, which is what this call waits for, and
        // then shows its own toast.
        manager("JT100099", "");
        waitForToast("管理店铺不存在");
        manager("JT100001", "金天历下店");
        submit("请选择市场");

        // a custom service shop must be one of the manager's market
        click(join.getView().findViewById(R.id.store_serviceCustom));
        type(R.id.store_serviceMarket, "JT100099");
        idleFor(800);
        waitUntil(() -> "服务店铺不存在".equals(text(join, R.id.cus_tips)));
        submit("自定义服务编号有误");
        type(R.id.store_serviceMarket, "JT100003");
        idleFor(800);
        waitUntil(() -> text(join, R.id.cus_tips).isEmpty());

        type(R.id.store_confirmPayPwd, "445567");
        // The pay password pair is checked only after the service shop, which is why the mismatch
        // is set up here.
        submit("请确认交易密码");
        type(R.id.store_confirmPayPwd, "445566");
        submit("请阅读并选中示例公司特许专营店铺政策");

        // abroad: a free-text address and a passport of capitals and digits
        pick(R.id.store_country, "马来西亚");
        assertEquals(View.VISIBLE, join.getView().findViewById(R.id.store_address_others).getVisibility());
        assertEquals(View.GONE, join.getView().findViewById(R.id.store_address).getVisibility());
        type(R.id.store_IdentityNum, "a1234567");
        submit("证件号只能输入大写字母和数字");
        // No submit in this test got through, so no JT100004 user was created.
        assertNull(user("JT100004"));
    }
}
