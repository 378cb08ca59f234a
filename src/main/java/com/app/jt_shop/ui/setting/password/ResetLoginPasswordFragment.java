/*
 * Lets the signed-in user change the login password. The login name and customer id come from the
 * cached user info, read when the view is created. A submit click validates the three fields,
 * builds a signed request map with hashed passwords and hands it to the presenter. On success it
 * clears the cache and relaunches the app's entry activity.
 */
package com.app.jt_shop.ui.setting.password;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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

public class ResetLoginPasswordFragment extends BaseFragment implements PasswordContract.View {

    PasswordContract.Presenter mPresenter;

    ACache aCache;
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loginpwd_storeNO)
    TextView loginpwdStoreNO;
    @BindView(R.id.loginpwd_old)
    EditText loginpwdOld;
    @BindView(R.id.loginpwd_new)
    EditText loginpwdNew;
    @BindView(R.id.loginpwd_new_confirm)
    EditText loginpwdNewConfirm;
    @BindView(R.id.loginpwd_submit)
    LinearLayout loginpwdSubmit;

    /**
     * Parsed once in onCreateView and reused for the request and the success log, including after
     * the cache is cleared.
     */
    UserBean userBean;

    public static ResetLoginPasswordFragment newInstance() {
        Bundle args = new Bundle();
        ResetLoginPasswordFragment fragment = new ResetLoginPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_login_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(getContext());
        // The presenter registers itself through setPresenter, which fills mPresenter before any
        // click can submit.
        new PasswordPresenter(this);
        toolbar.setTitle("修改登录密码");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Back navigation pops to the menu fragment rather than finishing the activity.
        toolbar.setNavigationOnClickListener(v -> pop());

        // Expects cached user info with at least one data entry; the first entry is the account
        // used throughout this screen.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        loginpwdStoreNO.setText(userBean.getResult().getData().get(0).getLoginName());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.loginpwd_submit)
    public void onViewClicked() {
        // Checks run in a fixed order and stop at the first failure, all on trimmed text: old
        // empty, new empty, new shorter than 6, new equal to old, special characters, confirmation
        // empty, confirmation mismatch. For example, old abc123 with new abc12 fails on length
        // before equality is ever checked.
        if (loginpwdOld.getText().toString().trim().equals("")){
            Toasty.error(getContext(),"请输入原始密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (loginpwdNew.getText().toString().trim().equals("")){
            Toasty.error(getContext(),"请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (loginpwdNew.getText().toString().trim().length() < 6) {
            Toasty.error(_mActivity, "新密码限制最短6个字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (loginpwdNew.getText().toString().trim().equals(loginpwdOld.getText().toString().trim())) {
            Toasty.error(_mActivity, "原密码与新密码一致", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegEx.verifySpecialCharacters(loginpwdNew.getText().toString().trim())) {
            Toasty.error(_mActivity, "新密码不能输入特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (loginpwdNewConfirm.getText().toString().trim().equals("")){
            Toasty.error(getContext(),"请确认新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!loginpwdNew.getText().toString().trim().equals(loginpwdNewConfirm.getText().toString().trim())){
            Toasty.error(getContext(),"新密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String,Object> map = Maps.newHashMap();
        map.put("appKey", "00001");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method","rop.user.updateLoginPassword");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        // Only MD5 hashes of the trimmed passwords are sent.
        map.put("oldPassword", MD5.md5(loginpwdOld.getText().toString().trim()));
        map.put("xinPassword", MD5.md5(loginpwdNew.getText().toString().trim()));
        // signString runs before sign is added, so the map it receives holds only the seven
        // request entries.
        map.put("sign", RopUtils.signString(map, "YOUR_ROP_SECRET"));
        mPresenter.changeLoginPwd(map);
    }



    @Override
    public void setPresenter(PasswordContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showOperationStatus(StatusBean bean) {
        // The presenter has already filtered for result code 200; code 1 inside the result marks
        // the password change itself as accepted.
        if (bean.getResult().getCode().equals("1")){

            // The cache is cleared after userBean was read, so the log below still has the account
            // values it needs.
            aCache.clear();
            addLog(userBean.getResult().getData().get(0).getCustomerID(),userBean.getResult().getData().get(0).getLoginName(),"android："+userBean.getResult().getData().get(0).getLoginName()+"修改登录密码成功");

            Intent intent = getActivity().getPackageManager()
                    .getLaunchIntentForPackage(getActivity().getPackageName());
// 清除栈中位于其上的Activity，重新打开应用入口
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            // The server's message is shown in both branches.
            Toasty.success(getContext(),bean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
        }else{
            Toasty.error(getContext(),bean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press unconsumed, so the default back handling runs.
        return false;
    }
}
