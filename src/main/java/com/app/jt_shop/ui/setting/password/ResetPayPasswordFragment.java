/*
 * Lets the signed-in user change the pay password. A submit click reads the cached user info,
 * validates the three fields in the same order as the login-password screen, builds a signed
 * request map with hashed passwords and hands it to the presenter. On success it logs the change,
 * shows the server's message and pops back to the menu, leaving the cache untouched.
 */
package com.app.jt_shop.ui.setting.password;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.utils.MD5;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

public class ResetPayPasswordFragment extends BaseFragment implements PasswordContract.View{


    ACache aCache;
    PasswordContract.Presenter mPresenter;
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.paypwd_old)
    EditText paypwdOld;
    @BindView(R.id.paypwd_new)
    EditText paypwdNew;
    @BindView(R.id.paypwd_new_confirm)
    EditText paypwdNewConfirm;
    @BindView(R.id.paypwd_submit)
    LinearLayout paypwdSubmit;

    /**
     * Filled on each submit click, not on view creation; showOperationStatus relies on it, which
     * holds because a status only arrives after a click sent a request.
     */
    UserBean userBean;

    public static ResetPayPasswordFragment newInstance() {
        Bundle args = new Bundle();
        ResetPayPasswordFragment fragment = new ResetPayPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_pay_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(getContext());
        // The presenter sets mPresenter through setPresenter before any submit click.
        new PasswordPresenter(this);
        toolbar.setTitle("修改二级密码");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Pops back to the menu fragment instead of finishing the activity.
        toolbar.setNavigationOnClickListener(v -> pop());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.paypwd_submit)
    public void onViewClicked() {
        // Expects cached user info with at least one data entry; the first entry supplies the
        // customer id and login name.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        // Stops at the first failing check, all on trimmed text; for example, old 123456 with new
        // 123456 passes the emptiness and length checks and fails on equality.
        if (paypwdOld.getText().toString().trim().equals("")){
            Toasty.error(getContext(),"请输入原始密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (paypwdNew.getText().toString().trim().equals("")){
            Toasty.error(getContext(),"请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (paypwdNew.getText().toString().trim().length() < 6) {
            Toasty.error(_mActivity, "新密码限制最短6个字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (paypwdNew.getText().toString().trim().equals(paypwdOld.getText().toString().trim())) {
            Toasty.error(_mActivity, "原密码与新密码一致", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegEx.verifySpecialCharacters(paypwdNew.getText().toString().trim())) {
            Toasty.error(_mActivity, "新密码不能含有特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (paypwdNewConfirm.getText().toString().trim().equals("")){
            Toasty.error(getContext(),"请确认新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!paypwdNew.getText().toString().trim().equals(paypwdNewConfirm.getText().toString().trim())){
            Toasty.error(getContext(),"新密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Same layout as the login-password request; only the method name differs.
        Map<String,Object> map = Maps.newHashMap();
        map.put("appKey", "00001");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method","rop.user.updateTrandPassword");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        // Only MD5 hashes of the trimmed passwords are sent.
        map.put("oldPassword", MD5.md5(paypwdOld.getText().toString().trim()));
        map.put("xinPassword", MD5.md5(paypwdNew.getText().toString().trim()));
        // Signed before sign is added, so signString sees just the seven request entries.
        map.put("sign", RopUtils.signString(map, "YOUR_ROP_SECRET"));
        mPresenter.changePayPwd(map);
    }

    @Override
    public void setPresenter(PasswordContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showOperationStatus(StatusBean bean) {
        // Code 1 in the result marks the change accepted; the presenter already required result
        // code 200.
        if (bean.getResult().getCode().equals("1")){
            addLog(userBean.getResult().getData().get(0).getCustomerID(),userBean.getResult().getData().get(0).getLoginName(),"android："+userBean.getResult().getData().get(0).getLoginName()+"修改二密码成功");
            Toasty.success(getContext(),bean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
            // Returns to the password menu after success; a failure keeps the form open for
            // another attempt.
            pop();
        }else{
            Toasty.error(getContext(),bean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press to the default handling.
        return false;
    }
}
