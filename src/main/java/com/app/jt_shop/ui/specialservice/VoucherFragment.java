/*
 * Lists the user's vouchers and shows the account balance. The first time it becomes visible it
 * fetches the bill list for the cached customer, and MultipleStatusView switches between loading,
 * content, empty and error, with retry repeating the fetch. The two text buttons open the account
 * screen or the add screen through a StartBrotherEvent carrying the loaded wid, and show a wait
 * message until a reply has arrived. An "add_success" event reloads the list. The bus registration
 * and the pending request end in onDestroyView.
 */
package com.app.jt_shop.ui.specialservice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.bean.VoucherBean;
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

public class VoucherFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.voucher_lv)
    ListView voucherLv;

    /**
     * Last parsed reply; null until the first reply arrives. The click handlers check it before
     * using wid.
     */
    VoucherBean voucherBean;
    ACache aCache;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.voucher_balance)
    TextView voucherBalance;
    @BindView(R.id.add_voucher)
    TextView addVoucher;
    @BindView(R.id.voucher_account)
    TextView voucherAccount;
    public VoucherFragment() {
        // Required empty public constructor
    }


    public static VoucherFragment newInstance() {
        return new VoucherFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_voucher, container, false);
        unbinder=ButterKnife.bind(this,view);
        // Needed so refresh receives "add_success" while the view exists.
        EventBus.getDefault().register(this);
        aCache=ACache.get(_mActivity);

        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getVoucherInfo();
        multipleStatusView.setOnRetryClickListener(v->{
            getVoucherInfo();
        });
    }

    @OnClick({R.id.voucher_account,R.id.add_voucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voucher_account:
                // Both null checks make a click before the first successful reply show the wait
                // toast instead of throwing.
                if(voucherBean!=null&&voucherBean.getResult()!=null){
                    EventBus.getDefault().post(new StartBrotherEvent(VoucherAccountFragment.newInstance(voucherBean.getResult().getWid())));
                }else{
                    Toasty.info(_mActivity,"稍等一下",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.add_voucher:
                if(voucherBean!=null&&voucherBean.getResult()!=null){
                    // The wid from the reply goes to newInstance, which stores it in a static
                    // field of the add screen.
                    EventBus.getDefault().post(new StartBrotherEvent(VoucherAddFragment.newInstance(voucherBean.getResult().getWid())));
                }else{
                    Toasty.info(_mActivity,"稍等一下",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Builds the signed BillList request for the first customer in the cached user data. It can
     * run again from retry or from refresh.
     */
    public void getVoucherInfo(){
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO),UserBean.class);
        Map params= Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.account.BillList");
        params.put("customerID",userBean.getResult().getData().get(0).getCustomerID());
        params.put("sign", RopUtils.signString(params,"YOUR_APP_SECRET"));

        // Each call overwrites subscription, so onDestroyView cancels only the most recent
        // request.
        subscription = RetrofitFactory.getInstance().serviceProvider(params).compose(RxSchedulers.<String>applySchedulers()).doOnSubscribe(()-> multipleStatusView.showLoading()).subscribe(s->{
            // Content is shown first, and empty or error may replace it below.
            multipleStatusView.showContent();
            // The balance is read before the result code is checked. A response with a null result
            // throws here, and the error callback below then shows the error state.
            voucherBean= JSON.parseObject(s, VoucherBean.class);
            voucherBalance.setText("￥ "+voucherBean.getResult().getBalance());
            if(voucherBean.getResultCode()==200){
                // An empty account list shows the empty state even though the balance has already
                // been set.
                if(!voucherBean.getResult().getAccountList().toString().equals("[]")){
                    // Each load builds a new adapter from the reply's account list.
                    voucherLv.setAdapter(new VoucherAdapter(_mActivity,voucherBean.getResult().getAccountList()));
                }else{
                    multipleStatusView.showEmpty();
                }

            }else{
                // A code other than 200 shows the error state, and retry fetches again.
                multipleStatusView.showError();
            }
        },e->{
            multipleStatusView.showError();
            e.printStackTrace();
        });
    }

    /**
     * The tag must match the one posted by VoucherAddFragment. POST mode runs this on the thread
     * that posted the event.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "add_success")
    public void refresh(EventCenter eventCenter){
        getVoucherInfo();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before the views are cleared stops a late "add_success" from starting a
        // fetch against unbound views.
        EventBus.getDefault().unregister(this);
        // A reply still on its way would reach the views cleared below.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
