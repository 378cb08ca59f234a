/*
 * Takes the view when constructed and registers itself with it. getBankCardInfo sends the given
 * parameters, shows and hides the view's progress, and passes either the parsed BankCardBean or
 * the error back to the view.
 */
package com.app.jt_shop.ui.setting.bankcard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.bean.BankCardBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.google.common.base.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.Map;

/**
 * Presenter of the bank card list: loads the cards and hands them to the view on result code 200.
 */
public class BankCardPresenter implements BankCardContract.Presenter {

    BankCardContract.View mView;

    public BankCardPresenter(@NonNull BankCardContract.View view) {
        // checkNotNull throws NullPointerException with this message for a null view, so a
        // presenter never exists without one.
        this.mView = Preconditions.checkNotNull(view, "View is not null");
        mView.setPresenter(this);//把Presenter交给View
    }

    @Override
    public void getBankCardInfo(Map<String, Object> params) {
        // The caller must supply complete, signed parameters; this method adds nothing to them.
        RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())//线程调度切换
                .doOnSubscribe(() -> mView.showProgress())
                .subscribe(response -> {
                    // Progress is dismissed before the result is examined, on success and on error
                    // alike.
                    mView.dismissProgress();
                    BankCardBean bankCardBean = JSON.parseObject(response, BankCardBean.class);
                    if (bankCardBean.getResultCode() == 200) {
                        mView.showBankCardInfo(bankCardBean);
                    } else {
                        // The view is BankCardActivity, a Context.
                        Toasty.error((Context) mView, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    mView.dismissProgress();
                    mView.showError(throwable);
                });
    }
}
