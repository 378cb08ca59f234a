/*
 * Shows and submits the business licence record of the logged-in customer. On start it loads the
 * dictionary of business styles, then loads the customer's licence records. The newest record's
 * approval status decides the form: it is filled and locked while pending or approved, and
 * reopened for resubmission when rejected. The user picks one image, several business styles and a
 * region. Submit checks the fields in order, sends the image as Base64 JPEG with the form values,
 * and then reloads the record. The style picker needs warrantTypeBean to turn names into codes,
 * and the licence view needs it to turn codes back into names.
 */
package com.app.jt_shop.ui.storemanagement;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.bean.VoucherTypeBean;
import com.app.jt_shop.bean.WarrantBean;
import com.app.jt_shop.bean.WarrantOperationBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.app.jt_shop.widget.address.BottomDialog;
import com.app.jt_shop.widget.address.OnAddressSelectedListener;
import com.app.jt_shop.widget.address.model.City;
import com.app.jt_shop.widget.address.model.County;
import com.app.jt_shop.widget.address.model.Province;
import com.bumptech.glide.Glide;
import com.google.common.collect.Maps;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 营业执照
 */
public class StoreMgtWarrantActivity extends BaseActivity implements OnAddressSelectedListener {

    /**
     * Request code passed to Matisse.forResult; onActivityResult only accepts a reply that carries
     * this code.
     */
    private static final int REQUEST_CODE = 23;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.warrant_image)
    ImageView warrantImage;
    @BindView(R.id.warrant_companyName)
    EditText warrantCompanyName;
    @BindView(R.id.warrant_orgCode)
    EditText warrantOrgCode;
    @BindView(R.id.warrant_operation_style)
    TextView warrantOperationStyle;
    @BindView(R.id.warrant_operation_address)
    TextView warrantOperationAddress;
    @BindView(R.id.warrant_address_detail)
    EditText warrantAddressDetail;
    @BindView(R.id.warrant_regLocation)
    EditText warrantRegLocation;
    @BindView(R.id.warrant_submit)
    TextView warrantSubmit;
    /**
     * Display names picked in the style dialog, joined with commas in pick order. Each dialog
     * callback replaces the buffer, so it holds only the latest selection.
     */
    StringBuffer pickedStyleNames;
    /**
     * ZA0103 codes that match the picked names, joined with commas in the same order. Submit sends
     * this value as ZA0115.
     */
    StringBuffer pickedStyleCodes;

    //经营方式
    List styleNames;
    /**
     * Parsed dictionary reply. It stays null until getStyleInfo gets a response. The picker uses
     * it to map names to codes, and warrantInfo uses it to map codes back to names.
     */
    VoucherTypeBean warrantTypeBean;

    //经营地址
    BottomDialog dialog;
    /**
     * Sent as licenceID on upload. It stays "-1" unless a rejected record (status 3) was loaded,
     * in which case it holds that record's id.
     */
    String licenceID = "-1";
    /**
     * Province, city and county names from the address dialog. They are empty until a region is
     * picked. They are shown joined together and sent separately as ZA0110, ZA0111 and ZA0112.
     */
    String provinceName = "";
    String cityName = "";
    String countyName = "";

    /**
     * Content Uri of the image picked in Matisse. Submit refuses to run while it is null.
     */
    Uri file;
    /**
     * Cache that holds the logged-in user's JSON under Constant.USERINFO. The first data entry
     * supplies customerID and loginName.
     */
    ACache aCache;
    Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_mgt_warrant);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout. It must run
        // after setContentView and before any bound view is used below.
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        toolbar.setTitle("营业执照");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Created before getStyleInfo starts, so the response can append to it and the picker's
        // isEmpty check never sees null.
        styleNames = new ArrayList();

        // The placeholder drawable stays until a loaded record or a picked image replaces it. The
        // address text starts empty because all three region names are empty.
        Glide.with(StoreMgtWarrantActivity.this).load(R.drawable.warrant).into(warrantImage);
        //地址赋初值
        warrantOperationAddress.setText(provinceName + cityName + countyName);
        // The licence is asked for once the 经营方式 reply is handled (getStyleInfo), since its codes
        // are shown by their names from that reply.
        getStyleInfo();
    }

    /**
     * 获取经营类型值
     */
    private void getStyleInfo() {
        // Request map for the dictionary call. It holds the common keys appKey, v, format and
        // method, plus ZA0101 naming the dictionary. The sign entry is put last and is computed by
        // RopUtils.signString from the map as filled at that point.
        Map<String, String> paramMap = Maps.newHashMap();
        paramMap.put("appKey", "YOUR_APP_KEY");
        paramMap.put("v", "1.0");
        paramMap.put("format", "json");
        paramMap.put("method", "rop.account.dictionaries");
        paramMap.put("ZA0101", "经营方式");
        paramMap.put("sign", RopUtils.signString(paramMap, "YOUR_APP_SECRET"));
        // doAfterTerminate runs warrantInfo after the stream completes or fails. The licence is
        // loaded even when the dictionary call errors; warrantTypeBean then stays null. The new
        // subscription replaces the stored one.
        subscription = RetrofitFactory.getInstance().serviceProvider(paramMap)
                .compose(RxSchedulers.applySchedulers())
                .doAfterTerminate(this::warrantInfo)
                .subscribe(response -> {
                    warrantTypeBean = JSON.parseObject(response, VoucherTypeBean.class);
                    // Any resultCode other than 200 shows the generic data error and leaves
                    // styleNames empty. The picker then shows its own retry message.
                    if (warrantTypeBean.getResultCode() == 200) {
                        // An empty result is detected by its string form "[]". A non-empty result
                        // fills styleNames with display names in server order.
                        if (!warrantTypeBean.getResult().toString().equals("[]")) {
                            // Names are added in the order the server returns them. For example, a
                            // reply with three entries gives three dialog items.
                            for (int i = 0; i < warrantTypeBean.getResult().size(); i++) {
                                styleNames.add(warrantTypeBean.getResult().get(i).getZA0101());
                            }
                        } else {
                            Toasty.error(StoreMgtWarrantActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toasty.error(StoreMgtWarrantActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // dismissProgress runs even though this request never shows progress.
                    dismissProgress();
                    // showError and dismissProgress come from BaseActivity. The error path adds
                    // nothing to styleNames.
                    showError(throwable);
                });
    }

    /**
     * 获取营业执照信息
     */
    public void warrantInfo() {
        // Reads the cached user to get the customerID of its first data entry. A missing cache
        // entry gives nothing to read it from.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> paramMap = Maps.newHashMap();
        paramMap.put("appKey", "YOUR_APP_KEY");
        paramMap.put("v", "1.0");
        paramMap.put("format", "json");
        paramMap.put("method", "rop.user.BusinessLicense");
        paramMap.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        paramMap.put("sign", RopUtils.signString(paramMap, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(paramMap)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(response -> {
                    dismissProgress();
                    WarrantBean warrantBean = JSON.parseObject(response, WarrantBean.class);
                    // A resultCode of 200 with code "1" is treated as records present. Any other
                    // code under 200 goes to the else branch, which opens the form for a first
                    // upload.
                    if (warrantBean.getResultCode() == 200) {
                        if (warrantBean.getResult().getCode().equals("1")) {
                            // Sorts records by id parsed as an integer, largest first, so get(0)
                            // below is the newest record. For example, ids "3", "12" and "7"
                            // become 12, 7, 3. A plain string comparison would put "7" ahead of
                            // "12".
                            Collections.sort(warrantBean.getResult().getData(), (o1, o2) -> {
                                if (Integer.parseInt(o1.getId()) > Integer.parseInt(o2.getId())) {
                                    return -1;
                                }
                                if (Integer.parseInt(o1.getId()) < Integer.parseInt(o2.getId())) {
                                    return 1;
                                }
                                return 0;
                            });
                            // Status 1 is pending, 2 is approved and 3 is rejected. Any other
                            // value matches no case and leaves the form as it stands.
                            switch (warrantBean.getResult().getData().get(0).getApprovalStatus()) {
                                case 1:
                                    Toasty.info(StoreMgtWarrantActivity.this, "营业执照审核正在审核中，请耐心等待！", 200).show();
                                    // Locks every input and hides submit, so a pending record
                                    // cannot be edited or sent again.
                                    warrantImage.setEnabled(false);
                                    warrantCompanyName.setEnabled(false);
                                    warrantOrgCode.setEnabled(false);
                                    warrantOperationStyle.setEnabled(false);
                                    warrantOperationAddress.setEnabled(false);
                                    warrantAddressDetail.setEnabled(false);
                                    warrantRegLocation.setEnabled(false);
                                    warrantSubmit.setEnabled(false);
                                    warrantSubmit.setVisibility(View.GONE);
                                    warrantCompanyName.setText(warrantBean.getResult().getData().get(0).getCompanyName());
                                    warrantOrgCode.setText(warrantBean.getResult().getData().get(0).getLetterNumber());

                                    final StringBuffer pendingStyles = new StringBuffer();
                                    String[] pendingCodes;
                                    // Za0115 holds the record's style codes. A value with commas
                                    // is split into several codes, and a single code is wrapped in
                                    // a one-element array.
                                    if (warrantBean.getResult().getData().get(0).getZa0115().contains(",")) {
                                        pendingCodes = warrantBean.getResult().getData().get(0).getZa0115().split(",");
                                    } else {
                                        pendingCodes = new String[]{warrantBean.getResult().getData().get(0).getZa0115()};
                                    }
                                    for (int i = 0; i < pendingCodes.length; i++) {
                                        // Codes are turned back into names through
                                        // warrantTypeBean, which the getStyleInfo response set
                                        // before this request started; it stays null when that
                                        // request failed, and the codes then show no names.
                                        for (int j = 0; warrantTypeBean != null && j < warrantTypeBean.getResult().size(); j++) {
                                            // Each code is compared with String.valueOf(ZA0103),
                                            // so a numeric dictionary code matches its text form.
                                            // For example, codes ["2","5"] with dictionary entries
                                            // 2→A and 5→B give "A,B". A comma follows a match
                                            // unless the code is the last one.
                                            if (pendingCodes[i].equals(String.valueOf(warrantTypeBean.getResult().get(j).getZA0103()))) {
                                                if (i == pendingCodes.length - 1) {
                                                    pendingStyles.append(warrantTypeBean.getResult().get(j).getZA0101());
                                                } else {
                                                    pendingStyles.append(warrantTypeBean.getResult().get(j).getZA0101() + ",");
                                                }
                                            }
                                        }
                                    }
                                    warrantOperationStyle.setText(pendingStyles.toString());
                                    // The three region parts are joined with no separator, the
                                    // same way onAddressSelected shows a fresh pick.
                                    warrantOperationAddress.setText(warrantBean.getResult().getData().get(0).getZa0110() + warrantBean.getResult().getData().get(0).getZa0111() + warrantBean.getResult().getData().get(0).getZa0112());
                                    warrantAddressDetail.setText(warrantBean.getResult().getData().get(0).getZa0113());
                                    warrantRegLocation.setText(warrantBean.getResult().getData().get(0).getCompanyAddress());
                                    // The server image is loaded from BASE_URL plus the upload
                                    // folder plus the stored file name, and replaces the
                                    // placeholder.
                                    Glide.with(StoreMgtWarrantActivity.this).load(RetrofitFactory.BASE_URL + "Filereceiver/uploadFiles/" + warrantBean.getResult().getData().get(0).getBusinessLicense()).into(warrantImage);
                                    break;
                                // Same filling and locking as the pending case; only the toast
                                // differs.
                                case 2:
                                    Toasty.success(StoreMgtWarrantActivity.this, "营业执照审核已通过！", 200).show();
                                    warrantImage.setEnabled(false);
                                    warrantCompanyName.setEnabled(false);
                                    warrantOrgCode.setEnabled(false);
                                    warrantOperationStyle.setEnabled(false);
                                    warrantOperationAddress.setEnabled(false);
                                    warrantAddressDetail.setEnabled(false);
                                    warrantRegLocation.setEnabled(false);
                                    warrantSubmit.setEnabled(false);
                                    warrantSubmit.setVisibility(View.GONE);
                                    warrantCompanyName.setText(warrantBean.getResult().getData().get(0).getCompanyName());
                                    warrantOrgCode.setText(warrantBean.getResult().getData().get(0).getLetterNumber());

                                    // Same code-to-name mapping as the pending case, built from
                                    // this record's Za0115.
                                    final StringBuffer approvedStyles = new StringBuffer();
                                    String[] approvedCodes;
                                    if (warrantBean.getResult().getData().get(0).getZa0115().contains(",")) {
                                        approvedCodes = warrantBean.getResult().getData().get(0).getZa0115().split(",");
                                    } else {
                                        approvedCodes = new String[]{warrantBean.getResult().getData().get(0).getZa0115()};
                                    }
                                    for (int i = 0; i < approvedCodes.length; i++) {
                                        for (int j = 0; warrantTypeBean != null && j < warrantTypeBean.getResult().size(); j++) {
                                            if (approvedCodes[i].equals(String.valueOf(warrantTypeBean.getResult().get(j).getZA0103()))) {
                                                if (i == approvedCodes.length - 1) {
                                                    approvedStyles.append(warrantTypeBean.getResult().get(j).getZA0101());
                                                } else {
                                                    approvedStyles.append(warrantTypeBean.getResult().get(j).getZA0101() + ",");
                                                }
                                            }
                                        }
                                    }
                                    warrantOperationStyle.setText(approvedStyles.toString());
                                    warrantOperationAddress.setText(warrantBean.getResult().getData().get(0).getZa0110() + warrantBean.getResult().getData().get(0).getZa0111() + warrantBean.getResult().getData().get(0).getZa0112());
                                    warrantAddressDetail.setText(warrantBean.getResult().getData().get(0).getZa0113());
                                    warrantRegLocation.setText(warrantBean.getResult().getData().get(0).getCompanyAddress());
                                    Glide.with(StoreMgtWarrantActivity.this).load(RetrofitFactory.BASE_URL + "Filereceiver/uploadFiles/" + warrantBean.getResult().getData().get(0).getBusinessLicense()).into(warrantImage);
                                    break;
                                case 3:
                                    Toasty.error(StoreMgtWarrantActivity.this, "营业执照审核未通过，请重新上传!", 200).show();
                                    // The next upload resubmits this rejected record, named by its
                                    // id, in place of "-1".
                                    licenceID = warrantBean.getResult().getData().get(0).getId();
                                    // Unlocks every input, including style and address, and shows
                                    // submit again. The old values are not filled in, so the user
                                    // enters them again and must pick a new image.
                                    warrantImage.setEnabled(true);
                                    warrantCompanyName.setEnabled(true);
                                    warrantOrgCode.setEnabled(true);
                                    warrantOperationStyle.setEnabled(true);
                                    warrantOperationAddress.setEnabled(true);
                                    warrantAddressDetail.setEnabled(true);
                                    warrantRegLocation.setEnabled(true);
                                    warrantSubmit.setEnabled(true);
                                    warrantSubmit.setVisibility(View.VISIBLE);
                                    Glide.with(StoreMgtWarrantActivity.this).load(R.drawable.warrant).into(warrantImage);
                                    break;
                            }
                        } else {
                            // With no record, only the image, company name, licence number,
                            // registered location and submit are enabled here. The style and
                            // address views keep their current state.
                            warrantImage.setEnabled(true);
                            warrantCompanyName.setEnabled(true);
                            warrantOrgCode.setEnabled(true);
                            warrantRegLocation.setEnabled(true);
                            warrantSubmit.setEnabled(true);
                            Glide.with(StoreMgtWarrantActivity.this).load(R.drawable.warrant).into(warrantImage);
                        }
                    } else {
                        // A resultCode other than 200 leaves the form unchanged and shows only
                        // this message.
                        Toasty.error(StoreMgtWarrantActivity.this, "服务不可用!", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    dismissProgress();
                    showError(throwable);
                });
    }

    /**
     * One handler serves the image, the style picker, the address picker and submit, and chooses
     * the action by view id.
     */
    @OnClick({R.id.warrant_image, R.id.warrant_operation_style, R.id.warrant_operation_address, R.id.warrant_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.warrant_image:
                // Opens the Matisse picker with a limit of one item. The choice returns through
                // onActivityResult with REQUEST_CODE.
                Matisse.from(StoreMgtWarrantActivity.this)
                        .choose(MimeType.allOf())
                        .countable(true)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE);
                break;
            case R.id.warrant_operation_style:
                // styleNames stays empty until the dictionary request succeeds, so the picker cannot
                // open before then.
                if (!styleNames.isEmpty()) {
                    new MaterialDialog.Builder(this)
                            .title("经营方式")
                            .positiveText("确定")
                            .items(styleNames)
                            .widgetColor(Color.parseColor("#0099ff"))
                            .itemsCallbackMultiChoice(null, (dialog, which, text) -> {
                                // 拼接所选经营方式的名称与编号
                                pickedStyleNames = new StringBuffer();
                                // Both buffers are rebuilt here, so earlier picks never build up
                                // in them.
                                pickedStyleCodes = new StringBuffer();
                                // Each picked name is appended, and its code is found by matching
                                // the name against ZA0101. For example, picks A and B with codes 2
                                // and 5 give names "A,B" and codes "2,5". The last item gets no
                                // trailing comma. A name shared by two entries appends both codes.
                                for (int i = 0; i < text.length; i++) {
                                    if (i == text.length - 1) {
                                        pickedStyleNames.append(text[i]);
                                        for (int j = 0; j < warrantTypeBean.getResult().size(); j++) {
                                            if (text[i].equals(warrantTypeBean.getResult().get(j).getZA0101())) {
                                                pickedStyleCodes.append(warrantTypeBean.getResult().get(j).getZA0103());
                                            }
                                        }
                                    } else {
                                        pickedStyleNames.append(text[i] + ",");
                                        for (int j = 0; j < warrantTypeBean.getResult().size(); j++) {
                                            if (text[i].equals(warrantTypeBean.getResult().get(j).getZA0101())) {
                                                pickedStyleCodes.append(warrantTypeBean.getResult().get(j).getZA0103() + ",");
                                            }
                                        }
                                    }
                                }
                                // The field shows names only; the codes stay in pickedStyleCodes
                                // for submit.
                                warrantOperationStyle.setText(pickedStyleNames.toString());
                                return true;
                            })
                            .onPositive((materialDialog1, dialogAction) -> {
                                // The positive button only closes the dialog. The selection was
                                // already handled by the callback.
                                materialDialog1.dismiss();
                            })
                            .show();
                } else {
                    Toasty.error(StoreMgtWarrantActivity.this, "经营方式数据获取失败，请重试！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.warrant_operation_address:
                // A new BottomDialog is created on each click, with this activity as its listener.
                // The field keeps it so onAddressSelected can dismiss it.
                dialog = new BottomDialog(this);
                dialog.setOnAddressSelectedListener(this);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setWindowAnimations(R.style.Animation_Bottom_Dialog);    //添加动画
                dialog.show();
                break;
            case R.id.warrant_submit:
                // The checks run in a fixed order, and the first failure shows its toast and
                // returns. Only one problem is reported per tap, and nothing is sent until all
                // checks pass.
                if (file == null) {
                    Toasty.error(StoreMgtWarrantActivity.this, "请选择文件", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (warrantCompanyName.getText().toString().trim().equals("")) {
                    Toasty.error(StoreMgtWarrantActivity.this, "请填写公司名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!RegEx.verifySpecialCharacters(warrantCompanyName.getText().toString().trim())) {
                    Toasty.error(StoreMgtWarrantActivity.this, "公司名称不能含有特殊字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (warrantOrgCode.getText().toString().trim().equals("")) {
                    Toasty.error(StoreMgtWarrantActivity.this, "请填写营业执照号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The trimmed licence number must be exactly 18 characters; for example, 17 or 19
                // characters are rejected.
                if (warrantOrgCode.getText().toString().trim().length() != 18) {
                    Toasty.error(StoreMgtWarrantActivity.this, "营业执照号只能有18位", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The rejection message asks for uppercase letters and digits.
                if (!RegEx.verifyByte(warrantOrgCode.getText().toString().trim())) {
                    Toasty.error(StoreMgtWarrantActivity.this, "营业执照号只能还有大写字母和数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This checks the displayed text; the codes actually sent come from pickedStyleCodes.
                if (warrantOperationStyle.getText().toString().trim().equals("")) {
                    Toasty.error(StoreMgtWarrantActivity.this, "请选择经营方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This text is empty only while no region has been picked, because the initial
                // text joins three empty names.
                if (warrantOperationAddress.getText().toString().trim().equals("")) {
                    Toasty.error(StoreMgtWarrantActivity.this, "请选择经营地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (warrantAddressDetail.getText().toString().trim().equals("")) {
                    Toasty.error(StoreMgtWarrantActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!RegEx.verifySpecialCharacters(warrantAddressDetail.getText().toString().trim())) {
                    Toasty.error(StoreMgtWarrantActivity.this, "详细地址不能含有特殊字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (warrantRegLocation.getText().toString().trim().equals("")) {
                    Toasty.error(StoreMgtWarrantActivity.this, "请填写注册所在地", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!RegEx.verifySpecialCharacters(warrantRegLocation.getText().toString().trim())) {
                    Toasty.error(StoreMgtWarrantActivity.this, "注册所在地不能含有特殊字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Decodes the full image from its Uri. An IOException stops submit with a toast
                // before any request is built.
                Bitmap bm = null;
                try {
                    bm = MediaStore.Images.Media.getBitmap(getContentResolver(), file);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toasty.error(StoreMgtWarrantActivity.this, "文件上传失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
                Map<String, String> paramMap = Maps.newHashMap();
                paramMap.put("appKey", "YOUR_APP_KEY");
                paramMap.put("v", "1.0");
                paramMap.put("format", "json");
                paramMap.put("method", "rop.user.UploadPhoto");
                paramMap.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
                // The image goes in the request as Base64 text. It is compressed to JPEG, which
                // matches the declared type ".jpeg".
                paramMap.put("businessLicense", Bitmap2StrByBase64(bm));
                paramMap.put("companyName", warrantCompanyName.getText().toString().trim());
                paramMap.put("letterNumber", warrantOrgCode.getText().toString().trim());
                paramMap.put("companyAddress", warrantRegLocation.getText().toString().trim());
                paramMap.put("type", ".jpeg");
                // Holds the codes from the latest dialog pick.
                paramMap.put("ZA0115", pickedStyleCodes.toString());
                paramMap.put("ZA0114", userBean.getResult().getData().get(0).getLoginName());
                paramMap.put("ZA0110", provinceName);
                paramMap.put("ZA0111", cityName);
                paramMap.put("ZA0112", countyName);
                paramMap.put("ZA0113", warrantAddressDetail.getText().toString().trim());
                // A new or resubmitted record is sent as status 1, which warrantInfo then shows as
                // the locked pending view.
                paramMap.put("approvalStatus", "1");
                paramMap.put("licenceID", licenceID);
                paramMap.put("sign", RopUtils.signString(paramMap, "YOUR_APP_SECRET"));
                // The upload shows progress on subscribe and dismisses it in both the success and
                // the error handler.
                subscription = RetrofitFactory.getInstance().serviceProvider(paramMap)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showProgress)
                        .subscribe(response -> {
                            dismissProgress();
                            WarrantOperationBean warrantOperationBean = JSON.parseObject(response, WarrantOperationBean.class);
                            if (warrantOperationBean.getResultCode() == 200) {
                                if (warrantOperationBean.getResult().getCode().equals("1")) {
                                    Toasty.success(StoreMgtWarrantActivity.this, warrantOperationBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                    // Reloads the record so the form shows what the server stored.
                                    // The lines below lock the inputs without waiting for that
                                    // reply.
                                    warrantInfo();

                                    warrantImage.setEnabled(false);
                                    warrantCompanyName.setEnabled(false);
                                    warrantOrgCode.setEnabled(false);
                                    warrantOperationStyle.setEnabled(false);
                                    warrantOperationAddress.setEnabled(false);
                                    warrantAddressDetail.setEnabled(false);
                                    warrantRegLocation.setEnabled(false);
                                    warrantSubmit.setEnabled(false);
                                } else {
                                    // When the code is not "1", the server's own message is shown
                                    // and the form stays editable, so the user can correct it and
                                    // submit again.
                                    Toasty.error(StoreMgtWarrantActivity.this, warrantOperationBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toasty.error(StoreMgtWarrantActivity.this, "服务连接异常，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }, throwable -> {
                            dismissProgress();
                            showError(throwable);
                        });
                break;
        }
    }

    /**
     * bitmap转为base64
     */
    public String Bitmap2StrByBase64(Bitmap bitmap) {
        // Compresses into memory and returns the bytes as Base64 text. The size grows by about
        // four thirds over the JPEG bytes.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG at quality 50, the type that the upload declares.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
        byte[] bytes = bos.toByteArray();
        // Base64.DEFAULT adds line breaks to the output, and those breaks become part of the sent
        // parameter value.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored, so the previous file and preview stay.
        if (requestCode == REQUEST_CODE && data != null) {
            // maxSelectable(1) allows at most one item, so the first Uri is the pick. It is kept
            // for submit and shown as the preview.
            List<Uri> paths = Matisse.obtainResult(data);
            file = paths.get(0);
            Glide.with(StoreMgtWarrantActivity.this).load(paths.get(0)).into(warrantImage);
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county) {
        // A missing level becomes an empty string, so a partial pick never shows "null". For
        // example, choosing only a province displays just its name.
        this.provinceName = (province == null) ? "" : province.name;
        this.cityName = (city == null) ? "" : city.name;
        this.countyName = (county == null) ? "" : county.name;
        // Dismisses the dialog that onViewClicked kept in the field before the address text is
        // updated.
        dialog.dismiss();
        warrantOperationAddress.setText(provinceName + cityName + countyName);
    }

}
