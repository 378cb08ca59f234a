/*
 * Sends an add or update address request through RetrofitFactory's serviceProvider with the
 * caller's parameter map. Progress is shown on subscribe and dismissed on either a result or an
 * error. The constructor hands itself to the view through setPresenter. A response is parsed as a
 * StatusBean: resultCode 200 passes it to the view, and any other code shows a toast with the view
 * cast to Context, so the view must also be a Context.
 */
package com.app.jt_shop.ui.setting.address;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.google.common.base.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.Map;

public class AddressOperationPresenter implements AddressOperationContract.Presenter {

    AddressOperationContract.View mView;

    public AddressOperationPresenter(@NonNull AddressOperationContract.View mView) {
        // A null view throws here, before setPresenter can be called on it.
        this.mView = Preconditions.checkNotNull(mView,"View is not null");
        this.mView.setPresenter(this);
    }

    @Override
    public void addressOperation(Map<String, Object> requestParams) {
        RetrofitFactory.getInstance()
                .serviceProvider(requestParams)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> mView.showProgress())
                .subscribe(result -> {
                    mView.dismissProgress();
                    StatusBean statusBean = JSON.parseObject(result, StatusBean.class);
                    // This checks the outer result code only. The view then decides success from
                    // the inner result code.
                    if(statusBean.getResultCode() == 200){
                        mView.showAddressOperationStatus(statusBean);
                    }else {
                        Toasty.error((Context)mView,"服务不可用",Toast.LENGTH_SHORT).show();
                    }
                },error -> {
                 mView.dismissProgress();
                 mView.showError(error);
                });
    }
}
