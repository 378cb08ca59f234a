/*
 * Reads the logged-in user from the JSON cached under USERINFO when the view is created, shows
 * today's date, and on confirm checks the amount with RegEx.verifyMoney. It then sends a signed
 * "rop.Remittance.add" request for that user's customer id. A progress dialog appears on subscribe
 * and is dismissed on both success and error. The ButterKnife bindings made in onCreateView are
 * released in onDestroyView.
 */
package com.app.jt_shop.ui.recharge;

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
import com.app.jt_shop.bean.ICBCPayBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 在线汇款: shows today's date, takes the amount, records the remittance with the backend and
 * replaces itself with the pay page that the reply names (易宝 by its address, 工行 by its form).
 */
public class OnlineRemittanceAddFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.online_add_date)
    TextView onlineAddDate;
    @BindView(R.id.online_add_money)
    EditText onlineAddMoney;
    @BindView(R.id.online_confirm)
    ImageView onlineConfirm;
    Unbinder unbinder;
    /**
     * The customer id that gets sent is taken from the first entry of this bean's data list.
     */
    UserBean userBean;

    public static OnlineRemittanceAddFragment newInstance() {
        return new OnlineRemittanceAddFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_remittance_add, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolbar.setTitle("在线汇款");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> pop());
        // Relies on a login having cached USERINFO in ACache.
        userBean = JSON.parseObject(ACache.get(_mActivity).getAsString(Constant.USERINFO), UserBean.class);
        // Only a display of the device's current date; the request does not send it.
        onlineAddDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        return view;
    }

    @OnClick(R.id.online_confirm)
    public void onViewClicked() {
        String amount = onlineAddMoney.getText().toString().trim();
        // The trimmed text is sent as typed (for example "100.50"); it is not reformatted.
        if (!RegEx.verifyMoney(amount)) {
            Toasty.error(_mActivity, "请输入正确的汇款金额", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.Remittance.add");
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        params.put("amount", amount);
        // Signed last, so that amount and customerID are already in the map when the signature is
        // computed.
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(s -> {
                    dismissProgress();
                    ICBCPayBean icbcPayBean = JSON.parseObject(s, ICBCPayBean.class);
                    // A 200 reply with a payUrl opens EasyPayFragment at that address. A 200 reply
                    // without one passes the whole bean to ICBCPayFragment. startWithPop replaces
                    // this form, so leaving the pay page does not come back to it.
                    if (icbcPayBean.getResultCode() == 200) {
                        // Leaving the pay page goes back to the list, which reloads on "payStatus".
                        if (icbcPayBean.getResult().getPayUrl() != null) {
                            startWithPop(EasyPayFragment.newInstance(icbcPayBean.getResult().getPayUrl()));
                        } else {
                            startWithPop(ICBCPayFragment.newInstance(icbcPayBean));
                        }
                    } else {
                        // A reply code other than 200 shows the msg field of the result.
                        Toasty.error(_mActivity, icbcPayBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // Errors dismiss the progress dialog too, before showError handles the
                    // throwable.
                    dismissProgress();
                    showError(throwable);
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound views are released here, when the view
        // is destroyed.
        unbinder.unbind();
    }
}
