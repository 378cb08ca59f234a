/*
 * Loads a summary list for the logged-in customer and answers "showFunInfo" events with a detail
 * dialog. On lazy init it parses the cached user JSON, then getSummary sends a signed request and
 * moves multipleStatusView through loading, content, empty or error, filling the list with a
 * SpecialServiceSummaryAdapter. showFunInfo sends a second signed request that uses the event's
 * position as customerID and the cached user's id as lOGINID, then picks one of three dialog texts
 * from the reply. Both requests store their handle in the same inherited subscription field, so
 * onDestroyView cancels only the latest one, after unregistering from the event bus and before
 * unbinding the views. userBean must already be parsed when either request runs.
 */
package com.app.jt_shop.ui.specialservice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.FunBean;
import com.app.jt_shop.bean.SpecialServiceSummaryBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.functions.Action0;
import rx.functions.Action1;

public class SpecialServiceSummaryFragment extends BaseFragment {

    /**
     * List that getSummary fills with a SpecialServiceSummaryAdapter when the reply has rows.
     */
    @BindView(R.id.summart_lv)
    ListView summartLv;
    /**
     * Binding created in onCreateView and released in onDestroyView; the generated binding throws
     * if it is unbound twice.
     */
    Unbinder unbinder;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    /**
     * Cache opened in onCreateView and read in onLazyInitView for the stored user JSON.
     */
    ACache mCache;
    /**
     * Parsed on each lazy init; both requests read the customer id of its first data entry, so
     * that list must hold at least one entry.
     */
    UserBean userBean;

    /**
     * Takes no arguments, so the fragment needs no Bundle state.
     */
    public static SpecialServiceSummaryFragment newInstance() {
        return new SpecialServiceSummaryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_service_summary, container, false);
        // Views must be bound before they are used in onLazyInitView and the request callbacks.
        unbinder = ButterKnife.bind(this, view);
        mCache = ACache.get(_mActivity);
        // Registration is what lets showFunInfo receive "showFunInfo" events posted
        // anywhere in the app.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Reads the string stored under Constant.USERINFO; if nothing is cached there, the parse
        // yields nothing usable and the customer id lookup in getSummary fails.
        userBean = JSON.parseObject(mCache.getAsString(Constant.USERINFO), UserBean.class);
        getSummary();

        // Retry reruns the whole request, which puts the status view back into loading through
        // doOnSubscribe.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSummary();
            }
        });

    }

    /**
     * 专员概况
     */
    public void getSummary() {
        // The parameter map for method rop.account.subShop; the only per-user value is the first
        // customer id of the cached user.
        Map<String, String> stringMap = Maps.newHashMap();
        stringMap.put("appKey", "YOUR_APP_KEY");//APP KEY
        stringMap.put("v", "1.0");
        stringMap.put("format", "json");
        stringMap.put("method", "rop.account.subShop");

        stringMap.put("customerID", userBean.getResult().getData().get(0).getCustomerID());

        // The signature is computed while the map does not yet hold "sign", so "sign" is not part
        // of the signed set, and any parameter put after this line would not be covered by it.
        stringMap.put("sign", RopUtils.signString(stringMap, "YOUR_APP_SECRET"));

        // The handle is kept so that onDestroyView can cancel a reply that is still pending.
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(stringMap)
                .compose(RxSchedulers.<String>applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe fires when subscribe is called, so loading shows before
                        // the request goes out.
                        multipleStatusView.showLoading();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Content is shown first and is then replaced by the empty or error view
                        // if the checks below fail.
                        multipleStatusView.showContent();
                        SpecialServiceSummaryBean specialServiceSummaryBean = JSON.parseObject(s, SpecialServiceSummaryBean.class);
                        // A reply that arrives but carries a code other than 200 is shown as an
                        // error, the same way a failed call is.
                        if (specialServiceSummaryBean.getResultCode() == 200) {
                            // Emptiness is judged by the result's string form, so only a result
                            // that prints exactly as "[]" counts as empty; any other value sets
                            // the adapter.
                            if(!specialServiceSummaryBean.getResult().toString().equals("[]") ) {
                                summartLv.setAdapter(new SpecialServiceSummaryAdapter(_mActivity, specialServiceSummaryBean));
                            }
                            else {
                                multipleStatusView.showEmpty();
                            }
                        }
                        else {
                            multipleStatusView.showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures delivered to this callback switch to the error view and are not
                        // logged.
                        multipleStatusView.showError();
                    }
                });
    }

    /**
     * Delivered on the posting thread for events tagged "showFunInfo"; the event's position names
     * the customer to query and its level chooses the text of the first dialog.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "showFunInfo")
    public void showFunInfo(EventCenter eventCenter) {

        Map<String, String> stringMap = Maps.newHashMap();

        stringMap.put("appKey", "YOUR_APP_KEY");//APP KEY
        stringMap.put("v", "1.0");
        stringMap.put("format", "json");
        stringMap.put("method", "rop.account.fun");
        // The queried customer comes from the event, while lOGINID is always the logged-in
        // customer from the cache.
        stringMap.put("customerID", String.valueOf(eventCenter.getPosition()));
        // userBean is read here, so an event must not reach this method before onLazyInitView has
        // parsed it.
        stringMap.put("lOGINID", userBean.getResult().getData().get(0).getCustomerID());

        // Signed over every parameter above; "sign" itself is added afterwards and is not
        // included.
        stringMap.put("sign", RopUtils.signString(stringMap, "YOUR_APP_SECRET"));

        // Overwrites the handle from getSummary, so only this newer request is cancelled by
        // onDestroyView.
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(stringMap)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The progress indicator is dismissed in both the success and the failure
                        // callback.
                        showProgress();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        dismissProgress();
                        FunBean funBean = JSON.parseObject(s, FunBean.class);
                        // With any code other than 200, the progress is dismissed and no dialog is
                        // shown.
                        if (funBean.getResultCode() == 200) {
                            String FUN04 = funBean.getResult().getFUN04();
                            String FUN05 = funBean.getResult().getFUN05();
                            String FUN06 = funBean.getResult().getFUN06();
                            String FUN07 = funBean.getResult().getFUN07();

                            // Each figure that is a JSON null or the literal text "null" is shown
                            // as "0"; for example FUN05 "null" appears as "计划销售  0".
                            if (FUN04 == null || FUN04.equals("null")) {
                                FUN04 = "0";
                            }
                            if (FUN05 == null || FUN05.equals("null")) {
                                FUN05 = "0";
                            }
                            if (FUN06 == null || FUN06.equals("null")) {
                                FUN06 = "0";
                            }
                            if (FUN07 == null || FUN07.equals("null")) {
                                FUN07 = "0";
                            }
                            // ZA0112 below 7 picks a two-line dialog (6 goes here, 7 does not).
                            // Within it, level "1" shows FUN05 and FUN07 and any other level shows
                            // FUN04 and FUN07; getLevel() must not be null.
                            if (funBean.getResult().getZA0112() < 7) {
                                if(eventCenter.getLevel().equals("1"))
                                new MaterialDialog.Builder(_mActivity)
                                        .iconRes(R.drawable.checkpoint_titleico)
                                        .limitIconToDefaultSize()
                                        .title("进货查询")
                                        .titleColor(Color.parseColor("#999999"))
                                        .content("计划销售  " + FUN05 + "\n\n"
                                                + "累计销售  " + FUN07)
                                        .contentGravity(GravityEnum.CENTER)
                                        .contentColor(Color.parseColor("#000000"))
                                        .positiveColor(Color.parseColor("#0099ff"))
                                        .negativeColor(Color.parseColor("#0099ff"))
                                        .positiveText("关闭")
                                        .show();
                                else new MaterialDialog.Builder(_mActivity)
                                        .iconRes(R.drawable.checkpoint_titleico)
                                        .limitIconToDefaultSize()
                                        .title("进货查询")
                                        .titleColor(Color.parseColor("#999999"))
                                        .content("实际销售  " + FUN04 + "\n\n"
                                                + "累计销售  " + FUN07)
                                        .contentGravity(GravityEnum.CENTER)
                                        .contentColor(Color.parseColor("#000000"))
                                        .positiveColor(Color.parseColor("#0099ff"))
                                        .negativeColor(Color.parseColor("#0099ff"))
                                        .positiveText("关闭")
                                        .show();
                            } else {
                                // ZA0112 of 7 or more shows three lines: FUN05, then FUN04, then
                                // FUN06.
                                new MaterialDialog.Builder(_mActivity)
                                        .iconRes(R.drawable.checkpoint_titleico)
                                        .limitIconToDefaultSize()
                                        .title("进货查询")
                                        .titleColor(Color.parseColor("#999999"))
                                        .content("新增进货  " + FUN05 + "\n\n"
                                                + "累计进货  " + FUN04 + "\n\n"
                                                + "销售业绩  " + FUN06)
                                        .contentGravity(GravityEnum.CENTER)
                                        .contentColor(Color.parseColor("#000000"))
                                        .positiveColor(Color.parseColor("#0099ff"))
                                        .negativeColor(Color.parseColor("#0099ff"))
                                        .positiveText("关闭")
                                        .show();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure only dismisses the progress indicator; the user sees no
                        // message.
                        dismissProgress();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops later "showFunInfo" events from reaching a fragment whose views are
        // gone.
        EventBus.getDefault().unregister(this);
        // A reply still on its way would reach the views cleared below.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Nulls the bound fields, so this has to come after the pending request is cancelled.
        unbinder.unbind();
    }

}
