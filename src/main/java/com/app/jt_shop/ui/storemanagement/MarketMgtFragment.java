/*
 * Shows the logged-in customer's stores in a list with loading, empty and error states, and
 * carries out the row actions the adapter posts over EventBus. onCreateView binds the views and
 * registers the fragment on the bus. The first fetch runs after lazy init, and the retry button
 * and a "shopRegister" event repeat it. Each parsed response replaces marketMgtBean, and a
 * non-empty one also gets a new adapter. The "marketOperation" and "storeUnReg" handlers index
 * into that bean by row position. Every request is a signed parameter map sent through
 * RetrofitFactory and composed with RxSchedulers.applySchedulers.
 */
package com.app.jt_shop.ui.storemanagement;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.FunBean;
import com.app.jt_shop.bean.MarketMgtBean;
import com.app.jt_shop.bean.StatusBean;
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

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MarketMgtFragment extends BaseFragment {
    @BindView(R.id.market_lv)
    ListView marketLv;
    @BindView(R.id.market_search)
    LinearLayout marketSearch;
    Unbinder unbinder;
    MarketMgtBean marketMgtBean;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    ACache aCache;
    UserBean userBean;
    MarketMgtAdapter marketMgtAdapter;
    /**
     * Bound to the looper of the thread that creates the fragment. It runs only the delayed first
     * fetch, and onDestroyView empties its queue.
     */
    Handler handler = new Handler();

    public static MarketMgtFragment newInstance() {
        return new MarketMgtFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_mgt, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        aCache = ACache.get(_mActivity);
        // userBean is read once per created view and used later by unRegisterStore for the
        // operation log. getMarketInfo re-reads the cache on each fetch, so the two can differ if
        // the cached user changes in between.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load is delayed by 200 ms after lazy init instead of starting right away; it
        // is removed in onDestroyView if the view goes first.
        handler.postDelayed(() -> {
            getMarketInfo();
        }, 200);
        // Retry repeats the same fetch. That fetch shows the loading view on subscribe and ends in
        // content, empty or error again.
        multipleStatusView.setOnRetryClickListener(view -> {
            getMarketInfo();
        });
    }

    public void getMarketInfo() {
        // The customerID comes from the first data entry of the cached user. The cache must hold a
        // user with at least one data entry, or this method throws before any request is made.
        UserBean cachedUser = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.MarketManagement");
        map.put("customerID", cachedUser.getResult().getData().get(0).getCustomerID());
        map.put("userLogin", "");
        // RopUtils.signString receives the map as it stands here, after the other parameters are
        // in and before the sign entry itself is added.
        map.put("sign", RopUtils.signString(map, "YOUR_SIGN_SECRET"));

        // The Subscription goes into the shared subscription field. getFun and unRegisterStore
        // overwrite that field too, so it holds only the latest request.
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> multipleStatusView.showLoading())
                .subscribe(s -> {
                    multipleStatusView.showContent();
                    marketMgtBean = JSON.parseObject(s, MarketMgtBean.class);
                    if (marketMgtBean.getResultCode() == 200) {
                        // An empty java.util.List prints as "[]", so this test separates an empty
                        // result from a non-empty one. An empty result shows the empty view and
                        // creates no adapter.
                        if (!marketMgtBean.getResult().toString().equals("[]")) {
                            marketMgtAdapter = new MarketMgtAdapter(_mActivity, marketMgtBean);
                            marketLv.setAdapter(marketMgtAdapter);
                        } else {
                            multipleStatusView.showEmpty();
                        }
                    } else {
                        // A resultCode other than 200 and any request failure both end in the
                        // error view, whose retry button calls this method again.
                        multipleStatusView.showError();
                    }
                }, throwable -> {
                    multipleStatusView.showError();
                });
    }


    @OnClick(R.id.market_search)
    public void onViewClicked() {
        // Opening the search screen is left to whichever subscriber handles StartBrotherEvent.
        // This fragment only posts the new MarketMgtSearchFragment.
        EventBus.getDefault().post(new StartBrotherEvent(MarketMgtSearchFragment.newInstance()));
    }

    /**
     * Handles the adapter's purchase-search link. ThreadMode.POST runs this on the posting thread,
     * here the click's UI thread.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "marketOperation")
    public void marketOperation(EventCenter eventCenter) {
        getFun(eventCenter.getPosition());
    }

    private void getFun(int position) {
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.account.fun");
        map.put("customerID", marketMgtBean.getResult().get(position).getI());
        map.put("sign", RopUtils.signString(map, "YOUR_SIGN_SECRET"));
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    // Both the success and error paths call dismissProgress first, so the progress
                    // shown on subscribe is always closed. A non-200 resultCode just closes it
                    // with no message.
                    dismissProgress();
                    FunBean funBean = JSON.parseObject(s, FunBean.class);
                    if (funBean.getResultCode() == 200) {
                        new MaterialDialog.Builder(_mActivity)
                                .iconRes(R.drawable.checkpoint_titleico)
                                .limitIconToDefaultSize()
                                .title("进货查询")
                                .titleColor(Color.parseColor("#999999"))
                                .content("当期二次进货   " + funBean.getResult().getFUN04() + "\n\n" + "当月二次进货   " + funBean.getResult().getFUN04())
                                .contentGravity(GravityEnum.CENTER)
                                .contentColor(Color.parseColor("#000000"))
                                .positiveColor(Color.parseColor("#0099ff"))
                                .negativeColor(Color.parseColor("#0099ff"))
                                .positiveText("确定")
                                .show();
                    }
                }, throwable -> {
                    dismissProgress();
                });
    }

    /**
     * Runs after the user confirms in the adapter's dialog. The flag posted there, the entry's H
     * parsed to an int, becomes customerID. The raw Map lets that Integer sit among the String
     * values.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "storeUnReg")
    public void unRegisterStore(EventCenter eventCenter) {
        Map map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.Unregister");
        map.put("customerID", eventCenter.getFlag());
        map.put("sign", RopUtils.signString(map, "YOUR_SIGN_SECRET"));

        subscription = RetrofitFactory.getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    dismissProgress();
                    StatusBean statusBean = JSON.parseObject(s, StatusBean.class);
                    if (statusBean.getResultCode() == 200) {
                        // Success needs both resultCode 200 and a result code of "1". Otherwise a
                        // toast shows either the server's message or the generic
                        // service-unavailable text, and the list stays unchanged.
                        if (statusBean.getResult().getCode().equals("1")) {
                            // addLog reads the store's Y field from the bean at the event's
                            // position, so it must run before that entry is removed below.
                            addLog //添加操作日志
                                    (userBean.getResult().getData().get(0).getCustomerID()
                                            , userBean.getResult().getData().get(0).getLoginName()
                                            , "android：删除店铺，登录账户：" + userBean.getResult().getData().get(0).getLoginName() + "，删除：" + marketMgtBean.getResult().get(eventCenter.getPosition()).getY());
                            Toasty.success(_mActivity, "删除店铺成功", Toast.LENGTH_SHORT).show();
                            // Removing from the list the adapter reads and then notifying updates
                            // the rows without a refetch. For example, removing position 2 of 5
                            // leaves 4 rows, and the old positions 3 and 4 become 2 and 3, which
                            // the next getView binds into the listeners.
                            marketMgtBean.getResult().remove(eventCenter.getPosition());
                            marketMgtAdapter.notifyDataSetChanged();
                        } else {
                            Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toasty.error(_mActivity, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    dismissProgress();
                    // After dismissing the progress, a failed request is handed to the base
                    // class's showError with the throwable.
                    showError(throwable);
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending delayed first fetch, so it cannot run against the views that the next
        // line unbinds.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Any "shopRegister" event triggers a full refetch, which replaces the bean and, for a
     * non-empty result, the adapter.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "shopRegister")
    public void operation(EventCenter eventCenter) {
        getMarketInfo();
    }
}
