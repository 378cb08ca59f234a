/*
 * Lets the user fill in and submit a new remittance registration. When the entry animation ends,
 * it requests a serial number, shop number and bank list from the service, and the bank, currency
 * and confirm controls stay disabled until that request returns result code 200. The bank is
 * picked from a bottom sheet built from that bank list, and the remittance time from a date dialog
 * followed by a time dialog. The confirm button runs field checks before posting a signed
 * submission, and a successful submission posts a "registrationStatus" event and pops the
 * fragment.
 */
package com.app.jt_shop.ui.recharge;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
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
import com.app.jt_shop.bean.RemittanceRegistrationAddBean;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import de.mrapp.android.bottomsheet.BottomSheet;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * description: 新增汇款登记
 */
public class RemittanceRegistrationAddFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.reg_num)
    TextView regNum;//流水号
    @BindView(R.id.reg_companyBank)
    TextView regCompanyBank;//汇款银行
    @BindView(R.id.reg_bankLast5)
    TextView regBankLast5;//汇款行号
    @BindView(R.id.reg_currency)
    TextView regCurrency;//币种
    @BindView(R.id.reg_remittanceAmount)
    EditText regRemittanceAmount;//汇款金额
    @BindView(R.id.reg_remittanceDate)
    TextView regRemittanceDate;//汇款日期
    @BindView(R.id.reg_fundCategory)
    TextView regFundCategory;//资金类型
    @BindView(R.id.reg_telephone)
    EditText regTelephone;//联系电话
    @BindView(R.id.reg_memo)
    EditText regMemo;//备注
    @BindView(R.id.reg_shopNo)
    TextView regShopNo;//商城编号
    @BindView(R.id.reg_confirm)
    ImageView regConfirm;//确定按钮

    /**
     * ButterKnife.bind returns this in onCreateView and onDestroyView releases it, so the bound
     * view fields are usable only between the two.
     */
    Unbinder unbinder;
    ACache aCache;
    UserBean userBean;
    /**
     * getRegistrationInfo fills this, and the bank sheet and its item listener read the bank list
     * from it.
     */
    RemittanceRegistrationAddBean remittanceRegistrationAddBean;
    BottomSheet bottomSheet;
    BottomSheet.Builder builder;
    /**
     * Keeps the last picked date and time, so the pickers reopen at the previous choice.
     */
    Calendar calendar;
    TimePickerDialog timePickerDialog;
    DatePickerDialog datePickerDialog;

    public static RemittanceRegistrationAddFragment newInstance() {
        return new RemittanceRegistrationAddFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remittance_registration_add, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        aCache = ACache.get(_mActivity);
        calendar = Calendar.getInstance();
        // The logged-in user is read from the cache as JSON. Its first data entry supplies the
        // customer id and login name sent with both requests.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        toolbar.setTitle("新增汇款登记");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> pop());
        // Currency is preset here and its click case does nothing, so this text is what the
        // currency check and the submission see.
        regCurrency.setText("人民币");
        return view;
    }

    @Override
    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The load request starts only once the fragment has finished animating in.
        getRegistrationInfo();
    }

    private void getRegistrationInfo() {
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.addregister");
        params.put("customerID",userBean.getResult().getData().get(0).getCustomerID());
        // The signature is computed over the map before sign itself is added, so the sign entry is
        // not part of what is signed.
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(params).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    // The controls that need the response are disabled from subscription until a
                    // 200 result arrives.
                    showProgress();
                    regCompanyBank.setEnabled(false);
                    regCurrency.setEnabled(false);
                    regConfirm.setEnabled(false);
                })
                .subscribe(s -> {
                    dismissProgress();
                    remittanceRegistrationAddBean = JSON.parseObject(s, RemittanceRegistrationAddBean.class);
                    if (remittanceRegistrationAddBean.getResultCode() == 200) {
                        regCompanyBank.setEnabled(true);
                        regCurrency.setEnabled(true);
                        regConfirm.setEnabled(true);
                        regNum.setText(remittanceRegistrationAddBean.getResult().getSerialnumber());
                        regShopNo.setText(remittanceRegistrationAddBean.getResult().getAddreg().getZa0102());
                    }else {
                        // Any other result code leaves the three controls disabled, so the form
                        // cannot be submitted.
                        Toasty.error(_mActivity,"服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // A failed request also leaves the controls disabled before the error is
                    // shown.
                    regCompanyBank.setEnabled(false);
                    regCurrency.setEnabled(false);
                    regConfirm.setEnabled(false);
                    dismissProgress();
                    showError(throwable);
                });
    }

    private void submitRegistration() {
        // The tail number is filled only by picking a bank, so an empty one means no bank was
        // chosen, hence the bank prompt.
        if (regBankLast5.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请选择公司汇款银行", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegEx.verifySpecialCharacters(regBankLast5.getText().toString().trim())) {
            Toasty.error(_mActivity, "汇款银行不能含有特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegEx.verifySpecialCharacters(regCurrency.getText().toString().trim())) {
            Toasty.error(_mActivity, "币种不能含有特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        // Text that is not a number (empty, ".") is checked first, because parseFloat would throw
        // on it. Zero passes, and only negative numbers are rejected.
        if (!regRemittanceAmount.getText().toString().trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)") || Float.parseFloat(regRemittanceAmount.getText().toString().trim()) < 0){
            Toasty.error(_mActivity, "请输入正确的汇款金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegEx.verifySpecialCharacters(regRemittanceAmount.getText().toString().trim())) {
            Toasty.error(_mActivity, "汇款金额不能含有特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        // If the date field still holds its prompt text, no date was picked.
        if (regRemittanceDate.getText().toString().trim().equals("请选择时间")) {
            Toasty.error(_mActivity, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (regTelephone.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        // The memo has no emptiness check and goes through verifyNormal instead of the check used
        // for the other fields.
        if (!RegEx.verifyNormal(regMemo.getText().toString().trim())) {
            Toasty.error(_mActivity, "备注不能含有特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.RemittanceSubmission");
        params.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        params.put("customerID",userBean.getResult().getData().get(0).getCustomerID());
        // This sends the text as shown: year-month-day, then a space and hour:minute, with no part
        // zero-padded.
        params.put("remittancedate", regRemittanceDate.getText().toString().trim());
        params.put("serialnumber", regNum.getText().toString().trim());
        params.put("fundcategory", regFundCategory.getText().toString().trim());
        params.put("exchangebank", regCompanyBank.getText().toString().trim());
        params.put("tailnumber", regBankLast5.getText().toString().trim());
        params.put("currency", regCurrency.getText().toString().trim());
        params.put("remittancemoney", regRemittanceAmount.getText().toString().trim());
        params.put("telephone", regTelephone.getText().toString().trim());
        params.put("memo", regMemo.getText().toString().trim());
        // Signed the same way as the load request, after every field is in the map.
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(params).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    dismissProgress();
                    StatusBean statusBean = JSON.parseObject(s, StatusBean.class);
                    if (statusBean.getResultCode() == 200) {
                        Toasty.success(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        // Tagged "registrationStatus", so subscribers registered for that tag
                        // receive it before this fragment is popped.
                        EventBus.getDefault().post(new EventCenter(1), "registrationStatus");
                        pop();
                    } else {
                        // The server's message is shown and the form stays open for correction.
                        Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    dismissProgress();
                    showError(throwable);
                });
    }

    @OnClick({R.id.reg_companyBank, R.id.reg_remittanceDate, R.id.reg_confirm, R.id.reg_currency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reg_companyBank:
                builder = new BottomSheet.Builder(_mActivity);
                builder.setTitle("选择开户行");
                // Each bank's index is used as its item id, and a divider follows every item.
                for (int i = 0; i < remittanceRegistrationAddBean.getResult().getBanks().size(); i++) {
                    builder.addItem(i, remittanceRegistrationAddBean.getResult().getBanks().get(i).getZa0101()).setTitleColor(Color.parseColor("#CCCCCC"));
                    builder.addDivider();
                }
                bottomSheet = builder.create();
                bottomSheet.setItemColor(getResources().getColor(R.color.deepGery));
                bottomSheet.setDividerColor(getResources().getColor(R.color.gray));
                bottomSheet.show();
                // itemId, not position, is cast back to an index into the same bank list, matching
                // the ids given to addItem above.
                bottomSheet.setOnItemClickListener((parent, view1, position, itemId) -> {
                    regCompanyBank.setText(remittanceRegistrationAddBean.getResult().getBanks().get((int) itemId).getZa0101());
                    regBankLast5.setText(remittanceRegistrationAddBean.getResult().getBanks().get((int) itemId).getZa0109());
                });
                break;
            case R.id.reg_remittanceDate://选择时间
                // month is zero-based, so it is shown plus one, and a month index of 0 shows as 1.
                // The date replaces the field text, then the time dialog opens.
                datePickerDialog = new DatePickerDialog(getContext(), (view1, year, month, dayOfMonth) -> {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String showField = year + "-" + (month + 1) + "-" + dayOfMonth;
                    regRemittanceDate.setText(showField);
                    timePickerDialog.show();
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();

                // This is created right after the date dialog is shown but before the user can
                // pick a date, so the date callback finds it set. Each click makes new dialogs
                // seeded from calendar.
                timePickerDialog = new TimePickerDialog(getContext(), (view1, hourOfDay, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minute);
                    String showField = hourOfDay + ":" + minute;
                    // The time is appended to the date just written, for example hour 9 and minute
                    // 5 add " 9:5".
                    regRemittanceDate.setText(regRemittanceDate.getText() + " " + showField);
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                break;
            case R.id.reg_confirm:
                submitRegistration();
                break;
            // Currency has no picker, so the click is consumed without effect.
            case R.id.reg_currency:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, and the view fields are null after this.
        unbinder.unbind();
    }
}
