/*
 * Lets the signed-in customer write and submit a consultation message. On open it shows a sheet
 * with two fixed categories. Picking one stores its index in diffNum and fetches a type list from
 * one of two server methods. That list fills consultTypeBean and builds the type sheet, and a pick
 * from that sheet sets typeNum. The confirm button checks the labels and text fields in order and,
 * only if all pass, sends a signed save request with the customer from the cached user record; on
 * success it posts a "consultOperation" event and closes.
 */
package com.app.jt_shop.ui.onlineconsulting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.ConsultTypeBean;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.app.jt_shop.utils.StrUtils;
import com.google.common.collect.Maps;

import de.mrapp.android.bottomsheet.BottomSheet;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ConsulttingAddActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.add_consultDiff)
    TextView addConsultDiff;
    @BindView(R.id.add_consultType)
    TextView addConsultType;
    @BindView(R.id.add_consultSubject)
    EditText addConsultSubject;
    @BindView(R.id.add_consultContent)
    EditText addConsultContent;
    @BindView(R.id.consult_add_confirm)
    ImageView consultAddConfirm;

    /**
     * builderDiff is built once in onCreate and reused; bottomSheetDiff is recreated from it on
     * each tap of the category label.
     */
    BottomSheet.Builder builderDiff;
    /**
     * builderType and bottomSheetType are rebuilt by each successful type fetch from that
     * response's list.
     */
    BottomSheet.Builder builderType;
    BottomSheet bottomSheetDiff;
    BottomSheet bottomSheetType;
    List categories;
    ACache aCache;
    UserBean userBean;
    /**
     * The Za0103 value of the picked type, sent as MessageTypecx; empty until a type is picked.
     */
    String typeNum = "";
    /**
     * The picked category index as a string, "0" or "1"; it chooses which type list is fetched and
     * the ZA0112 value sent on save.
     */
    String diffNum = "";

    /**
     * Latest type-list response, replaced by every successful parse; the type sheet's click
     * handlers index into it at click time, so item ids refer to the most recently loaded list.
     */
    ConsultTypeBean consultTypeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultting_add);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        toolbar.setTitle("新增留言");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        // Category labels; a sheet item's id is its index here, so their order must match the
        // "0"/"1" cases below.
        categories = new ArrayList();

        aCache = ACache.get(this);
        // Cached login record parsed from JSON; saveConsulting parses it again so the save uses
        // what is cached at that moment.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO),UserBean.class);

        builderDiff = new BottomSheet.Builder(this);
        builderDiff.setTitle("选择留言类别");

        categories.add("进货系统");
        categories.add("生物气波仪");

        // Item ids are list indices, which lets the click handler read categories.get((int) id) and turn
        // id into diffNum.
        for (int i = 0; i < categories.size(); i++) {
            builderDiff.addItem(i, categories.get(i).toString()).setTitleColor(Color.parseColor("#CCCCCC"));
        }
        bottomSheetDiff = builderDiff.create();
        bottomSheetDiff.setItemColor(getResources().getColor(R.color.deepGery));
        bottomSheetDiff.setDividerColor(getResources().getColor(R.color.gray));
        // Shown at once, so the first step on opening the screen is picking a category.
        bottomSheetDiff.show();



        // A pick resets the type label to its prompt text, which the confirm checks reject, so a
        // type must be chosen again after any category change. Example: the second label gives id
        // 1, diffNum "1" and a call to getConsultDiff; the first gives "0" and a call to
        // getConsultType.
        bottomSheetDiff.setOnItemClickListener((parent, view, position, id) -> {
            addConsultDiff.setText(categories.get((int) id).toString());
            addConsultType.setText("选择留言类型");
            diffNum = id +"";
            switch (diffNum){
                case "0":
                    getConsultType();
                    break;
                case "1":
                    getConsultDiff();
                    break;
            }
        });

        // Default index before any pick, since the listener above only runs when the user picks;
        // with "0" the save sends an empty ZA0112.
        diffNum = "0";

    }


    @OnClick({R.id.add_consultDiff, R.id.add_consultType, R.id.consult_add_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_consultDiff:
                // Each tap makes a new sheet from the same builder, so the listener must be
                // attached again to this instance; its body matches the one in onCreate.
                bottomSheetDiff = builderDiff.create();
                bottomSheetDiff.setItemColor(getResources().getColor(R.color.deepGery));
                bottomSheetDiff.setDividerColor(getResources().getColor(R.color.gray));
                bottomSheetDiff.show();



                bottomSheetDiff.setOnItemClickListener((parent, view1, position, id) -> {
                    addConsultDiff.setText(categories.get((int) id).toString());
                    addConsultType.setText("选择留言类型");
                    diffNum = id +"";
                    switch (diffNum){
                        case "0":
                            getConsultType();
                            break;
                        case "1":
                            getConsultDiff();
                            break;
                    }
                });

                break;
            case R.id.add_consultType:
                // Uses the builder from the latest successful type fetch, and the listener reads
                // consultTypeBean when clicked, so the id indexes that same list.
                bottomSheetType = builderType.create();
                bottomSheetType.setItemColor(getResources().getColor(R.color.deepGery));
                bottomSheetType.setDividerColor(getResources().getColor(R.color.gray));
                bottomSheetType.show();

                bottomSheetType.setOnItemClickListener((parent, view1, position, id) -> {
                    // The label shown is the entry's Za0101 and the code sent is the same entry's
                    // Za0103.
                    addConsultType.setText(consultTypeBean.getResult().get((int)id).getZa0101());
                    typeNum = consultTypeBean.getResult().get((int) id).getZa0103();
                });
                break;
            case R.id.consult_add_confirm:
                // Checks run top to bottom and only the first failure is reported; a label that is
                // empty or still shows one of its prompt texts counts as not chosen.
                if (addConsultDiff.getText().toString().trim().equals("") || addConsultDiff.getText().toString().trim().equals("选择留言类别") ||addConsultDiff.getText().toString().trim().equals("请选择")) {
                    Toasty.info(this, "请选择留言类别", Toast.LENGTH_SHORT).show();
                } else if (addConsultType.getText().toString().trim().equals("") ||addConsultType.getText().toString().trim().equals("选择留言类型") || addConsultType.getText().toString().trim().equals("请选择")) {
                    Toasty.info(this, "请选择留言类型", Toast.LENGTH_SHORT).show();
                }else if (!RegEx.verifySpecialCharacters(addConsultType.getText().toString().trim())){
                    Toasty.info(this, "留言类型不能含有特殊字符", Toast.LENGTH_SHORT).show();
                }else if (addConsultSubject.getText().toString().trim().equals("") ||addConsultSubject.getText().toString().trim().equals("请输入留言主题")) {

                    Toasty.info(this, "请输入留言主题", Toast.LENGTH_SHORT).show();

                } else if (StrUtils.containsEmoji(addConsultSubject.getText().toString().trim()) || !RegEx.verifySpecialCharacters(addConsultSubject.getText().toString().trim())){
                    Toasty.info(this, "留言主题不能含有特殊字符", Toast.LENGTH_SHORT).show();
                } else if (addConsultContent.getText().toString().trim().equals("")||addConsultContent.getText().toString().trim().equals("请输入留言主题")) {
                    Toasty.info(this, "请输入留言内容", Toast.LENGTH_SHORT).show();
                }else if (StrUtils.containsEmoji(addConsultContent.getText().toString().trim()) || !RegEx.verifyNormal(addConsultContent.getText().toString().trim())){
                    Toasty.info(this, "留言内容不能包含特殊字符", Toast.LENGTH_SHORT).show();
                }else {
                    // Reached only when every check above passes.
                    saveConsulting();
                }
                break;
        }
    }


    /*获取咨询分类*/
    private void getConsultDiff() {
        // Loads the type list used for the second category; on success it replaces consultTypeBean
        // and opens a new type sheet.
        Map<String, String> map = Maps.newHashMap();

        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method","rop.account.dictionaries");
        map.put("ZA0101","1");
        // The signature is computed from the map as filled so far, so every other request
        // parameter must be put before this line.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    showProgress();
                    addConsultType.setEnabled(false);
                })
                .subscribe(s -> {
                    dismissProgress();
                     consultTypeBean = JSON.parseObject(s, ConsultTypeBean.class);
                    // Only result code 200 re-enables the type label and builds a sheet; any other
                    // code leaves it disabled and shows a service-unavailable toast.
                    if (consultTypeBean.getResultcode() == 200) {

                        addConsultType.setEnabled(true);
                        builderType = new BottomSheet.Builder(this);
                        builderType.setTitle("选择留言类型");
                        // Item ids are indices into getResult(), which the click handler below
                        // relies on.
                        for (int i = 0; i < consultTypeBean.getResult().size(); i++) {
                            builderType.addItem(i, consultTypeBean.getResult().get(i).getZa0101()).setTitleColor(Color.parseColor("#CCCCCC"));
                        }
                        bottomSheetType = builderType.create();
                        bottomSheetType.setItemColor(getResources().getColor(R.color.deepGery));
                        bottomSheetType.setDividerColor(getResources().getColor(R.color.gray));
                        // Opened right away, so the type is picked straight after the category.
                        bottomSheetType.show();

                        bottomSheetType.setOnItemClickListener((parent, view1, position, id) -> {
                            addConsultType.setText(consultTypeBean.getResult().get((int)id).getZa0101());
                            typeNum = consultTypeBean.getResult().get((int) id).getZa0103();

                        });


                    } else {
                        Toasty.error(this, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // After a failed request the label stays disabled, so the type sheet can't be
                    // opened until a later fetch succeeds.
                    addConsultType.setEnabled(false);
                    dismissProgress();
                    showError(e);
                });
    }


    /*获取留言分类*/
    public void getConsultType() {

        // Same flow as getConsultDiff but asks for the message-type list with no ZA0101 parameter;
        // used for the first category.
        Map<String, String> map = Maps.newHashMap();

        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method","rop.consulting.MessageType");
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    showProgress();
                    addConsultType.setEnabled(false);
                })
                .subscribe(s -> {
                    dismissProgress();
                    consultTypeBean = JSON.parseObject(s, ConsultTypeBean.class);
                    if (consultTypeBean.getResultcode() == 200) {

                        addConsultType.setEnabled(true);
                        builderType = new BottomSheet.Builder(this);
                        builderType.setTitle("选择留言类型");
                        for (int i = 0; i < consultTypeBean.getResult().size(); i++) {
                            builderType.addItem(i, consultTypeBean.getResult().get(i).getZa0101()).setTitleColor(Color.parseColor("#CCCCCC"));
                        }
                        bottomSheetType = builderType.create();
                        bottomSheetType.setItemColor(getResources().getColor(R.color.deepGery));
                        bottomSheetType.setDividerColor(getResources().getColor(R.color.gray));
                        bottomSheetType.show();

                        bottomSheetType.setOnItemClickListener((parent, view1, position, id) -> {
                            addConsultType.setText(consultTypeBean.getResult().get((int)id).getZa0101());
                            typeNum = consultTypeBean.getResult().get((int) id).getZa0103();

                        });



                    } else {
                        Toasty.error(this, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    addConsultType.setEnabled(false);
                    dismissProgress();
                    showError(e);
                });
    }

    /**
     * Builds and sends the signed save request from the form fields and the cached user;
     * onViewClicked calls it only after all checks pass.
     */
    public void saveConsulting(){
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO),UserBean.class);
        Map<String, String> map = Maps.newHashMap();

        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method","rop.consulting.save_message");
        // Customer id, real name and login name all come from the first entry of the cached user's
        // data list.
        map.put("customerID",userBean.getResult().getData().get(0).getCustomerID());
        map.put("CustomerNamecx",userBean.getResult().getData().get(0).getRealName());
        map.put("ShopNumbercx",userBean.getResult().getData().get(0).getLoginName());
        map.put("MessageSubjectcx",addConsultSubject.getText().toString().trim());
        map.put("MessageContentcx",addConsultContent.getText().toString().trim());
        map.put("MessageTypecx",typeNum);
        // Category index to flag: "0" sends an empty string, any other value sends "1".
        map.put("ZA0112",diffNum.equals("0") ? "":"1");

        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    showProgress();
                })
                .subscribe(s -> {
                    dismissProgress();
                    StatusBean statusBean = JSON.parseObject(s,StatusBean.class);
                    // Success needs both the outer result code 200 and the inner code "1"; in
                    // either case the server's message is shown.
                    if (statusBean.getResultCode() == 200 && statusBean.getResult().getCode().equals("1")){
                        Toasty.success(this, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        // The tag must match the "consultOperation" subscriber on the list screen,
                        // which reloads on it; this screen then closes.
                        EventBus.getDefault().post(new EventCenter(1),"consultOperation");
                        finish();
                    }else {
                        Toasty.error(this, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // On a request error the form stays open with its input, so the user can
                    // submit again.
                    dismissProgress();
                    showError(e);
                });
    }


}
