/*
 * Implements the main presenter by sending each request through the shared Retrofit service and
 * passing the parsed result to the view. Each method calls serviceProvider with the caller's map
 * and applies the shared scheduler transformer. It then parses the response string with fastjson
 * into the matching bean and calls the view's display method only when the result code is 200.
 * Errors go to showError. Only getMainBoardInfo shows and hides progress and shows a toast for a
 * non-200 code; the other methods drop such responses without notice.
 */
package com.app.jt_shop.ui.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.bean.IsMoShangBean;
import com.app.jt_shop.bean.IsSpecialServiceBean;
import com.app.jt_shop.bean.ShopInfoBean;
import com.app.jt_shop.bean.UserBoardBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.google.common.base.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.Map;

/**
 * @ProjectName: jt_shop
 * @Package: com.app.jt_shop.ui.main
 * @ClassName: MainPresenter
 * @Description: Presenter的实现类(MainContract中的Presenter)
 */
public class MainPresenter implements MainContract.Presenter {

    /**
     * The single view that receives every result and error for as long as this presenter lives.
     */
    private MainContract.View mView;

    public MainPresenter(@NonNull MainContract.View mView) {
        // checkNotNull throws NullPointerException with this message if the view is null.
        // setPresenter then links the view back to this presenter before any request can be made.
        this.mView = Preconditions.checkNotNull(mView, "View is not null");
        mView.setPresenter(this);
    }


    @Override
    public void getMainBoardInfo(Map<String, Object> params) {
        RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> mView.showProgress())
                .subscribe(getResponse -> {
                    mView.dissProgress();
                    UserBoardBean userBoardBean = JSON.parseObject(getResponse, UserBoardBean.class);
                    if (userBoardBean.getResultCode() == 200) {
                        mView.showMainBoard(userBoardBean);
                    }else {
                        // The cast requires the view to be a Context, such as an activity; any
                        // other view type throws ClassCastException here.
                        Toasty.error((Context) mView,"访问失败",Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    mView.showError(throwable);
                    // On failure the error is reported first and the progress is hidden after, the
                    // reverse of the success branch's order.
                    mView.dissProgress();
                });
    }


    @Override
    public void getSpecialService(Map<String, Object> params) {
        RetrofitFactory.getInstance().serviceProvider(params)//serviceProvider方法来进行网络请求
                .compose(RxSchedulers.applySchedulers())
                .subscribe(getResponse -> {
                    IsSpecialServiceBean isSpecialServiceBean = JSON.parseObject(getResponse, IsSpecialServiceBean.class);
                    if (isSpecialServiceBean.getResultCode() == 200) {
                        mView.showSpecialService(isSpecialServiceBean);
                    }
                }, throwable -> {
                    mView.showError(throwable);
                });
    }

    @Override
    public void getUserInfo(Map<String, Object> params) {
        RetrofitFactory.getInstance().serviceProvider(params)//serviceProvider方法来进行网络请求
                .compose(RxSchedulers.applySchedulers())
                .subscribe(getResponse -> {
                    ShopInfoBean shopInfoBean = JSON.parseObject(getResponse, ShopInfoBean.class);
                    // Both the outer code 200 and an inner code of "1" are required. Because &&
                    // short-circuits, getResult().getCode() is only read when the outer code is
                    // 200, and it must then be non-null.
                    if (shopInfoBean.getResultCode() == 200 && shopInfoBean.getResult().getCode().equals("1")) {
                        mView.showUserInfo(shopInfoBean);
                    }
                }, throwable -> {
                    mView.showError(throwable);
                });
    }

    @Override
    public void getCheryInfo(Map<String, Object> params) {
        RetrofitFactory.getInstance().serviceProvider(params)//serviceProvider方法来进行网络请求
                .compose(RxSchedulers.applySchedulers())
                .subscribe(getResponse -> {
                    // This method and getMoShangInfo parse into the same bean and differ only in
                    // which view method receives it. Which endpoint is called depends entirely on
                    // params.
                    IsMoShangBean isMoShangBean = JSON.parseObject(getResponse, IsMoShangBean.class);
                    if (isMoShangBean.getResultCode() == 200) {
                        mView.showCheryInfo(isMoShangBean);
                    }
                }, throwable -> {
                    mView.showError(throwable);
                });
    }

    @Override
    public void getMoShangInfo(Map<String, Object> params) {
        RetrofitFactory.getInstance().serviceProvider(params)//serviceProvider方法来进行网络请求
                .compose(RxSchedulers.applySchedulers())
                .subscribe(getResponse -> {
                    IsMoShangBean isMoShangBean = JSON.parseObject(getResponse, IsMoShangBean.class);
                    if (isMoShangBean.getResultCode() == 200) {
                        mView.showMoShangInfo(isMoShangBean);
                    }
                }, throwable -> {
                    mView.showError(throwable);
                });
    }
}
