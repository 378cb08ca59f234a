/*
 * Sends password-change requests and reports the outcome to the view. Each call subscribes to the
 * request built from the caller's map, shows progress on subscription and dismisses it on any
 * outcome. It forwards a parsed StatusBean when the result code is 200, shows an error toast
 * otherwise, and passes failures to showError.
 */
package com.app.jt_shop.ui.setting.password;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.google.common.base.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.Map;

public class PasswordPresenter implements PasswordContract.Presenter {

    PasswordContract.View mView;

    public PasswordPresenter(@NonNull PasswordContract.View view) {

        // A null view fails here with NullPointerException, before any wiring happens.
        this.mView = Preconditions.checkNotNull(view, "View is not null");

        // Registering with the view lets callers create the presenter without keeping a reference;
        // the view holds it.
        mView.setPresenter(this);//把Presenter交给View
    }


    @Override
    public void changeLoginPwd(Map<String, Object> map) {
        RetrofitFactory.getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())//线程调度切换
                .doOnSubscribe(()->mView.showProgress())
                .subscribe(str -> {
                   mView.dismissProgress();
                    StatusBean statusBean = JSON.parseObject(str,StatusBean.class);
                    // Only 200 reaches the view; the view then checks the inner result code for
                    // the operation's own outcome.
                    if (statusBean.getResultCode()==200){
                        mView.showOperationStatus(statusBean);
                    }else{
                        // The cast assumes the view is a support-library Fragment.
                        Toasty.error(((Fragment) mView).getContext(),"服务不可用", Toast.LENGTH_SHORT).show();
                    }
                },e->{
                   mView.dismissProgress();
                    mView.showError(e);
                });
    }

    @Override
    public void changePayPwd(Map<String, Object> map) {
        // Same pipeline as changeLoginPwd; only the request map built by the caller differs.
        RetrofitFactory.getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())//线程调度切换
                .doOnSubscribe(()->mView.showProgress())
                .subscribe(str -> {
                    mView.dismissProgress();
                    StatusBean statusBean = JSON.parseObject(str,StatusBean.class);
                    if (statusBean.getResultCode()==200){
                        mView.showOperationStatus(statusBean);
                    }else{
                        Toasty.error(((Fragment) mView).getContext(),"服务不可用", Toast.LENGTH_SHORT).show();
                    }
                },e->{
                    mView.dismissProgress();
                    mView.showError(e);
                });
    }
}
