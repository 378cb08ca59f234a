/*
 * Lets a signed-in user fill in and submit a special-hire application form. onCreate binds the
 * views, reads the cached user record and starts fetching the policy text. onViewClicked sends
 * each tap to one of these: the radio-like sex and marital-status toggles, the agreement checkbox,
 * a full-screen policy viewer, or submission. submitData validates the text fields, the phone
 * length and the agreement, then posts the form under ZA0101–ZA0119 keys with a signature. On
 * success it writes a log entry, posts an EventBus event and closes. The three flag fields carry
 * the selections from the click handlers to submitData.
 */
package com.app.jt_shop.ui.specialservice;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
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
import com.app.jt_shop.bean.ApplySpecialServiceBean;
import com.app.jt_shop.bean.SpecialServicePolicyBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class ApplySpecialServiceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.apply_phone)
    EditText applyPhone;
    @BindView(R.id.apply_username)
    EditText applyUsername;
    @BindView(R.id.male)
    ImageView male;
    @BindView(R.id.apply_male)
    LinearLayout applyMale;
    @BindView(R.id.famale)
    ImageView famale;
    @BindView(R.id.apply_famale)
    LinearLayout applyFamale;
    @BindView(R.id.apply_birth)
    EditText applyBirth;
    @BindView(R.id.apply_height)
    EditText applyHeight;
    @BindView(R.id.apply_location)
    EditText applyLocation;
    @BindView(R.id.apply_nation)
    EditText applyNation;
    @BindView(R.id.unmarried)
    ImageView unmarried;
    @BindView(R.id.apply_unmarried)
    LinearLayout applyUnmarried;
    @BindView(R.id.married)
    ImageView married;
    @BindView(R.id.apply_married)
    LinearLayout applyMarried;
    @BindView(R.id.apply_weight)
    EditText applyWeight;
    @BindView(R.id.apply_politicaloutlook)
    EditText applyPoliticaloutlook;
    @BindView(R.id.apply_highestdegree)
    EditText applyHighestdegree;
    @BindView(R.id.apply_major)
    EditText applyMajor;
    @BindView(R.id.apply_university)
    EditText applyUniversity;
    @BindView(R.id.apply_address)
    EditText applyAddress;
    @BindView(R.id.goPolicy)
    LinearLayout goPolicy;
    @BindView(R.id.apply_identity)
    EditText applyIdentity;
    @BindView(R.id.apply_family_name)
    EditText applyFamilyName;
    @BindView(R.id.apply_family_relationship)
    EditText applyFamilyRelationship;
    @BindView(R.id.apply_family_company)
    EditText applyFamilyCompany;
    @BindView(R.id.apply_family_phone)
    EditText applyFamilyPhone;
    @BindView(R.id.agree_img)
    ImageView agreeImg;
    @BindView(R.id.apply_agree)
    LinearLayout applyAgree;
    @BindView(R.id.apply_confirm)
    ImageView applyConfirm;

    /**
     * Both flags start at 1, so an untouched form submits the first option for sex and marital
     * status. Within this class only sexChange and marryChange write them.
     */
    int sexFlag = 1;//1:男 2：女
    int marryFlag = 1;//1：未婚 2：已婚
    /**
     * 0 means the policy is not accepted and 1 means accepted; submitData refuses to send while it
     * is 0.
     */
    int agreeFlag = 0;

    /**
     * Policy HTML filled by getPolicyData. It stays empty if the request fails or returns no
     * entries, and the policy dialog then shows a blank page.
     */
    String policyContent="";

    ACache aCache;

    /**
     * Parsed from the cached USERINFO JSON. submitData takes the customer ID and login name from
     * its first data entry.
     */
    UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_special_service);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        toolbar.setTitle("申请特聘");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        aCache = ACache.get(this);

        // Parsed once here, so userBean reflects the cache as it was when the activity was
        // created.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);

        // Started right away so the text is usually ready when the policy dialog opens. If the
        // dialog opens before the response arrives, policyContent is still "".
        getPolicyData();

    }

    /**
     * 获取政策
     */
    private void getPolicyData(){
        // Parameters for method rop.account.notice with type 3. The sign is computed last, over
        // the entries already in the map, so any entry added after it is not covered by the
        // signature.
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v","1.0");
        params.put("format","json");
        params.put("method","rop.account.notice");
        params.put("type","3");
        params.put("sign", RopUtils.signString(params, "YOUR_SECRET_KEY"));

        // The subscription is stored in the inherited field. showProgress runs on subscribe, and
        // both the success and the error path call dismissProgress.
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    showProgress();
                })
                .subscribe(s -> {
                    dismissProgress();
                    SpecialServicePolicyBean specialServicePolicyBean = JSON.parseObject(s, SpecialServicePolicyBean.class);
                    if (specialServicePolicyBean.getResultCode()==200){
                        // The result's toString equals "[]" when the list is empty; in that case
                        // policyContent keeps its previous value. Otherwise the ZA0104 field of
                        // the first entry becomes the HTML.
                        if (!specialServicePolicyBean.getResult().toString().equals("[]")){
                            policyContent = specialServicePolicyBean.getResult().get(0).getZA0104().toString();
                        }
                    }else {
                        Toasty.error(this, "获取特聘政策失败", Toast.LENGTH_SHORT).show();
                    }
                },throwable -> {
                    dismissProgress();
                    showError(throwable);
                });
    }

    @OnClick({R.id.apply_agree, R.id.apply_confirm, R.id.apply_famale, R.id.apply_male, R.id.apply_married, R.id.apply_unmarried, R.id.goPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goPolicy://特聘政策
                // Full-screen dialog that renders policyContent as HTML with a null base URL.
                final Dialog dialog = new Dialog(this, R.style.DialogFullscreen);
                dialog.setContentView(R.layout.dialog_apply_special_service_fullscreen);
                TextView closeText = dialog.findViewById(R.id.apply_policy_close);
                WebView policyText = dialog.findViewById(R.id.apply_policy);
                policyText.loadDataWithBaseURL(null, policyContent, "text/html;charset=UTF-8", "utf-8", null);
                dialog.show();
                // Closing the dialog counts as reading the policy: it turns agreeFlag on if it was
                // off. Unlike the apply_agree toggle, it never turns it off.
                closeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if(agreeFlag==0){
                            agreeFlag=1;
                            agreeImg.setImageResource(R.drawable.editpage_selected_btn);
                        }
                    }
                });
                break;
            case R.id.apply_agree: //同意政策
                // Plain toggle between 0 and 1, with the checkbox image swapped to match.
                if(agreeFlag==0){
                    agreeFlag=1;
                    agreeImg.setImageResource(R.drawable.editpage_selected_btn);
                }else {
                    agreeFlag=0;
                    agreeImg.setImageResource(R.drawable.editpage_unselected_btn);
                }
                break;
            case R.id.apply_confirm://确认提交
                submitData();
                break;
            case R.id.apply_male: //男
                sexChange(1);
                break;
            case R.id.apply_famale://女
                sexChange(2);
                break;
            case R.id.apply_unmarried: //未婚
                marryChange(1);
                break;
            case R.id.apply_married://已婚
                marryChange(2);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. First come all
     * 17 text fields, and any field whose RegEx.verifySpecialCharacters result is false rejects
     * the form. Then come an empty phone, a phone length outside 7–11, and finally an unchecked
     * agreement. For example, "  12345 " trims to "12345", has length 5, and is rejected as
     * malformed. Only after all checks pass is the request built and sent.
     */
    private void submitData(){



        String phone = applyPhone.getText().toString().trim();

        Boolean resUsername = RegEx.verifySpecialCharacters(applyUsername.getText().toString().trim());
        Boolean resBirth = RegEx.verifySpecialCharacters(applyBirth.getText().toString().trim());
        Boolean resHeight = RegEx.verifySpecialCharacters(applyHeight.getText().toString().trim());
        Boolean resLocation = RegEx.verifySpecialCharacters(applyLocation.getText().toString().trim());
        Boolean resNation = RegEx.verifySpecialCharacters(applyNation.getText().toString().trim());
        Boolean resWeight = RegEx.verifySpecialCharacters(applyWeight.getText().toString().trim());
        Boolean resPolit = RegEx.verifySpecialCharacters(applyPoliticaloutlook.getText().toString().trim());
        Boolean resDegree = RegEx.verifySpecialCharacters(applyHighestdegree.getText().toString().trim());
        Boolean resMajor = RegEx.verifySpecialCharacters(applyMajor.getText().toString().trim());
        Boolean resUniv = RegEx.verifySpecialCharacters(applyUniversity.getText().toString().trim());
        Boolean resAddress = RegEx.verifySpecialCharacters(applyAddress.getText().toString().trim());
        Boolean resIdentity = RegEx.verifySpecialCharacters(applyIdentity.getText().toString().trim());
        Boolean resPhone = RegEx.verifySpecialCharacters(applyPhone.getText().toString().trim());
        Boolean resName = RegEx.verifySpecialCharacters(applyFamilyName.getText().toString().trim());
        Boolean resCompany = RegEx.verifySpecialCharacters(applyFamilyCompany.getText().toString().trim());
        Boolean resFPhone = RegEx.verifySpecialCharacters(applyFamilyPhone.getText().toString().trim());
        Boolean resRela = RegEx.verifySpecialCharacters(applyFamilyRelationship.getText().toString().trim());

        if (!resUsername||!resBirth||!resHeight||!resLocation||!resNation||!resWeight||!resPolit||!resDegree||!resMajor
                ||!resUniv||!resAddress||!resIdentity||!resPhone||!resName||!resCompany||!resFPhone||!resRela){
            Toasty.error(this, "不能含有特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }

        if (phone.equals("")){
            Toasty.error(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The bounds are inclusive: 7 and 11 characters pass, while 6 and 12 fail. Nothing here
        // checks for digits beyond the special-character test above.
        if(applyPhone.getText().toString().trim().length()<7||applyPhone.getText().toString().trim().length()>11){
            Toasty.error(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        if (agreeFlag==0){
            Toasty.error(this, "请阅读并选中蓝海集团特聘人员政策", Toast.LENGTH_SHORT).show();
            return;
        }



        // Parameters for method rop.account.save, using the same appKey, version and format as the
        // policy request.
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v","1.0");
        params.put("format","json");
        params.put("method","rop.account.save");

        // The customer ID from the first entry of the cached user data identifies the applicant.
        params.put("customerID",userBean.getResult().getData().get(0).getCustomerID());
        params.put("ZA0101", applyUsername.getText().toString().trim());
        // The flags are turned into the Chinese labels the server receives. A flag value other
        // than 1 or 2 would leave ZA0102 (or ZA0107 below) out of the map.
        if (sexFlag==1){
            params.put("ZA0102","男");
        }else if (sexFlag==2){
            params.put("ZA0102","女");
        }
        params.put("ZA0103",applyBirth.getText().toString().trim());
        params.put("ZA0104",applyHeight.getText().toString().trim());
        params.put("ZA0105",applyLocation.getText().toString().trim());
        params.put("ZA0106",applyNation.getText().toString().trim());
        if (marryFlag==1){
            params.put("ZA0107","未婚");
        }else if (marryFlag==2){
            params.put("ZA0107","已婚");
        }

        params.put("ZA0108",applyWeight.getText().toString().trim());
        params.put("ZA0109",applyPoliticaloutlook.getText().toString().trim());
        params.put("ZA0110",applyHighestdegree.getText().toString().trim());
        params.put("ZA0111",applyMajor.getText().toString().trim());
        params.put("ZA0112",applyUniversity.getText().toString().trim());
        params.put("ZA0113",applyAddress.getText().toString().trim());
        params.put("ZA0114",applyIdentity.getText().toString().trim());
        params.put("ZA0115",applyPhone.getText().toString().trim());
        params.put("ZA0116",applyFamilyName.getText().toString().trim());
        params.put("ZA0117",applyFamilyRelationship.getText().toString().trim());
        params.put("ZA0118",applyFamilyCompany.getText().toString().trim());
        params.put("ZA0119",applyFamilyPhone.getText().toString().trim());

        // Signed after every form field is in the map, so all submitted values are covered by the
        // signature.
        params.put("sign", RopUtils.signString(params, "YOUR_SECRET_KEY"));

        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    showProgress();
                })
                .subscribe(s -> {
                    dismissProgress();
                    ApplySpecialServiceBean applySpecialServiceBean = JSON.parseObject(s, ApplySpecialServiceBean.class);
                    // Success needs both resultCode 200 and a result type of "1". Only then does
                    // it log through addLog, post EventCenter(1) under the "applySpecialService"
                    // tag and finish. Every other response shows the same retry toast and leaves
                    // the form filled in, so the user can resubmit.
                    if (applySpecialServiceBean.getResultCode()==200){
                        if (applySpecialServiceBean.getResult().getType().equals("1")){
                            // The log entry records the customer ID and login name, with a message
                            // built from the login name.
                            addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(),
                                    "android："+userBean.getResult().getData().get(0).getLoginName()+"申请特聘成功");
                            EventBus.getDefault().post(new EventCenter(1), "applySpecialService");
                            Toasty.success(this, "申请成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toasty.error(this, "申请失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toasty.error(this, "申请失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    }
                },throwable -> {
                    dismissProgress();
                    showError(throwable);
                });
    }

    /**
     * Makes the two sex options act like radio buttons: it stores the choice, shows the selected
     * image on that option and the unselected image on the other. Values other than 1 or 2 change
     * nothing.
     */
    public void sexChange(int sex){
        switch (sex){
            case 1://男
                sexFlag=1;
                male.setImageResource(R.drawable.editpage_selected_btn);
                famale.setImageResource(R.drawable.editpage_unselected_btn);
                break;
            case 2://女
                sexFlag=2;
                male.setImageResource(R.drawable.editpage_unselected_btn);
                famale.setImageResource(R.drawable.editpage_selected_btn);
                break;
        }
    }

    /**
     * Same radio-button behaviour for marital status: 1 selects unmarried, 2 selects married. Any
     * other value leaves the flag and both images unchanged.
     */
    public void marryChange(int marry){
        switch (marry){
            case 1://未婚
                marryFlag=1;
                unmarried.setImageResource(R.drawable.editpage_selected_btn);
                married.setImageResource(R.drawable.editpage_unselected_btn);
                break;
            case 2://已婚
                marryFlag=2;
                unmarried.setImageResource(R.drawable.editpage_unselected_btn);
                married.setImageResource(R.drawable.editpage_selected_btn);
                break;
        }
    }

}
