/*
 * Checks the special-service login screen and the screen for setting a special password against
 * the backend state. Each test edits the first backend user's fields and rights before the screen
 * opens, then reads toasts, the next started activity and that user record to see what the screen
 * decided. setUp stores "2" under Constant.isVoucher, so the home opened after a successful login
 * has its seven base tabs.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.utils.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.specialservice.Home.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpecialServiceLoginActivityTest {

    /**
     * The same object the backend updates, which is why the password assertions can read results
     * back from it after a request.
     */
    private JSONObject user;
    private JSONObject rights;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        user = Backend.state().getJSONArray("users").getJSONObject(0);
        rights = user.getJSONObject("rights");
        ACache.get(RuntimeEnvironment.getApplication()).put(Constant.isVoucher, "2");
    }

    private static List<String> titleTexts(SpecialServiceActivity home) {
        return titles(home).stream().map(t -> t.getText().toString()).collect(Collectors.toList());
    }

    @Test
    public void theRightSpecialPasswordOpensTheHomeWithItsTabs() {
        SpecialServiceLoginActivity login = Robolectric.setupActivity(SpecialServiceLoginActivity.class);
        assertEquals(LOGIN, Home.text(login.findViewById(android.R.id.content), R.id.ss_login_username));
        type(login, R.id.ss_login_password, "123123");
        click(login.findViewById(R.id.ss_login));
        waitForToast("密码不正确");
        type(login, R.id.ss_login_password, "6668#8");
        click(login.findViewById(R.id.ss_login));
        waitForToast("特聘密码不能输入特殊字符");
        // Neither refusal closes the screen.
        assertFalse(login.isFinishing());

        type(login, R.id.ss_login_password, SPECIAL_PASSWORD);
        click(login.findViewById(R.id.ss_login));
        // A successful login finishes this screen and starts the home, which next() picks up.
        waitUntil(login::isFinishing);
        SpecialServiceActivity home = next(login, SpecialServiceActivity.class);
        idleFor(100);
        assertEquals(Arrays.asList("特聘服务", "店铺注册", "费用管理", "进货账户", "费用账户", "专项进货", "积分账户"),
                titleTexts(home));
        // Seven titles and seven pager pages, so every title has a page.
        assertEquals(7, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The login is also recorded in the backend's log list.
        assertTrue(Backend.state().getJSONArray("logs").toJSONString().contains("特聘登录成功"));

        // three vouchers or more bring the bills tab
        SpecialServiceActivity withBills = open("3");
        // With "3" the bills tab is added eighth, at index 7, after the seven base tabs.
        assertEquals("票据", titleTexts(withBills).get(7));
        assertEquals(8, ((ViewPager) withBills.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void withoutASpecialPasswordOneIsSetFirst() {
        // No stored special password and a ZA0111 of -1 make the screen send the user to set one.
        user.remove("specialPassword");
        rights.put("ZA0111", -1);
        SpecialServiceLoginActivity login = Robolectric.setupActivity(SpecialServiceLoginActivity.class);
        type(login, R.id.ss_login_password, "123456");
        click(login.findViewById(R.id.ss_login));
        waitForToast("特聘密码还没有设置，请设置");
        SetSpecialPasswordActivity set = next(login, SetSpecialPasswordActivity.class);

        // Five characters fail the minimum length of six before the character check runs.
        type(set, R.id.ss_password, "55667");
        click(set.findViewById(R.id.ss_password_confirm));
        waitForToast("新密码限制最短6个字符");
        type(set, R.id.ss_password, "55667#");
        click(set.findViewById(R.id.ss_password_confirm));
        waitForToast("特聘密码不能含有特殊字符");
        type(set, R.id.ss_password, "556677");
        type(set, R.id.ss_confirm_password, "556678");
        click(set.findViewById(R.id.ss_password_confirm));
        waitForToast("两次密码不一致");
        // Failed attempts leave the stored password unset.
        assertNull(user.getString("specialPassword"));

        type(set, R.id.ss_confirm_password, "556677");
        click(set.findViewById(R.id.ss_password_confirm));
        waitForToast("特聘密码设置成功，请重新登录");
        assertTrue(set.isFinishing());
        // The backend stores the MD5 of the new password and moves ZA0111 from -1 to 1.
        assertEquals(MD5.md5("556677"), user.getString("specialPassword"));
        assertEquals(1, rights.getIntValue("ZA0111"));

        // The same login screen, still open behind the set screen, now accepts the new password.
        type(login, R.id.ss_login_password, "556677");
        click(login.findViewById(R.id.ss_login));
        waitUntil(login::isFinishing);
        next(login, SpecialServiceActivity.class);
    }

    @Test
    public void theStandingDecidesWhatTheLoginScreenDoes() {
        // below the director level: told so, and the screen closes
        rights.put("ZA0112", 0);
        SpecialServiceLoginActivity below = Robolectric.setupActivity(SpecialServiceLoginActivity.class);
        waitForToast("您已经申请特聘但未达到主任级别哦");
        // The screen stays open right after the toast and closes within the next second.
        assertFalse(below.isFinishing());
        idleFor(1000);
        assertTrue(below.isFinishing());

        // an application under review without a special password: sent to set one
        rights.put("ZA0112", 1);
        rights.put("ZA0110", 2);
        rights.put("ZA0111", -1);
        user.remove("specialPassword");
        SpecialServiceLoginActivity review = Robolectric.setupActivity(SpecialServiceLoginActivity.class);
        waitForToast("请先设置特聘密码");
        // The set screen is started only after a delay, not together with the toast.
        assertNull(shadowOf(review).getNextStartedActivity());
        idleFor(1000);
        next(review, SetSpecialPasswordActivity.class);
        // Unlike the first case, the login screen stays open behind it.
        assertFalse(review.isFinishing());
    }
}
