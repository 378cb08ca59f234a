/*
 * Shows a form for adding a voucher, with a fixed list of logistics companies and a list of
 * voucher types loaded from the server. On view creation it fills the logistics spinner, starts
 * the type request, and tracks the picked company and type in fields through the spinner
 * listeners. When the confirm image is clicked, onViewClicked runs its checks in order and shows
 * only the first failing message; addVoucher sends the signed save request only when every check
 * passes. On a successful reply it calls addLog with a text describing the voucher, posts an
 * "add_success" event and pops back to the previous screen.
 */
package com.app.jt_shop.ui.specialservice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.SpecialServiceLoginBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.bean.VoucherTypeBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;
import com.jaredrummler.materialspinner.MaterialSpinner;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class VoucherAddFragment extends BaseFragment {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_logistics_company)
    MaterialSpinner addLogisticsCompany;
    @BindView(R.id.add_logistic_No)
    EditText addLogisticNo;
    @BindView(R.id.add_type)
    MaterialSpinner addType;
    @BindView(R.id.add_balance)
    EditText addBalance;
    @BindView(R.id.add_memo)
    EditText addMemo;
    @BindView(R.id.add_confirm)
    ImageView addConfirm;
    /**
     * ZA0103 value of the picked type row. The placeholder row also carries 0, so 0 means no type
     * is chosen and confirm rejects it.
     */
    int typeFlag = 0;
    String tradeName = "";
    /**
     * Name of the picked type, used only in the log text written after a successful save.
     */
    String typeName = "";
    Unbinder unbinder;
    /**
     * Empty until a real company is picked. The confirm check treats an empty value as no company
     * chosen.
     */
    String logisticCompany = "";
    ACache aCache;
    /**
     * Type rows from the server with the placeholder at index 0. The type listener searches them
     * by name.
     */
    List<VoucherTypeBean.ResultBean> resultBeanList;
    UserBean userBean;

    public static int walletid;
    static int wid;
    /**
     * Names shown by the type spinner, in the same order as resultBeanList, so a spinner position
     * and a row index match.
     */
    List typeNames = new ArrayList();

    public VoucherAddFragment() {
        // Required empty public constructor
    }


    /**
     * The id goes into the static field wid, so each call replaces the value that every instance
     * sees.
     */
    public static VoucherAddFragment newInstance(int wid) {
        VoucherAddFragment fragment = new VoucherAddFragment();
        VoucherAddFragment.wid = wid;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_voucher_add, container, false);
        // Binding must come before any use of the view fields; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);


        EventBus.getDefault().register(this);
        aCache = ACache.get(_mActivity);
        toolbar.setTitle("添加票据");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        resultBeanList=new ArrayList<>();

        // User data is parsed from the JSON cached under USERINFO.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);


        // The request is asynchronous, so the type spinner stays empty until the reply arrives.
        getInitData();


        List<String> logisticsType = new ArrayList<>();
        // Index 0 is the prompt row. Picking it clears logisticCompany, so the empty check asks
        // for a company again.
        logisticsType.add("请选择");
        logisticsType.add("圆通");
        logisticsType.add("三泰");

        addLogisticsCompany.setItems(logisticsType);

        addLogisticsCompany.setOnItemSelectedListener((spinner, position, id, item) -> {
            logisticCompany = position == 0 ? "" : item.toString();
        });

        // Matches the picked text against the rows by name and does not stop at the first match,
        // so the last row with that name wins. Picking the placeholder matches index 0 and sets
        // typeFlag back to 0.
        addType.setOnItemSelectedListener((spinner, position, id, item) -> {
            String selectName=item.toString();
            for(int i=0;i<resultBeanList.size();i++){
                if(selectName.equals(resultBeanList.get(i).getZA0101())){
                    typeFlag=resultBeanList.get(i).getZA0103();
                    typeName=resultBeanList.get(i).getZA0101();
                }
            }
        });

        return view;
    }


    /**
     * Asks the dictionary method for the entries in the voucher type category, with a progress
     * dialog shown while it waits.
     */
    private void getInitData(){
        Map params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.account.dictionaries");
        params.put("ZA0101","票据类型");

        // The signature is computed from the map as it stands at this point, so every parameter
        // has to be added before this line.
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    dismissProgress();
                    VoucherTypeBean voucherTypeBean =JSON.parseObject(s, VoucherTypeBean.class);
                    // The list fills only when the code is 200 and the result is non-empty, judged
                    // by its toString being "[]". Both other cases show the same data error toast.
                    if(voucherTypeBean.getResultCode()==200){
                        if(!voucherTypeBean.getResult().toString().equals("[]")){
                            // Placeholder "please select" entry at the top of the type list
                            VoucherTypeBean.ResultBean placeholder=new VoucherTypeBean.ResultBean();
                            placeholder.setZA0101("请选择");
                            placeholder.setZA0103(0);
                            placeholder.setZA0104(0);
                            // Inserting at index 0 makes spinner position 0 the prompt and keeps
                            // resultBeanList and typeNames aligned.
                            voucherTypeBean.getResult().add(0,placeholder);
                            resultBeanList.addAll(voucherTypeBean.getResult());
                            // typeNames is a field that is never cleared, so a second load would append
                            // duplicates.
                            for(int i=0;i<voucherTypeBean.getResult().size();i++){
                                typeNames.add(voucherTypeBean.getResult().get(i).getZA0101());
                            }
                            addType.setItems(typeNames);
                        }else{
                            Toasty.error(_mActivity,"数据异常",Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        Toasty.error(_mActivity,"数据异常",Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    dismissProgress();
                    showError(throwable);
                });
    }
    /**
     * Checks run in a fixed order and only the first failure is shown: company, tracking number
     * present, no special characters, type, amount present, then amount format and minimum.
     */
    @OnClick(R.id.add_confirm)
    public void onViewClicked() {
        if(logisticCompany.equals("")){
            Toasty.error(_mActivity,"请选择物流公司",Toast.LENGTH_SHORT).show();
        }else if(addLogisticNo.getText().toString().trim().equals("")){
            Toasty.error(_mActivity,"请输入快递单号",Toast.LENGTH_SHORT).show();
        }else if(!RegEx.verifySpecialCharacters(addLogisticNo.getText().toString().trim())){
            Toasty.error(_mActivity,"快递单号不能输入特殊字符",Toast.LENGTH_SHORT).show();
        }
        else if(typeFlag==0){
            Toasty.error(_mActivity,"请选择类型",Toast.LENGTH_SHORT).show();
        }
        else if(addBalance.getText().toString().trim().equals("")){
            Toasty.error(_mActivity,"请输入金额",Toast.LENGTH_SHORT).show();
        }
        else if(!addBalance.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")||Float.parseFloat(addBalance.getText().toString().trim())<0.01){
            // A text that is no number, such as a lone decimal point, gets the same message.
            Toasty.error(_mActivity,"金额不能小于0.01元",Toast.LENGTH_SHORT).show();
        }
        else{
            // Amount example: "12", "12.", "12.5" and ".5" match the pattern. "0.001" matches it,
            // but parses below 0.01 and is rejected.
            addVoucher();
        }
    }

    private void addVoucher() {
        // The user is re-read from the cache here; this local hides the field of the same name.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO),UserBean.class);
        Map params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.account.saveBill");
        // The customer id comes from the first entry of the user's data list.
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        params.put("ZA0115",logisticCompany);
        params.put("ZA0116",addLogisticNo.getText().toString().trim());
        // The type's ZA0103 value is sent under the key ZA0102.
        params.put("ZA0102",typeFlag);
        // The amount goes out as the trimmed text, not as the parsed float.
        params.put("ZA0104",addBalance.getText().toString().trim());
        params.put("ZA0112",addMemo.getText().toString().trim());
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    dismissProgress();
                    SpecialServiceLoginBean saveReply =JSON.parseObject(s, SpecialServiceLoginBean.class);
                    if(saveReply.getResultCode()==200){
                        // Success needs both result code 200 and a result type of "1". Either
                        // failure shows the same toast.
                        if(saveReply.getResult().getType().equals("1")){
                            addLog(userBean.getResult().getData().get(0).getCustomerID(),userBean.getResult().getData().get(0).getLoginName(),
                                    "android："+userBean.getResult().getData().get(0).getLoginName()+"添加票据，物流公司"+
                                            logisticCompany+",物流单号："+addLogisticNo.getText().toString().trim()
                                    +"。交易类型："+tradeName+",票据类型："+typeName+",金额："+addBalance.getText().toString().trim());
                            // The "add_success" tag is what VoucherFragment.refresh subscribes to,
                            // so the list screen reloads after a save.
                            EventBus.getDefault().post(new EventCenter(1), "add_success");
                            pop();
                            Toasty.success(_mActivity,"添加票据成功！",Toast.LENGTH_SHORT).show();
                        }else{
                            Toasty.error(_mActivity,"添加票据失败，请稍后重试！",Toast.LENGTH_SHORT).show();
                        }


                    }else{
                        Toasty.error(_mActivity,"添加票据失败，请稍后重试！",Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // Network or parse errors close the progress dialog before showError handles
                    // them.
                    dismissProgress();
                    showError(throwable);
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the binding throws if it is unbound a second
        // time.
        unbinder.unbind();
    }
}
