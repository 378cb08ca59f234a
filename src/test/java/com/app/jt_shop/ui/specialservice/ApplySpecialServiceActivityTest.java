/*
 * Tests the special-service application form, its policy dialog, and the backend's rights record
 * for the account. Before each test the rights record is set so the account may apply and has no
 * vouchers. One test fills the form, reads the policy, submits, and checks both the stored
 * application and the rights status that moves from 1 to 2. The other walks through the form's
 * checks in order. It then shows that an account whose status is already 2 is refused by the
 * backend.
 */
package com.app.jt_shop.ui.specialservice;

import android.app.Dialog;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplySpecialServiceActivityTest {

    /**
     * The live rights object inside Backend.state(). Puts here change what the backend answers,
     * and the test reads the status the backend writes back.
     */
    private JSONObject rights;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        rights = Backend.state().getJSONArray("users").getJSONObject(0).getJSONObject("rights");
        // an account that may apply: no vouchers yet
        rights.put("ZA0110", 1);
        rights.put("ZA0112", 0);
    }

    private ApplySpecialServiceActivity open() {
        ApplySpecialServiceActivity apply = Robolectric.setupActivity(ApplySpecialServiceActivity.class);
        // The activity loads its policy text asynchronously. Waiting for it keeps the policy
        // dialog from opening empty.
        waitUntil(() -> !apply.policyContent.isEmpty());
        return apply;
    }

    @Test
    public void readingThePolicyAndSubmittingPutsTheApplicationUnderReview() {
        ApplySpecialServiceActivity apply = open();
        assertTrue(apply.policyContent.contains("特聘人员政策"));
        type(apply, R.id.apply_username, "王芳");
        type(apply, R.id.apply_phone, "13712345678");
        type(apply, R.id.apply_identity, "370102199001011234");
        click(apply.findViewById(R.id.apply_famale));
        click(apply.findViewById(R.id.apply_married));

        click(apply.findViewById(R.id.goPolicy));
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        // Closing the policy dialog ticks the agreement. The agree image then shows the selected
        // drawable, so submit needs no extra tap.
        click(policy.findViewById(R.id.apply_policy_close));
        assertFalse(policy.isShowing());
        assertEquals(R.drawable.editpage_selected_btn,
                shadowOf(((ImageView) apply.findViewById(R.id.agree_img)).getDrawable()).getCreatedFromResId());

        click(apply.findViewById(R.id.apply_confirm));
        waitForToast("申请成功");
        assertTrue(apply.isFinishing());
        // what rop.account.jurisdiction answers, and so what the drawer shows: under review
        assertEquals(2, rights.getIntValue("ZA0110"));
        // The application is stored under the customer with coded fields: ZA0101 is the name,
        // ZA0102 the gender from the female button, ZA0107 the married choice, and ZA0115 the
        // phone.
        JSONObject application = Backend.state().getJSONArray("applications").getJSONObject(0);
        assertEquals("10001", application.getString("customerID"));
        assertEquals("王芳", application.getString("ZA0101"));
        assertEquals("女", application.getString("ZA0102"));
        assertEquals("已婚", application.getString("ZA0107"));
        assertEquals("13712345678", application.getString("ZA0115"));
    }

    @Test
    public void theFormIsCheckedAndOnlyAnAccountThatMayApplyIsTaken() {
        ApplySpecialServiceActivity apply = open();
        // The checks run in this order: special characters in the name, empty phone, phone format,
        // then the policy tick.
        type(apply, R.id.apply_username, "王芳#");
        click(apply.findViewById(R.id.apply_confirm));
        waitForToast("不能含有特殊字符");
        type(apply, R.id.apply_username, "王芳");
        click(apply.findViewById(R.id.apply_confirm));
        waitForToast("手机号不能为空");
        type(apply, R.id.apply_phone, "123456");
        click(apply.findViewById(R.id.apply_confirm));
        waitForToast("手机号格式不正确");
        type(apply, R.id.apply_phone, "13712345678");
        click(apply.findViewById(R.id.apply_confirm));
        waitForToast("请阅读并选中蓝海集团特聘人员政策");
        // ticked and unticked again
        click(apply.findViewById(R.id.apply_agree));
        click(apply.findViewById(R.id.apply_agree));
        // The same toast was already shown. Resetting makes the wait below need a new one from
        // this tap.
        ShadowToast.reset();
        click(apply.findViewById(R.id.apply_confirm));
        waitForToast("请阅读并选中蓝海集团特聘人员政策");
        // getJSONArray gives null for an absent key, so nothing was stored by any refused attempt.
        assertNull(Backend.state().getJSONArray("applications"));

        // an application already under review is not taken again
        rights.put("ZA0110", 2);
        click(apply.findViewById(R.id.apply_agree));
        click(apply.findViewById(R.id.apply_confirm));
        waitForToast("申请失败，请稍后重试！");
        assertFalse(apply.isFinishing());
        assertNull(Backend.state().getJSONArray("applications"));
    }
}
