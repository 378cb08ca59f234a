/*
 * Lists the user's online remittances, and opens the add and comparison screens. onCreateView
 * binds the views, registers this fragment with the event bus and reads the cached user.
 * onLazyInitView runs the first fetch and sets up retry, and a "payStatus" event fetches the list
 * again. The two buttons post a StartBrotherEvent, which RechargeActivity turns into a start()
 * call, so those screens open over the whole recharge screen and not inside the pager. Event
 * registration lasts from onCreateView to onDestroyView.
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
import com.app.jt_shop.bean.OnlineRemittanceBean;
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

/**
 * 在线汇款
 */
public class OnlineRemittanceFragment extends BaseFragment {

    @BindView(R.id.online_search_et)
    EditText onlineSearchEt;
    @BindView(R.id.online_add)
    LinearLayout onlineAdd;
    @BindView(R.id.online_compare)
    LinearLayout onlineCompare;
    @BindView(R.id.online_lv)
    ListView onlineLv;
    Unbinder unbinder;
    /**
     * Unlike in the comparison fragment, the status view is bound by ButterKnife here.
     */
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    ACache aCache;
    UserBean userBean;

    public static OnlineRemittanceFragment newInstance() {
        return new OnlineRemittanceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_remittance, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers for the "payStatus" event so the list reloads after a payment; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
        aCache = ACache.get(_mActivity);
        // The first data entry's login name is the only user value sent, so the cached user must
        // have at least one data entry.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // This is the first fetch. It runs when the lazy-init hook fires, not while the view is
        // being created.
        getOnlineRemittance();
        multipleStatusView.setOnRetryClickListener(view -> getOnlineRemittance());
    }

    /**
     * This is public and is also called by payStatus. Each call reassigns the subscription field.
     */
    public void getOnlineRemittance() {
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.Remittance.list");
        params.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        // The signature is taken over the map filled so far, so it is added after every other
        // parameter.
        params.put("sign", RopUtils.signString(params, "YOUR_SIGN_SECRET"));

        subscription = RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() ->
                        multipleStatusView.showLoading()
                )
                .subscribe(result -> {
                    multipleStatusView.showContent();
                    OnlineRemittanceBean onlineRemittanceBean = JSON.parseObject(result, OnlineRemittanceBean.class);
                    if (onlineRemittanceBean.getResultCode() == 200) {
                        // An empty detail list prints as "[]" and shows the empty view, so the
                        // list keeps whatever adapter it had.
                        if (!onlineRemittanceBean.getResult().getListDetail().toString().equals("[]")) {
                            onlineLv.setAdapter(new OnlineRemittanceAdapter(_mActivity, onlineRemittanceBean));
                        } else {
                            multipleStatusView.showEmpty();
                        }
                    } else {
                        // A response whose code is not 200 shows the error view, the same as a
                        // failed request.
                        multipleStatusView.showError();
                    }
                }, throwable -> {
                    multipleStatusView.showError();
                    throwable.printStackTrace();
                });
    }

    /**
     * Only events posted with the "payStatus" tag arrive here. They are handled on the posting
     * thread and their content is ignored.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "payStatus")
    public void payStatus(EventCenter eventCenter) {
        getOnlineRemittance();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering comes before unbind, so a late "payStatus" event cannot touch the status
        // view after unbind has cleared it.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Both buttons share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.online_add, R.id.online_compare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.online_add:
                //在线汇款
                EventBus.getDefault().post(new StartBrotherEvent(
                        OnlineRemittanceAddFragment.newInstance()));
                break;
            case R.id.online_compare:
                //在线汇款对照
                EventBus.getDefault().post(new StartBrotherEvent(
                        OnlineRemittanceCompareFragment.newInstance()));
                break;
        }
    }
}
