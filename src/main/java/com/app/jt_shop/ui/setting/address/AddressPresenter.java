/*
 * Presenter for the address screen that sends three requests (load addresses, delete one, set a
 * default) through the same reactive pipeline and reports results back to its view. Each call
 * passes the caller's parameter map to the service provider, shows loading on subscribe, and
 * parses the JSON string reply. It forwards the parsed bean only when the result code is 200; any
 * other code raises an error toast, and a thrown error goes to showError.
 */
package com.app.jt_shop.ui.setting.address;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.bean.AddressBean;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.google.common.base.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.Map;

public class AddressPresenter implements AddressContract.Presenter {
    AddressContract.View mView;
    public AddressPresenter(@NonNull AddressContract.View mView) {
        // The view must be non-null, and it is handed this presenter at once so it can call back
        // as soon as construction returns.
        this.mView = Preconditions.checkNotNull(mView, "View is not null");
        this.mView.setPresenter(this);
    }

    @Override
    public void getAddressInfo(Map<String, Object> params) {
        // Loading is dismissed before the code check, so the spinner clears on every reply; for
        // example, a reply with code 500 dismisses loading and then shows the toast.
        RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(response -> {
                    mView.dismissLoading();
                    AddressBean addressBean = JSON.parseObject(response, AddressBean.class);
                    if (addressBean.getResultCode() == 200){
                        mView.showAddressInfo(addressBean);
                    } else {
                        // The view is cast to Context for the toast, so the view passed to the
                        // constructor must also be a Context, such as an Activity.
                        Toasty.error((Context)mView,"服务不可用",Toast.LENGTH_SHORT).show();
                    }
        }, throwable -> {
                    mView.showError(throwable);
                    mView.dismissLoading();});
    }

    @Override
    public void deleteAddress(Map<String, Object> params) {
        RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(response -> {
                    mView.dismissLoading();
                    // Delete and set-default replies are both read as StatusBean, so only the
                    // result code decides success here.
                    StatusBean addressDelete = JSON.parseObject(response, StatusBean.class);
                    if (addressDelete.getResultCode() == 200){
                        mView.showAddressDelete(addressDelete);
                    } else {
                        Toasty.error((Context)mView,"服务不可用",Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    mView.showError(throwable);
                    mView.dismissLoading();});
    }

    @Override
    public void setDefaultAddress(Map<String, Object> params) {
        RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(response -> {
                    mView.dismissLoading();
                    StatusBean defaultAddress = JSON.parseObject(response, StatusBean.class);
                    if (defaultAddress.getResultCode() == 200){
                        mView.showDefaultAddress(defaultAddress);
                    } else {
                        Toasty.error((Context)mView,"服务不可用",Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    mView.showError(throwable);
                    mView.dismissLoading();});
    }
}
