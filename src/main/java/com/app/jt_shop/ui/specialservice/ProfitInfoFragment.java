/*
 * Shows the signed-in customer's income records in a list, with a status view that switches
 * between loading, content, empty and error. onCreateView binds the views and reads the cached
 * user record. onLazyInitView then runs the request and makes the retry button repeat it.
 * getProfitInfo signs a parameter map, sends it through the shared Retrofit service and fills the
 * list from the parsed reply. onDestroyView drops any pending reply before the view fields are
 * released.
 */
package com.app.jt_shop.ui.specialservice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.ProfitInfoMgtBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.ui.profitinfomanagement.ProfitInfoAdapter;
import com.app.jt_shop.utils.RopUtils;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import java.util.Map;

public class ProfitInfoFragment extends BaseFragment {

    @BindView(R.id.profitinfo_lv)
    ListView profitinfoLv;
    Unbinder unbinder;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    /**
     * Parsed from the cached login record each time the view is created; getProfitInfo takes the
     * customer id from the first entry of its data list.
     */
    UserBean userBean;
    ACache aCache;

    String commissionMgtFlag;

    public ProfitInfoFragment() {
    }

    public static ProfitInfoFragment newInstance() {
        return new ProfitInfoFragment();
    }

   @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profit_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getProfitInfo();
        // Retry sends the same request again and replaces the stored subscription with the new
        // one.
        multipleStatusView.setOnRetryClickListener(view -> getProfitInfo());
    }

    public void getProfitInfo() {
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "00001");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.account.income");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        // The signature is computed from the entries already in the map, so it has to be added
        // last; a parameter put after this line would not be covered by it.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> multipleStatusView.showLoading())
                .subscribe(s -> {
                            // Content is shown first on any reply, then swapped for the empty or
                            // error state when the parsed reply calls for it.
                            multipleStatusView.showContent();
                            ProfitInfoMgtBean profitInfoMgtBean = JSON.parseObject(s, ProfitInfoMgtBean.class);
                            if (profitInfoMgtBean.getResultCode() == 200) {
                                // An empty result is recognised by its string form, so a reply
                                // with code 200 and result [] shows the empty state and sets no
                                // adapter.
                                if (!profitInfoMgtBean.getResult().toString().equals("[]")) {
                                    profitinfoLv.setAdapter(new ProfitInfoAdapter(_mActivity, profitInfoMgtBean));
                                } else {
                                    multipleStatusView.showEmpty();
                                }
                            } else {
                                // Any code other than 200, for example 500, shows the error state,
                                // and so does a failed request in the handler below.
                                multipleStatusView.showError();
                            }
                        }
                        ,
                        e -> multipleStatusView.showError()
                );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are cleared here, so a response still on its way is dropped first.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
