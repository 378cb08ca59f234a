/*
 * Drives LoginActivity under Robolectric. Each test calls freshBackend, creates the screen and
 * opens the ACache bound to it, so the assertions can read what a login attempt stored. The tests
 * cover a successful login of the seeded account, a wrong password that leaves no login flag, and
 * the checks on empty fields.
 */
package com.app.jt_shop.ui.login;

import com.app.jt_shop.R;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.utils.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;
    private ACache cache;

    @Before
    public void setUp() {
        freshBackend();
        login = Robolectric.setupActivity(LoginActivity.class);
        cache = ACache.get(login);
    }

    @Test
    public void seedAccountLogsInAndCachesTheUser() {
        logIn();
        assertEquals("1", cache.getAsString(Constant.ISLOGIN));
        // The cache holds the MD5 of the typed password, not the password itself, so the expected
        // value is hashed the same way.
        assertEquals(MD5.md5(PASSWORD), cache.getAsString(Constant.MD5PASSWORD));
        assertTrue(cache.getAsString(Constant.USERINFO).contains("\"customerID\":\"10001\""));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        type(login, R.id.login_name, LOGIN);
        type(login, R.id.login_password, "000000");
        click(login.findViewById(R.id.login_btn));
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertNull(cache.getAsString(Constant.ISLOGIN));
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        // With the backend's users cleared, the test cannot depend on any account. The expected
        // toasts are the screen's own prompts, first for the missing password and then for the
        // missing store number.
        Backend.state().getJSONArray("users").clear();
        type(login, R.id.login_name, LOGIN);
        click(login.findViewById(R.id.login_btn));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_name, "");
        click(login.findViewById(R.id.login_btn));
        assertEquals("请输入店铺编号", ShadowToast.getTextOfLatestToast());
    }
}
