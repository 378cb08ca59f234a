/*
 * Lists the current customer's remittance registrations and opens the add form. onCreateView binds
 * the views, registers with the event bus and reads the cached user record. onLazyInitView then
 * fetches the list, and the same fetch runs again from the status view's retry button and whenever
 * a 'registrationStatus' event arrives. Each fetch moves the MultipleStatusView through loading
 * and then content, empty or error, and installs a fresh adapter on success. Tapping the add row
 * posts a StartBrotherEvent carrying a new RemittanceRegistrationAddFragment.
 */
package com.app.jt_shop.ui.recharge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.RemittanceRegistrationBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.eventbus.StartBrotherEvent;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RemittanceRegistrationFragment extends BaseFragment {
    @BindView(R.id.reg_search_et)
    EditText regSearchEt;
    @BindView(R.id.reg_add)
    LinearLayout regAdd;
    @BindView(R.id.reg_lv)
    ListView regLv;
    Unbinder unbinder;

    MultipleStatusView multipleStatusView;
    ACache aCache;
    /**
     * Parsed from the cached USERINFO JSON. getRemittanceRegistration takes the customer ID from
     * the first entry of its data list, so that list must not be empty.
     */
    UserBean userBean;

    public static RemittanceRegistrationFragment newInstance() {
        return new RemittanceRegistrationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remittance_registration, container, false);
        unbinder = ButterKnife.bind(this, view);
        multipleStatusView = view.findViewById(R.id.multiple_status_view);
        // Pairs with the unregister in onDestroyView, so registrationStatus events reload the list
        // only while the view exists.
        EventBus.getDefault().register(this);
        aCache = ACache.get(_mActivity);
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);

        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs on lazy initialization rather than during onCreateView; the retry
        // listener below repeats the whole request.
        getRemittanceRegistration();
        multipleStatusView.setOnRetryClickListener((View v) -> {
            getRemittanceRegistration();
        });
    }

    public void getRemittanceRegistration() {
        // sign is computed from the map as it stands when signString is called, so every other
        // parameter must be put before it.
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "00001");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.Remittanceregistration");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("sign", RopUtils.signString(map, "SIGN_SECRET_PLACEHOLDER"));

        // The resulting Subscription replaces whatever the inherited subscription field held
        // before.
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                                      .compose(RxSchedulers.applySchedulers())
                                      .doOnSubscribe(() -> {
                                          // Runs at subscription time, so the loading layout
                                          // appears before any response arrives.
                                          multipleStatusView.showLoading();
                                      })
                                      .subscribe((String result) -> {
                                          // Content is shown first and may then be replaced by the
                                          // empty or error layout below.
                                          multipleStatusView.showContent();
                                          RemittanceRegistrationBean remittanceRegistrationBean = JSON.parseObject(
                                                  result, RemittanceRegistrationBean.class);
                                          // Only result code 200 counts as success; any other code
                                          // shows the error layout even though the request itself
                                          // completed.
                                          if (remittanceRegistrationBean.getResultCode() == 200) {
                                              // Emptiness is tested by comparing the list's
                                              // toString with "[]"; an empty list shows the empty
                                              // layout and leaves the previous adapter in place.
                                              if (!remittanceRegistrationBean.getResult()
                                                                             .getRegisterlist()
                                                                             .toString()
                                                                             .equals("[]")) {
                                                  // Each success builds a new adapter over the whole
                                                  // bean, replacing the rows shown before.
                                                  RemittanceRegistrationAdapter adapter = new RemittanceRegistrationAdapter(
                                                          _mActivity, remittanceRegistrationBean);
                                                  regLv.setAdapter(adapter);
                                              } else {
                                                  multipleStatusView.showEmpty();
                                              }
                                          } else {
                                              multipleStatusView.showError();
                                          }
                                      }, throwable -> {
                                          // Network or parse failures show the error layout, whose
                                          // retry button calls getRemittanceRegistration again.
                                          multipleStatusView.showError();
                                          throwable.printStackTrace();
                                      });
    }

    @OnClick(R.id.reg_add)
    public void onViewClicked() {
        // The add form is not started here; it is posted as a StartBrotherEvent for a subscriber
        // on the default bus to open.
        EventBus.getDefault()
                .post(new StartBrotherEvent(RemittanceRegistrationAddFragment.newInstance()));
    }

    /**
     * ThreadMode.POST runs this on the posting thread, and any post with this tag re-runs the full
     * request.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "registrationStatus")
    public void registrationStatus(EventCenter eventCenter) {
        getRemittanceRegistration();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering comes before unbinding, so a registrationStatus event cannot reload the
        // list after the view fields are cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();

    }
}
