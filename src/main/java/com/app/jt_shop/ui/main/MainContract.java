/*
 * Sets out what the main screen and its presenter must provide each other. The presenter has one
 * request method per data set, and each takes a parameter map. The view has a progress show/hide
 * pair, an error hook and one display method per result bean. Both interfaces are package-private,
 * so only classes in this package can implement them.
 */
package com.app.jt_shop.ui.main;

import com.app.jt_shop.base.BasePresenter;
import com.app.jt_shop.base.BaseView;
import com.app.jt_shop.bean.ActiveBean;
import com.app.jt_shop.bean.IsMoShangBean;
import com.app.jt_shop.bean.IsSpecialServiceBean;
import com.app.jt_shop.bean.ShopInfoBean;
import com.app.jt_shop.bean.UserBoardBean;

import java.util.Map;

/**
 * @ProjectName: jt_shop
 * @Package: com.app.jt_shop.ui.main
 * @ClassName: MainContract
 * @Description: BasePresenter, BaseView
 */
public class MainContract {
    interface View extends BaseView<Presenter> {

        void showProgress();

        void dissProgress();

        void showError(Throwable e);

        void showActiveInfo(ActiveBean activeBean);

        void showUserInfo(ShopInfoBean shopInfoBean);

        void showMainBoard(UserBoardBean userBoardBean);

        /**
         * showCheryInfo and showMoShangInfo take the same bean type and differ only in which
         * request delivers it.
         */
        void showCheryInfo(IsMoShangBean isMoShangBean);

        void showMoShangInfo(IsMoShangBean isMoShangBean);

        void showSpecialService(IsSpecialServiceBean isSpecialServiceBean);
    }

    interface Presenter extends BasePresenter {

        void getMainBoardInfo(Map<String, Object> params);

        void getSpecialService(Map<String, Object> params);

        void getUserInfo(Map<String, Object> params);

        void getCheryInfo(Map<String, Object> params);

        void getMoShangInfo(Map<String, Object> params);
    }
}
