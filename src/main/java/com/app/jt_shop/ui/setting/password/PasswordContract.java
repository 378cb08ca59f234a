/*
 * Defines the two-way link between the password-change fragments and PasswordPresenter: the
 * presenter receives a prepared request map and reports back through the progress, error and
 * status callbacks on the view.
 */
package com.app.jt_shop.ui.setting.password;

import com.app.jt_shop.base.BasePresenter;
import com.app.jt_shop.base.BaseView;
import com.app.jt_shop.bean.StatusBean;

import java.util.Map;

public interface PasswordContract {

    interface View extends BaseView<Presenter> {

        void showProgress();

        void dismissProgress();

        void showError(Throwable e);

        void showOperationStatus(StatusBean bean);

    }

    interface  Presenter extends BasePresenter{

        void changeLoginPwd(Map<String, Object> map);
        void changePayPwd(Map<String, Object> map);
    }
}
