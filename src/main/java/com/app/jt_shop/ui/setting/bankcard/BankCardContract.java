/*
 * Pairs the bank card screen with its presenter: the presenter loads cards from a parameter map,
 * and the view shows progress, the loaded cards or an error.
 */
package com.app.jt_shop.ui.setting.bankcard;

import com.app.jt_shop.base.BasePresenter;
import com.app.jt_shop.base.BaseView;
import com.app.jt_shop.bean.BankCardBean;

import java.util.Map;

public interface BankCardContract {
    interface Presenter extends BasePresenter {
        void getBankCardInfo(Map<String,Object> params);
    }

    interface View extends BaseView<Presenter> {
        void showProgress();
        void dismissProgress();
        void showBankCardInfo(BankCardBean bankCardBean);
        void showError(Throwable e);
    }
}
