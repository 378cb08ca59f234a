/*
 * Collects a member's registration for a conference, submits it, and then lets the member pay for
 * it. onCreate fills the conference and shop numbers from the intent extras and loads the cached
 * user. Taps then pick the gender or open an address picker, whose result comes back through
 * onAddressSelected. Confirming runs submitConferenceSign, which checks the form, sends a signed
 * request, and on success offers payConferenceSing with the id the server returned. Each success
 * posts an EventCenter(2) event tagged "conferenceStatus" for other listeners.
 */
package com.app.jt_shop.ui.conference;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.ConfernectSignResponseBean;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.app.jt_shop.widget.address.BottomDialog;
import com.app.jt_shop.widget.address.OnAddressSelectedListener;
import com.app.jt_shop.widget.address.model.City;
import com.app.jt_shop.widget.address.model.County;
import com.app.jt_shop.widget.address.model.Province;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Implements OnAddressSelectedListener so that the BottomDialog it opens can hand the chosen
 * region back to it.
 */
public class ConferenceSignActivity extends BaseActivity implements OnAddressSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sign_shopNo)
    TextView signShopNo;
    @BindView(R.id.sign_realName)
    EditText signRealName;
    @BindView(R.id.sign_identity)
    EditText signIdentity;
    @BindView(R.id.male_img)
    ImageView maleImg;
    @BindView(R.id.sign_male)
    LinearLayout signMale;
    @BindView(R.id.female_img)
    ImageView femaleImg;
    @BindView(R.id.sign_female)
    LinearLayout signFemale;
    @BindView(R.id.sign_mobile)
    EditText signMobile;
    @BindView(R.id.sign_conferenceNO)
    TextView signConferenceNO;
    @BindView(R.id.sign_address)
    TextView signAddress;
    @BindView(R.id.sign_team)
    EditText signTeam;
    @BindView(R.id.sign_confirm)
    ImageView signConfirm;

    /**
     * The gender code sent to the server: "0" for the male option and "1" for the female option.
     * It starts as "0" to match the male icon selected in onCreate.
     */
    String sex = "0";
    /**
     * The three name parts of the last address chosen, stored as empty strings rather than null.
     * They are joined into signAddress, and that text, not these fields, is what gets submitted.
     */
    String provinceName = "";
    String cityName = "";
    String countyName = "";
    BottomDialog dialog;
    /**
     * The meeting id and numbers passed in by the caller. signID goes out as meetid in both
     * requests.
     */
    String signID = "";
    String conferenceNo = "";
    String shopNo = "";

    /**
     * userBean is read once in onCreate. Both requests take customerID from its first data entry,
     * so the cached user info must have at least one entry, or get(0) throws.
     */
    ACache aCache;
    UserBean userBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_sign);
        ButterKnife.bind(this);

        // Registers with the simple EventBus; BaseActivity unregisters it in onDestroy.
        EventBus.getDefault().register(this);

        toolbar.setTitle("会议报名");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's back arrow just closes the screen, with no prompt.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        signID = getIntent().getStringExtra("signID");
        conferenceNo = getIntent().getStringExtra("conferenceNo");
        shopNo = getIntent().getStringExtra("shopNo");

        // These read-only fields are read back when submitting, as shopno and participantcode, so
        // what is shown is exactly what gets sent.
        signConferenceNO.setText(conferenceNo);
        signShopNo.setText(shopNo);

        // Shows the default gender selection so the UI matches sex = "0" before any tap.
        maleImg.setImageResource(R.drawable.editpage_selected_btn);

        aCache = ACache.get(this);
        // The cached string is parsed as JSON; userBean depends on whatever user info was saved
        // earlier under Constant.USERINFO.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
    }

    /**
     * One handler for four views, told apart by the id of the tapped view.
     */
    @OnClick({R.id.sign_address, R.id.sign_confirm, R.id.sign_female, R.id.sign_male})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_address:
                // A new dialog is made on each tap and kept in the field, so onAddressSelected can
                // dismiss the one that is showing.
                dialog = new BottomDialog(this);
                dialog.setOnAddressSelectedListener(this);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setWindowAnimations(R.style.Animation_Bottom_Dialog);
                dialog.show();
                break;
            case R.id.sign_confirm:
                submitConferenceSign();
                break;
            case R.id.sign_female:
                // Changes the code and both icons together, so only one gender ever looks
                // selected.
                sex = "1";
                maleImg.setImageResource(R.drawable.editpage_unselected_btn);
                femaleImg.setImageResource(R.drawable.editpage_selected_btn);
                break;
            case R.id.sign_male:
                sex = "0";
                maleImg.setImageResource(R.drawable.editpage_selected_btn);
                femaleImg.setImageResource(R.drawable.editpage_unselected_btn);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first one that fails, showing one error
     * toast. Only when every check passes does it build and send the request.
     */
    public void submitConferenceSign() {
        if ("".equals(signRealName.getText().toString().trim())) {
            Toasty.error(ConferenceSignActivity.this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed ID must be 16 to 18 characters long: 15 is rejected and 16, 17 or 18 pass.
        // The content is not checked.
        if ("".equals(signIdentity.getText().toString().trim())
                || signIdentity.getText().toString().trim().length() > 18
                || signIdentity.getText().toString().trim().length() < 16) {
            Toasty.error(ConferenceSignActivity.this, "请填写正确的身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(signMobile.getText().toString().trim())) {
            Toasty.error(ConferenceSignActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(signAddress.getText().toString().trim())) {
            Toasty.error(ConferenceSignActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(signTeam.getText().toString().trim())) {
            Toasty.error(ConferenceSignActivity.this, "请填写所属团队", Toast.LENGTH_SHORT).show();
            return;
        }

        // The request goes to the shared serviceProvider endpoint. The method entry picks the
        // server operation, and the other entries are its arguments.
        Map<String, Object> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.SubmitApplication");
        params.put("meetid", signID);
        // The same customer ID is sent both as the customer and as the creator.
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        params.put("createid", userBean.getResult().getData().get(0).getCustomerID());
        params.put("shopno", signShopNo.getText().toString().trim());
        params.put("realname", signRealName.getText().toString().trim());
        params.put("idcard", signIdentity.getText().toString().trim());
        params.put("gender", sex);
        params.put("telphone", signMobile.getText().toString().trim());
        params.put("city", signAddress.getText().toString().trim());
        params.put("participantcode", signConferenceNO.getText().toString().trim());
        params.put("belongteam", signTeam.getText().toString().trim());
        // These keys are sent empty, but they still go into the signed map.
        params.put("type", "");
        params.put("stateid", "");
        params.put("regison", "");
        params.put("regisontime", "");
        params.put("payremark", "");
        // The signature is computed from the map as it stands, so every other parameter must be
        // put before this line.
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    // Hidden before parsing, so a later toast or dialog does not sit under the
                    // progress indicator.
                    dismissProgress();
                    ConfernectSignResponseBean signResponseBean = JSON.parseObject(s, ConfernectSignResponseBean.class);
                    // Two levels of result: resultCode 200 means the service replied, and result
                    // code "1" means the registration was accepted. Any other code shows the
                    // server's own message.
                    if (signResponseBean.getResultCode() == 200) {
                        if (signResponseBean.getResult().getCode().equals("1")) {
                            // The status event is posted as soon as registration succeeds, before
                            // payment. Listeners are updated even if the user cancels the payment
                            // dialog.
                            EventBus.getDefault().post(new EventCenter(2), "conferenceStatus");
                            new MaterialDialog.Builder(ConferenceSignActivity.this)
                                    .title("付款")
                                    .content("点击确定继续付款...")
                                    .negativeText("取消")
                                    .positiveText("确定")
                                    .canceledOnTouchOutside(false)
                                    .negativeColor(getResources().getColor(R.color.colorPrimary))
                                    .positiveColor(getResources().getColor(R.color.colorPrimary))
                                    .onPositive((dialog1, which) -> {
                                        payConferenceSing(signResponseBean.getResult().getMetid());
                                    }).show();
                        } else {
                            Toasty.error(ConferenceSignActivity.this, signResponseBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A reply without a 200 resultCode shows a generic error toast and no
                        // server message.
                        Toasty.error(ConferenceSignActivity.this, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // A network or parse error lands here. Progress is hidden and the error is
                    // handed to the BaseActivity handler.
                    dismissProgress();
                    showError(e);
                });
    }

    /**
     * Sends the payment request for a registration, using signID again as meetid together with the
     * metid the registration returned. On success it shows a toast, posts the status event and
     * closes the screen.
     */
    public void payConferenceSing(int metid) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.RegistrationPayment");
        params.put("meetid", signID);
        // Stored as an int in the map, unlike the string values elsewhere.
        params.put("metid", metid);
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        // As in submitConferenceSign, the signature comes after all other parameters.
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    dismissProgress();
                    StatusBean statusBean = JSON.parseObject(s, StatusBean.class);
                    if (statusBean.getResultCode() == 200) {
                        if (statusBean.getResult().getCode().equals("1")) {
                            Toasty.success(ConferenceSignActivity.this, "付款成功", Toast.LENGTH_SHORT).show();
                            // Posted again after payment, so listeners see both the registration
                            // and the payment. finish then closes the screen.
                            EventBus.getDefault().post(new EventCenter(2), "conferenceStatus");
                            finish();
                        } else {
                            Toasty.error(ConferenceSignActivity.this, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toasty.error(ConferenceSignActivity.this, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    dismissProgress();
                    showError(e);
                });
    }

    /**
     * Called by the BottomDialog once a region is chosen. It builds the display address from the
     * three parts.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county) {
        // A null part becomes an empty string, so a province "A" with no city and a county "C"
        // shows as "AC".
        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        countyName = county == null ? "" : county.name;
        // Uses the dialog saved when the address picker was opened; this callback is registered
        // only on that dialog.
        dialog.dismiss();
        signAddress.setText(provinceName + cityName + countyName);
    }
}
