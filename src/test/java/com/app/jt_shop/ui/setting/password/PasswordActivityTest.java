/*
 * Tests the password settings screen for the login password and the trade (pay) password against
 * the backend's stored users[0]. Stored passwords are compared as MD5.md5 of the plain text. A
 * changed login password must end the session and work at the next login. A changed trade password
 * must be the one the order screen's payment dialog then accepts. A backend that cannot find the
 * user must surface as a service-unavailable toast.
 */
package com.app.jt_shop.ui.setting.password;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.ui.login.LoginActivity;
import com.app.jt_shop.ui.salemanagement.SaleMgtActivity;
import com.app.jt_shop.utils.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    private PasswordActivity activity;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        activity = Robolectric.setupActivity(PasswordActivity.class);
    }

    private String stored(String field) {
        // The logged-in account is the first entry of users. Its password fields hold MD5 digests.
        return Backend.state().getJSONArray("users").getJSONObject(0).getString(field);
    }

    /**
     * The confirmation is typed separately so that a mismatch can be tested.
     */
    private void submitLogin(String old, String fresh, String confirm) {
        type(activity, R.id.loginpwd_old, old);
        type(activity, R.id.loginpwd_new, fresh);
        type(activity, R.id.loginpwd_new_confirm, confirm);
        click(activity.findViewById(R.id.loginpwd_submit));
    }

    private void submitPay(String old, String fresh) {
        type(activity, R.id.paypwd_old, old);
        type(activity, R.id.paypwd_new, fresh);
        // The confirmation always equals the new pay password, so these calls test only the
        // old-password check.
        type(activity, R.id.paypwd_new_confirm, fresh);
        click(activity.findViewById(R.id.paypwd_submit));
    }

    @Test
    public void changedLoginPasswordLogsOutAndLogsInAfterwards() {
        // The login-password form shows the account's login name in its own field.
        click(activity.findViewById(R.id.reset_loginpassword));
        assertEquals(LOGIN, ((TextView) activity.findViewById(R.id.loginpwd_storeNO)).getText().toString());
        submitLogin(PASSWORD, "abc123", "abc123");
        waitForToast("修改成功");

        assertEquals(MD5.md5("abc123"), stored("password"));
        ACache cache = ACache.get(activity);
        // A successful change logs out: both cached login entries are removed.
        assertNull(cache.getAsString(Constant.ISLOGIN));
        assertNull(cache.getAsString(Constant.USERINFO));
        Intent launcher = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.app.jt_shop.ui.main.MainActivity", launcher.getComponent().getClassName());
        // The next activity is the main screen with CLEAR_TOP, which removes the screens above it.
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The backend's log array gets an entry for the change. It may come after the toast, so
        // the test polls for it.
        waitUntil(() -> Backend.state().getJSONArray("logs").toString().contains("JT100001修改登录密码成功"));

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_name, LOGIN);
        type(login, R.id.login_password, "abc123");
        click(login.findViewById(R.id.login_btn));
        waitUntil(login::isFinishing);
        // Logging in with the new password sets the cached login flag back to "1".
        assertEquals("1", cache.getAsString(Constant.ISLOGIN));
    }

    @Test
    public void loginPasswordRefusesAWrongOldOneOrAMismatchedConfirmation() {
        click(activity.findViewById(R.id.reset_loginpassword));
        submitLogin("111111", "abc123", "abc123");
        waitForToast("原密码错误");
        // A wrong old password is refused first. A good old password with a mismatched
        // confirmation is refused next. Neither changes the stored hash or the session.
        submitLogin(PASSWORD, "abc123", "abc124");
        waitForToast("新密码不一致");
        assertEquals(MD5.md5(PASSWORD), stored("password"));
        assertEquals("1", ACache.get(activity).getAsString(Constant.ISLOGIN));
    }

    @Test
    public void changedPayPasswordIsWhatOrderPaymentChecks() {
        click(activity.findViewById(R.id.reset_paypassword));
        submitPay("111111", "112233");
        waitForToast("原密码错误");
        assertEquals(MD5.md5(TRADE_PASSWORD), stored("tradePassword"));

        submitPay(TRADE_PASSWORD, "112233");
        waitForToast("修改成功");
        assertEquals(MD5.md5("112233"), stored("tradePassword"));
        // On success the pay-password fragment is removed, leaving one back-stack entry.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ResetPayPasswordFragment.class.getName()));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Paying the seed's unpaid order now takes the new trade password, not the old one.
        SaleMgtActivity orders = Robolectric.setupActivity(SaleMgtActivity.class);
        ListView rows = orders.findViewById(R.id.salemgt_lv);
        waitUntil(() -> rows.getChildCount() > 0);
        // The old trade password is now refused at payment.
        payFirstOrder(rows, TRADE_PASSWORD);
        waitForToast("交易密码错误");
        // The paid count is taken after the refused attempt, so the wait below sees exactly one
        // more paid order.
        int paidBefore = paidOrders();
        payFirstOrder(rows, "112233");
        waitUntil(() -> paidOrders() == paidBefore + 1);
    }

    private static int paidOrders() {
        // An order counts as paid when its za0110 field is "1".
        return Backend.state().getJSONArray("orders").toJavaList(JSONObject.class).stream()
                .mapToInt(order -> "1".equals(order.getString("za0110")) ? 1 : 0).sum();
    }

    private static void payFirstOrder(ListView rows, String tradePassword) {
        click(rows.getChildAt(0).findViewById(R.id.sale_order_goPay));
        // The pay button opens a dialog. The password is set on its field directly rather than
        // typed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.purchase_payment_password)).setText(tradePassword);
        click(dialog.findViewById(R.id.purchase_payment));
    }

    @Test
    public void refusedCallShowsServiceUnavailable() {
        click(activity.findViewById(R.id.reset_paypassword));
        // With users emptied, the backend cannot find the caller. The screen must show the
        // service-unavailable toast instead of a result.
        Backend.state().getJSONArray("users").clear();
        submitPay(TRADE_PASSWORD, "112233");
        waitForToast("服务不可用");
    }
}
