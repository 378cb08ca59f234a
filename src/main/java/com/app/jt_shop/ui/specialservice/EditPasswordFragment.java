/*
 * A fragment with a form for changing the account's special password. onCreateView inflates and
 * binds the views and sets up the toolbar. onLazyInitView loads the cached user record, and the
 * confirm image's click handler reads that record. The handler validates the three fields, builds
 * a signed request, sends it and reacts to the reply. onDestroyView cancels any pending request
 * before releasing the view bindings.
 */
package com.app.jt_shop.ui.specialservice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.SpecialServiceEditPasswordBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

public class EditPasswordFragment extends BaseFragment {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.ss_password)
  EditText ssPassword;
  @BindView(R.id.ss_new_password)
  EditText ssNewPassword;
  @BindView(R.id.ss_confirm_new_password)
  EditText ssConfirmNewPassword;
  @BindView(R.id.ss_password_confirm)
  ImageView ssPasswordConfirm;

  /**
   * Returned by ButterKnife.bind in onCreateView and released exactly once in onDestroyView.
   */
  Unbinder unbinder;
  ACache aCache;
  /**
   * Filled in onLazyInitView and read by onViewClicked for the customer ID and login name.
   */
  UserBean userBean;

  public static EditPasswordFragment newInstance() {
    return new EditPasswordFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_edit_password, container, false);
    // Binding must come before the toolbar calls below, since the bound fields are null until
    // then.
    unbinder = ButterKnife.bind(this, view);
    aCache = ACache.get(_mActivity);
    toolbar.setTitle("修改特聘密码");
    _mActivity.setSupportActionBar(toolbar);
    _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The toolbar's back arrow pops this fragment off the stack.
    toolbar.setNavigationOnClickListener(v -> pop());
    return view;
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // The user record is parsed from the JSON string cached under Constant.USERINFO.
    userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
  }

  /**
   * Runs seven checks in order on trimmed text. The first failure shows one error toast and
   * returns, so no request is sent. Leading and trailing spaces are ignored, so "  abc123 " counts
   * as the 6-character "abc123".
   */
  @OnClick(R.id.ss_password_confirm)
  public void onViewClicked() {
    if (ssPassword.getText().toString().trim().equals("")) {
      Toasty.error(_mActivity, "请输入原特聘密码", Toast.LENGTH_SHORT).show();
      return;
    }
    if (ssNewPassword.getText().toString().trim().equals("")) {
      Toasty.error(_mActivity, "请输入新特聘密码", Toast.LENGTH_SHORT).show();
      return;
    }
    // Length is measured after trimming: "abc12 " becomes "abc12", which has 5 characters and is
    // rejected.
    if (ssNewPassword.getText().toString().trim().length() < 6) {
      Toasty.error(_mActivity, "新密码限制最短6个字符", Toast.LENGTH_SHORT).show();
      return;
    }
    if (ssNewPassword.getText().toString().trim().equals(ssPassword.getText().toString().trim())) {
      Toasty.error(_mActivity, "原密码与新密码一致", Toast.LENGTH_SHORT).show();
      return;
    }
    if (!RegEx.verifySpecialCharacters(ssNewPassword.getText().toString().trim())) {
      Toasty.error(_mActivity, "新密码不能输入特殊字符", Toast.LENGTH_SHORT).show();
      return;
    }
    // The confirmation field is checked only after the new password has passed every rule above.
    if (ssConfirmNewPassword.getText().toString().trim().equals("")) {
      Toasty.error(_mActivity, "请再一次输入新特聘密码", Toast.LENGTH_SHORT).show();
      return;
    }
    if (!ssNewPassword.getText().toString().trim().equals(ssConfirmNewPassword.getText().toString().trim())) {
      Toasty.error(_mActivity, "两次特聘密码输入不一致", Toast.LENGTH_SHORT).show();
      return;
    }
    // Request parameters go into one map. The sign entry is computed from the map as filled so
    // far, so every other parameter must be put before it.
    Map<String, String> map = Maps.newHashMap();
    map.put("appKey", "YOUR_APP_KEY");
    map.put("v", "1.0");
    map.put("format", "json");
    map.put("method", "rop.account.password");
    // The customer ID comes from the first entry of the cached user data.
    map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
    map.put("passWord", ssPassword.getText().toString().trim());
    map.put("xinPassword", ssNewPassword.getText().toString().trim());
    map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
    // The subscription is stored in the field so onDestroyView can cancel it. Progress is shown on
    // subscribe and dismissed in both the success and error callbacks.
    subscription = RetrofitFactory.getInstance()
        .serviceProvider(map)
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(() -> showProgress())
        .subscribe(s -> {
          dismissProgress();
          SpecialServiceEditPasswordBean specialServiceEditPasswordBean = JSON.parseObject(s, SpecialServiceEditPasswordBean.class);
          // Only resultCode 200 with type "1" counts as success. A 200 reply with any other type
          // is reported as a wrong password, and any other code as a service error.
          if (specialServiceEditPasswordBean.getResultCode() == 200) {
            if (specialServiceEditPasswordBean.getResult().getType().equals("1")) {
              // On success, a log entry with the customer ID and login name is recorded before the
              // toast, and the fragment then closes itself.
              addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：" + userBean.getResult().getData().get(0).getLoginName() + "修改特聘密码成功");
              Toasty.success(_mActivity, "特聘密码修改成功", Toast.LENGTH_SHORT).show();
              pop();
            } else {
              Toasty.error(_mActivity, "密码错误，修改失败", Toast.LENGTH_SHORT).show();
            }
          } else {
            Toasty.error(_mActivity, "服务异常", Toast.LENGTH_SHORT).show();
          }
        }, e -> {
          dismissProgress();
          showError(e);
        });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancelling first keeps a late reply from reaching the views that unbind is about to null.
    if (subscription != null) {
      subscription.unsubscribe();
    }
    unbinder.unbind();
  }
}
