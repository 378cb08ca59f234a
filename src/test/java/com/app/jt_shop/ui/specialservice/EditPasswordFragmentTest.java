/*
 * Tests the page that changes the special-service password. The page opens from the
 * special-service home after Home.open signs in with SPECIAL_PASSWORD. Each submit types the old,
 * new and confirm fields and taps confirm. The tests check the toast and the stored MD5 in
 * users[0].specialPassword. Local checks must refuse bad input before anything reaches the
 * backend. A successful change must close the page and become the password the special-service
 * login accepts.
 */
package com.app.jt_shop.ui.specialservice;

import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.utils.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.specialservice.Home.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class EditPasswordFragmentTest {

    private SpecialServiceActivity home;
    private EditPasswordFragment edit;
    /**
     * The live users[0] object, read after each submit to see whether the stored hash changed.
     */
    private JSONObject user;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        user = Backend.state().getJSONArray("users").getJSONObject(0);
        home = open("2");
        click(home.findViewById(R.id.edit_ss_password));
        // top waits until the edit page is on the home's stack and resumed, so its fields can be
        // typed into.
        edit = top(home, EditPasswordFragment.class);
    }

    private void submit(String old, String next, String confirm) {
        type(home, R.id.ss_password, old);
        type(home, R.id.ss_new_password, next);
        type(home, R.id.ss_confirm_new_password, confirm);
        click(home.findViewById(R.id.ss_password_confirm));
    }

    @Test
    public void theOldPasswordMustMatchAndTheNewOneThenSignsIn() {
        submit("123123", "778899", "778899");
        waitForToast("密码错误，修改失败");
        assertEquals(MD5.md5(SPECIAL_PASSWORD), user.getString("specialPassword"));

        // Once the old password matches, the new hash is stored and the page removes itself.
        submit(SPECIAL_PASSWORD, "778899", "778899");
        waitForToast("特聘密码修改成功");
        waitUntil(() -> !edit.isAdded());
        assertEquals(MD5.md5("778899"), user.getString("specialPassword"));

        SpecialServiceLoginActivity login = org.robolectric.Robolectric.setupActivity(SpecialServiceLoginActivity.class);
        type(login, R.id.ss_login_password, SPECIAL_PASSWORD);
        click(login.findViewById(R.id.ss_login));
        // A fresh login screen refuses the old password and accepts the new one.
        waitForToast("密码不正确");
        type(login, R.id.ss_login_password, "778899");
        click(login.findViewById(R.id.ss_login));
        waitUntil(login::isFinishing);
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        // Each call fails one check, in order: empty old, empty new, fewer than six characters
        // ("77889" has five), same as old, a special character, empty confirmation, and mismatched
        // confirmation.
        submit("", "778899", "778899");
        waitForToast("请输入原特聘密码");
        submit(SPECIAL_PASSWORD, "", "");
        waitForToast("请输入新特聘密码");
        submit(SPECIAL_PASSWORD, "77889", "77889");
        waitForToast("新密码限制最短6个字符");
        submit(SPECIAL_PASSWORD, SPECIAL_PASSWORD, SPECIAL_PASSWORD);
        waitForToast("原密码与新密码一致");
        submit(SPECIAL_PASSWORD, "77889#", "77889#");
        waitForToast("新密码不能输入特殊字符");
        submit(SPECIAL_PASSWORD, "778899", "");
        waitForToast("请再一次输入新特聘密码");
        submit(SPECIAL_PASSWORD, "778899", "778890");
        waitForToast("两次特聘密码输入不一致");
        assertEquals(MD5.md5(SPECIAL_PASSWORD), user.getString("specialPassword"));
        // Every refusal leaves the page open.
        assertTrue(edit.isAdded());
    }
}
