/*
 * Pairs the view and presenter interfaces of the address-list screen. The presenter takes request
 * parameter maps to load addresses, delete one or set the default, and the view receives loading
 * state, errors and the resulting beans.
 */
package com.app.jt_shop.ui.setting.address;

import com.app.jt_shop.base.BasePresenter;
import com.app.jt_shop.base.BaseView;
import com.app.jt_shop.bean.AddressBean;
import com.app.jt_shop.bean.StatusBean;

import java.util.Map;

public interface AddressContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void dismissLoading();

        void showError(Throwable e);

        void showAddressInfo(AddressBean addressBean);

        void showAddressDelete(StatusBean statusBean);

        void showDefaultAddress(StatusBean statusBean);
    }

    interface Presenter extends BasePresenter {

        void getAddressInfo(Map<String, Object> requestParams);

        void deleteAddress(Map<String, Object> requestParams);

        void setDefaultAddress(Map<String, Object> requestParams);
    }
}
