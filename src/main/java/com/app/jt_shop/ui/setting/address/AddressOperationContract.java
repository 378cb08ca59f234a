/*
 * Declares the view and presenter pair for saving an address. The presenter sends one parameter
 * map, and the view gets progress, error and result-status callbacks.
 */
package com.app.jt_shop.ui.setting.address;

import com.app.jt_shop.base.BasePresenter;
import com.app.jt_shop.base.BaseView;
import com.app.jt_shop.bean.StatusBean;

import java.util.Map;

public class AddressOperationContract{


    interface View extends BaseView<Presenter>{

        void showProgress();

        void dismissProgress();

        void showError(Throwable e);

        void showAddressOperationStatus(StatusBean statusBean);
    }


    interface Presenter extends BasePresenter{

        void addressOperation(Map<String,Object> requestParams);
    }
}
