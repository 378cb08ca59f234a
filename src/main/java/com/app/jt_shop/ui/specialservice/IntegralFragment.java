/*
 * A fragment that shows a balance and a list of detail rows fetched from the server. onCreateView
 * inflates and binds the views and registers the fragment with EventBus. onLazyInitView makes the
 * first request and wires the status view's retry button to repeat it. Each request switches the
 * status view through loading, then content, empty or error. onDestroyView cancels the pending
 * request and releases the bindings.
 */
package com.app.jt_shop.ui.specialservice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.ElectronicBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class IntegralFragment extends BaseFragment {

  @BindView(R.id.integral_lv)
  ListView integralLv;
  @BindView(R.id.multiple_status_view)
  MultipleStatusView multipleStatusView;
  @BindView(R.id.integral_balance)
  TextView integralBalance;
  Unbinder unbinder;
  ACache aCache;

  public static IntegralFragment newInstance() {
    return new IntegralFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_integral, container, false);
    unbinder = ButterKnife.bind(this, view);
    aCache = ACache.get(_mActivity);
    EventBus.getDefault().register(this);
    return view;
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    getIntegralInfo();
    multipleStatusView.setOnRetryClickListener(l -> getIntegralInfo());
  }

  /**
   * Re-reads the cached user record on every call, so a retry uses whatever login data is
   * currently cached.
   */
  public void getIntegralInfo() {
    UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
    Map<String, String> map = Maps.newHashMap();
    map.put("appKey", "YOUR_APP_KEY");
    map.put("v", "1.0");
    map.put("format", "json");
    map.put("method", "rop.wallert.list");
    map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
    map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
    map.put("iop", "3");
    map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
    subscription = RetrofitFactory.getInstance()
        .serviceProvider(map)
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(() -> multipleStatusView.showLoading())
        .subscribe(s -> {
          // Content is shown as soon as any reply arrives; the checks below may then switch to the
          // empty or error state.
          multipleStatusView.showContent();
          ElectronicBean electronicBean = JSON.parseObject(s, ElectronicBean.class);
          if (electronicBean.getResultCode() == 200) {
            // The balance is shown after a "￥ " prefix. A value of 120.5 would display as "￥
            // 120.5".
            integralBalance.setText("￥ " + electronicBean.getResult().getPa().getOPTP());
            // The detail list counts as empty when its string form is exactly "[]". The balance
            // text is set before this check either way.
            if (electronicBean.getResult().getWillertDetailed().toString().equals("[]")) {
              multipleStatusView.showEmpty();
            } else {
              // Each successful non-empty reply gets a fresh adapter built from the whole parsed
              // reply.
              integralLv.setAdapter(new PurchaseAdapter(_mActivity, electronicBean));
            }
          } else {
            multipleStatusView.showError();
          }
        }, e -> {
          // A failed call shows the same error state as a reply with a code other than 200. From
          // there the retry listener can request again.
          multipleStatusView.showError();
          e.printStackTrace();
        });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A reply still on its way would reach the views cleared below.
    if (subscription != null) {
      subscription.unsubscribe();
    }
    unbinder.unbind();
  }
}
