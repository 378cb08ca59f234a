/*
 * A withdrawal screen that shows the user's login name, checks a typed amount and sends a signed
 * withdrawal request. onCreateView binds the views, opens the cache, registers on the event bus
 * and calls initViews, which sets up the toolbar and loads the cached user into userBean. The
 * bank-card link opens BankCardActivity. The confirm button runs goCash, which requires the amount
 * to be non-empty, in money format and at least 100 before it submits. On success it logs the
 * action, posts an event tagged "elecProfit" and closes the screen; result code "2" sends the user
 * to add a bank card.
 */
package com.app.jt_shop.ui.specialservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.ui.setting.bankcard.BankCardActivity;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class ProfitAccountCashFragment extends BaseFragment {

    public static ProfitAccountCashFragment newInstance() {
        return new ProfitAccountCashFragment();
    }

    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cash_No)
    TextView cashNo;
    /**
     * Set in initViews; goCash and its reply handler read it, so both depend on onCreateView
     * having run.
     */
    UserBean userBean;
    ACache aCache;
    @BindView(R.id.cash_payType)
    TextView cashPayType;
    @BindView(R.id.bankcard_mgt)
    TextView bankCardMgt;
    @BindView(R.id.cash_money)
    EditText cashMoney;
    @BindView(R.id.cash_confirm)
    ImageView cashConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profit_account_cash, container, false);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        EventBus.getDefault().register(this);

        initViews();
        return view;
    }

    private void initViews() {
        toolbar.setTitle("提现");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's back arrow pops this fragment off the stack.
        toolbar.setNavigationOnClickListener(view -> {
            pop();
        });

        // Parsed from the same cached USERINFO JSON as the other screens; only the first data
        // entry is used.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO),UserBean.class);

        cashNo.setText(userBean.getResult().getData().get(0).getLoginName());
        cashPayType.setText("提现");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, after which the click handlers below must not run.
        unbinder.unbind();
    }


    @OnClick({R.id.bankcard_mgt, R.id.cash_confirm})
    public void onViewClicked(View view) {
        // Only these two ids are routed to this method by the view binding.
        switch (view.getId()) {
            case R.id.bankcard_mgt:
                startActivity(new Intent(_mActivity,BankCardActivity.class));
                break;
            case R.id.cash_confirm:
                goCash();
                break;
        }
    }

    public void goCash() {
        // The text is trimmed, so an amount made only of spaces counts as empty.
        if (cashMoney.getText().toString().trim().equals("")){
            Toasty.error(_mActivity,"请输入金额",Toast.LENGTH_SHORT).show();
            return;
        }
        // validate the format first so parseFloat never sees malformed input
        if (!RegEx.verifyMoney(cashMoney.getText().toString().trim())){
            Toasty.error(_mActivity,"请输入正确的金额",Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison is strict, so "100" passes and "99.99" is rejected.
        if (Float.parseFloat(cashMoney.getText().toString().trim()) < 100){
            Toasty.error(_mActivity,"金额必须大于100元",Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.wallert.goWithdrawals");
        params.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        // The trimmed text is sent as typed rather than the parsed float, so "100.50" goes out
        // unchanged.
        params.put("outMoney", cashMoney.getText().toString().trim());
        params.put("iop", "1");
        // Signed last so the signature covers every parameter above, including outMoney.
        params.put("sign", RopUtils.signString(params,"YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    showProgress();
                })
                .subscribe(result -> {
                    dismissProgress();
                    StatusBean statusBean = JSON.parseObject(result,StatusBean.class);
                    // There are two levels of result: resultCode 200 means the call was handled,
                    // then the string code "1", "2" or another value picks the outcome.
                    if (statusBean.getResultCode() == 200){
                        if (statusBean.getResult().getCode().equals("1")){
                            // The logged amount is read from the input field again when the reply
                            // arrives.
                            addLog(userBean.getResult().getData().get(0).getCustomerID(),userBean.getResult().getData().get(0).getLoginName(),"android：费用账户-提现（内部）"+"，"+userBean.getResult().getData().get(0).getLoginName()+"向提现"+cashMoney.getText().toString().trim()+"元");
                            // Tells any subscriber registered under the "elecProfit" tag that a
                            // withdrawal went through.
                            EventBus.getDefault().post(new EventCenter(1),"elecProfit");
                            Toasty.success(_mActivity,"提现成功",Toast.LENGTH_SHORT).show();
                            pop();
                        }else if (statusBean.getResult().getCode().equals("2")){
                            Toasty.info(_mActivity,"没有银行卡，请添加！",Toast.LENGTH_SHORT).show();
                            // Code "2" opens the bank-card screen but leaves this fragment open so
                            // the user can retry.
                            startActivity(new Intent(_mActivity,BankCardActivity.class));
                        }else {
                            Toasty.error(_mActivity,statusBean.getResult().getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toasty.error(_mActivity,statusBean.getResult().getMsg(),Toast.LENGTH_SHORT).show();
                    }

                },e->{
                    // Progress is dismissed on both paths so the dialog never outlives the
                    // request.
                    dismissProgress();
                    showError(e);
                });
    }
}
