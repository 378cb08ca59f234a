/*
 * Screen for adding or editing a shipping address, chosen by the "addressFlag" extra: "1" adds,
 * and "2" edits the address given as JSON in "addressItem". The region is picked through a
 * BottomDialog whose callback fills provinceName, cityName and countyName. The finish button
 * validates the form, builds a signed parameter map and passes it to the presenter created in
 * onCreate. On a success status it posts an AddressEventBus with flag 4 under "addressOperation"
 * and closes.
 */
package com.app.jt_shop.ui.setting.address;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.AddressBean;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.AddressEventBus;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.app.jt_shop.widget.address.BottomDialog;
import com.app.jt_shop.widget.address.OnAddressSelectedListener;
import com.app.jt_shop.widget.address.model.City;
import com.app.jt_shop.widget.address.model.County;
import com.app.jt_shop.widget.address.model.Province;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class AddressOperationActivity extends BaseActivity implements AddressOperationContract.View, OnAddressSelectedListener {

    @BindView(R.id.address_finish)
    TextView addressFinish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.address_receiver)
    EditText addressReceiver;
    @BindView(R.id.address_mobile)
    EditText addressMobile;
    @BindView(R.id.address_content)
    TextView addressContent;
    @BindView(R.id.address_detail)
    EditText addressDetail;
    @BindView(R.id.isactive_iv)
    ImageView isactiveIv;
    @BindView(R.id.address_isactive)
    LinearLayout addressIsactive;

    ACache aCache;
    AddressOperationContract.Presenter mPresenter;
    /**
     * Must be present: switching on a null String throws NullPointerException. Values other than
     * "1" and "2" leave the toolbar unset.
     */
    String addressFlag;
    String addressItem;
    AddressBean.ResultBean resultBean;
    BottomDialog dialog;
    /**
     * -1 means not default and 1 means default. isActive flips only between these two values, and
     * the value is sent as "active".
     */
    int isActiveFlag = -1;
    /**
     * An empty string marks a region level as not chosen, and submission is refused while any
     * level is empty.
     */
    String provinceName = "";
    String cityName = "";
    String countyName = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_operation);
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        EventBus.getDefault().register(this);
        addressFlag = getIntent().getStringExtra("addressFlag");
        addressItem = getIntent().getStringExtra("addressItem");
        // The presenter's constructor calls setPresenter on this activity, so mPresenter is set
        // from this point. It must exist before finish can submit.
        new AddressOperationPresenter(this);
        switch (addressFlag) {
            case "1":
                toolbar.setTitle("添加地址");
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationOnClickListener((view) -> finish());
                break;
            case "2":
                toolbar.setTitle("编辑地址");
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationOnClickListener((view) -> finish());
                // resultBean is set only in edit mode. The update branch of the submit reads its
                // addressID.
                resultBean = JSON.parseObject(addressItem, AddressBean.ResultBean.class);
                provinceName = resultBean.getProvince();
                cityName = resultBean.getCity();
                countyName = resultBean.getArea();
                addressReceiver.setText(resultBean.getReceivername());
                addressContent.setText(provinceName + cityName + countyName);
                addressMobile.setText(resultBean.getMobile());
                addressDetail.setText(resultBean.getStreet());
                // Negated here so that isActive() toggles it back to the stored state and updates the icon
                isActiveFlag = -Integer.parseInt(resultBean.getActive());
                // Example: a stored active of "1" gives -1, which isActive turns into 1 with the
                // selected icon. A stored "-1" gives 1, which becomes -1 with the unselected icon.
                // Any other number matches neither branch and stays negated.
                isActive();
                break;
        }

    }

    @OnClick({R.id.address_content, R.id.address_finish, R.id.address_isactive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_content:
                // A new dialog is built on each tap and kept in a field so that onAddressSelected
                // can dismiss it.
                dialog = new BottomDialog(this);
                dialog.setOnAddressSelectedListener(this);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setWindowAnimations(R.style.Animation_Bottom_Dialog);
                dialog.show();
                break;
            case R.id.address_finish:
                // The 19-character limit counts the untrimmed text, while the emptiness check uses
                // the trimmed text.
                if (!addressReceiver.getText().toString().trim().equals("") && addressReceiver.getText().length() <= 19) {
                    if (!RegEx.verifySpecialCharacters(addressReceiver.getText().toString().trim())) {
                        Toasty.error(this, "收货人不能输入特殊字符", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The shown region text and all three region names must be non-empty. If not,
                    // the user is asked to pick an address.
                    if (!addressContent.getText().toString().trim().equals("") && !provinceName.equals("") && !cityName.equals("") && !countyName.equals("")) {
                        if (addressContent.getText().toString().trim().equals("")) {
                            Toasty.error(this, "地址不能为空", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            if (!RegEx.verifySpecialCharacters(addressContent.getText().toString().trim())) {
                                Toasty.error(this, "地址不能输入特殊字符", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (addressMobile.getText().toString().trim().equals("")) {
                                Toasty.error(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            // Example: "123456" (6 characters after trimming) is rejected, and
                            // "1234567" passes.
                            if (addressMobile.getText().toString().trim().length() < 7) {
                                Toasty.error(this, "联系方式不能少于7个字符", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (!RegEx.verifySpecialCharacters(addressMobile.getText().toString().trim())) {
                                Toasty.error(this, "联系方式不能输入特殊字符", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (addressDetail.getText().toString().trim().equals("")) {
                                Toasty.error(this, "请输入详情地址", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (!RegEx.verifySpecialCharacters(addressDetail.getText().toString().trim())) {
                                Toasty.error(this, "详情地址不能输入特殊字符", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            // The customer id comes from the first data entry of the cached user
                            // info.
                            UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
                            Map<String, Object> objectMap = Maps.newHashMap();
                            objectMap.put("appKey", "YOUR_APP_KEY");
                            objectMap.put("v", "1.0");
                            objectMap.put("format", "json");
                            if(addressFlag.equals("1")){
                                objectMap.put("method", "rop.user.addAddress");
                            }else if(addressFlag.equals("2")){
                                objectMap.put("method", "rop.user.updateAddress");
                                objectMap.put("addressID", resultBean.getAddressID());
                            }
                            objectMap.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
                            // Receiver, mobile and street are sent untrimmed, even though they
                            // were validated in trimmed form.
                            objectMap.put("receivername", addressReceiver.getText().toString());
                            objectMap.put("mobile", addressMobile.getText().toString());
                            objectMap.put("province", provinceName);
                            objectMap.put("city", cityName);
                            objectMap.put("area", countyName);
                            objectMap.put("street", addressDetail.getText().toString());
                            objectMap.put("active", isActiveFlag);
                            // The signature covers every entry put so far, so it must be added
                            // last. Any key added after this line would be left out of the
                            // signature.
                            objectMap.put("sign", RopUtils.signString(objectMap, "YOUR_APP_SECRET"));
                            mPresenter.addressOperation(objectMap);
                            break;
                        }
                    } else {
                        Toasty.error(this, "请选择地址", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    Toasty.error(this, "请输入收货人", Toast.LENGTH_SHORT).show();
                    break;
                }
            case R.id.address_isactive:
                isActive();
                break;
        }
    }

    @Override
    public void showAddressOperationStatus(StatusBean statusBean) {
        // Only a result code of "1" counts as success. Any other code shows the server's message
        // and keeps the form open.
        if (statusBean.getResult().getCode().equals("1")) {
            AddressEventBus addressEventBus = new AddressEventBus();
            // Flag 4 tells subscribers of "addressOperation" that an address was saved.
            addressEventBus.setFlag(4);
            EventBus.getDefault().post(addressEventBus, "addressOperation");
            finish();
        } else {
            Toasty.error(this, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flips isActiveFlag between -1 and 1 and swaps the icon to match. Any other value is left
     * unchanged.
     */
    public void isActive() {
        if (isActiveFlag == -1) {
            isActiveFlag = 1;
            isactiveIv.setBackground(getResources().getDrawable(R.drawable.editpage_selected_btn));
        } else if (isActiveFlag == 1) {
            isActiveFlag = -1;
            isactiveIv.setBackground(getResources().getDrawable(R.drawable.editpage_unselected_btn));
        }
    }

    @Override
    public void setPresenter(AddressOperationContract.Presenter presenter) {
        // Fails fast with NullPointerException if the presenter passed in is null.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onAddressSelected(Province province, City city, County county) {
        // A missing level becomes an empty string, which later blocks submission.
        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        countyName = county == null ? "" : county.name;
        dialog.dismiss();
        addressContent.setText(provinceName + cityName + countyName);
    }
}
