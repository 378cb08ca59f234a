/*
 * Shows the voucher account screen: a toolbar with back navigation, a header of eight summary
 * figures and a list of account entries. On lazy init it parses the cached user JSON and getInfo
 * sends a signed rop.account.systemBillList request for the first customer id. The reply drives
 * multipleStatusView: loading, then content, empty or error. When it succeeds, getInfo fills the
 * header TextViews from the result's data and hands the whole reply to a VoucherAccountAdapter.
 * onDestroyView only unbinds views.
 */
package com.app.jt_shop.ui.specialservice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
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
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.bean.VoucherAccountBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

public class VoucherAccountFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.za0104)
    TextView za0104;
    @BindView(R.id.za0108)
    TextView za0108;
    @BindView(R.id.za0105)
    TextView za0105;
    @BindView(R.id.za0109)
    TextView za0109;
    @BindView(R.id.za0106)
    TextView za0106;
    @BindView(R.id.za0111)
    TextView za0111;
    @BindView(R.id.za0107)
    TextView za0107;
    @BindView(R.id.za0112)
    TextView za0112;
    @BindView(R.id.voucher_account_lv)
    ListView voucherAccountLv;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    /**
     * The wallet id is static, so it is shared by all instances. Each newInstance call
     * overwrites the value for every fragment of this type.
     */
    static int wid;
    /**
     * Opened in onCreateView and read in onLazyInitView for the cached user JSON.
     */
    ACache mCache;
    /**
     * Supplies the customerID for getInfo; it must hold at least one data entry.
     */
    UserBean userBean;

    public static VoucherAccountFragment newInstance(int walletId) {
        VoucherAccountFragment voucherAccountFragment = new VoucherAccountFragment();
        // Writes the shared static field rather than a Bundle argument, so the value is not kept
        // in the fragment's saved state.
        wid = walletId;
        return voucherAccountFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher_account, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolbar.setTitle("票据账户");
        // The toolbar becomes the activity's action bar; the next line relies on that, since
        // getSupportActionBar() returns this toolbar.
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation pops this fragment off the fragment stack.
                pop();
            }
        });
        mCache = ACache.get(_mActivity);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Parsed before getInfo, which reads the customer id from it.
        userBean = JSON.parseObject(mCache.getAsString(Constant.USERINFO), UserBean.class);
        getInfo();

        // Retry reruns getInfo, which shows loading again through doOnSubscribe.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInfo();
            }
        });

    }

    /**
     * Sends one request; the outcome sets the header, the list and the status view.
     */
    private void getInfo() {

        Map<String, String> stringMap = Maps.newHashMap();
        stringMap.put("appKey", "YOUR_APP_KEY");//APP KEY
        stringMap.put("v", "1.0");
        stringMap.put("format", "json");
        stringMap.put("method", "rop.account.systemBillList");
        stringMap.put("customerID", userBean.getResult().getData().get(0).getCustomerID());

        // Signs the map before "sign" is added, so that key is not part of the signed set.
        stringMap.put("sign", RopUtils.signString(stringMap, "YOUR_APP_SECRET"));

        // The handle goes to the inherited subscription field; onDestroyView here does not cancel
        // it.
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(stringMap)
                .compose(RxSchedulers.<String>applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        multipleStatusView.showLoading();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Content is shown first; the branches below may switch to empty or error
                        // instead.
                        multipleStatusView.showContent();

                        VoucherAccountBean voucherAccountBean = JSON.parseObject(s, VoucherAccountBean.class);
                        if (voucherAccountBean.getResultCode() == 200) {
                            // A result code other than "1" with a 200 reply counts as empty, not
                            // as an error.
                            if(voucherAccountBean.getResult().getCode().equals("1")) {

                                // Empty is judged by the list's string form; only a list that
                                // prints as "[]" shows the empty view, and the header is left
                                // untouched then.
                                if(!voucherAccountBean.getResult().getAccountList().toString().equals("[]")) {

                                    //头布局赋值
                                    za0104.setText(voucherAccountBean.getResult().getData().getZA0104()+"");
                                    // Each figure is turned into a String by appending "", so
                                    // setText gets text whatever type the getter returns.
                                    za0105.setText(voucherAccountBean.getResult().getData().getZA0105()+"");
                                    za0106.setText(voucherAccountBean.getResult().getData().getZA0106()+"");
                                    za0107.setText(voucherAccountBean.getResult().getData().getZA0107()+"");
                                    za0108.setText(voucherAccountBean.getResult().getData().getZA0108()+"");
                                    za0109.setText(voucherAccountBean.getResult().getData().getZA0109()+"");
                                    za0111.setText(voucherAccountBean.getResult().getData().getZA0111()+"");
                                    za0112.setText(voucherAccountBean.getResult().getData().getZA0112()+"");

                                    // The adapter gets the whole reply and reads the account list
                                    // from it itself.
                                    voucherAccountLv.setAdapter(new VoucherAccountAdapter(_mActivity, voucherAccountBean));
                                }
                                else {
                                    multipleStatusView.showEmpty();
                                }
                            }
                            else {
                                multipleStatusView.showEmpty();
                            }
                        }
                        else {
                            // Only a reply code other than 200 is shown as an error; an empty
                            // reply is not.
                            multipleStatusView.showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        multipleStatusView.showError();
                        // Failures are printed as well as shown, unlike in the summary fragment.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
